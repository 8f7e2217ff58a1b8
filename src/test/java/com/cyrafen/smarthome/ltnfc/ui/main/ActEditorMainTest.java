/*
 * Tests what the editor main page sends when it opens on a linked box, and what happens on next.
 * requests() drops the periodic 0203 query and cuts each request to its first three bytes. An old
 * model gets the sync commands before the template names; a refused sync command shows
 * sync_failed; model 5 skips the sync, and a silent box makes the read fail.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.message.Box;
import com.cyrafen.smarthome.ltnfc.message.EditorManager;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.ui.current.ActSourceBleSetting;
import com.cyrafen.smarthome.ltnfc.ui.template.TemplateHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.EditorBox;

@RunWith(RobolectricTestRunner.class)
public class ActEditorMainTest {

    private EditorBox box;
    private BleDevice device;

    @Before
    public void setUp() {
        box = Box.reset();
        device = Box.link();
    }

    private ActEditorMain open() {
        return Robolectric.buildActivity(ActEditorMain.class, new Intent().putExtra("nfc_editor", device)).setup().get();
    }

    /** The requests the box got, as hex, without the periodic model query (0203). */
    private List<String> requests() {
        List<String> list = new ArrayList<>();
        for (byte[] r : box.getRequests()) {
            String hex = HexUtil.formatHexString(r);
            if (!hex.equals("0203")) list.add(hex.substring(0, Math.min(6, hex.length())));
        }
        return list;
    }

    @Test
    public void oldModelGetsTheSyncThenNamesAndNextOpensTheReadBlock() {
        // Template 3 named Hall will appear in the list of names.
        box.putTemplate(3, "Hall");
        ActEditorMain main = open();
        Box.run(4000);
        List<String> sent = requests();
        // The sync sends 0101 to 0109 with 05, without 0106.
        assertEquals(List.of("010105", "010205", "010305", "010405", "010505", "010705", "010805", "010905"),
                sent.subList(0, 8));
        // Sixteen requests follow the sync, and the last of them is 021110.
        assertEquals(16, sent.size() - 8);
        assertEquals("021110", sent.get(23));
        List<DaliTemplate> names = TemplateHelper.instance().editorTemplateList;
        assertEquals(2, names.size());
        assertEquals(3, names.get(1).getTemplateIndex());
        // The name is trimmed, since it comes back padded.
        assertEquals("Hall", names.get(1).getName().trim());
        assertTrue(EditorManager.instance().connect);

        main.findViewById(R.id.bt_next).performClick();
        Box.run(300);
        ActSourceBleSetting setting = Box.open(main, ActSourceBleSetting.class);
        // Next hands the block read from the box to the BLE setting page as hex.
        assertEquals(HexUtil.formatHexString(box.getParamBlock()), setting.getIntent().getStringExtra("ble_data_all"));
    }

    @Test
    public void aRefusedSyncCommandEndsTheSyncWithAnError() {
        // The box refuses 0103, so the sync stops after the third command.
        box.refuse("0103");
        ActEditorMain main = open();
        Box.run(3000);
        assertEquals(List.of("010105", "010205", "010305"), requests());
        assertEquals(main.getString(R.string.sync_failed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void newModelSkipsTheSyncAndAFailedReadShowsTheDialog() throws InterruptedException {
        box.setModel(5);
        ActEditorMain main = open();
        Box.run(3000);
        // Model 5 skips the sync: only 16 requests, starting with 021101.
        assertEquals(16, requests().size());
        assertEquals("021101", requests().get(0));

        // With the box silent, runLive waits out the read, which ends with read_fail.
        box.setAnswering(false);
        main.findViewById(R.id.bt_next).performClick();
        Box.runLive(6300);
        assertEquals(main.getString(R.string.read_fail),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
