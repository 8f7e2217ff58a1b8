/*
 * Tests the editor settings page that opens from the editor main page. The rows must show the box
 * name, a count and the version, and each row opens its page. Disconnect returns result 1001,
 * drops the link and makes the main page finish too. A version query left unanswered must still
 * clear the loading cover.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.message.Box;
import com.cyrafen.smarthome.ltnfc.message.EditorManager;
import com.cyrafen.smarthome.ltnfc.ui.template.ActTemplateList;
import com.cyrafen.smarthome.ltnfc.upgrade.ActUpgrade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.EditorBox;

@RunWith(RobolectricTestRunner.class)
public class ActEditorSettingTest {

    @Test
    public void rowsShowTheBoxAndDisconnectClosesTheEditorMainToo() {
        Box.reset();
        BleDevice device = Box.link();
        ActEditorMain main = Robolectric.buildActivity(ActEditorMain.class, new Intent().putExtra("nfc_editor", device)).setup().get();
        // Lets the editor's startup requests finish before the settings page opens.
        Box.run(3500);
        main.findViewById(R.id.tv_edit).performClick();
        // The intent is kept so its result can be fed back to main later.
        Intent opened = shadowOf(main).peekNextStartedActivityForResult().intent;
        ActEditorSetting setting = Box.open(main, ActEditorSetting.class);
        Box.run(300);

        // The version query's loading cover is gone once the box answers.
        assertFalse(setting.findViewById(com.cyrafen.lib_common_ui.R.id.lib_gloading_progress).isShown());
        RecyclerView rows = setting.findViewById(R.id.rv_content);
        // Row texts in order, with the page each row must open.
        String[] expected = {"LT-NFC(" + EditorBox.MAC + ")", "1", "SVer000.000.001"};
        Class<?>[] next = {ActEngineerTest.class, ActTemplateList.class, ActUpgrade.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i], ((TextView) rows.getChildAt(i).findViewById(R.id.tv_sub_name)).getText().toString());
            rows.getChildAt(i).findViewById(R.id.layout_item_bg).performClick();
            assertEquals(next[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        }

        setting.findViewById(R.id.bt_disconnect).performClick();
        // 1001 tells the main page to finish once it receives the result.
        assertEquals(1001, shadowOf(setting).getResultCode());
        assertTrue(setting.isFinishing());
        assertFalse(EditorManager.instance().isConnected(device));
        shadowOf(main).receiveResult(opened, 1001, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void unansweredVersionQueryClearsTheLoadingCover() throws InterruptedException {
        Box.reset();
        BleDevice device = Box.link();
        // The box left unanswered, so the version query gets no answer.
        EditorBox.get().setAnswering(false);
        ActEditorSetting setting = Robolectric.buildActivity(ActEditorSetting.class, new Intent().putExtra("nfc_editor", device)).setup().get();
        // runLive waits out the query; the cover must then be gone.
        Box.runLive(6300);
        assertFalse(setting.findViewById(com.cyrafen.lib_common_ui.R.id.lib_gloading_progress).isShown());
    }
}
