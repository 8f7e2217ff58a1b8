/*
 * Tests the scan-and-connect flow, from the main page's tile to the editor page. Each test starts
 * from a reset box; the scan list and the connect dialogs are read through small helpers. The
 * tests walk the GPS prompt, scan, timed-out and good connects, which scan records are listed, a
 * connect to an already linked box, and a refresh after recreation.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.message.Box;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.EditorBox;

@RunWith(RobolectricTestRunner.class)
public class ActConnectNfcTest {

    private EditorBox box;

    @Before
    public void setUp() {
        // A fresh box, unlinked, unless a test links it.
        box = Box.reset();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_nfc);
    }

    private static String row(Activity activity) {
        return ((TextView) list(activity).getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString();
    }

    /**
     * Taps the connect button on the first row only.
     */
    private static void connect(Activity activity) {
        list(activity).getChildAt(0).findViewById(R.id.bt_connect).performClick();
    }

    @Test
    public void tileTwoFindsTheBoxAndConnects() {
        Application app = RuntimeEnvironment.getApplication();
        // Bluetooth on, location granted, GPS off and the privacy prompt accepted, so only the GPS
        // dialog stands in the way.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SharedPreferenceUtil.edit().keepShared("privacy_protocol", true);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        // GPS off: the dialog leads to the location settings, and the way back goes on.
        main.findViewById(R.id.layout_function_2).performClick();
        Box.run(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The result from settings, with GPS now on, lets the flow go on to ActConnectNfc.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        ActConnectNfc connect = Box.open(main, ActConnectNfc.class);
        assertEquals(main.getString(R.string.activate), ((TextView) connect.findViewById(R.id.tv_tip_title)).getText());

        connect.findViewById(R.id.bt_next).performClick();
        // 150 ms is enough for the single box to show as one row named from its MAC.
        Box.run(150);
        assertEquals(1, list(connect).getAdapter().getItemCount());
        assertEquals("LT-NFC(" + EditorBox.MAC + ")", row(connect));
        
        // After 15 s the scan has ended and the state text says so.
        Box.run(15000);
        
        assertEquals(main.getString(R.string.scan_finish), ((TextView) connect.findViewById(R.id.tv_scan_state)).getText());

        // With the box silent, the connecting dialog shows, and after 35 s it turns into
        // connect_fail.
        box.setAnswering(false);
        connect(connect);
        Box.run(50);
        assertEquals(main.getString(R.string.connecting), dialogText());
        
        Box.run(35000);
        
        assertEquals(main.getString(R.string.connect_fail), dialogText());

        box.setAnswering(true);
        connect(connect);
        Box.run(300);
        assertEquals(main.getString(R.string.connect_success), dialogText());
        ActEditorMain editorMain = Box.open(connect, ActEditorMain.class);
        // The editor gets the connected device as the nfc_editor parcelable.
        assertEquals(EditorBox.MAC, ((BleDevice) editorMain.getIntent().getParcelableExtra("nfc_editor")).getMac());
    }

    @Test
    public void listHoldsOnlyEditorRecordsOneRowPerMac() {
        byte[] other = box.scanRecord();
        // Byte 12 changed to 0x07 makes the record one that is not listed.
        other[12] = 0x07;
        box.setScanRecord(other);
        ActConnectNfc connect = Robolectric.buildActivity(ActConnectNfc.class).setup().get();
        connect.findViewById(R.id.bt_next).performClick();
        Box.run(150);
        assertEquals(0, list(connect).getAdapter().getItemCount());

        // 0602 at byte 20 counts too; later scans of the same MAC add no row.
        other[20] = 0x06;
        other[21] = 0x02;
        box.setScanRecord(other);
        connect.findViewById(R.id.iv_edit).performClick();
        Box.run(150);
        // The second refresh, with no record, still keeps the one row.
        box.setScanRecord(null);
        connect.findViewById(R.id.iv_edit).performClick();
        Box.run(150);
        assertEquals(1, list(connect).getAdapter().getItemCount());

        // A box already linked opens the editor at once.
        Box.link();
        connect(connect);
        assertEquals(connect.getString(R.string.device_connected), ShadowToast.getTextOfLatestToast());
        Box.open(connect, ActEditorMain.class);
    }

    @Test
    public void refreshAfterARecreationScansOnTheShownPage() {
        ActivityController<ActConnectNfc> controller = Robolectric.buildActivity(ActConnectNfc.class).setup();
        controller.get().findViewById(R.id.bt_next).performClick();
        Box.run(150);
        // Recreated mid-scan, the new page must show the scan's end and its later refresh.
        ActConnectNfc connect = controller.recreate().get();
        Box.run(15150);
        assertEquals(connect.getString(R.string.scan_finish), ((TextView) connect.findViewById(R.id.tv_scan_state)).getText());
        connect.findViewById(R.id.iv_edit).performClick();
        assertEquals(connect.getString(R.string.scan), ((TextView) connect.findViewById(R.id.tv_scan_state)).getText());
    }
}
