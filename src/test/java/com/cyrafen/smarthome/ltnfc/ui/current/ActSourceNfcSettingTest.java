/*
 * Tests the NFC source settings page by opening it on a 128-byte plain block, then writing to a
 * DriverTag that tapAndScan delivers as a new intent. driver() builds the blocks, and
 * ActSetDimInterfaceTest also uses it. The tests check the bytes written, with the count and
 * checksum for DALI blocks and for BLE and AD blocks, the refusals for a wrong type or password,
 * fragment choice by type byte, and parameter row layout.
 */
package com.cyrafen.smarthome.ltnfc.ui.current;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.utils.HexUtil;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.utils.SharedPreferenceUtil;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.DriverTag;

@RunWith(RobolectricTestRunner.class)
public class ActSourceNfcSettingTest {

    /**
     * Password given to the tags that the page is expected to write.
     */
    private static final byte[] PASSWORD = new byte[8];

    /** A driver's settings as plain bytes: source id, type, current; DALI ones as DT6 dim. */
    public static byte[] driver(int id, int type, int current) {
        // Bytes left unset stay 0.
        byte[] b = new byte[128];
        b[0] = (byte) id;
        b[2] = (byte) type;
        // The current is stored low byte first in bytes 4-5.
        b[4] = (byte) current;
        b[5] = (byte) (current >> 8);
        b[44] = 1;
        return b;
    }

