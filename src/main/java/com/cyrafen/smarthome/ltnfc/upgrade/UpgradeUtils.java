package com.cyrafen.smarthome.ltnfc.upgrade;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

class UpgradeUtils {
    /**
     * Returns 0 if the asset cannot be opened or is empty.
     */
    public static int getSendAllTime(AssetManager assetManager, String fileName, int frameLength) {
        byte[] buffer = new byte[frameLength];
        InputStream in = null;
        int sendTime = 0;
        try {
            in = assetManager.open(fileName);
            while (readFrame(in, buffer) != -1) {
                sendTime++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeInputStream(in);
        }
        return sendTime;
    }

    public static long getFileCRCCode(AssetManager assetManager, String fileName, int frameCount, int frameLength) {
        // For example, 7 frames of 160 bytes gives a 1120-byte zero buffer. It is filled from the
        // file, leaving the rest as zeros.
        byte[] buffer = new byte[frameLength * frameCount];
        CRC32 crc32 = new CRC32();
        InputStream in = null;
        try {
            in = assetManager.open(fileName);
            readFrame(in, buffer);
            crc32.update(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeInputStream(in);
        }
        return crc32.getValue();
    }

    /**
     * Reads until the buffer is full or the stream ends, since one read may return fewer bytes
     * (a compressed asset's may). Returns the bytes read, or -1 when the stream had already ended.
     */
    public static int readFrame(InputStream in, byte[] buffer) throws IOException {
        int length = 0, read;
        while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) != -1) {
            length += read;
        }
        return length == 0 ? -1 : length;
    }

    /**
     * 辅助验证用
     */
    public static long getCrc32Data(byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        return crc32.getValue();
    }
    /**
     * Accepts null, and close errors are swallowed, so it can be called on any path.
     */
    public static void closeInputStream(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
