// Stand-in for a driver's NFC chip (an ISO 15693 / NfcV tag): a memory of 4-byte blocks, stored
// the way a driver stores them (XORed with 0xA5 on even byte positions, 0xB6 on odd ones), and a
// password that unlocks writing. It answers READ SINGLE BLOCK (0x20), WRITE SINGLE BLOCK (0x21),
// READ MULTIPLE BLOCKS (0x23) and the custom PRESENT PASSWORD (0xB3); a command out of range, a
// write before the password or a wrong password gets an error reply. intent() hands it to an
// activity as the system does, in a tag intent with NfcAdapter.EXTRA_TAG.
package standin;

import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.util.Arrays;

public class DriverTag {

    private static final int NFC_V = 5;
    private static final byte[] UID = {0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x04, (byte) 0xE0};
    private static final byte[] ERROR = {0x01, 0x0F};

    private final byte[] memory;
    private final byte[] password;
    private boolean unlocked;

    /** plain: the driver's settings as plain bytes (whole blocks); password: its 8-byte password. */
    public DriverTag(byte[] plain, byte[] password) {
        memory = xor(plain.clone());
        this.password = password;
    }

    /** The settings on the tag with the XOR undone. */
    public byte[] plain() {
        return xor(memory.clone());
    }

    public Intent intent() {
        unlocked = false; // a new field powers the chip up locked
        INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(),
                new Class<?>[]{INfcTag.class}, (proxy, method, args) -> method.getName().equals("transceive")
                        ? new TransceiveResult(TransceiveResult.RESULT_SUCCESS, answer((byte[]) args[1]))
                        : Boolean.TRUE); // isTagUpToDate
        Tag tag = new Tag(UID, new int[]{NFC_V}, new Bundle[]{new Bundle()}, 1, 0L, service);
        // Robolectric's connect() never marks the tag connected, which transceive requires.
        tag.setConnectedTechnology(NFC_V);
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    /** Answers one addressed frame: flags, command, [maker code,] UID, parameters. */
    private byte[] answer(byte[] frame) {
        int command = frame[1] & 0xFF;
        int p = command >= 0xA0 ? 11 : 10;
        if (command >= 0xA0 && frame[2] != UID[6]) return ERROR;
        int block = frame[p] & 0xFF;
        int blocks = memory.length / 4;
        switch (command) {
            case 0x20:
            case 0x23:
                int count = command == 0x20 ? 1 : (frame[p + 1] & 0xFF) + 1;
                if (block + count > blocks) return ERROR;
                byte[] reply = new byte[1 + count * 4];
                System.arraycopy(memory, block * 4, reply, 1, count * 4);
                return reply;
            case 0x21:
                if (!unlocked || block >= blocks) return ERROR;
                System.arraycopy(frame, p + 1, memory, block * 4, 4);
                return new byte[1];
            case 0xB3:
                unlocked = Arrays.equals(Arrays.copyOfRange(frame, p + 1, frame.length), password);
                return unlocked ? new byte[1] : ERROR;
            default:
                return ERROR;
        }
    }

    private static byte[] xor(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            data[i] ^= i % 2 == 0 ? 0xA5 : 0xB6;
        }
        return data;
    }
}
