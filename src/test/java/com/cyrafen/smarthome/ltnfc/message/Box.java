package com.cyrafen.smarthome.ltnfc.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.cyrafen.smarthome.ltnfc.ui.template.TemplateHelper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.EditorBox;

/** Test helper: a fresh stand-in box, a BLE link to it, and time that runs every looper. */
public class Box {

    /**
     * A fresh box, nothing linked and no template names read; the message queues start empty (a
     * packet a past test left waiting would take this test's replies).
     */
    public static EditorBox reset() {
        try {
            Field instance = MessageManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        EditorManager.instance().editor = null;
        EditorManager.instance().connect = false;
        TemplateHelper.instance().editorTemplateList.clear();
        return EditorBox.reset();
    }

    /** Links to the box as FtEditorScan does after a connect (MTU, then notifications). */
    public static BleDevice link() {
        BleDevice device = new BleDevice(EditorBox.NAME, EditorBox.MAC, EditorBox.get().scanRecord());
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        BleManager.getInstance().connect(device, new BleGattCallback() {
            public void onStartConnect() {
            }

            public void onConnectFail(BleDevice d, BleException e) {
            }

            public void onConnectSuccess(BleDevice d, BluetoothGatt gatt, int status) {
                EditorManager.instance().editor = d;
                EditorManager.instance().setMtuSize();
            }

            public void onDisConnected(boolean active, BleDevice d, BluetoothGatt gatt, int status) {
            }
        });
        run(300);
        return device;
    }

    /** Lets millis pass in 10 ms steps, running the main looper and the message threads. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 10) {
            step();
        }
        step();
    }

    /**
     * Like run, with real time passing at least as fast: MessageManager's time-outs compare
     * System.currentTimeMillis, which the fake clock does not move.
     */
    public static void runLive(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 10) {
            Thread.sleep(10);
            step();
        }
    }

    private static void step() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Starts the activity that from opened last (which must be of class type). */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        run(0);
        return activity;
    }
}
