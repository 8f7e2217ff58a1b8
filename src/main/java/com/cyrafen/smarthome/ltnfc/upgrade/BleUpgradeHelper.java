/*
 * Sends each firmware frame as an upgrade command through the message queue, and turns the
 * device's reply into a frame index for the base class. Both the resend timer armed before sending
 * and the queue's own timeout call retry, so either one can cause a resend.
 */
package com.cyrafen.smarthome.ltnfc.upgrade;

import android.content.Context;
import android.os.Handler;

import com.cyrafen.smarthome.ltnfc.message.CmdConstants;
import com.cyrafen.smarthome.ltnfc.message.CmdManager;
import com.cyrafen.smarthome.ltnfc.message.MessageManager;
import com.cyrafen.smarthome.ltnfc.message.OnSendListener;
import com.cyrafen.smarthome.ltnfc.message.ResponseMsg;
import com.cyrafen.smarthome.ltnfc.utils.LHomeLog;

public class BleUpgradeHelper extends BaseUpgradeHelper {

    public BleUpgradeHelper(Context context, String fileName, Handler mainHandler) {
        super(context, fileName, mainHandler);
    }

    protected void sendUpgradeCmd(int totalSendTime, int currentSendTime, byte[] data) {
        sendTimeout();
        MessageManager.getInstance().createMessage()
                .cmd(CmdManager.sendUpgradeData(totalSendTime, currentSendTime, mFileCrc32, data))
                .responseFunCode(CmdConstants.UPGRADE)
                .responseCmdCode(CmdConstants.SEND_UPGRADE)
                .onSendListener(new OnSendListener() {

                    @Override
                    public void onSuccess(ResponseMsg msg) {
                        LHomeLog.d(BaseUpgradeHelper.class,"sendUpgradeCmd msg.getResFunCode()--->"+msg.getResFunCode());
                        if (msg.success()) {
                            LHomeLog.i(BaseUpgradeHelper.class,"sendUpgradeCmd msg--->"+msg.getResData());
                            if(msg.getResData().length()>16) {
                                // Reply data is a hex string whose characters 8 to 16 hold four
                                // bytes, least significant first, so they are reversed pairwise.
                                // For example "05000000" becomes "00000005", which is index 5. The
                                // length check is strict, so the data must be at least 17
                                // characters long.
                                String substring = msg.getResData().substring(14, 16) + msg.getResData().substring(12, 14) + msg.getResData().substring(10, 12) +
                                        msg.getResData().substring(8, 10);
                                // Indexes above 7FFFFFFF, or non-hex text, are logged and dropped,
                                // leaving the timer to resend.
                                if (isIntStrOverFlow(substring)) {
                                    //溢出异常
                                    LHomeLog.i(BaseUpgradeHelper.class, "OverFlow sendUpgradeCmd msg--->" + msg.getResData().substring(8,16));
                                } else {
                                    int res=Integer.parseInt(substring,16);
                                    LHomeLog.e("recUpgradeCmd",BaseUpgradeHelper.class,""+res);
                                    handleUpgradeData(res);
                                }
                            }
                        }
                    }

                    @Override
                    public void onTimeout() {
                        retry();
                    }
                }).enqueue();
    }

    /**
     * parseInt with radix 16 rejects anything beyond the positive int range, e.g. "80000000", as
     * well as non-hex characters; both count as overflow here.
     */
    private boolean isIntStrOverFlow(String str) {
        try {
            Integer.parseInt( str, 16 );
            return false;
        } catch( NumberFormatException e ) {
            LHomeLog.i(BaseUpgradeHelper.class, "error str-->" + str);
            return true;
        }
    }

    /**
     * Frames are 160 bytes; the base class pads the last one with zeros.
     */
    protected int getFrameLength() {
        return 160;
    }

    @Override
    protected int getResendDelay() {
        return 5 * 1000;
    }
}
