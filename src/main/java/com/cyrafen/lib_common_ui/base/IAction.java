package com.cyrafen.lib_common_ui.base;

/**
 * A callback that receives one value.
 */
public interface IAction<T> {
    void act(T t);
}
