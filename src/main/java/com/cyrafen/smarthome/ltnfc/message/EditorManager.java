/*
 * Drives one editor device through the FastBle library: it sets the scan rule, negotiates the MTU,
 * subscribes to the notify characteristic and writes frames to the write characteristic of the
 * same GATT service. Outgoing frames come from MessageManager and report completion or failure
 * through WriteCallback. Incoming notifications are converted, logged, posted on the event bus and
 * handed to MessageManager for parsing and matching. The shared instance() object and its editor
 * field tie these calls together, so editor must be set before the MTU, notify or write calls.
 */
package com.cyrafen.smarthome.ltnfc.message;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.cyrafen.lib_common_ui.utils.EventBusUtils;
import com.cyrafen.lib_common_ui.utils.LiveBusHelper;
import com.cyrafen.smarthome.ltnfc.ui.main.ActEditorMain;
import com.cyrafen.smarthome.ltnfc.utils.LHomeLog;

import java.util.List;

public class EditorManager {

    /**
     * The device every BLE call here targets; initServices() and disconnect() return early while
     * it is null.
     */
    public BleDevice editor;
    public boolean connect;
    public static EditorManager btManager;

    //广播包标识
    public static final String EDITOR_NAME = "LT-NFC";
    public static final String NFC_TYPE = "0602";
    public static final String EDITOR_VERSION = "SVer000.000.002";

    /**
     * Requested by setMtuSize() before notifications are enabled.
     */
    public static final int MTU_SIZE = 247;
    private final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    private final String NOTIFY_CHAR = "0000fff1-0000-1000-8000-00805f9b34fb";
    private final String WRITE_CHAR = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String bleLog = "[BleLog]";

    public static final int BLE_SEND = 111;
    public static final int BLE_REV = 222;

    public static final int ERR_BLE_DISCONNECTED = 102;  //蓝牙连接断开

    public static EditorManager instance() {
        if (btManager == null) {
            btManager = new EditorManager();
        }
        return btManager;
    }

    /**
     * Only clears the connect flag; editor stays set, so later calls still target the same device.
     */
    public void reset() {
        connect = false;
    }

