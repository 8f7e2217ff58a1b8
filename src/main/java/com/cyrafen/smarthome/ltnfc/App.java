package com.cyrafen.smarthome.ltnfc;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.cyrafen.lib_common_ui.utils.SmartToast;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

/**
 * Sets up the singletons the screens use before the first one opens. The template store is
 * opened by Injection.repo() on first use.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        SharedPreferenceUtil.init(this);
        SmartToast.init(this);
    }
}
