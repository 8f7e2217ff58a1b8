/*
 * Serialises outgoing packets and matches incoming replies to them, using two handler threads that
 * share a send list and a receive list. Packets enter the send list through handler messages, and
 * the send thread writes one every INTERVAL_TIME ms through EditorManager. A packet whose write
 * succeeds moves to the receive list and gets a delayed TIMEOUT_MSG. The receive thread then
 * either matches a reply and calls the listener on the main thread, or requeues the packet at the
 * head of the send list while resends remain. A separate heartbeat loop on the send thread writes
 * a connect command after MAX_INTERVAL ms without any send.
 */
package com.cyrafen.smarthome.ltnfc.message;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.clj.fastble.utils.HexUtil;
import com.cyrafen.smarthome.ltnfc.utils.LHomeLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*做发送数据的回应 */
public class MessageManager {

    private static volatile MessageManager instance;
    /**
     * Synchronized lists, since the send thread, the receive thread and the write callbacks all
     * reach them.
     */
    private List<DataPacket> mSendMessageList = Collections.synchronizedList(new ArrayList<DataPacket>());
    private List<DataPacket> mReceiveMessageList = Collections.synchronizedList(new ArrayList<DataPacket>());
    private HandlerThread msgSendThread, msgReceiveThread;
    private Handler msgSendHandler, msgReceiveHandler, mainHandler;
    private static final int SEND_MSG = 1000;
    public static final int ADD_SEND_PACKET_TO_END = 1001;
    private static final int ADD_SEND_PACKET_TO_HEAD = 1004;
    private static final int RECEIVE_MSG = 1002;
    private static final int TIMEOUT_MSG = 1003;
    public static final int INTERVAL_TIME = 100;
    private static final int LIST_COUNT_MAX = 128;
    /**
     * Read and written only on the send thread, so an ADD message starts a drain only when none is
     * running.
     */
    private boolean isSending;
    private static final String SEND_THREAD_NAME = "message_send_thread";
    private static final String RECEIVE_THREAD_NAME = "message_receive_thread";

    private static final int SEND_HEART_FRAME = 1011;
    /**
     * sendHeartCmd() resets it to 0, so the first heartbeat tick after that always sends.
     */
    private long lastSendTime;
    private int MAX_INTERVAL = 55000;   //最大间隔
    private QueryParamCallBack queryParamCallback;