    /**
     * Scans started after this stop after 15 seconds, and found devices are not connected to
     * automatically.
     */
    public void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(15000)//扫描超时时间，单位毫秒
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Builds a readable list of the property bits for logging. Each set bit appends its name plus
     * " , ", and then only the last comma is deleted. So Read and Notify give "Read , Notify  "
     * and the result "( Read , Notify  )", while no bits give an empty string.
     */
    public String getCharacteristicProp(BluetoothGattCharacteristic characteristic) {
        StringBuilder sb = new StringBuilder();

        final int properties = characteristic.getProperties();

        if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
            sb.append("Read");
            sb.append(" , ");
        }
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
            sb.append("Write");
            sb.append(" , ");
        }
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
            sb.append("Write No Response");
            sb.append(" , ");
        }
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            sb.append("Notify");
            sb.append(" , ");
        }
        if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
            sb.append("Indicate");
            sb.append(" , ");
        }

        if (sb.length() > 1) {
            sb.delete(sb.length() - 2, sb.length() - 1);
        }

        if (sb.length() > 0)
            return "( " + sb.toString() + ")";
        else
            return "";
    }

    /**
     * Logs each service UUID with its type, then each of its characteristic UUIDs with the
     * properties text from getCharacteristicProp().
     */
    public void initServices() {
        if (editor == null) return;
        List<BluetoothGattService> serviceList = BleManager.getInstance().getBluetoothGatt(editor).getServices();

        for (BluetoothGattService service : serviceList) {
            String text = service.getUuid() + "";

            text += service.getType();

            LHomeLog.i(ActEditorMain.class, "service:" + text);
            List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristicList) {
                String characteristicText = characteristic.getUuid() + "";
                characteristicText += getCharacteristicProp(characteristic);
                LHomeLog.i(ActEditorMain.class, "characteristic:" + characteristicText);
            }
        }

    }

    //判断是否已连接
    public boolean isConnected(BleDevice device) {
        // Compares by MAC address, so a different BleDevice object for the same device still
        // counts as connected.
        for (BleDevice dev : BleManager.getInstance().getAllConnectedDevice()) {
            if (device.getMac().equals(dev.getMac())) return true;
        }

        return false;
    }

    /**
     * Uses the shared notifyCallback, so every received frame goes through the same log and
     * dispatch path.
     */
    public void startNotify() {
        BleManager.getInstance().notify(editor, SERVICE_UUID, NOTIFY_CHAR,
                EditorManager.instance().notifyCallback);
    }

    /**
     * Notifications start only from onMtuChanged; if the MTU request fails, the failure is just
     * logged and startNotify() is not called here.
     */
    public void setMtuSize() {
        BleManager.getInstance().setMtu(editor, MTU_SIZE, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                LHomeLog.i(bleLog, EditorManager.this.getClass(), "onSetMTUFailure:" + exception.toString());
            }

            @Override
            public void onMtuChanged(int mtu) {
                LHomeLog.i(bleLog, EditorManager.this.getClass(), "onMtuChanged:" + mtu);
                startNotify();
            }
        });
    }

    public BleNotifyCallback notifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            LHomeLog.i(bleLog, EditorManager.this.getClass(), "onNotifySuccess");
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            LHomeLog.i(bleLog, EditorManager.this.getClass(), "onNotifyFailure:" + exception.toString());
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {

            // convertReceiveBytes runs on the data twice: once for the hex text that is logged and
            // posted as a BLE_REV event, and once for the bytes that MessageManager parses.
            String rev =  HexUtil.formatHexString(CmdManager.convertReceiveBytes(data), true);

            LHomeLog.e(bleLog, EditorManager.this.getClass(), "receive:" + rev);
            EventBusUtils.post(new LiveBusHelper(BLE_REV, "Rev:" + rev));
            MessageManager.getInstance().handleResponseMsg(CmdManager.convertReceiveBytes(data));
        }
    };

    public void disconnect() {
        // Returns at once when there is no device or it is not in the connected list, so calling
        // it while disconnected does nothing.
        if (editor == null || !isConnected(editor)) return;
        BleManager.getInstance().disconnect(editor);
        reset();
    }

    /**
     * The false flag turns off FastBle's splitting of the data. Every progress report is logged
     * and posted as a BLE_SEND event, but writeSuccess() fires only when current equals total.
     */
    public void write(byte[] data, WriteCallback callback) {
        BleManager.getInstance().write(editor, SERVICE_UUID, WRITE_CHAR, data, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                String msg =  HexUtil.formatHexString(CmdManager.convertReceiveBytes(justWrite), true);
                LHomeLog.e(bleLog, EditorManager.this.getClass(), "onWriteSuccess: " + current
                        + " ,total: " + total
                        + " ,justWrite: " + msg);
                EventBusUtils.post(new LiveBusHelper(BLE_SEND, "Send:" + msg));
                if (current == total) {
                    if (callback != null) {
                        callback.writeSuccess();
                    }
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LHomeLog.i(bleLog, EditorManager.this.getClass(), "onWriteFailure:" + exception.toString());
                // Every failure reaches the caller, a disconnection as well as a busy link, since
                // the packet never enters the receive list and would otherwise never be answered.
                if (callback != null) {
                    callback.writeFail();
                }
            }
        });
    }

    /**
     * Write with no completion callback; MessageManager uses it for untracked frames such as the
     * heartbeat connect command.
     */
    public void write(byte[] data) {
        write(data, null);
    }

    /**
     * Tells MessageManager whether a whole frame was written: success starts the reply timeout,
     * and failure reports a timeout to the packet's listener.
     */
    public interface WriteCallback {
        void writeSuccess();

        void writeFail();
    }
}