    public static ActivityController<ActSourceNfcSetting> open(byte[] plain) {
        ActivityController<ActSourceNfcSetting> c = Robolectric.buildActivity(ActSourceNfcSetting.class,
                new Intent().putExtra("nfc_data_all", HexUtil.formatHexString(plain))).setup();
        // Runs the work posted at startup, so the fields are filled before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Taps a view, then a tag arrives for the scan dialog it opened. */
    private static void tapAndScan(ActivityController<ActSourceNfcSetting> c, int view, DriverTag tag) {
        c.get().findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // newIntent hands the tag over as a scan that arrives while the page waits in its dialog.
        c.newIntent(tag.intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ActSourceNfcSetting s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    private static String lastDialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void heldPlusCurrentIsWrittenWithCountAndChecksum() {
        ActivityController<ActSourceNfcSetting> c = open(driver(5, 1, 1040));
        ActSourceNfcSetting s = c.get();
        View plus = s.findViewById(R.id.iv_plus);
        // Holding plus for 2 s repeats the step, yet 1040 stops at 1050, the ceiling.
        plus.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        plus.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("1050", text(s, R.id.tv_current));

        DriverTag tag = new DriverTag(driver(5, 1, 1040), PASSWORD);
        tapAndScan(c, R.id.tv_edit, tag);
        assertEquals("Written successfully", lastDialogText());
        byte[] written = tag.plain();
        // Hex chars 8-12 are bytes 4-5: 0x1a + 0x04 × 256 = 1050.
        assertEquals("1a04", HexUtil.formatHexString(written).substring(8, 12));
        // Count at byte 100 goes 0 -> 1; the checksum at 101-102 is the sum of the counted bytes, 480.
        assertArrayEquals(new byte[]{1, (byte) 0xE0, 1}, Arrays.copyOfRange(written, 100, 103));
    }

    @Test
    public void anotherTypeIsRefusedAndAWrongPasswordWritesNothing() {
        ActivityController<ActSourceNfcSetting> c = open(driver(5, 1, 700));
        // Source 2, type 3, is not the open type 1, so nothing is written and the tag bytes stay
        // as they were.
        byte[] ble = driver(2, 3, 300);
        DriverTag other = new DriverTag(ble, PASSWORD);
        tapAndScan(c, R.id.tv_edit, other);
        assertEquals("The driver type does not match", lastDialogText());
        assertArrayEquals(ble, other.plain());

        byte[] dali = driver(5, 1, 700);
        // A tag locked with another password makes the write fail and keeps its bytes.
        DriverTag locked = new DriverTag(dali, new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        tapAndScan(c, R.id.tv_edit, locked);
        assertEquals("Write failed", lastDialogText());
        assertArrayEquals(dali, locked.plain());
    }

    @Test
    public void emptyAddressFieldWritesTheHeldAddress() {
        byte[] plain = driver(5, 1, 700);
        // Byte 12 holds the address that must survive an empty field.
        plain[12] = 7;
        ActivityController<ActSourceNfcSetting> c = open(plain);
        ((TextView) c.get().findViewById(R.id.et_add)).setText("");
        DriverTag tag = new DriverTag(plain, PASSWORD);
        tapAndScan(c, R.id.tv_edit, tag);
        assertEquals("Written successfully", lastDialogText());
        assertEquals(7, tag.plain()[12]);
    }

    @Test
    public void adFragmentKeepsTheTagsMinimumVoltage() {
        byte[] ad = driver(9, 5, 500);
        // With these bytes set, the AD fragment shows 0.5V as the minimum.
        ad[8] = 1;
        ad[24] = 5;
        assertEquals("0.5V", text(open(ad).get(), R.id.tv_min_brt_value));
    }

    @Test
    public void bleAndAdFragmentsWriteEightBlocksWithCountAndChecksum() {
        byte[] ad = driver(9, 5, 500);
        // Byte 28 is the count; here 255 wraps to 0 on write, as the expected "00" shows.
        ad[28] = (byte) 255;
        // Per source: current and its code in bytes 4-7; count and checksum in bytes 28-30.
        Object[][] cases = {{driver(2, 3, 300), "020003002c012215", "016e00"}, {ad, "09000500f4014408", "004f01"}};
        for (Object[] k : cases) {
            byte[] plain = (byte[]) k[0];
            DriverTag tag = new DriverTag(plain, PASSWORD);
            tapAndScan(open(plain), R.id.tv_edit, tag);
            String hex = HexUtil.formatHexString(tag.plain());
            assertEquals(k[1], hex.substring(0, 16));
            assertEquals(k[2], hex.substring(56, 62));
            // Bytes from 32 on must come back unchanged, so only the first blocks are written.
            assertEquals(HexUtil.formatHexString(plain).substring(64), hex.substring(64));
        }
    }

    @Test
    public void fragmentFollowsTheTypeByteAndParamsAreKeptPerSource() {
        ActivityController<ActSourceNfcSetting> c = open(driver(5, 1, 700));
        ActSourceNfcSetting s = c.get();
        s.findViewById(R.id.tv_manage_param).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView rows = dialog.findViewById(R.id.rv_content);
        // Ticking row 1 adds it to row 0, and the choice is saved per source id as param_select5.
        rows.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0, 1), SharedPreferenceUtil.queryIntegerList("param_select5"));
        assertEquals(View.VISIBLE, s.findViewById(R.id.layout_dali_set).getVisibility());

        // A scan from the change-model control swaps the fragment to suit the type byte, 3 for BLE
        // here.
        tapAndScan(c, R.id.tv_change_model, new DriverTag(driver(2, 3, 300), PASSWORD));
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.layout_param) instanceof FtCurrentBle);
        assertEquals("SE-12-100-500-W2B", text(s, R.id.tv_source_type));
        assertEquals("300", text(s, R.id.tv_current));
        assertEquals(View.GONE, s.findViewById(R.id.layout_light_on).getVisibility());
        tapAndScan(c, R.id.iv_change_model, new DriverTag(driver(9, 5, 500), PASSWORD));
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.layout_param) instanceof FtCurrentAd);
        // Type 2 still gives the DALI fragment, while source id 1 has no known name.
        tapAndScan(c, R.id.iv_change_model, new DriverTag(driver(1, 2, 500), PASSWORD));
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.layout_param) instanceof FtCurrentDali);
        assertEquals("Unknown type", text(s, R.id.tv_source_type));
    }

    @Test
    public void everyShownParameterRowHasItsHeightAndTheScreenScrollsToTheLast() {
        for (byte[] plain : new byte[][]{driver(5, 1, 700), driver(2, 3, 300), driver(9, 5, 500)}) {
            // All ten rows are chosen for each of the three sources.
            SharedPreferenceUtil.edit().keepShared("param_select" + plain[0], "[0,1,2,3,4,5,6,7,8,9]");
            ActSourceNfcSetting s = open(plain).get();
            ViewGroup rows = (ViewGroup) ((ViewGroup) s.findViewById(R.id.layout_param_load)).getChildAt(0);
            // The row container must be exactly as tall as its content.
            assertEquals(rows.getHeight(), s.findViewById(R.id.layout_param_load).getHeight());
            View last = null;
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i).getVisibility() == View.VISIBLE) {
                    last = rows.getChildAt(i);
                    assertTrue(last.getHeight() > 0);
                }
            }
            NestedScrollView screen = (NestedScrollView) s.findViewById(R.id.layout_param).getParent().getParent();
            // Scrolling to the bottom must show the last visible row in full.
            screen.scrollTo(0, screen.getChildAt(0).getHeight());
            Rect shown = new Rect();
            assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
        }
    }
}
