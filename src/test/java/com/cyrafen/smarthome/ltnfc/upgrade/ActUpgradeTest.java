/*
 * Robolectric tests of the firmware upgrade, run against the simulated box that Box.reset returns.
 * Each test links the box, drives the settings screen, ActUpgrade or a BleUpgradeHelper, and lets
 * the exchange proceed with Box.run. It then checks the frame indexes the box received, the texts
 * on screen and the box's reported version. One test reads the LT-NFC.bin asset directly, to pin
 * the frame count and the CRC that UpgradeUtils derives from it.
 */
package com.cyrafen.smarthome.ltnfc.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.message.EditorManager;
import com.cyrafen.smarthome.ltnfc.message.Box;
import com.cyrafen.smarthome.ltnfc.ui.main.ActEditorSetting;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.EditorBox;

@RunWith(RobolectricTestRunner.class)
public class ActUpgradeTest {

    private static String text(ActUpgrade upgrade, int id) {
        return ((TextView) upgrade.findViewById(id)).getText().toString();
    }

    /** Frame indexes of the upgrade frames the box received. */
    private static List<Integer> frames(EditorBox box) {
        List<Integer> list = new ArrayList<>();
        for (byte[] p : box.getRequests()) {
            // Keeps only requests whose first two bytes are 3 and 1, and reads the frame index
            // from bytes 7 and 8, low byte first; for example, 0x02 and 0x00 give frame 2.
            if (p[0] == 3 && p[1] == 1) list.add((p[7] & 0xFF) | (p[8] & 0xFF) << 8);
        }
        return list;
    }

    @Test
    public void olderBoxIsOfferedTheUpgradeAndTakesItFrameByFrame() {
        EditorBox box = Box.reset();
        Box.link();
        // The settings activity gets the current editor through the "nfc_editor" extra.
        Intent intent = new Intent().putExtra("nfc_editor", EditorManager.instance().editor);
        ActEditorSetting setting = Robolectric.buildActivity(ActEditorSetting.class, intent).setup().get();
        Box.run(1000);
        RecyclerView rows = setting.findViewById(R.id.rv_content);
        // The list is measured and laid out by hand so that findViewHolderForAdapterPosition finds
        // attached holders; without a layout it can return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View versionRow = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("SVer000.000.001", ((TextView) versionRow.findViewById(R.id.tv_sub_name)).getText().toString());
        versionRow.performClick();
        // ActUpgrade is built from the intent that the version row's click started, so it gets
        // whatever extras that click passed.
        Intent next = shadowOf(setting).getNextStartedActivity();
        ActUpgrade upgrade = Robolectric.buildActivity(ActUpgrade.class, next).setup().get();
        Box.run(1000);
        assertEquals("New version: SVer000.000.002", text(upgrade, R.id.tv_upgrade_tip_1));
        assertEquals(upgrade.getString(R.string.upgrade_now), text(upgrade, R.id.tv_upgrade));

        upgrade.findViewById(R.id.tv_upgrade).performClick();
        // a second tap before the delayed start starts no second transfer
        upgrade.findViewById(R.id.tv_upgrade).performClick();
        Set<String> progress = new LinkedHashSet<>();
        // Polls every 100 ms for 3 s; the LinkedHashSet keeps each distinct progress text once, in
        // the order it was first seen while visible.
        for (int i = 0; i < 30; i++) {
            Box.run(100);
            if (upgrade.findViewById(R.id.tv_progress).getVisibility() == View.VISIBLE) progress.add(text(upgrade, R.id.tv_progress));
        }
        // Steps of 20% match the five frames that the 740-byte image splits into.
        assertEquals(List.of("0.00%", "20.00%", "40.00%", "60.00%"), new ArrayList<>(progress));
        assertEquals(List.of(0, 1, 2, 3, 4), frames(box));
        assertEquals(upgrade.getString(R.string.latest_version), text(upgrade, R.id.tv_upgrade_tip_1));
        assertEquals("Current version: SVer000.000.002", text(upgrade, R.id.tv_upgrade_tip_2));
        // the box took the image only if the CRC it was given matches what it received
        assertEquals("SVer000.000.002", box.getVersion());
    }

