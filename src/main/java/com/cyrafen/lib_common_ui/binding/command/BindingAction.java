package com.cyrafen.lib_common_ui.binding.command;

/**
 * A command body that takes no argument.
 */
public interface BindingAction {
    void call();
}
