package com.cyrafen.smarthome.ltnfc.nfc;

import android.nfc.tech.NfcV;

import com.clj.fastble.utils.HexUtil;

import java.io.IOException;
import java.util.Arrays;

/**
 * ISO 15693 block access to a driver's tag over a connected NfcV. Blocks are 4 bytes; frames are
 * addressed (flags 0x22) and carry the tag's UID. A reply starts with a flags byte, 0 meaning OK,
 * which is stripped. The tag stores each byte XORed with EVEN_CODE (even positions) or ODD_CODE.
 */
public class NfcVUtil {

    private static final int BLOCK_SIZE = 4;

    private final NfcV nfcV;
    private final byte[] uid;

    public NfcVUtil(NfcV nfcV) {
        this.nfcV = nfcV;
        this.uid = nfcV.getTag().getId();
    }

    /**
     * Reads count blocks from start (READ MULTIPLE BLOCKS) and returns their stored bytes as hex,
     * or null when the tag answers with an error.
     */
    public String readBlocks(int start, int count) throws IOException {
        byte[] data = send((byte) 0x23, new byte[]{(byte) start, (byte) (count - 1)});
        return data == null ? null : HexUtil.formatHexString(data);
    }

    /**
     * Reads block n (READ SINGLE BLOCK) and returns it as hex with the XOR undone, or null on an
     * error reply.
     */
    public String readLtOneBlock(int n) throws IOException {
        byte[] data = send((byte) 0x20, new byte[]{(byte) n});
        return data == null ? null : HexUtil.formatHexString(xor(data));
    }

    /**
     * XORs the plain bytes (a byte[]) of block n (an Integer) and writes them (WRITE SINGLE
     * BLOCK). True when the tag reports success. The parameters are Object because the caller
     * passes items of a raw BaseSettingFragment's writeIds and writeBytes lists.
     */
    public boolean writeLtOneBlock(Object n, Object plain) throws IOException {
        byte[] params = new byte[1 + BLOCK_SIZE];
        params[0] = ((Integer) n).byteValue();
        System.arraycopy(xor(Arrays.copyOf((byte[]) plain, BLOCK_SIZE)), 0, params, 1, BLOCK_SIZE);
        return send((byte) 0x21, params) != null;
    }

    /**
     * Presents NfcHelper.PWD_BASE as password number n (custom command PRESENT PASSWORD 0xB3 with
     * the tag's manufacturer code). True when the tag accepts it.
     */
    public boolean checkPassword(int n) throws IOException {
        byte[] pwd = NfcHelper.PWD_BASE;
        byte[] params = new byte[1 + pwd.length];
        params[0] = (byte) n;
        System.arraycopy(pwd, 0, params, 1, pwd.length);
        // UID bytes are least significant first; byte 6 is the IC manufacturer code.
        return send((byte) 0xB3, params, uid[6]) != null;
    }

    private byte[] send(byte command, byte[] params, byte... manufacturer) throws IOException {
        byte[] frame = new byte[2 + manufacturer.length + uid.length + params.length];
        frame[0] = 0x22;
        frame[1] = command;
        int pos = 2;
        System.arraycopy(manufacturer, 0, frame, pos, manufacturer.length);
        pos += manufacturer.length;
        System.arraycopy(uid, 0, frame, pos, uid.length);
        pos += uid.length;
        System.arraycopy(params, 0, frame, pos, params.length);
        byte[] reply = nfcV.transceive(frame);
        if (reply == null || reply.length == 0 || reply[0] != 0) {
            return null;
        }
        return Arrays.copyOfRange(reply, 1, reply.length);
    }

    /**
     * XORs in place by byte position (blocks are 4 bytes, so block and global parity agree).
     */
    private static byte[] xor(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            data[i] ^= (i % 2 == 0) ? NfcHelper.EVEN_CODE : NfcHelper.ODD_CODE;
        }
        return data;
    }
}
