/*
 * Drives the engineer console screen under Robolectric against a linked box. Text typed into the
 * send field goes out as hex bytes, and each exchange is logged. The test also checks the clear,
 * write and upgrade buttons. sendAll types and sends each input, then returns every request the
 * box has received so far as lowercase hex, so its result grows across calls within one test.
 */
package com.cyrafen.smarthome.ltnfc.ui.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.clj.fastble.utils.HexUtil;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.message.Box;
import com.cyrafen.smarthome.ltnfc.upgrade.ActUpgrade;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.EditorBox;

@RunWith(RobolectricTestRunner.class)
public class ActEngineerTestTest {

    private ActEngineerTest console;

    private List<String> sendAll(String... inputs) {
        for (String input : inputs) {
            ((TextView) console.findViewById(R.id.et_send)).setText(input);
            console.findViewById(R.id.btn_send).performClick();
            Box.run(50);
        }
        // The list covers all requests since Box.reset, not only these inputs, so sendAll() with
        // no inputs can still read back the write button's request.
        List<String> got = new ArrayList<>();
        for (byte[] r : EditorBox.get().getRequests()) got.add(HexUtil.formatHexString(r));
        return got;
    }

    @Test
    public void hexIsSentWithOrWithoutSpacesAndEveryLineIsLogged() {
        Box.reset();
        Intent intent = new Intent().putExtra("nfc_editor", Box.link());
        console = Robolectric.buildActivity(ActEngineerTest.class, intent).setup().get();
        TextView log = console.findViewById(R.id.tv_rev);
        assertEquals(EditorBox.NAME, ((TextView) console.findViewById(R.id.tv_title)).getText().toString());

        // Spaces and letter case don't matter: "02 01 F0" and "020EF3" become "0201f0" and
        // "020ef3". The empty input sends nothing, so the log holds four lines, a Send and a Rev
        // line for each of the two requests.
        assertEquals(List.of("0201f0", "020ef3"), sendAll("02 01 F0", "020EF3", ""));
        String[] lines = log.getText().toString().split("\n");
        assertEquals(4, lines.length);
        assertEquals("Send:", lines[0].substring(0, 5));
        assertEquals("Rev:", lines[1].substring(0, 4));

        console.findViewById(R.id.btn_clear).performClick();
        assertEquals("", log.getText().toString());
        console.findViewById(R.id.btn_write1).performClick();
        Box.run(50);
        // Index 2 is the third request: the two sent above plus the one from btn_write1.
        assertEquals("0203", sendAll().get(2));
        console.findViewById(R.id.btn_upgrade).performClick();
        Box.open(console, ActUpgrade.class);
    }
}
