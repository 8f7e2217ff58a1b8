/*
 * Covers the splash screen's first-launch agreement under Robolectric. On a first start, an alert
 * with the privacy text is shown. Agreeing stores "first_in" and opens the main screen, refusing
 * finishes without storing it, and a start with the flag already set skips the alert. launch
 * advances the main looper by 500 ms and then drains what remains, so delayed splash steps have
 * run before any check.
 */
package com.cyrafen.smarthome.ltnfc.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.ui.main.ActMain;
import com.cyrafen.smarthome.ltnfc.ui.main.ActWebview;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActWelcomeTest {

    private ActivityController<ActWelcome> launch() {
        ActivityController<ActWelcome> controller = Robolectric.buildActivity(ActWelcome.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // idleFor runs only the work due within those 500 ms; idle then runs anything those tasks
        // queued for the current time.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void firstLaunchAgreementStoresFlagAndOpensMain() {
        ActWelcome welcome = launch().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // the template store opens on first use, not at start
        assertFalse(new File(welcome.getFilesDir(), "objectbox").exists());

        TextView text = dialog.findViewById(R.id.tv);
        Spanned spanned = (Spanned) text.getText();
        // Exactly one clickable span must exist, and it must cover exactly the protocol_part1
        // text.
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        String part = welcome.getString(R.string.protocol_part1);
        assertEquals(part, spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
        // The span's onClick is invoked directly with its own TextView, and it must start the web
        // screen on the bundled privacy page.
        spans[0].onClick(text);
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ActWebview.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", web.getStringExtra("web_url"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is written only on agreement; the refusal test below checks that it stays false
        // otherwise.
        assertTrue(SharedPreferenceUtil.queryBooleanValue("first_in"));
        assertEquals(ActMain.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusingClosesWithoutStoringTheFlag() {
        ActWelcome welcome = launch().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Refusing stores nothing and starts nothing, yet still finishes the splash.
        assertFalse(SharedPreferenceUtil.queryBooleanValue("first_in"));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // Setting the flag before launch reproduces the preferences of a user who has already
        // agreed.
        SharedPreferenceUtil.edit().keepShared("first_in", true);
        ActWelcome welcome = launch().get();
        // No alert has been shown in this test, so the latest alert dialog is null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(ActMain.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
