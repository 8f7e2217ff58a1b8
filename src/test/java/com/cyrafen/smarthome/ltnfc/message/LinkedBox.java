package com.cyrafen.smarthome.ltnfc.message;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.EditorBox;

/** Test helper: links the app to a fresh stand-in box and runs its loopers in fake time. */
public final class LinkedBox {

    /**
     * Resets the box and the app's message queues (packets a past test left waiting would take
     * this test's replies), connects as FtEditorScan does and turns notifications on.
     */
    public static EditorBox connect() {
        try {
            Field instance = MessageManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        EditorBox box = EditorBox.reset();
        BleDevice device = new BleDevice(EditorBox.NAME, EditorBox.MAC, box.scanRecord());
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        EditorManager.instance().reset();
        BleManager.getInstance().connect(device, new BleGattCallback() {
            public void onStartConnect() {
            }

            public void onConnectFail(BleDevice d, BleException e) {
            }

            public void onConnectSuccess(BleDevice d, BluetoothGatt g, int s) {
                EditorManager.instance().editor = d;
                EditorManager.instance().setMtuSize();
            }

            public void onDisConnected(boolean active, BleDevice d, BluetoothGatt g, int s) {
            }
        });
        run(Duration.ofMillis(500));
        return box;
    }

    /** Advances the clock in 10 ms steps; each step lets MessageManager's threads and the main looper work. */
    public static void run(Duration time) {
        for (long t = 0; t < time.toMillis(); t += 10) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
