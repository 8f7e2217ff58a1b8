/*
 * Tests the template list when it works with a linked box: listing the box's templates, reading
 * one before editing it, saving and deleting it, syncing stored templates in both directions, and
 * retrying refused requests. The box records every request as a byte array. requests filters them
 * by their first two bytes, the function and command codes. sync drives the whole flow: it picks a
 * direction in the selection dialog, confirms the alert, then runs the box long enough for every
 * packet.
 */
package com.cyrafen.smarthome.ltnfc.ui.template;

import static com.cyrafen.smarthome.ltnfc.ui.template.ActTemplateListTest.dialogView;
import static com.cyrafen.smarthome.ltnfc.ui.template.ActTemplateListTest.item;
import static com.cyrafen.smarthome.ltnfc.ui.template.ActTemplateListTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.message.EditorManager;
import com.cyrafen.smarthome.ltnfc.message.Box;
import com.cyrafen.smarthome.ltnfc.model.DaliGroup;
import com.cyrafen.smarthome.ltnfc.model.DaliScene;
import com.cyrafen.smarthome.ltnfc.model.DaliState;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.model.Injection;
import com.cyrafen.smarthome.ltnfc.ui.main.ActEditorMain;
import com.cyrafen.smarthome.ltnfc.ui.main.ActEditorSetting;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.EditorBox;

@RunWith(RobolectricTestRunner.class)
public class EditorTemplateListTest {

    private static String shownText() {
        // Reads the message of the most recent dialog of any kind, which is where save and sync
        // outcomes appear.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Requests the box received with the given function and command codes. */
    private static List<byte[]> requests(EditorBox box, int fun, int cmd) {
        List<byte[]> list = new ArrayList<>();
        for (byte[] p : box.getRequests()) {
            // Java bytes are signed, so this comparison works only for codes up to 0x7F, such as
            // 1, 2, 0x0B, 0x0C and 0x10.
            if (p[0] == fun && p[1] == cmd) list.add(p);
        }
        return list;
    }

    private static void sync(ActTemplateList list, int choice) {
        list.findViewById(R.id.bt_sync).performClick();
        ActTemplateListTest.idle();
        // In these tests, choice 1 writes phone templates to the box and choice 0 reads the box's
        // templates into the phone store.
        item(dialogView(list, "select_list_dialog", R.id.rv_content), choice).performClick();
        dialogView(list, "select_list_dialog", R.id.tv_confirm).performClick();
        ActTemplateListTest.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Box.run(15000);
    }

    @Test
    public void boxTemplateIsListedReadSavedAndDeleted() {
        EditorBox box = Box.reset();
        Box.link();
        box.setModel(5);
        // The box gets a template named "Hall" at index 3; the assertions below show that it also
        // holds template 1.
        box.putTemplate(3, "Hall");
        Intent intent = new Intent().putExtra("nfc_editor", EditorManager.instance().editor);
        ActEditorMain main = Robolectric.buildActivity(ActEditorMain.class, intent).setup().get();
        Box.run(5000);
        main.findViewById(R.id.tv_edit).performClick();
        ActEditorSetting setting = next(main, ActEditorSetting.class).get();
        // Row 1 of the settings list opens the template list.
        item(setting.findViewById(R.id.rv_content), 1).findViewById(R.id.layout_item_bg).performClick();
        ActivityController<ActTemplateList> listController = next(setting, ActTemplateList.class);
        ActTemplateList list = listController.get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.bt_sync).getVisibility());
        View row = item(list.findViewById(R.id.rv_content), 0);
        // Row 0 shows "Template1" before anything is read; the name is trimmed before it is
        // compared.
        assertEquals("Template1", ((TextView) row.findViewById(R.id.tv_name)).getText().toString().trim());

