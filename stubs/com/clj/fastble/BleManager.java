// Stand-in for FastBle's BleManager: a BLE central whose only peer is the stand-in editor box
// (standin.EditorBox). Like the library, every callback arrives later on the main looper.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.EditorBox;

public class BleManager {

    private static final String TAG = "BleManager";
    /** Time until the first advertisement is heard, and a successful link is up. */
    private static final long ADVERTISE_DELAY = 100;
    private static final long CONNECT_DELAY = 200;

    private static BleManager instance;

    private Application context;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private int scanGeneration;
    /** Open links by MAC. A link belongs to the box it was made with; a reset box has none. */
    private final Map<String, Link> links = Collections.synchronizedMap(new LinkedHashMap<>());

    private static class Link {
        final EditorBox box;
        final BleDevice device;
        final BluetoothGatt gatt;
        final BleGattCallback callback;
        BleNotifyCallback notify;

        Link(EditorBox box, BleDevice device, BluetoothGatt gatt, BleGattCallback callback) {
            this.box = box;
            this.device = device;
            this.gatt = gatt;
            this.callback = callback;
        }
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        reConnectCount = count;
        reConnectInterval = intervalMillis;
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        connectOverTime = millis;
        return this;
    }

    /** Link-level operations with the box always complete, so no time-out is ever reached. */
    public BleManager setOperateTimeout(int millis) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    private static void post(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }

    private void log(String msg) {
        if (log) Log.d(TAG, msg);
    }

    private Link link(BleDevice device) {
        Link link = device == null ? null : links.get(device.getMac());
        return link != null && link.box == EditorBox.get() ? link : null;
    }

    /**
     * Listens for scanRule's time-out. A new scan replaces one still running, which then reports
     * nothing more.
     */
    public void scan(BleScanCallback callback) {
        post(() -> {
            int scan = ++scanGeneration;
            callback.onScanStarted(true);
            List<BleDevice> found = new ArrayList<>();
            post(() -> {
                if (scan != scanGeneration) return;
                BleDevice device = new BleDevice(EditorBox.NAME, EditorBox.MAC, EditorBox.get().scanRecord());
                log("found " + device.getMac());
                callback.onLeScan(device);
                found.add(device);
                callback.onScanning(device);
            }, ADVERTISE_DELAY);
            post(() -> {
                if (scan == scanGeneration) callback.onScanFinished(found);
            }, scanRule.getScanTimeOut());
        }, 0);
    }

    /** Stops a running scan, which then reports nothing more. */
    public void cancelScan() {
        post(() -> scanGeneration++, 0);
    }

    /**
     * A device that does not answer fails after the connect time-out, once per allowed attempt
     * (with the reconnect interval in between).
     */
    public void connect(BleDevice device, BleGattCallback callback) {
        post(() -> {
            callback.onStartConnect();
            attempt(device, callback, reConnectCount);
        }, 0);
    }

    private void attempt(BleDevice device, BleGattCallback callback, int retriesLeft) {
        EditorBox box = EditorBox.get();
        if (box.acceptsConnection(device.getMac())) {
            post(() -> {
                BluetoothGatt gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getMac())
                        .connectGatt(context, false, new BluetoothGattCallback() {
                        });
                links.put(device.getMac(), new Link(box, device, gatt, callback));
                log("connected " + device.getMac());
                callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS);
            }, CONNECT_DELAY);
        } else {
            post(() -> {
                if (retriesLeft > 0) {
                    post(() -> attempt(device, callback, retriesLeft - 1), reConnectInterval);
                } else {
                    callback.onConnectFail(device,
                            new BleException(BleException.ERROR_CODE_TIMEOUT, "connect timeout"));
                }
            }, connectOverTime);
        }
    }

    /**
     * The link is dropped at once; the gatt callback hears onDisConnected(true, ...) afterwards.
     */
    public void disconnect(BleDevice device) {
        Link link = link(device);
        if (link == null) return;
        links.remove(device.getMac());
        link.gatt.close();
        post(() -> link.callback.onDisConnected(true, link.device, link.gatt, BluetoothGatt.GATT_SUCCESS), 0);
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        synchronized (links) {
            for (Link link : links.values()) {
                if (link.box == EditorBox.get()) list.add(link.device);
            }
        }
        return list;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        Link link = link(device);
        return link == null ? null : link.gatt;
    }

    /** The box supports up to EditorBox.MAX_MTU. */
    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        post(() -> {
            if (link(device) == null) {
                callback.onSetMTUFailure(disconnected());
            } else {
                callback.onMtuChanged(Math.min(mtu, EditorBox.MAX_MTU));
            }
        }, 0);
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        post(() -> {
            Link link = link(device);
            if (link == null) {
                callback.onNotifyFailure(disconnected());
            } else {
                link.notify = callback;
                callback.onNotifySuccess();
            }
        }, 0);
    }

    /**
     * The frame goes out as one part. The box's reply, if any, comes back through the notify
     * callback after the write is reported.
     */
    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, boolean split,
                      BleWriteCallback callback) {
        post(() -> {
            Link link = link(device);
            if (link == null) {
                callback.onWriteFailure(disconnected());
                return;
            }
            if (link.box.isBusy()) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "write timed out"));
                return;
            }
            callback.onWriteSuccess(1, 1, data);
            byte[] reply = link.box.receive(data);
            if (reply != null) {
                post(() -> {
                    if (link(device) == link && link.notify != null) {
                        log("notify " + reply.length + " bytes");
                        link.notify.onCharacteristicChanged(reply);
                    }
                }, 0);
            }
        }, 0);
    }

    private static BleException disconnected() {
        return new BleException(BleException.ERROR_CODE_DISCONNECTED, "device not connected");
    }
}