    public static MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    public MessageManager() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if (msgSendThread == null) {
            msgSendThread = new HandlerThread(SEND_THREAD_NAME);
            msgSendThread.start();
            msgSendHandler = new Handler(msgSendThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // Sends the head packet, removes it and schedules the next tick, so
                        // packets go out one per INTERVAL_TIME. A tick that finds the list empty
                        // clears isSending, and the loop stops until an ADD message restarts it.
                        case SEND_MSG:
                            if (mSendMessageList.size() > 0) {
                                isSending = true;
                                sendData(mSendMessageList.get(0));
                                mSendMessageList.remove(0);
                                sendEmptyMessageDelayed(SEND_MSG, INTERVAL_TIME);

                                lastSendTime = System.currentTimeMillis();
                            } else {
                                isSending = false;
                            }
                            break;
                        // Packets from DataPacket.Builder.enqueue() arrive here; a new SEND_MSG is
                        // started only when no drain is running, so two loops never send at once.
                        case ADD_SEND_PACKET_TO_END:
                            add2SendListEnd((DataPacket) msg.obj);
                            if (!isSending) {
                                msgSendHandler.sendEmptyMessage(SEND_MSG);
                            }
                            break;
                        // Resent packets go to the front, so a retry is written before newer
                        // frames.
                        case ADD_SEND_PACKET_TO_HEAD:
                            add2SendListHead((DataPacket) msg.obj);
                            if (!isSending) {
                                msgSendHandler.sendEmptyMessage(SEND_MSG);
                            }
                            break;
                        // Repeats every 2 seconds once started. The connect command is written
                        // straight through sendData(byte[]), bypassing both lists, so no reply is
                        // matched or timed.
                        case SEND_HEART_FRAME:
                            if (System.currentTimeMillis() - lastSendTime > MAX_INTERVAL) {
                                sendData(CmdManager.getConnectCmd());
                                lastSendTime = System.currentTimeMillis();
                            }
                            sendEmptyMessageDelayed(SEND_HEART_FRAME, 2000);
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        if (msgReceiveThread == null) {
            msgReceiveThread = new HandlerThread(RECEIVE_THREAD_NAME);
            msgReceiveThread.start();
            msgReceiveHandler = new Handler(msgReceiveThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case RECEIVE_MSG:
                            // Only the first waiting packet with the same function and command
                            // codes is removed. Its onSuccess runs on the main thread whatever the
                            // status, so listeners must check success(); replies with no match are
                            // dropped.
                            if (mReceiveMessageList.size() > 0) {
                                ResponseMsg responseMsg = (ResponseMsg) msg.obj;
                                for (int i = 0; i < mReceiveMessageList.size(); i++) {
                                    DataPacket dataPacket = mReceiveMessageList.get(i);
                                    if (responseMsg.getResFunCode() == dataPacket.getResponseFunCode() && responseMsg.getResCmdCode() == dataPacket.getResponseCmdCode()) {
                                        mReceiveMessageList.remove(i);
                                        if (dataPacket.getOnSendListener() != null) {
                                            mainHandler.post(() -> dataPacket.getOnSendListener().onSuccess(responseMsg));
                                        }
                                        break;
                                    }
                                }
                            }
                            break;
                        case TIMEOUT_MSG:
                            if (mReceiveMessageList.size() > 0) {
                                for (int i = 0; i < mReceiveMessageList.size(); i++) {
                                    DataPacket dataPacket = mReceiveMessageList.get(i);
                                    // A packet expires once more than timeOutTime ms have passed
                                    // since its last write: written at 10000 with the default
                                    // 3000, it counts as expired at any check after 13000. Each
                                    // TIMEOUT_MSG handles only the first expired packet it finds.
                                    if (System.currentTimeMillis() - dataPacket.getTimeOutTime() > dataPacket.getCurrentTime()) {
                                        dataPacket.reduceResendTime();
                                        if (dataPacket.getResendTime() < 0) {
                                            // 重发完成仍然超时，告知APP
                                            mReceiveMessageList.remove(i);
                                            if (dataPacket.getOnSendListener() != null) {
                                                mainHandler.post(() -> dataPacket.getOnSendListener().onTimeout());
                                            }
                                        } else {
                                            //Req replay.
                                            dataPacket.setReSend(true);
                                            Message message = msgSendHandler.obtainMessage();
                                            message.what = ADD_SEND_PACKET_TO_HEAD;
                                            message.obj = dataPacket;
                                            msgSendHandler.sendMessage(message);

                                        }
                                        break;
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    /**
     * Binds a builder to the send handler; nothing is queued until enqueue() is called.
     */
    public DataPacket.Builder createMessage() {
        return new DataPacket.Builder(msgSendHandler);
    }

    public void sendData(byte[] cmd) {
        EditorManager.instance().write(cmd);
    }

    /**
     * The write result decides the next step: success starts the timeout, and failure reports
     * onTimeout at once without any resend.
     */
    private void sendData(final DataPacket dataPacket) {
        EditorManager.instance().write(dataPacket.getCmd(), new EditorManager.WriteCallback() {

            @Override
            public void writeSuccess() {
                //首次发送数据，无论是否需要回应，都需要记录当前发送时间便于判断超时
                if (dataPacket.isReSend()) {
                    // A resend is still in the receive list, since the timeout path requeues it
                    // without removing it, so only its timestamp and timer are renewed.
                    dataPacket.setCurrentTime(System.currentTimeMillis());
                    msgReceiveHandler.sendEmptyMessageDelayed(TIMEOUT_MSG, dataPacket.getTimeOutTime());
                    //重发无须再发送成功监听
                } else {
                    //首次发送数据
                    add2ReceiveList(dataPacket);
                    dataPacket.setCurrentTime(System.currentTimeMillis());
                    msgReceiveHandler.sendEmptyMessageDelayed(TIMEOUT_MSG, dataPacket.getTimeOutTime());
                }
            }

            @Override
            public void writeFail() {
                //未回应
                if (dataPacket.getOnSendListener() != null) {
                    mainHandler.post(() -> dataPacket.getOnSendListener().onTimeout());
                }
            }
        });
    }

    // 过滤数据
    public void handleResponseMsg(byte[] mBuffer) {
        // Expects at least four bytes: byte 1 is the function code, byte 2 the command code and
        // byte 3 the status. Masking with 0xFF reads each byte as 0 to 255, so 0xA1 compares as
        // 161 and not -95.
        LHomeLog.i(getClass(), "receive:" + HexUtil.formatHexString(mBuffer, true));

        ResponseMsg responseMsg = new ResponseMsg();

        // 根据返回信息，修改状态量
        responseMsg.setResFunCode(mBuffer[1] & 0xFF);
        responseMsg.setResCmdCode(mBuffer[2] & 0xFF);
        responseMsg.setResState(mBuffer[3] & 0xFF);
        // formatHexString without separators gives two characters per byte, so substring(8) drops
        // the first four bytes; for a 6-byte frame it keeps the last two bytes as four characters.
        // On failure resData stays null.
        if (responseMsg.success()) {
            // 有效数据接收
            responseMsg.setResData(HexUtil.formatHexString(mBuffer).substring(8));
        }
        // 读取参数完成
        if (responseMsg.getResFunCode() == CmdConstants.QUERY &&
                responseMsg.getResCmdCode() == CmdConstants.GET_PARAM_CURRENT) {
            // Runs on the calling thread before the reply is queued for matching, so it sees the
            // result even when no packet waits for it.
            if (queryParamCallback != null)
                queryParamCallback.update(responseMsg.success(), responseMsg.getResData());
        }

        if (msgReceiveHandler != null) {
            Message message = msgReceiveHandler.obtainMessage();
            message.what = RECEIVE_MSG;
            message.obj = responseMsg;
            msgReceiveHandler.sendMessage(message);
        }
    }

    /**
     * When the list is full, the oldest packet is dropped without any listener call to make room.
     */
    private void add2SendListEnd(DataPacket dataPacket) {
        if (mSendMessageList.size() < LIST_COUNT_MAX) {
            mSendMessageList.add(dataPacket);
        } else {
            mSendMessageList.remove(0);
            mSendMessageList.add(dataPacket);
        }
    }

    /**
     * No LIST_COUNT_MAX check on this path.
     */
    private void add2SendListHead(DataPacket dataPacket) {
        mSendMessageList.add(0, dataPacket);
    }

    private void add2ReceiveList(DataPacket dataPacket) {
        if (mReceiveMessageList.size() < LIST_COUNT_MAX) {
            mReceiveMessageList.add(dataPacket);
        } else {
            mReceiveMessageList.remove(0);
            mReceiveMessageList.add(dataPacket);
        }
    }


    /**
     * Starts the heartbeat loop only when no tick is pending, so repeated calls do not stack
     * loops; lastSendTime is reset either way.
     */
    public void sendHeartCmd(long delay) {
        lastSendTime = 0;
        if (!msgSendHandler.hasMessages(SEND_HEART_FRAME)) {
            msgSendHandler.sendEmptyMessageDelayed(SEND_HEART_FRAME, delay);
        }
    }

    public interface QueryParamCallBack {
        void update(boolean success, String data);
    }

    public void setQueryParamCallback(QueryParamCallBack callback) {
        this.queryParamCallback = callback;
    }
}
