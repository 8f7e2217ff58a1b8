/*
 * Exercises the NFC scan screen under Robolectric. The screen is reached through the main screen's
 * first tile, a tag is delivered to it with newIntent, and the result is followed to the source
 * setting screen. Before ActMain is built, openScan sets the privacy flag, declares NFC hardware
 * and sets the adapter state, because the tile and the scan button depend on them. scanDialog
 * finds the reading dialog by its fragment tag. The tests cover a good read, a failed read
 * followed by a cancelled dialog, and the paths for NFC switched off or absent.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.clj.fastble.utils.HexUtil;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.ui.current.ActSourceNfcSetting;
import com.cyrafen.smarthome.ltnfc.ui.current.ActSourceNfcSettingTest;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import standin.DriverTag;

@RunWith(RobolectricTestRunner.class)
public class ActNfcScanTest {

    /** ActMain's first tile opens the scan screen, then the scan button is tapped. */
    private ActivityController<ActNfcScan> openScan(boolean nfcOn) {
        SharedPreferenceUtil.edit().keepShared("privacy_protocol", true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // getDefaultAdapter can return null, so the enabled state is only set when an adapter
        // exists.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        if (adapter != null) {
            shadowOf(adapter).setEnabled(nfcOn);
        }
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.findViewById(R.id.layout_function_1).performClick();
        ActivityController<ActNfcScan> scan = Robolectric.buildActivity(ActNfcScan.class, shadowOf(main).getNextStartedActivity()).setup();
        scan.get().findViewById(R.id.bt_scan).performClick();
        // Runs queued main-thread work so that the reading dialog or NFC prompt started by the
        // scan button is in place before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    private static DialogFragment scanDialog(ActNfcScan scan) {
        return (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("scan_nfc_dialog");
    }

    @Test
    public void daliTagIsReadUnmaskedAndShown() {
        ActivityController<ActNfcScan> scan = openScan(true);
        byte[] plain = ActSourceNfcSettingTest.driver(5, 1, 700);
        scan.newIntent(new DriverTag(plain, new byte[8]).intent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(ActSourceNfcSetting.class.getName(), next.getComponent().getClassName());
        // The setting screen must receive exactly the plain tag bytes as hex under "nfc_data_all",
        // and the scan screen finishes once it has handed them over.
        assertEquals(HexUtil.formatHexString(plain), next.getStringExtra("nfc_data_all"));
        assertTrue(scan.get().isFinishing());
        ActSourceNfcSetting setting = Robolectric.buildActivity(ActSourceNfcSetting.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The setting screen decodes that hex again, so the 700 passed to driver appears as the
        // current, along with the type and output range derived from the same bytes.
        assertEquals("SE-40-300-1050-W2D", ((TextView) setting.findViewById(R.id.tv_source_type)).getText().toString());
        assertEquals("700", ((TextView) setting.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("Output voltage 9.0-42.0V, power 6.3-29.4W", ((TextView) setting.findViewById(R.id.tv_output_param)).getText().toString());
    }

    @Test
    public void emptyReadKeepsTheDialogOpenAndClosingItStopsReading() {
        ActivityController<ActNfcScan> scan = openScan(true);
        // A chip with 4 blocks answers the 32-block read with an error.
        scan.newIntent(new DriverTag(Arrays.copyOf(ActSourceNfcSettingTest.driver(5, 1, 700), 16), new byte[8]).intent());
        shadowOf(Looper.getMainLooper()).idle();
        // A failed read starts nothing and leaves the dialog showing for another try.
        assertNull(shadowOf(scan.get()).getNextStartedActivity());
        assertTrue(scanDialog(scan.get()).getDialog().isShowing());

        scanDialog(scan.get()).getDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After cancel, a complete tag is ignored. Nothing starts and the scan screen stays open,
        // so cancelling ends the reading but not the screen.
        scan.newIntent(new DriverTag(ActSourceNfcSettingTest.driver(5, 1, 700), new byte[8]).intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(scan.get()).getNextStartedActivity());
        assertFalse(scan.get().isFinishing());
    }

    @Test
    public void nfcOffOffersTheSettingsAndMissingNfcToasts() {
        ActivityController<ActNfcScan> scan = openScan(false);
        // With NFC off, no reading dialog is created, and an alert offering the NFC settings
        // appears instead.
        assertNull(scanDialog(scan.get()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(scan.get()).getNextStartedActivity().getAction());

        // With no NFC hardware, the same scan flow only shows the tip_nfc_notfound toast and
        // creates no dialog.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        scan = openScan(false);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_nfc_notfound), ShadowToast.getTextOfLatestToast());
        assertNull(scanDialog(scan.get()));
    }
}
