/*
 * Streams a firmware file from the app's assets to a device one fixed-size frame at a time, and
 * moves to the next frame only when the device's reply echoes the index of the frame just sent.
 * reset counts the frames and sizes the frame buffer. startUpgrade then computes a CRC32 over the
 * zero-padded file, opens the shared stream and sends the first frame. Subclasses supply the frame
 * size and the transport, and pass reply indexes into handleUpgradeData. A resend timer on the
 * handler and retry resend the current frame; after too many resends the upgrade stops and reports
 * failure through the main handler.
 */
package com.cyrafen.smarthome.ltnfc.upgrade;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;

import com.cyrafen.smarthome.ltnfc.utils.LHomeLog;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseUpgradeHelper {
    private Context mContext;
    /**
     * 升级重试时间
     */
    private int resendTime = 0;
    /**
     * Checksum of the whole padded file, set in startUpgrade before the first frame goes out, so
     * subclasses can put it into every command.
     */
    protected long mFileCrc32;
    private AssetManager assetManager;
    private String mFileName;
    private Handler mainHandler;
    private IUpgradeCallback mUpgradeCallback;
    private boolean isUpgrading;
    private byte[] mUpgradeData;
    /**
     * 上一次接收到的包的序号,初始为0
     */
    private int lastRecTime = 0;
    /**
     * 当前准备发送数据的时间
     */
    private int currentSendTime;
    /**
     * 总的发送次数
     */
    private int totalSendFileTime;

    public BaseUpgradeHelper(Context context, String fileName, Handler mainHandler) {
        this.mContext = context;
        assetManager = context.getApplicationContext().getResources().getAssets();
        mFileName = fileName;
        this.mainHandler = mainHandler;
    }

    /**
     * Index of the first frame. It offsets both the starting index and the index that
     * handleUpgradeData treats as the last frame.
     */
    protected int getInitSendTime() {
        /**
         * 保留未解析的数据大小
         */
        return 0;
    }

    /**
     * 计算文件帧数
     */
    public void reset() {
        isUpgrading = false;
        resendTime = 0;
        /*不包含保留数据的发送帧大小*/
        totalSendFileTime = UpgradeUtils.getSendAllTime(assetManager, mFileName, getFrameLength());
        // Must run before startUpgrade, because it counts the frames and allocates the buffer that
        // setUpgradeData fills. A 1000-byte file with 160-byte frames gives 7 frames.
        mUpgradeData = new byte[getFrameLength()];
    }

    /**
     * @return 升级之前不能重复重连
     */
    public boolean startUpgrade() {
        if (!isUpgrading) {
            currentSendTime = getInitSendTime();
            // Seven 160-byte frames give a CRC over 1120 bytes: the file followed by zeros,
            // matching the zero padding each sent frame gets.
            mFileCrc32 = UpgradeUtils.getFileCRCCode(assetManager, mFileName, totalSendFileTime, getFrameLength());
            try {
                in = assetManager.open(mFileName);
                setUpgradeData();
                sendUpgradeData();
                // Set only after the first frame is sent without an exception; a reply handled
                // before this point is ignored.
                isUpgrading = true;
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while opening or sending ends the upgrade by the same path as too many
                // resends, but the method still returns true.
                mainHandler.post(timeoutRunnable);
            }
            return true;
        }
        return false;
    }

    private InputStream in;

    /**
     * 业务层处理固件升级返回
     *
     * @param recTime
     */
    protected void handleUpgradeData(int recTime) {
        synchronized (this) {
            LHomeLog.i(BaseUpgradeHelper.class, "isUpgrading=" + isUpgrading);
            if (isUpgrading) {
                LHomeLog.i(BaseUpgradeHelper.class, "recCurSendTime =" + recTime + " currentSendTime=" + currentSendTime + "   totalSendFileTime=" + totalSendFileTime);
                // With 7 frames and a starting index of 0, a reply of 6 completes the upgrade; no
                // progress callback is made for that frame.
                if (recTime == (totalSendFileTime - 1) + getInitSendTime()) {
                    /**
                     * 完成，最后一帧发送完毕
                     */
                    mUpgradeData = null;
                    // Cancels the pending resend timer.
                    handler.removeMessages(1);
                    LHomeLog.i(BaseUpgradeHelper.class, "onUpgradeSuccess");
                    resendTime = 0;
                    UpgradeUtils.closeInputStream(in);
                    if (mUpgradeCallback != null) {
                        LHomeLog.i(BaseUpgradeHelper.class, "onUpgradeSuccess_mUpgradeCallback");
                        mUpgradeCallback.onUpgradeSuccess();
                    }
                } else if (recTime == currentSendTime) {
                    LHomeLog.i(BaseUpgradeHelper.class, "onUpgrading");
                    if (mUpgradeCallback != null) {
                        LHomeLog.i(BaseUpgradeHelper.class, "onUpgrading_mUpgradeCallback");
                        // Progress is the current index over the total, e.g. a reply of 3 out of 7
                        // frames gives about 42.9.
                        mUpgradeCallback.onUpgrading(currentSendTime * 100f / totalSendFileTime);
                    }
                    resendTime = 0;

                    this.currentSendTime++;
                    setUpgradeData();
                    sendUpgradeData();
                } else {
                    LHomeLog.i(BaseUpgradeHelper.class, "onUpgradeRetry");
                }
            }
        }
    }

    /**
     * Zeroes the buffer before reading, so a short final frame is padded with zeros and not with
     * bytes left from the previous frame. Each call consumes the next frame from the shared
     * stream, so it runs once per advance and never on a resend.
     */
    private void setUpgradeData() {
        try {
            int length = mUpgradeData.length;
            for (int i = 0; i < length; i++) {
                mUpgradeData[i] = 0;
            }

            UpgradeUtils.readFrame(in, mUpgradeData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendUpgradeData() {

        sendUpgradeCmd(totalSendFileTime, currentSendTime, mUpgradeData);
    }

    protected abstract void sendUpgradeCmd(int totalSendTime, int currentSendTime, byte[] data);

    protected abstract int getFrameLength();

    /**
     * Resends the same buffer without rereading it. With a limit of 3, resendTime goes from 1 to 4
     * across four resends, and the fifth call fails the upgrade.
     */
    protected void retry() {
        if (mUpgradeData != null && isUpgrading) {
            if (resendTime > getRetryTime()) {
                mainHandler.post(timeoutRunnable);
            } else {
                resendTime++;
                //重发数据
                sendUpgradeData();
            }
        }
    }

    protected int getRetryTime() {
        /**
         * 重试3次
         */
        return 3;
    }

    public void setUpgradeCallback(IUpgradeCallback upgradeCallback) {
        mUpgradeCallback = upgradeCallback;
    }

    public void stopUpgrade() {
        // Once this is false, any later replies and resend timeouts are ignored.
        isUpgrading = false;
        mainHandler.removeCallbacks(timeoutRunnable);
        UpgradeUtils.closeInputStream(in);
    }

    /**
     * Posted to the main handler, so stopUpgrade and onUpgradeFail run on that handler's thread.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            stopUpgrade();
            if (mUpgradeCallback != null) {
                mUpgradeCallback.onUpgradeFail();
            }
        }
    };

    /**
     * Called by the subclass before each send. Removing the old message first keeps one timer
     * pending, so each send restarts the 5 second wait; time is kept only for the elapsed-time
     * log.
     */
    protected void sendTimeout() {
        time = System.currentTimeMillis();
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, getResendDelay());
    }

    protected int getResendDelay() {
        return 5 * 1000;
    }

    private long time;
    /**
     * Created with the looper of the thread that constructs this object. Message 1 is the only
     * message used, and it triggers retry.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LHomeLog.e("timeout", BaseUpgradeHelper.class, "time=" + (System.currentTimeMillis() - time));
            retry();
        }
    };

    /**
     * onUpgradeFail is delivered through the main handler; the other two run on the thread that
     * called handleUpgradeData.
     */
    public interface IUpgradeCallback {
        void onUpgrading(float progress);

        void onUpgradeFail();

        void onUpgradeSuccess();
    }

    public Context getContext() {
        return mContext;
    }
}
