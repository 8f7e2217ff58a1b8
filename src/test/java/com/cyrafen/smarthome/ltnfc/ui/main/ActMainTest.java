/*
 * Checks the main screen under Robolectric. Its function tiles open nothing until the privacy
 * checkbox is ticked. The tick is stored under "privacy_protocol" and restored by a freshly built
 * activity. The protocol link opens the bundled privacy page, and the language icon restarts the
 * main screen in the other language.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.utils.LanguageUtils;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActMainTest {

    @Test
    public void tilesNeedThePrivacyTickWhichIsPersisted() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.findViewById(R.id.layout_function_1).performClick();
        main.findViewById(R.id.layout_function_2).performClick();
        // Both tiles were tapped before the tick, so the latest toast asks for agreement and no
        // activity was started.
        assertEquals(main.getString(R.string.please_agree_protocol), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.check_box).performClick();
        // The choice is written at the moment of ticking, which is why a second activity built
        // later sees it.
        assertTrue(SharedPreferenceUtil.queryBooleanValue("privacy_protocol"));
        main.findViewById(R.id.layout_function_1).performClick();
        assertEquals(ActNfcScan.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.tv_protocol_text_click).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(ActWebview.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", web.getStringExtra("web_url"));

        // A later start restores the tick.
        ActMain again = Robolectric.buildActivity(ActMain.class).setup().get();
        again.findViewById(R.id.layout_function_1).performClick();
        assertEquals(ActNfcScan.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageIconRestartsMainInTheOtherLanguage() {
        // Pins the starting locale to English so the toggle has a known direction.
        Locale.setDefault(Locale.ENGLISH);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        assertFalse(LanguageUtils.isChinese(main));
        main.findViewById(R.id.iv_language).performClick();
        // Runs queued main-thread work so the restart has happened before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The new activity is built from the restart intent, as Android would do, and it must now
        // resolve strings in Chinese.
        ActMain chinese = Robolectric.buildActivity(ActMain.class, restart).setup().get();
        assertTrue(LanguageUtils.isChinese(chinese));
        assertEquals("请先阅读并同意隐私政策", chinese.getString(R.string.please_agree_protocol));

        chinese.findViewById(R.id.iv_language).performClick();
        // A second tap switches back to English, so the icon toggles between exactly these two
        // languages.
        ActMain english = Robolectric.buildActivity(ActMain.class, shadowOf(chinese).getNextStartedActivity()).setup().get();
        assertFalse(LanguageUtils.isChinese(english));
    }
}
