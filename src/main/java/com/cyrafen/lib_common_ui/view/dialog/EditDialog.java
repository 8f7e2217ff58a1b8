/*
 * Holds the title, preset text and confirm action in fields that are filled through chained
 * setters. asDefault installs a converter that copies these into the layout binding when
 * SmartDialog calls it. One click command serves both buttons: it calls the confirm action only
 * for the confirm view, and either view dismisses the dialog.
 */
package com.cyrafen.lib_common_ui.view.dialog;

import com.cyrafen.lib_common_ui.base.IAction;
import com.cyrafen.lib_common_ui.base.SmartDialog;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.databinding.LibDialogEditBinding;

/**
 * A dialog with a title and one text field. Confirm hands the text to the confirm action and
 * closes; cancel just closes.
 */
public class EditDialog extends SmartDialog<LibDialogEditBinding> {

    private String title;

    private String content;

    private IAction<String> confirmAction;

    @Override
    protected int provideLayoutId() {
        return com.cyrafen.lib_common_ui.R.layout.lib_dialog_edit;
    }

    @Override
    protected String tag() {
        return "edit_dialog";
    }

    public static EditDialog asDefault() {
        // The cast applies to the value that setMargin returns at the end of the chain.
        return (EditDialog) new EditDialog().setViewConverter(new ViewConverter<LibDialogEditBinding, EditDialog>() {
            @Override
            protected void convertView(LibDialogEditBinding viewBinding, EditDialog dialog) {
                // The fields are read only when the converter runs, so the setters must be called
                // before that; a null content leaves the field empty and puts the cursor at 0.
                viewBinding.tvTitle.setText(dialog.title);
                viewBinding.etContent.setText(dialog.content);
                // The cursor starts after the preset text.
                viewBinding.etContent.setSelection(viewBinding.etContent.getText().length());
                viewBinding.setClickCommand(new BindingCommand<>(view -> {
                    // Comparing by identity tells confirm from cancel, and a null confirm action
                    // is skipped.
                    if (view == viewBinding.tvConfirm && dialog.confirmAction != null) {
                        dialog.confirmAction.act(viewBinding.etContent.getText().toString());
                    }
                    // The dialog is dismissed after the action runs, whichever of the two views
                    // was clicked.
                    dialog.dismissDialog();
                }));
            }
        }).setMargin(32);
    }

    public EditDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public EditDialog setConfirmAction(IAction<String> confirmAction) {
        this.confirmAction = confirmAction;
        return this;
    }
}
