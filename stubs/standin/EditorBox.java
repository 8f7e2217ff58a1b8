// Stand-in for the LT-NFC editor box at the far end of the BLE link (reached by the FastBle
// stand-in). It unmasks each frame the phone writes, acts on it and returns the masked reply.
// Tests and start code reach it with EditorBox.get(); EditorBox.reset() puts a fresh one in place.
package standin;

import com.clj.fastble.utils.HexUtil;
import com.cyrafen.smarthome.ltnfc.message.CmdManager;
import com.cyrafen.smarthome.ltnfc.message.CrcArray;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.zip.CRC32;

public class EditorBox {

    public static final String NAME = "LT-NFC";
    public static final String MAC = "02:4C:54:4E:46:43";
    public static final int MAX_MTU = 247;

    private static final int OK = 0, FAIL = 1;
    private static final int LIGHTS = 64, LIGHT_LEN = 53, LAST_PACKET = 22, FRAME_LEN = 160;

    private static EditorBox box;

    public static synchronized EditorBox get() {
        if (box == null) box = new EditorBox();
        return box;
    }

    public static synchronized EditorBox reset() {
        box = new EditorBox();
        return box;
    }

    private int model = 1;
    private String version = "SVer000.000.001";
    private String upgradeVersion = "SVer000.000.002";
    private boolean answering = true;
    private boolean busy;
    private byte[] paramBlock = defaultDaliBlock();
    private final int[] solutions = {5, 0, 0, 0, 0};
    private final TreeMap<Integer, Template> templates = new TreeMap<>();
    private final List<byte[]> requests = new ArrayList<>();
    private final List<String> refused = new ArrayList<>();
    private byte[] image;
    private byte[] advert;

    /** Per template: 12 GB2312 name bytes, 16 two-byte scene-group values, 64 lights of 53 bytes. */
    private static class Template {
        final byte[] name = new byte[12];
        final byte[] sceneGroups = new byte[32];
        final byte[] lights = new byte[LIGHTS * LIGHT_LEN];

        Template(String text) {
            byte[] b = text.getBytes(Charset.forName("GB2312"));
            System.arraycopy(b, 0, name, 0, Math.min(12, b.length));
            // Light i has address i, no group, no scene, and every scene value unset.
            for (int a = 0; a < LIGHTS; a++) {
                lights[a * LIGHT_LEN] = (byte) a;
                Arrays.fill(lights, a * LIGHT_LEN + 5, (a + 1) * LIGHT_LEN, (byte) 0xFF);
            }
        }
    }

    EditorBox() {
        // Template 1: lights 0-3 form group 0 and are in scene 0 at brightness 200, 4000 K.
        Template t = new Template("Template1");
        for (int a = 0; a < 4; a++) {
            int o = a * LIGHT_LEN;
            t.lights[o + 1] = 1;
            t.lights[o + 3] = 1;
            t.lights[o + 5] = (byte) 200;
            t.lights[o + 6] = (byte) 250;
            t.lights[o + 7] = 0;
        }
        t.sceneGroups[0] = 1;
        templates.put(1, t);
    }

    /** SE-40-300-1050-W2D DALI driver in the layout the 020E reply carries (82 bytes). */
    private static byte[] defaultDaliBlock() {
        byte[] v = new byte[82];
        v[0] = 5;                 // source id
        v[2] = 1;                 // type DALI
        put16(v, 3, 700);         // current, mA
        put16(v, 5, 5950);        // gama of 700 mA, twice
        put16(v, 7, 5950);
        v[11] = 1;                // power-on state
        v[12] = (byte) 254;       // power-on level
        put16(v, 13, 250);        // power-on CT (mired, 4000 K)
        put16(v, 15, 370);        // CT range 2700 K ...
        put16(v, 17, 154);        // ... 6500 K
        v[23] = (byte) 254;       // max level
        v[24] = 1;                // min level
        v[25] = 1;                // power-off state
        v[26] = (byte) 254;       // power-off level
        put16(v, 27, 250);        // power-off CT
        v[29] = 4;                // DALI device type: DT8 CT
        Arrays.fill(v, 34, 82, (byte) 0xFF);  // 16 scenes of level + CT, all unset
        return v;
    }

    private static void put16(byte[] b, int at, int value) {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
    }

    // ---------------------------- set-up for tests ----------------------------

    public synchronized void setModel(int model) {
        this.model = model;
    }

    public synchronized void setVersion(String version) {
        this.version = version;
    }

    public synchronized String getVersion() {
        return version;
    }

    /** The version the box reports after a complete, intact firmware image. */
    public synchronized void setUpgradeVersion(String version) {
        upgradeVersion = version;
    }

    /** When off, the box refuses new connections and leaves every request unanswered. */
    public synchronized void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /** When on, every write to the box fails as on a busy link, and the box hears nothing. */
    public synchronized void setBusy(boolean busy) {
        this.busy = busy;
    }