        // the box holds templates 1 and 3: row 1 reads template 3 into row 1 and opens it
        item(list.findViewById(R.id.rv_content), 1).performClick();
        Box.run(5000);
        // After the read, position 1 has all 16 groups and position 0 still has none, so only the
        // tapped row was read.
        assertEquals(16, TemplateHelper.instance().editorTemplateList.get(1).getGroupList().size());
        assertEquals(0, TemplateHelper.instance().editorTemplateList.get(0).getGroupList().size());
        // The editor is opened with list position 1, not the box's template index 3.
        assertEquals(1, next(list, ActEditTemplate.class).getIntent().getIntExtra("template_position", -1));

        // not read yet: the template is read from the box before the editor opens
        row.performClick();
        Box.run(5000);
        DaliTemplate template = TemplateHelper.instance().editorTemplateList.get(0);
        // Template 1 comes back with lights 0 to 3 in group 0, and scene 0 gives light 3 a colour
        // temperature of 4000 K.
        assertEquals(List.of(0, 1, 2, 3), template.getGroupList().get(0).getLightIds());
        assertEquals(4000, template.getSceneList().get(0).getLightStateList().get(3).ct);
        ActEditTemplate edit = next(list, ActEditTemplate.class).get();

        // light 5 joins group 0; save writes packets 1..22 (3 lights of 53 bytes, the last 1) and the name
        item(edit.findViewById(R.id.rv_group), 5).performClick();
        edit.findViewById(R.id.tv_edit).performClick();
        Box.run(5000);
        assertEquals(edit.getString(R.string.save_success), shownText());
        // Save packets use function 1 and command 0x0B. 21 packets of 3 lights plus a last packet
        // of 1 light cover 64 lights. Each packet is 5 header bytes plus 53 bytes per light: 164
        // bytes each, and 58 for the last.
        List<byte[]> packets = requests(box, 1, 0x0B);
        assertEquals(22, packets.size());
        for (int n = 1; n <= 22; n++) {
            byte[] p = packets.get(n - 1);
            int lights = n < 22 ? 3 : 1;
            // Bytes 2 to 4 of each packet hold 1, the packet number n, and the light count.
            assertEquals(List.of(1, n, lights), List.of((int) p[2], (int) p[3], (int) p[4]));
            assertEquals(5 + lights * 53, p.length);
        }
        // The third light entry of packet 2 starts at 5 + 2 × 53 = 111 and must read 5, 1, 0 now
        // that light 5 has joined group 0.
        assertEquals(List.of(5, 1, 0), List.of((int) packets.get(1)[5 + 2 * 53], (int) packets.get(1)[6 + 2 * 53], (int) packets.get(1)[7 + 2 * 53]));
        // A single 0x0C request follows the 22 packets, carrying the name.
        assertEquals(1, requests(box, 1, 0x0C).size());

