/*
 * Unit tests of CmdManager's frame encoding and of ResponseMsg.success. The plain helper undoes
 * convertSendBytes with convertReceiveBytes and drops the first byte, so each builder's output can
 * be compared as a plain payload.
 */
package com.cyrafen.smarthome.ltnfc.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class CmdManagerTest {

    /**
     * Relies on the layout the first test checks: the received bytes are the key byte followed by
     * the payload.
     */
    private static byte[] plain(byte[] frame) {
        byte[] rcv = CmdManager.convertReceiveBytes(frame);
        return Arrays.copyOfRange(rcv, 1, rcv.length);
    }

    @Test
    public void maskRoundTripKeepsKeyAndPayload() {
        byte[] payload = {0x02, 0x0E, (byte) 0xF3, 0x00, 0x7F, (byte) 0x80};
        byte[] frame = CmdManager.convertSendBytes(payload);
        assertEquals(payload.length + 1, frame.length);
        assertEquals(CmdManager.firstRandom, frame[0]);
        // Fails if the masking left the payload bytes unchanged.
        assertFalse(Arrays.equals(payload, Arrays.copyOfRange(frame, 1, frame.length)));
        assertArrayEquals(payload, plain(frame));
    }

    @Test
    public void queryBuildersCarryFunctionAndCommand() {
        assertArrayEquals(new byte[]{0x02, 0x03}, plain(CmdManager.getConnectCmd()));
        assertArrayEquals(new byte[]{0x02, 0x01, (byte) 0xF0}, plain(CmdManager.getEditorInfoCmd()));
        assertArrayEquals(new byte[]{0x02, 0x0E, (byte) 0xF3}, plain(CmdManager.getCurrentParamCmd()));
        assertArrayEquals(new byte[]{0x02, 0x0F, (byte) 0xF4}, plain(CmdManager.getSolutionCmd()));
        assertArrayEquals(new byte[]{0x02, (byte) CmdConstants.QUERY_TEMPLATE, 3, 7},
                plain(CmdManager.getQueryTemplate(3, 7)));
    }

    @Test
    public void sceneGroupNameIsTwelveBytesThenRelation() {
        // Example: group 4, name "AB" and relation [9, 8] give a 17-byte payload: 1, the relation
        // code, 4, the name zero-padded to 12 bytes at 3..14, then 9 and 8 at 15..16.
        byte[] p = plain(CmdManager.setTemplateSceneGroup(4, "AB", Arrays.asList(9, 8)));
        assertEquals(1, p[0]);
        assertEquals((byte) CmdConstants.SET_SCENE_GROUP_RELATION, p[1]);
        assertEquals(4, p[2]);
        assertArrayEquals(new byte[]{'A', 'B', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, Arrays.copyOfRange(p, 3, 15));
        assertArrayEquals(new byte[]{9, 8}, Arrays.copyOfRange(p, 15, 17));
    }

    @Test
    public void responseSuccessRules() {
        ResponseMsg msg = new ResponseMsg();
        msg.setResFunCode(0x02);
        msg.setResState(0x00);
        assertTrue(msg.success());
        msg.setResState(0x03);
        assertFalse(msg.success());
        msg.setResFunCode(0x03);
        assertTrue(msg.success());
        msg.setResState(0x01);
        assertFalse(msg.success());
    }
}
