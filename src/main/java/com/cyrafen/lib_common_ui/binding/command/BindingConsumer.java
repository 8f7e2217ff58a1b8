package com.cyrafen.lib_common_ui.binding.command;

import android.view.View;

/**
 * A command body that receives the view the command was fired from.
 */
public interface BindingConsumer<T extends View> {
    void call(T t);
}
