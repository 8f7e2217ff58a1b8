package com.cyrafen.lib_common_ui.model;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * A list load a screen observes: each change of the LiveData is a new state of the list.
 */
public class Listing<T> {

    private final LiveData<Resource<List<T>>> data;

    public Listing(LiveData<Resource<List<T>>> data) {
        this.data = data;
    }

    public LiveData<Resource<List<T>>> data() {
        return data;
    }
}