        edit.findViewById(R.id.bt_delete).performClick();
        ActTemplateListTest.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Box.run(1000);
        assertTrue(edit.isFinishing());
        // Deleting removes template 1 on the box, so its name lookup returns null.
        assertNull(box.getTemplateName(1));
        listController.pause().resume();
        // After the list resumes, row 0 is "Hall", the box's remaining template.
        assertEquals("Hall", TemplateHelper.instance().editorTemplateList.get(0).getName().trim());
    }

    /**
     * Builds and stores a phone template. With withGroups it gets 16 groups and 16 scenes indexed
     * 0 to 15, lights 1 and 63 in group 0, light 63 in group 15, and states at 120 and 2700 K for
     * light 1 in scene 2 and at 254 and 6500 K for light 63 in scene 15.
     */
    private static DaliTemplate storedTemplate(String name, int index, boolean withGroups) {
        DaliTemplate template = new DaliTemplate();
        template.setName(name);
        template.setTemplateIndex(index);
        for (int i = 0; withGroups && i < 16; i++) {
            DaliGroup group = new DaliGroup();
            group.setGroupIndex(i);
            template.getGroupList().add(group);
            DaliScene scene = new DaliScene();
            scene.setSceneIndex(i);
            template.getSceneList().add(scene);
        }
        if (withGroups) {
            template.getGroupList().get(0).getLightIds().addAll(List.of(1, 63));
            template.getGroupList().get(15).getLightIds().add(63);
            // List.set needs the index to exist already, so each scene's light state list must
            // hold at least 64 slots for the set at 63.
            template.getSceneList().get(2).getLightStateList().set(1, new DaliState(1, 120, 2700));
            template.getSceneList().get(15).getLightStateList().set(63, new DaliState(63, 254, 6500));
        }
        Injection.repo().saveTemplate(template);
        return template;
    }

    @Test
    public void syncWritesStoredTemplatesToTheBoxAndReadsThemBackEqual() {
        EditorBox box = Box.reset();
        Box.link();
        DaliTemplate hall = storedTemplate("Hall", 2, true);
        storedTemplate("Empty", 3, false);
        Intent intent = new Intent().putExtra("from_editor", true);
        ActTemplateList list = Robolectric.buildActivity(ActTemplateList.class, intent).setup().get();

        sync(list, 1);
        assertEquals(list.getString(R.string.save_success), shownText());
        assertEquals("Hall", box.getTemplateName(2));
        // Only Hall reaches the box; the group-less template at index 3 is not written.
        assertNull(box.getTemplateName(3));

        sync(list, 0);
        assertEquals(list.getString(R.string.save_success), shownText());
        List<DaliTemplate> stored = Injection.repo().queryTemplateList();
        // Reading back gives the box's template 1 plus Hall, and comparing the JSON shows that
        // Hall's groups and scenes are identical after the round trip.
        assertEquals(List.of("Template1", "Hall"), List.of(stored.get(0).getName().trim(), stored.get(1).getName().trim()));
        DaliTemplate read = stored.get(1);
        assertEquals(2, read.getTemplateIndex());
        assertEquals(GsonUtils.toJson(hall.getGroupList()), GsonUtils.toJson(read.getGroupList()));
        assertEquals(GsonUtils.toJson(hall.getSceneList()), GsonUtils.toJson(read.getSceneList()));
    }

    @Test
    public void refusedWritesEndAfterThreeResendsAndAReadGoesOnFromTheFirstPacket() {
        EditorBox box = Box.reset();
        Box.link();
        storedTemplate("Hall", 2, true);
        ActTemplateList list = Robolectric.buildActivity(ActTemplateList.class, new Intent().putExtra("from_editor", true)).setup().get();
        // refuse takes a hex prefix of the requests the box rejects, so "010c" refuses every name
        // write.
        box.refuse("010c");
        sync(list, 1);
        assertEquals(list.getString(R.string.sync_failed), shownText());
        // One send plus three resends makes 4 name requests before the sync gives up with
        // sync_failed.
        assertEquals(4, requests(box, 1, 0x0C).size());
        box.refuse("010b0205");
        sync(list, 1);
        assertEquals(list.getString(R.string.sync_failed), shownText());
        // The first sync sent all 22 data packets before its name write failed. This one sends
        // packets 1 to 4, then sends packet 5 of template 2 four times: 22 + 4 + 4 = 30.
        assertEquals(22 + 4 + 4, requests(box, 1, 0x0B).size());

        // template 1 fails at packet 5; template 2 is then read from packet 1
        box.refuse("02100105");
        box.refuse("021102");
        sync(list, 0);
        List<byte[]> reads = requests(box, 2, 0x10);
        // reads[4] is packet 5 of template 1, the refused one, and reads[5] is packet 1 of
        // template 2. The read moves on without resending packet 5.
        assertEquals(List.of(1, 5, 2, 1), List.of((int) reads.get(4)[2], (int) reads.get(4)[3], (int) reads.get(5)[2], (int) reads.get(5)[3]));
        // template 2's refused scene-group relation ends the read with the error
        assertEquals(list.getString(R.string.sync_failed), shownText());
    }
}
