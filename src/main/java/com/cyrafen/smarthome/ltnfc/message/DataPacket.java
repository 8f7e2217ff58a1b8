/*
 * Describes one outgoing frame together with the function and command codes of the reply it waits
 * for, its retry budget and its timeout. A Builder collects the values, and enqueue() wraps them
 * in a DataPacket posted to the send handler as ADD_SEND_PACKET_TO_END. From then on
 * MessageManager reads the getters and changes the resend counter, resend flag and send timestamp
 * as the packet moves between its send and receive lists.
 */
package com.cyrafen.smarthome.ltnfc.message;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class DataPacket {

    //发送的帧
    private byte[] cmd;
    //预响应的功能码
    private int responseFunCode;
    //预响应的命令码
    private int responseCmdCode;
    //剩余重发次数
    private int resendTime;
    //剩余发送次数
    private int sendTime;
    //超时时间 单位毫秒
    private int timeOutTime;
    //记录当前发送时间(用于处理超时)
    private long currentTime;
    //当前那帧数据是否为重发帧
    private boolean isReSend = false;
    private OnSendListener onSendListener;

    /**
     * Copies every builder value; isReSend stays false and currentTime stays 0 until
     * MessageManager stamps the packet after a successful write.
     */
    private DataPacket(Builder builder) {
        setCmd(builder.cmd);
        setResponseFunCode(builder.responseFunCode);
        setResendTime(builder.resendTime);
        setSendTime(builder.sendTime);
        setTimeOutTime(builder.timeOutTime);
        setOnSendListener(builder.onSendListener);
        setResponseCmdCode(builder.responseCmdCode);
    }

    public byte[] getCmd() {
        return cmd;
    }

    private void setCmd(byte[] cmd) {
        this.cmd = cmd;
    }

    public int getResponseFunCode() {
        return responseFunCode;
    }

    private void setResponseFunCode(int responseFunCode) {
        this.responseFunCode = responseFunCode;
    }

    public int getResendTime() {
        return resendTime;
    }

    private void setResendTime(int resendTime) {
        this.resendTime = resendTime;
    }

    /**
     * Called on each expired timeout, and the packet times out for good once the counter drops
     * below zero. With the default of 1, the first timeout gives 0 and the frame is resent; the
     * second gives -1 and onTimeout fires.
     */
    public void reduceResendTime() {
        this.resendTime--;
    }

    public int getSendTime() {
        return sendTime;
    }

    private void setSendTime(int sendTime) {
        this.sendTime = sendTime;
    }

    public void reduceSendTime() {
        this.sendTime--;
    }

    public int getTimeOutTime() {
        return timeOutTime;
    }

    private void setTimeOutTime(int timeOutTime) {
        this.timeOutTime = timeOutTime;
    }

    /**
     * Stamped with the wall-clock time after each completed write; the timeout check compares now
     * minus timeOutTime against it.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public OnSendListener getOnSendListener() {
        return onSendListener;
    }

    private void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    public boolean isReSend() {
        return isReSend;
    }

    /**
     * Set to true before a timed-out packet is requeued, so its next write success only restamps
     * the time instead of adding it to the receive list again.
     */
    public void setReSend(boolean reSend) {
        isReSend = reSend;
    }

    public int getResponseCmdCode() {
        return responseCmdCode;
    }

    public void setResponseCmdCode(int responseCmdCode) {
        this.responseCmdCode = responseCmdCode;
    }

    public static final class Builder {
        private byte[] cmd;
        private int responseFunCode;
        private int resendTime = 1;
        private int sendTime = 1;
        private int timeOutTime = 3000;
        private OnSendListener onSendListener;
        private int responseCmdCode;
        public static long time;

        /**
         * A weak reference, so the builder alone does not keep the handler reachable.
         */
        private Reference<Handler> mHandlerWeakReference;

        public Builder(Handler handler) {
            mHandlerWeakReference = new WeakReference<>(handler);
        }

        public Builder cmd(byte[] val) {
            cmd = val;
            return Builder.this;
        }

        public Builder responseFunCode(int val) {
            responseFunCode = val;
            return Builder.this;
        }

        public Builder resendTime(int val) {
            resendTime = val;
            return Builder.this;
        }

        public Builder sendTime(int val) {
            sendTime = val;
            return Builder.this;
        }

        public Builder timeOutTime(int val) {
            timeOutTime = val;
            return Builder.this;
        }

        public Builder onSendListener(OnSendListener val) {
            onSendListener = val;
            return Builder.this;
        }

        public Builder responseCmdCode(int val) {
            responseCmdCode = val;
            return Builder.this;
        }

        /**
         * Posts a new DataPacket built from the current fields to the handler's thread, where it
         * joins the end of the send list. The reference is cleared afterwards, so a builder
         * enqueues at most once; a later call, or one made after the handler was collected, does
         * nothing.
         */
        public void enqueue() {
            if (mHandlerWeakReference != null) {
                if (mHandlerWeakReference.get() != null) {
                    Message message = mHandlerWeakReference.get().obtainMessage();
                    message.what = MessageManager.ADD_SEND_PACKET_TO_END;
                    message.obj = new DataPacket(Builder.this);
                    mHandlerWeakReference.get().sendMessage(message);
                    mHandlerWeakReference.clear();
                }
            }
        }
    }
}
