package com.cyrafen.lib_common_ui.binding.command;

import android.view.View;

/**
 * What a bound view runs when clicked: either an action without argument or a consumer of the
 * clicked view.
 */
public class BindingCommand<T extends View> {

    private BindingAction execute;

    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * A consumer gets the parameter; a command built from an action runs it without.
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        } else {
            execute();
        }
    }
}
