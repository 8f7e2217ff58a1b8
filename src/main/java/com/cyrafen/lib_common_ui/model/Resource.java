/*
 * Pairs a load state with its data. The three is-methods compare the state by identity, and
 * because the constructor checks nothing, the data may be null for any state.
 */
package com.cyrafen.lib_common_ui.model;

/**
 * Data together with the state of the load that produced it.
 */
public class Resource<T> {

    public enum Status {
        LOADING, SUCCESS, ERROR
    }

    private final Status status;

    private final T data;

    public Resource(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    public boolean isLoading() {
        return status == Status.LOADING;
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public boolean isError() {
        return status == Status.ERROR;
    }

    public T getData() {
        return data;
    }
}
