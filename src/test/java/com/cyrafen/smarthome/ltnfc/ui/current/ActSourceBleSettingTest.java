/*
 * Exercises the BLE source settings page against the box that EditorBox emulates. setUp gives each
 * test a fresh, linked box, and open() starts the page with the box's parameter block as hex.
 * pick() works the shared select-list dialog and returns the text of the chosen row. The tests
 * cover saving to a picked solution, with success and timeout, and reading a template's groups and
 * scenes into the page.
 */
package com.cyrafen.smarthome.ltnfc.ui.current;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.utils.HexUtil;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.message.Box;
import com.cyrafen.smarthome.ltnfc.model.DaliGroup;
import com.cyrafen.smarthome.ltnfc.model.DaliScene;
import com.cyrafen.smarthome.ltnfc.model.DaliState;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.ui.template.TemplateHelper;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.EditorBox;

@RunWith(RobolectricTestRunner.class)
public class ActSourceBleSettingTest {

    /**
     * Fresh for each test, from setUp.
     */
    private EditorBox box;

    @Before
    public void setUp() {
        // reset replaces the box so requests and solutions from an earlier test are gone; link
        // connects to it so the page can talk to it.
        box = Box.reset();
        Box.link();
    }

    private ActSourceBleSetting open() {
        // The page reads its whole parameter block from the ble_data_all extra as a hex string.
        Intent intent = new Intent().putExtra("ble_data_all", HexUtil.formatHexString(box.getParamBlock()));
        ActSourceBleSetting setting = Robolectric.buildActivity(ActSourceBleSetting.class, intent).setup().get();
        // Lets the work queued at startup run before the test touches the page.
        Box.run(0);
        return setting;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Ticks row position of the open SelectListDialog and confirms; returns the row texts. */
    private static String pick(ActSourceBleSetting setting, int position) {
        DialogFragment dialog = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("select_list_dialog");
        RecyclerView rows = dialog.getDialog().findViewById(R.id.rv_content);
        String row = text(rows.getChildAt(position).findViewById(R.id.tv_name));
        rows.getChildAt(position).performClick();
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        return row;
    }

    private static String tip() {
        // Reads the message of the newest dialog, where the page shows save and read results.
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    @Test
    public void saveWritesTheBlockToThePickedSolution() throws InterruptedException {
        // Source ids come in hex: 0x0A is read as 10, an unknown source.
        box.setSolutions(5, 0, 0, 0, 10);
        ActSourceBleSetting setting = open();
        assertEquals("700", text(setting.findViewById(R.id.tv_current)));
        ((TextView) setting.findViewById(R.id.tv_current)).setText("800");
        // An empty address field writes the address held.
        ((TextView) setting.findViewById(R.id.et_add)).setText("");
        // tv_edit opens the solution list; the run gives it time to show before pick() looks for
        // it.
        setting.findViewById(R.id.tv_edit).performClick();
        Box.run(300);
        // The second row is Solution 2, so the block is saved into slot 1, which then holds source
        // 5.
        assertEquals("Solution 2", pick(setting, 1));
        Box.run(300);
        assertEquals(setting.getString(R.string.save_success), tip());
        assertEquals(5, box.getSolutions()[1]);
        byte[] block = box.getParamBlock();
        // The current sits in bytes 3-4, low byte first: 800 is 0x20 + 3 × 256.
        assertEquals(800, (block[3] & 0xFF) + (block[4] & 0xFF) * 256);
        // The empty address field wrote the held address, 0, at byte 9.
        assertEquals(0, block[9]);

        setting.findViewById(R.id.tv_edit).performClick();
        Box.run(300);
        // With the box silent, runLive waits out the save, which ends with save_fail.
        box.setAnswering(false);
        pick(setting, 0);
        Box.runLive(6300);
        assertEquals(setting.getString(R.string.save_fail), tip());
    }

    @Test
    public void templateRowReadsThatTemplateFromTheBox() {
        // Presets the parameter rows chosen for source 5 before the page opens.
        SharedPreferenceUtil.edit().keepShared("param_select5", "[0,8]");
        DaliTemplate named = new DaliTemplate();
        named.setTemplateIndex(1);
        named.setName("Template1");
        // TemplateHelper holds a shared list, and the dialog offers its entries as rows.
        TemplateHelper.instance().editorTemplateList.add(named);
        ActSourceBleSetting setting = open();
        setting.findViewById(R.id.layout_set_template).performClick();
        Box.run(0);
        assertEquals("Template1", pick(setting, 0));
        Box.run(3000);
        List<byte[]> requests = box.getRequests();
        // Reading template 1 sends 22 requests that begin with 021001 and ends with 021101.
        assertEquals(22, requests.stream().filter(r -> HexUtil.formatHexString(r).startsWith("021001")).count());
        assertEquals("021101", HexUtil.formatHexString(requests.get(requests.size() - 1)));
        // Lights 0 to 3 come back from the box as group 0 of the template.
        assertEquals(List.of(0, 1, 2, 3), named.getGroupList().get(0).getLightIds());
        assertEquals("Template1", text(setting.findViewById(R.id.tv_template)));
        assertTrue(setting.findViewById(R.id.layout_belong_group).isShown());
    }

    @Test
    public void templateRowFillsEachSceneByItsIndex() {
        SharedPreferenceUtil.edit().keepShared("param_select5", "[0,8]");
        DaliGroup group = new DaliGroup();
        group.setLightIds(List.of(0));
        DaliScene scene = new DaliScene();
        scene.setSceneIndex(3);
        scene.getLightStateList().set(0, new DaliState(0, 100, 4000));
        DaliTemplate template = new DaliTemplate();
        template.setTemplateIndex(2);
        template.setName("Stage");
        template.setGroupList(List.of(group));
        template.setSceneList(List.of(scene));
        TemplateHelper.instance().editorTemplateList.add(template);
        ActSourceBleSetting setting = open();
        setting.findViewById(R.id.layout_set_template).performClick();
        Box.run(0);
        pick(setting, 0);
        Box.run(0);
        RecyclerView scenes = setting.findViewById(R.id.rv_scene);
        assertEquals(1, scenes.getChildCount());
        // The scene row shows the scene index, 3, in its address field, not its list position.
        assertEquals("3", text(scenes.getChildAt(0).findViewById(R.id.tv_address)));
        assertTrue(text(scenes.getChildAt(0).findViewById(R.id.tv_brt)).endsWith("[100]"));
    }
}
