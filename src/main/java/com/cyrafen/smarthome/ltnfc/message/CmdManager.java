/*
 * Builds masked command frames for the lighting device. Each builder lists the plain bytes: a
 * function code, a command code from CmdConstants, then parameters, mostly 16-bit values low byte
 * first. It hands them to convertSendBytes, which prepends the key byte firstRandom and XORs every
 * byte with that key and a per-position entry of CrcArray.CRC; convertReceiveBytes undoes the same
 * masking. Every build also stores its frame in the shared static cmd, which setDataUnit can
 * patch, so a patch applies to whichever frame was built last.
 */
package com.cyrafen.smarthome.ltnfc.message;

import com.clj.fastble.utils.HexUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CmdManager {

    private static byte[] cmd;

    public static int FUN_QUERY = 2;
    public static int FUN_SET = 1;
    public static int FUN_UPGRADE = 3;
    public static final String ENCODE_GB2312 = "GB2312";

    /**
     * A two-byte id placed high byte first by getQueryCmdBySource; setSourceId changes it for
     * every later query built there.
     */
    private static int sourceId = 2;

    public static void setSourceId(int id) {
        sourceId = id;
    }

    /**
     * convertReceiveBytes reads the key from byte 0 of the frame, not from this field, so a frame
     * stays decodable after this field changes.
     */
    public static byte firstRandom = 0x0c;

    private static int getRandomFirst() {
        Random rdm = new Random();
        // nextInt(90) yields 0 to 89, so the result is 10 to 99.
        return rdm.nextInt(90) + 10;
    }

    public static void setDataUnit(int index, int data) {
        // Writes the raw value without the XOR mask into the last built frame; index 0 is the key
        // byte.
        cmd[index] = (byte) data;
    }

    public static byte[] convertSendBytes(byte[] fun) {
        // With key 0x0c, plain byte 0x02 at position 0 becomes 0x02 ^ 0x0c ^ CRC[0]; CrcArray.CRC
        // must hold at least fun.length entries.
        byte[] data = new byte[fun.length + 1];
        cmd = data;
        cmd[0] = firstRandom;

        for (int i = 0; i < fun.length; i++) {
            cmd[i + 1] = (byte) (fun[i] ^ firstRandom ^ CrcArray.CRC[i]);
        }

        return data;
    }

    public static byte[] convertSendBytes(List<Integer> fun) {
        byte[] data = new byte[fun.size() + 1];
        cmd = data;
        cmd[0] = firstRandom;

        for (int i = 0; i < fun.size(); i++) {
            // The XOR runs on ints and the cast keeps the low 8 bits, so negative or larger
            // values, such as sign-extended name bytes or a raw sum, are sent as their low byte
            // only.
            cmd[i + 1] = (byte) (fun.get(i) ^ firstRandom ^ CrcArray.CRC[i]);
        }
        return data;
    }

    public static byte[] convertReceiveBytes(byte[] cmd) {
        byte[] rcv = new byte[cmd.length];
        rcv[0] = cmd[0];
        for (int i = 1; i < cmd.length; i++) {
            // XOR undoes itself: applying the key from byte 0 and the same CRC entry restores the
            // plain byte, so rcv[1] and rcv[2] are the function and command codes. Byte 0 is
            // copied unchanged, and an empty array fails at cmd[0].
            rcv[i] = (byte) (cmd[0] ^ CrcArray.CRC[i - 1] ^ cmd[i]);
        }
        return rcv;
    }

    //获取器具信息
    public static byte[] getConnectCmd() {
        String hexStr = "0203";
        return cmd = convertSendBytes(HexUtil.hexStringToBytes(hexStr));
    }

    //获取器具信息
    public static byte[] getEditorInfoCmd() {
        // The bytes 02 and 01 are FUN_QUERY and QUERY_INFO; the trailing byte is sent as written,
        // as in the other fixed hex frames.
        String hexStr = "0201F0";
        return cmd = convertSendBytes(HexUtil.hexStringToBytes(hexStr));
    }

    //获取版本号
    public static byte[] getBleVersionCmd() {
        String hexStr = "0202F1";
        return cmd = convertSendBytes(HexUtil.hexStringToBytes(hexStr));
    }

    //获取每一台器具实时运行状态参数,实现快捷拼控功能
    public static byte[] getCurrentParamCmd() {
        String hexStr = "020EF3";
        return cmd = convertSendBytes(HexUtil.hexStringToBytes(hexStr));
    }

    //获取每一台器具的解决方案,实现快捷拼控功能
    public static byte[] getSolutionCmd() {
        String hexStr = "020FF4";
        return cmd = convertSendBytes(HexUtil.hexStringToBytes(hexStr));
    }

    public static byte[] getQueryCmdBySource(int source) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_QUERY);
        fun.add(source);
        // Unlike the setters below, this 16-bit id goes high byte first: sourceId 2 gives 0x00
        // then 0x02.
        fun.add(sourceId >> 8);
        fun.add(sourceId);
        return cmd = convertSendBytes(fun);
    }

    public static byte[] getQueryCmdByProject(int source) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_QUERY);
        fun.add(CmdConstants.QUERY_ADVANCED_PARAM);  //查询器件的参数
        fun.add(source);
        return cmd = convertSendBytes(fun);
    }

    //查询场景数据
    public static byte[] getQueryTemplate(int templateId, int itemIdx) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_QUERY);
        fun.add(CmdConstants.QUERY_TEMPLATE);
        fun.add(templateId);
        fun.add(itemIdx);
        return cmd = convertSendBytes(fun);
    }

    //查询场景组关系
    public static byte[] getSceneGroupRelation(int groupId) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_QUERY);
        fun.add(CmdConstants.QUERY_SCENE_GROUP_RELATION);
        fun.add(groupId);
        return cmd = convertSendBytes(fun);
    }

    //通道参数设置
    public static byte[] setAdvanceParam(int source, int[] param) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.SET_ADVANCED_PARAM);
        fun.add(source);

        // Each parameter becomes one byte, so values above 255 are cut to their low 8 bits.
        for (int p = 0; p < param.length; p++) {
            fun.add(param[p]);
        }
        return cmd = convertSendBytes(fun);
    }

    //场景写入数据
    public static byte[] setTemplateData(int templateId, int lineId, int itemId, List<Integer> data) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.SET_TEMPLATE);
        fun.add(templateId);
        fun.add(lineId);
        fun.add(itemId);
        fun.addAll(data);
        return cmd = convertSendBytes(fun);
    }

    //场景组写入数据
    public static byte[] setTemplateSceneGroup(int groupId, String tempName, List<Integer> relation) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.SET_SCENE_GROUP_RELATION);
        fun.add(groupId);

        byte[] bname = tempName.getBytes(Charset.forName(ENCODE_GB2312));
        // The name always fills exactly 12 bytes: longer GB2312 text is cut and shorter text is
        // zero-padded. For example, "Hall" gives 4 bytes plus 8 zeros, and each Chinese character
        // takes 2 bytes.
        for (int i = 0; i < 12; i++) {
            // Non-ASCII bytes are negative after the int cast, but convertSendBytes keeps only the
            // low byte, so they arrive intact.
            fun.add(i < bname.length ? (int) bname[i] : 0x0);
        }

        fun.addAll(relation);
        return cmd = convertSendBytes(fun);
    }

    //删除场景
    public static byte[] deleteTemplate(int templateId) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.DELETE_TEMPLATE);
        fun.add(templateId);
        return cmd = convertSendBytes(fun);
    }

    //发送升级数据
    public static byte[] sendUpgradeData(int totalFrames, int frameIndex, long fileCrc, byte[] data) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_UPGRADE);
        fun.add(CmdConstants.SEND_UPGRADE);
        // A fixed 0 fills the byte after the command code and is left out of the checksum.
        fun.add(0);

        // totalFrames, frameIndex and fileCrc are each sent as 4 bytes, low byte first.
        String totalHex = getIntHex(totalFrames, 8);
        String indexHex = getIntHex(frameIndex, 8);
        // fileCrc must fit in 32 bits, because getLongHex only reorders the first 8 hex digits.
        String crcHex = getLongHex(fileCrc, 8);

        // sum covers the 12 counter bytes and the data, not the first three bytes. The final add
        // keeps only its low 8 bits, so signed data bytes give the same result as unsigned ones
        // modulo 256.
        int sum = 0;
        // Each hex string has 8 digits, so each of these loops adds 4 bytes.
        for (int i = 0; i < totalHex.length() / 2; i++) {
            int n = Integer.parseInt(totalHex.substring(i * 2, i * 2 + 2), 16);
            fun.add(n);
            sum += n;
        }

        for (int i = 0; i < indexHex.length() / 2; i++) {
            int n = Integer.parseInt(indexHex.substring(i * 2, i * 2 + 2), 16);
            fun.add(n);
            sum += n;
        }

        for (int i = 0; i < crcHex.length() / 2; i++) {
            int n = Integer.parseInt(crcHex.substring(i * 2, i * 2 + 2), 16);
            fun.add(n);
            sum += n;
        }

        for (byte b : data) {
            fun.add((int) b);
            sum += b;
        }

        //校验码
        fun.add(sum);

        return cmd = convertSendBytes(fun);
    }

    /**
     * Pads to len digits, then reverses the four byte pairs: 300 is 0000012c and becomes 2c010000,
     * i.e. bytes 0x2c, 0x01, 0x00, 0x00. The substrings assume len is 8; a negative val already
     * has 8 digits.
     */
    private static String getIntHex(int val, int len) {
        StringBuilder hex = new StringBuilder(Integer.toHexString(val));
        for (int i = hex.length(); i < len; i++) {
            hex.insert(0, "0");
        }

        return hex.substring(6, 8) + hex.substring(4, 6) + hex.substring(2, 4) + hex.substring(0, 2);
    }

    private static String getLongHex(long val, int len) {
        StringBuilder hex = new StringBuilder(Long.toHexString(val));
        for (int i = hex.length(); i < len; i++) {
            hex.insert(0, "0");
        }

        return hex.substring(6, 8) + hex.substring(4, 6) + hex.substring(2, 4) + hex.substring(0, 2);
    }

    //1.设置光源码
    public static byte[] setSourceModel(int code, int sourceType, String sourceName) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.SET_SOURCE_MODEL);
        // The code goes out as two bytes, low first: 0x1234 gives 0x34 then 0x12.
        fun.add(code & 0xff);
        fun.add(code >> 8 & 0xff);
        fun.add(sourceType); //类型
        byte[] bName = sourceName.getBytes(Charset.forName(ENCODE_GB2312));
        // The name is length-prefixed with one byte and not padded, unlike the fixed 12-byte name
        // in setTemplateSceneGroup.
        fun.add(bName.length);
        for (int i = 0; i < bName.length; i++) {
            fun.add((int) bName[i]);
        }
        return cmd = convertSendBytes(fun);
    }

    //2.设置步进
    public static byte[] setSourceSteps(int code, int[] step) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.SET_SOURCE_STEP);
        fun.add(code & 0xff);
        fun.add(code >> 8 & 0xff);

        // The step count is one byte, followed by each step as two bytes low first; 1000 becomes
        // 0xE8, 0x03.
        fun.add(step.length);

        for (int i = 0; i < step.length; i++) {
            fun.add(step[i] & 0xff);
            fun.add(step[i] >> 8 & 0xff);
        }

        return cmd = convertSendBytes(fun);
    }

    //3.设置GAMA表参数
    public static byte[] setOtherGamas(int code, int[] gama) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.SET_OTHER_GAMA);
        fun.add(code & 0xff);
        fun.add(code >> 8 & 0xff);
        // A null table still sends a count byte of 0 with no entries.
        if (gama != null) {
            fun.add(gama.length);
            for (int i : gama) {
                fun.add(i & 0xff);
                fun.add(i >> 8 & 0xff);
            }
        } else {
            fun.add(0);
        }
        return cmd = convertSendBytes(fun);
    }

    //4.DALI Log 表参数设置
    public static byte[] setLogGamas(int code, int[] gama) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        // Same layout as setOtherGamas; only the command code differs, as in setLinearGamas.
        fun.add(CmdConstants.SET_LOG_GAMA);

        fun.add(code & 0xff);
        fun.add(code >> 8 & 0xff);
        if (gama != null) {
            fun.add(gama.length);
            for (int i : gama) {
                fun.add(i & 0xff);
                fun.add(i >> 8 & 0xff);
            }
        } else {
            fun.add(0);
        }
        return cmd = convertSendBytes(fun);
    }

    //5.DALI Linear Line 参数设置
    public static byte[] setLinearGamas(int code, int[] gama) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.SET_LINEAR_GAMA);

        fun.add(code & 0xff);
        fun.add(code >> 8 & 0xff);
        if (gama != null) {
            fun.add(gama.length);
            for (int i : gama) {
                fun.add(i & 0xff);
                fun.add(i >> 8 & 0xff);
            }
        } else {
            fun.add(0);
        }
        return cmd = convertSendBytes(fun);
    }

    //7.通道地址设置
    public static byte[] setMaxAddress(int src, int maxAddress, int daliDeviceType) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.SET_MAX_ADDRESS);

        fun.add(src & 0xff);
        fun.add(src >> 8 & 0xff);

        fun.add(maxAddress & 0xff);
        fun.add(maxAddress >> 8 & 0xff);

        // The device type is sent as one byte after the two 16-bit values.
        fun.add(daliDeviceType);

        return cmd = convertSendBytes(fun);
    }

    //8.设置开机/步进参数
    public static byte[] setPowerOnTime(int src, int powerOnTime) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.SET_POWER_ON_TIME);

        fun.add(src & 0xff);
        fun.add(src >> 8 & 0xff);

        // powerOnTime is sent as one byte, so only its low 8 bits count.
        fun.add(powerOnTime);

        return cmd = convertSendBytes(fun);
    }

    //9.输出参数设定
    public static byte[] setOutputParam(int src, int power, int uOutMin, int uOutMax, int iOutMin, int iOutMax) {
        List<Integer> fun = new ArrayList<>();
        fun.add(FUN_SET);
        fun.add(CmdConstants.SET_OUTPUT_PARAM);

        fun.add(src & 0xff);
        fun.add(src >> 8 & 0xff);

        fun.add(power & 0xff);
        fun.add(power >> 8 & 0xff);

        // uOutMin and uOutMax are one byte each, so only their low 8 bits are sent.
        fun.add(uOutMin);
        fun.add(uOutMax);

        // The current limits return to two bytes each, low first, after the one-byte voltage
        // values.
        fun.add(iOutMin & 0xff);
        fun.add(iOutMin >> 8 & 0xff);

        fun.add(iOutMax & 0xff);
        fun.add(iOutMax >> 8 & 0xff);

        return cmd = convertSendBytes(fun);
    }
}
