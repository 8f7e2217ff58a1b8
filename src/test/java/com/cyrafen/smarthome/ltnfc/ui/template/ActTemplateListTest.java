/*
 * Tests the phone-side DALI template list and editor under Robolectric, with templates kept in
 * Injection.repo(). EditorTemplateListTest reuses the static helpers. idle runs main-looper work,
 * and item lays out a RecyclerView so that a row's view exists. dialogView finds a view inside a
 * dialog fragment by its tag, and next checks and builds the activity another one started. One
 * test takes a template through creation, editing, saving and deletion; the other checks how new
 * names and indexes fill gaps, up to sixteen templates.
 */
package com.cyrafen.smarthome.ltnfc.ui.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.model.DaliTemplate;
import com.cyrafen.smarthome.ltnfc.model.Injection;
import com.cyrafen.smarthome.ltnfc.ui.main.ActNfcScan;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActTemplateListTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View item(RecyclerView rv, int position) {
        // Measuring and laying out at 1000 by 4000 gives the RecyclerView a size. Without a size
        // no view holders are bound and findViewHolderForAdapterPosition returns null. The tall
        // height lets later positions, such as 5 in rv_group, be bound.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends View> T dialogView(FragmentActivity activity, String tag, int id) {
        // requireDialog throws if the fragment has no dialog yet, so callers idle after the click
        // that shows it.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog().findViewById(id);
    }

    /** Opens the next activity the given one started, as Android would. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each call returns the next started
        // activity. With none started, the line below throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private void addTemplate(ActTemplateList list, String name) {
        list.findViewById(R.id.iv_edit).performClick();
        // The first idle lets the edit dialog fragment attach before its field is filled, and the
        // second lets the confirm handling finish.
        idle();
        ((EditText) dialogView(list, "edit_dialog", R.id.et_content)).setText(name);
        dialogView(list, "edit_dialog", R.id.tv_confirm).performClick();
        idle();
    }

    @Test
    public void phoneTemplateIsCreatedEditedSavedAndDeleted() {
        ActNfcScan scan = Robolectric.buildActivity(ActNfcScan.class).setup().get();
        scan.findViewById(R.id.tv_edit).performClick();
        ActivityController<ActTemplateList> listController = next(scan, ActTemplateList.class);
        ActTemplateList list = listController.get();
        // An empty store shows the empty layout, and without the "from_editor" extra the sync
        // button is hidden.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.bt_sync).getVisibility());

        list.findViewById(R.id.iv_edit).performClick();
        idle();
        // The dialog proposes "DALI template1", the smallest free number in an empty list.
        assertEquals("DALI template1", ((TextView) dialogView(list, "edit_dialog", R.id.et_content)).getText().toString());
        addTemplate(list, "  ");
        // A name made only of spaces is rejected with the input_name toast and stores nothing, so
        // "Hall" becomes the only template, with index 1.
        assertEquals(list.getString(R.string.input_name), ShadowToast.getTextOfLatestToast());
        addTemplate(list, "Hall");
        List<DaliTemplate> stored = Injection.repo().queryTemplateList();
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).getTemplateIndex());
        assertEquals(View.GONE, list.findViewById(R.id.layout_empty).getVisibility());

        item(list.findViewById(R.id.rv_content), 0).performClick();
        ActEditTemplate edit = next(list, ActEditTemplate.class).get();
        assertEquals("Hall", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        // group 0 gets lights 2 and 5; page 1 of the scenes: light 2 at brightness 101, 3000 K
        item(edit.findViewById(R.id.rv_group), 2).performClick();
        item(edit.findViewById(R.id.rv_group), 5).performClick();
        edit.findViewById(R.id.tv_scene).performClick();
        // Position 1 of rv_number selects scene 1, the scene checked through getSceneList().get(1)
        // below.
        item(edit.findViewById(R.id.rv_number), 1).performClick();
        edit.findViewById(R.id.radio_light).performClick();
        item(edit.findViewById(R.id.rv_scene), 2).performClick();
        item(edit.findViewById(R.id.rv_scene), 2).performLongClick();
        idle();
        ((SeekBar) dialogView(edit, "select_brt_ct_dialog", R.id.seekbar_brt_on)).setProgress(100);
        ((SeekBar) dialogView(edit, "select_brt_ct_dialog", R.id.seekbar_ct_on)).setProgress(2010);
        // The seek bar progress is not the stored value: progress 100 stores brightness 101, and
        // progress 2010 shows and stores 3000 K.
        dialogView(edit, "select_brt_ct_dialog", R.id.tv_confirm).performClick();
        idle();
        assertEquals("3000K", ((TextView) item(edit.findViewById(R.id.rv_scene), 2).findViewById(R.id.tv_ct)).getText().toString());
        edit.findViewById(R.id.bt_restore_template).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rv_group).getVisibility());
        // restore shows group addresses again, and the radio buttons say so
        ImageView lightRadio = edit.findViewById(R.id.radio_light).findViewById(R.id.iv_radio);
        assertEquals(android.R.drawable.radiobutton_off_background, shadowOf(lightRadio.getDrawable()).getCreatedFromResId());
        ((EditText) edit.findViewById(R.id.et_name)).setText(" Hall 2 ");
        // The name " Hall 2 " is saved trimmed, as "Hall 2".
        edit.findViewById(R.id.tv_edit).performClick();
        assertEquals(edit.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        DaliTemplate saved = Injection.repo().queryTemplateList().get(0);
        assertEquals("Hall 2", saved.getName());
        assertEquals(List.of(2, 5), saved.getGroupList().get(0).getLightIds());
        assertEquals(101, saved.getSceneList().get(1).getLightStateList().get(2).brt);
        assertEquals(3000, saved.getSceneList().get(1).getLightStateList().get(2).ct);
        // Scene 0 keeps a null slot for light 2, because only scene 1 got a state.
        assertNull(saved.getSceneList().get(0).getLightStateList().get(2));

        edit.findViewById(R.id.bt_delete).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(edit.isFinishing());
        assertTrue(Injection.repo().queryTemplateList().isEmpty());
        // The list shows the deletion only after pause and resume, when the empty layout returns.
        listController.pause().resume();
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void newTemplateTakesSmallestFreeNameAndIndexUpToSixteen() {
        // Seeds indexes 1 and 3, both with a leading space in the name, which leaves 2 as the
        // smallest gap.
        for (int index : new int[] {1, 3}) {
            DaliTemplate template = new DaliTemplate();
            template.setName(" DALI template" + index);
            template.setTemplateIndex(index);
            Injection.repo().saveTemplate(template);
        }
        ActTemplateList list = Robolectric.buildActivity(ActTemplateList.class).setup().get();
        list.findViewById(R.id.iv_edit).performClick();
        idle();
        assertEquals("DALI template2", ((TextView) dialogView(list, "edit_dialog", R.id.et_content)).getText().toString());
        dialogView(list, "edit_dialog", R.id.tv_confirm).performClick();
        idle();
        // The template at position 1 has index 2, so the new one filled the gap instead of taking
        // 4.
        assertEquals(2, Injection.repo().queryTemplateList().get(1).getTemplateIndex());

        // Thirteen more calls through the activity's own methods take names and indexes 4 to 16,
        // bringing the total to 16.
        for (int i = 3; i < 16; i++) {
            list.createDaliTemplate(list.getTemplateName());
        }
        List<DaliTemplate> stored = Injection.repo().queryTemplateList();
        assertEquals(16, stored.size());
        assertEquals("DALI template16", stored.get(15).getName());
        assertEquals(16, stored.get(15).getTemplateIndex());
        list.findViewById(R.id.iv_edit).performClick();
        idle();
        // With 16 templates stored, the add icon opens no edit dialog.
        assertNull(list.getSupportFragmentManager().findFragmentByTag("edit_dialog"));
    }
}