    public synchronized boolean isBusy() {
        return busy;
    }

    /** The box answers failure (state 1, no data) to each request whose hex starts with prefix. */
    public synchronized void refuse(String prefix) {
        refused.add(prefix);
    }

    public synchronized void setParamBlock(byte[] block) {
        paramBlock = block.clone();
    }

    public synchronized byte[] getParamBlock() {
        return paramBlock.clone();
    }

    /** Source id held by each of the five solutions (0 = empty). */
    public synchronized void setSolutions(int... ids) {
        System.arraycopy(ids, 0, solutions, 0, Math.min(ids.length, solutions.length));
    }

    public synchronized int[] getSolutions() {
        return solutions.clone();
    }

    /** Stores a template with no groups or scenes under index 1..16, replacing any there. */
    public synchronized void putTemplate(int index, String name) {
        templates.put(index, new Template(name));
    }

    public synchronized void removeTemplate(int index) {
        templates.remove(index);
    }

    /** The name as stored (zero padding removed), or null for an empty slot. */
    public synchronized String getTemplateName(int index) {
        Template t = templates.get(index);
        return t == null ? null : new String(t.name, Charset.forName("GB2312")).replace("\0", "");
    }

    /** Every request payload received so far (unmasked, without the key byte), oldest first. */
    public synchronized List<byte[]> getRequests() {
        return new ArrayList<>(requests);
    }

    // ---------------------------- radio side ----------------------------

    public synchronized boolean acceptsConnection(String mac) {
        return answering && MAC.equals(mac);
    }

    /** Replaces the advertising data; null restores the default. */
    public synchronized void setScanRecord(byte[] record) {
        advert = record;
    }

    /** Advertising data: flags, manufacturer data with 06 02 at bytes 12-13, then the name. */
    public byte[] scanRecord() {
        if (advert != null) return advert.clone();
        byte[] r = new byte[31];
        r[0] = 2;
        r[1] = 0x01;
        r[2] = 0x06;
        r[3] = 11;
        r[4] = (byte) 0xFF;
        r[5] = (byte) 0xFF;
        r[6] = (byte) 0xFF;
        String[] mac = MAC.split(":");
        for (int i = 0; i < 5; i++) r[7 + i] = (byte) Integer.parseInt(mac[i + 1], 16);
        r[12] = 0x06;
        r[13] = 0x02;
        r[15] = 7;
        r[16] = 0x09;
        System.arraycopy(NAME.getBytes(Charset.forName("US-ASCII")), 0, r, 17, NAME.length());
        return r;
    }

    /**
     * Takes one masked frame from the phone and returns the masked reply, or null when silent.
     * Reply plain bytes: function, command, state (0 = success), data.
     */
    public synchronized byte[] receive(byte[] frame) {
        byte[] plain = CmdManager.convertReceiveBytes(frame);
        byte[] p = Arrays.copyOfRange(plain, 1, plain.length);
        requests.add(p);
        if (!answering) return null;
        int fun = at(p, 0), cmd = at(p, 1);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int state = refused(p) ? FAIL : answer(fun, cmd, p, data);
        byte[] d = data.toByteArray();
        byte[] reply = new byte[3 + d.length];
        reply[0] = (byte) fun;
        reply[1] = (byte) cmd;
        reply[2] = (byte) state;
        System.arraycopy(d, 0, reply, 3, d.length);
        return mask(reply);
    }

    private boolean refused(byte[] p) {
        for (String prefix : refused) {
            if (HexUtil.formatHexString(p).startsWith(prefix.toLowerCase(Locale.US))) return true;
        }
        return false;
    }

    private static int at(byte[] p, int i) {
        return i < p.length ? p[i] & 0xFF : 0;
    }

    private static byte[] range(byte[] p, int from, int to) {
        return Arrays.copyOfRange(p, Math.min(from, p.length), Math.min(Math.max(from, to), p.length));
    }

    private static void write(ByteArrayOutputStream out, byte[] b) {
        out.write(b, 0, b.length);
    }

    /**
     * The mask of CmdManager.convertSendBytes, applied here because that method builds frames in
     * a static buffer that the phone's send thread uses at the same time.
     */
    private static byte[] mask(byte[] payload) {
        byte key = CmdManager.firstRandom;
        byte[] frame = new byte[payload.length + 1];
        frame[0] = key;
        for (int i = 0; i < payload.length; i++) {
            frame[i + 1] = (byte) (payload[i] ^ key ^ CrcArray.CRC[i]);
        }
        return frame;
    }

