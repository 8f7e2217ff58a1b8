/*
 * Drives the dim-interface page from the NFC settings page and checks what comes back. One test
 * confirms a change from DT6 dim to DT8 CT and reads the reset settings on the parent page. The
 * other shows that picking the current interface, or cancelling the prompt, leaves the interface
 * and its channel text as they were. Both reuse the tag bytes and opener from
 * ActSourceNfcSettingTest, and each destroys the parent page at the end.
 */
package com.cyrafen.smarthome.ltnfc.ui.current;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyrafen.smarthome.ltnfc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActSetDimInterfaceTest {

    @Test
    public void confirmedDt8InterfaceReachesTheDaliPage() {
        // Source id 5, type 1, 700 mA, set up as DT6 dim.
        ActivityController<ActSourceNfcSetting> page = ActSourceNfcSettingTest.open(ActSourceNfcSettingTest.driver(5, 1, 700));
        ActSourceNfcSetting setting = page.get();
        setting.findViewById(R.id.layout_dim_interface).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        // The driver type byte goes to the child page as the dali_source_type extra.
        assertEquals(1, intent.getIntExtra("dali_source_type", 0));
        ActSetDimInterface dim = Robolectric.buildActivity(ActSetDimInterface.class, intent).setup().get();

        // DT8 CT differs from the held DT6 dim, so a confirm dialog opens; the looper is idled so
        // the dialog shows before its button is read.
        dim.findViewById(R.id.rd_dt8_ct).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Event 1 puts the current back to the driver's minimum.
        assertEquals("300", ((TextView) setting.findViewById(R.id.tv_current)).getText().toString());

        // tv_edit closes the child page and applies the choice to the parent.
        dim.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dim.isFinishing());
        assertEquals("DT8 CT", ((TextView) setting.findViewById(R.id.tv_interface)).getText().toString());
        // A CT type shows the power-on CT slider that DT6 dim hid.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.layout_power_on).findViewById(R.id.group_ct).getVisibility());
        // The new interface starts from default settings: no DALI address (255).
        assertEquals("255", ((TextView) setting.findViewById(R.id.et_add)).getText().toString());
        // The bus is static: a page left open would take the next test's events.
        page.destroy();
    }

    @Test
    public void cancelledOrRepeatedChoiceKeepsTheInterface() {
        byte[] plain = ActSourceNfcSettingTest.driver(5, 1, 700);
        // Byte 44 is 2 instead of the 1 from driver(), which the parent later shows as "1 address,
        // 2 channels".
        plain[44] = 2;
        ActivityController<ActSourceNfcSetting> page = ActSourceNfcSettingTest.open(plain);
        ActSourceNfcSetting setting = page.get();
        setting.findViewById(R.id.layout_dim_interface).performClick();
        ActSetDimInterface dim = Robolectric.buildActivity(ActSetDimInterface.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        // DT6 dim is already chosen: its channel choice stays and nothing asks.
        dim.findViewById(R.id.rd_dt6_dim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog means re-picking the held interface asked nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        dim.findViewById(R.id.rd_dt8_ct).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button cancels, so the DT8 CT pick is dropped before tv_edit applies.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        dim.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DT6 dimming", ((TextView) setting.findViewById(R.id.tv_interface)).getText().toString());
        assertEquals("1 address, 2 channels", ((TextView) setting.findViewById(R.id.tv_add_ch)).getText().toString());
        page.destroy();
    }
}
