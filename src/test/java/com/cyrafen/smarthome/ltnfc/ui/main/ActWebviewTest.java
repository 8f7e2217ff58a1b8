/*
 * Opens the web page screen with the bundled privacy page URL. It checks the title, the URL the
 * WebView last loaded, that the asset is packaged as HTML, and that the back icon finishes the
 * screen.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrafen.smarthome.ltnfc.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActWebviewTest {

    @Test
    public void privacyPageLoadsUnderTheTitle() throws Exception {
        Intent intent = new Intent().putExtra("web_url", "file:///android_asset/privacy.html");
        ActWebview page = Robolectric.buildActivity(ActWebview.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        assertEquals(page.getString(R.string.reg_protocol_part1), title.getText().toString());
        WebView webView = page.findViewById(R.id.webview);
        // The shadow records the last URL handed to the WebView, and it must equal the "web_url"
        // extra unchanged.
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open("privacy.html")) {
            // The asset is read directly to prove that the file the URL points at exists and holds
            // HTML.
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(true, html.contains("<html"));
        }

        page.findViewById(R.id.iv_back).performClick();
        assertEquals(true, page.isFinishing());
    }
}
