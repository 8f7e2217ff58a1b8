package com.cyrafen.smarthome.ltnfc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's display language at run time.
 */
public class LanguageUtils {

    /**
     * True when the context currently shows Chinese.
     */
    public static boolean isChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }

    /**
     * Applies the locale to the application's and this activity's resources, then restarts cls as a
     * new task in that language.
     */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Activity activity, Locale locale, Class<? extends Activity> cls) {
        Locale.setDefault(locale);
        for (Resources resources : new Resources[]{activity.getApplicationContext().getResources(), activity.getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        activity.startActivity(new Intent(activity, cls)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