    private int answer(int fun, int cmd, byte[] p, ByteArrayOutputStream out) {
        if (fun == 2) {
            switch (cmd) {
                case 0x03:
                    out.write(model);
                    return OK;
                case 0x01:
                    // Version first, then a little more text: over 30 bytes in all.
                    write(out, String.format(Locale.US, "%-32s", version + " " + NAME)
                            .getBytes(Charset.forName("US-ASCII")));
                    return OK;
                case 0x0E:
                    write(out, paramBlock);
                    return OK;
                case 0x0F:
                    for (int id : solutions) {
                        out.write(id);
                        out.write(0);
                    }
                    return OK;
                case 0x10:
                    return readTemplatePacket(at(p, 2), at(p, 3), out);
                case 0x11: {
                    Template t = templates.get(at(p, 2));
                    if (t == null) return FAIL;
                    out.write(at(p, 2));
                    write(out, t.name);
                    write(out, t.sceneGroups);
                    return OK;
                }
                default:
                    return FAIL;
            }
        } else if (fun == 1) {
            switch (cmd) {
                case 0x06: {
                    // Solution number, then the block: it overwrites the start of the held block.
                    byte[] block = range(p, 3, p.length);
                    byte[] held = Arrays.copyOf(paramBlock, Math.max(paramBlock.length, block.length));
                    System.arraycopy(block, 0, held, 0, block.length);
                    paramBlock = held;
                    int solution = at(p, 2);
                    if (solution >= 1 && solution <= solutions.length) solutions[solution - 1] = at(block, 0);
                    return OK;
                }
                case 0x0B:
                    return writeTemplatePacket(p, out);
                case 0x0C: {
                    int index = at(p, 2);
                    Template t = templates.computeIfAbsent(index, i -> new Template(""));
                    byte[] name = range(p, 3, 15);
                    Arrays.fill(t.name, (byte) 0);
                    System.arraycopy(name, 0, t.name, 0, name.length);
                    byte[] groups = range(p, 15, 15 + t.sceneGroups.length);
                    System.arraycopy(groups, 0, t.sceneGroups, 0, groups.length);
                    out.write(index);
                    return OK;
                }
                case 0x0D:
                    templates.remove(at(p, 2));
                    out.write(at(p, 2));
                    return OK;
                default:
                    // Driver model, steps, gama tables, address, power-on and output settings.
                    return OK;
            }
        } else if (fun == 3 && cmd == 1) {
            return receiveFirmware(p, out);
        }
        return FAIL;
    }

    /** 0210 t n: packet n (1..22) of template t: t, n, light count, 53 bytes per light. */
    private int readTemplatePacket(int index, int packet, ByteArrayOutputStream out) {
        Template t = templates.get(index);
        if (t == null || packet < 1 || packet > LAST_PACKET) return FAIL;
        int count = packet < LAST_PACKET ? 3 : 1;
        int from = (packet - 1) * 3 * LIGHT_LEN;
        out.write(index);
        out.write(packet);
        out.write(count);
        out.write(t.lights, from, count * LIGHT_LEN);
        return OK;
    }

    /** 010B t n count lights...: stores packet n of template t and echoes t, n. */
    private int writeTemplatePacket(byte[] p, ByteArrayOutputStream out) {
        int index = at(p, 2), packet = at(p, 3), count = at(p, 4);
        if (packet < 1 || packet > LAST_PACKET) return FAIL;
        Template t = templates.computeIfAbsent(index, i -> new Template(""));
        int from = (packet - 1) * 3 * LIGHT_LEN;
        byte[] lights = range(p, 5, 5 + Math.min(count * LIGHT_LEN, t.lights.length - from));
        System.arraycopy(lights, 0, t.lights, from, lights.length);
        out.write(index);
        out.write(packet);
        return OK;
    }

    /**
     * 03 01 00, total frames, frame index, image CRC32 (4 bytes each, low first), 160 data bytes,
     * checksum. The reply echoes the 12 header bytes. After the last frame the image is checked
     * and, if intact, the box runs the new version.
     */
    private int receiveFirmware(byte[] p, ByteArrayOutputStream out) {
        int sum = 0;
        for (int i = 3; i < p.length - 1; i++) sum += p[i];
        if (p.length < 16 || (sum & 0xFF) != at(p, p.length - 1)) return FAIL;
        long total = le32(p, 3), index = le32(p, 7), crc = le32(p, 11);
        write(out, range(p, 3, 15));
        if (index == 0) image = new byte[(int) total * FRAME_LEN];
        if (image == null || index >= total) return FAIL;
        byte[] data = range(p, 15, p.length - 1);
        System.arraycopy(data, 0, image, (int) index * FRAME_LEN, Math.min(data.length, FRAME_LEN));
        if (index == total - 1) {
            CRC32 crc32 = new CRC32();
            crc32.update(image);
            if (crc32.getValue() != crc) return FAIL;
            version = upgradeVersion;
            image = null;
        }
        return OK;
    }

    private static long le32(byte[] p, int at) {
        return (long) at(p, at) | (long) at(p, at + 1) << 8 | (long) at(p, at + 2) << 16 | (long) at(p, at + 3) << 24;
    }
}