    @Test
    public void upgradeFailsAfterRetriesWhenTheBoxStopsAnswering() {
        EditorBox box = Box.reset();
        Box.link();
        // Unlike the first test, this screen is started with no intent extras.
        ActUpgrade upgrade = Robolectric.buildActivity(ActUpgrade.class).setup().get();
        Box.run(1000);
        upgrade.findViewById(R.id.tv_upgrade).performClick();
        // 450 ms lets frames 0 to 2 be answered before the box goes silent, so frame 3 is the one
        // left waiting.
        Box.run(450);
        box.setAnswering(false);
        Box.run(30000);
        // frame 3 went unanswered: sent once and resent 4 times (retry limit 3) before giving up
        assertEquals(List.of(0, 1, 2, 3, 3, 3, 3, 3), frames(box));
        assertEquals(upgrade.getString(R.string.upgrade_fail), text(upgrade, R.id.tv_upgrade_tip_1));
        // After the failure the upgrade button is gone, so no new attempt can be tapped.
        assertEquals(View.GONE, upgrade.findViewById(R.id.tv_upgrade).getVisibility());
        assertEquals("SVer000.000.001", box.getVersion());
    }

    @Test
    public void resetHelperGetsItsRetriesAgainAndAStoppedOneSendsNothingMore() {
        EditorBox box = Box.reset();
        Box.link();
        box.setAnswering(false);
        List<String> heard = new ArrayList<>();
        // The helper is built directly, with the application context, the asset name and a handler
        // on the main looper, so no activity is involved.
        BleUpgradeHelper helper = new BleUpgradeHelper(RuntimeEnvironment.getApplication(), "LT-NFC.bin", new Handler(Looper.getMainLooper()));
        helper.setUpgradeCallback(new BaseUpgradeHelper.IUpgradeCallback() {
            public void onUpgrading(float progress) {
            }

            public void onUpgradeFail() {
                heard.add("fail");
            }

            public void onUpgradeSuccess() {
                heard.add("success");
            }
        });
        // With the box silent, each run fails on frame 0; calling reset before each start is what
        // gives the second run its full five sends.
        for (int run = 0; run < 2; run++) {
            helper.reset();
            helper.startUpgrade();
            Box.run(30000);
        }
        // each run: frame 0 sent once and resent 4 times before it fails
        assertEquals(List.of(0, 0, 0, 0, 0, 0, 0, 0, 0, 0), frames(box));
        helper.reset();
        helper.startUpgrade();
        Box.run(100);
        // stopUpgrade, 100 ms after the start, allows exactly one more frame in total and no
        // further callback: 11 frames and only two "fail" entries.
        helper.stopUpgrade();
        Box.run(30000);
        assertEquals(11, frames(box).size());
        assertEquals(List.of("fail", "fail"), heard);
    }

    @Test
    public void shippedImageIsFiveFramesWithCrcOverTheZeroPaddedFrames() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        byte[] image;
        try (InputStream in = assets.open("LT-NFC.bin")) {
            image = in.readAllBytes();
        }
        assertEquals(740, image.length);
        // 740 / 160 = 4.625, which gives 5 frames, so the count rounds a partial frame up.
        assertEquals(5, UpgradeUtils.getSendAllTime(assets, "LT-NFC.bin", 160));
        CRC32 crc = new CRC32();
        // Arrays.copyOf pads the image with zeros to 5 × 160 = 800 bytes, so the expected CRC
        // covers those 60 zero bytes too.
        crc.update(Arrays.copyOf(image, 5 * 160));
        assertEquals(crc.getValue(), UpgradeUtils.getFileCRCCode(assets, "LT-NFC.bin", 5, 160));
    }
}
