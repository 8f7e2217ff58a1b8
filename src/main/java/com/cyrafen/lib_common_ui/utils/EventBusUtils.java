package com.cyrafen.lib_common_ui.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus on one LiveData. Every registered observer gets each event posted after it
 * registered, on the main thread, also while its owner is in the background; an owner that is
 * destroyed is dropped.
 */
public class EventBusUtils {
    private static final MutableLiveData<LiveBusHelper> BUS = new MutableLiveData<>();
    private static final Map<Observer<LiveBusHelper>, Observer<LiveBusHelper>> OBSERVERS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void register(LifecycleOwner owner, Observer<LiveBusHelper> observer) {
        Observer<LiveBusHelper> wrapper = helper -> {
            // The event that was already on the bus arrives during observeForever, before the
            // wrapper is listed, and is skipped.
            if (OBSERVERS.containsKey(observer)) {
                observer.onChanged(helper);
            }
        };
        BUS.observeForever(wrapper);
        OBSERVERS.put(observer, wrapper);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unregister(observer);
            }
        });
    }

    public static void unregister(Observer<LiveBusHelper> observer) {
        Observer<LiveBusHelper> wrapper = OBSERVERS.remove(observer);
        if (wrapper != null) {
            BUS.removeObserver(wrapper);
        }
    }

    public static void post(LiveBusHelper helper) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BUS.setValue(helper);
        } else {
            MAIN.post(() -> BUS.setValue(helper));
        }
    }
}
