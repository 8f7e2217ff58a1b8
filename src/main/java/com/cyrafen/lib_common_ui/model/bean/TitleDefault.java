/*
 * A plain mutable holder for the title bar's texts, image resource ids and two click commands. The
 * binding reads every getter once per pass, so changing a field here shows only after the holder
 * is set on the binding again or the binding is invalidated.
 */
package com.cyrafen.lib_common_ui.model.bean;

import android.view.View;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;

/**
 * What layout_title_default shows. An image of 0 or an empty string hides that view; the back
 * and edit actions serve both the image and the text on their side.
 */
public class TitleDefault {

    /**
     * The title has no hide rule, so a null or empty value leaves the title view shown and blank.
     */
    private String title;

    private String backString;

    private String editString;

    /**
     * A resource id goes straight to setImageResource; for example, 0 gives no image, and the
     * binding then also hides the view.
     */
    private int backImageRes;

    private int editImageRes;

    private BindingCommand<View> backAction;

    private BindingCommand<View> editAction;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackString() {
        return backString;
    }

    public void setBackString(String backString) {
        this.backString = backString;
    }

    public String getEditString() {
        return editString;
    }

    public void setEditString(String editString) {
        this.editString = editString;
    }

    public int getBackImageRes() {
        return backImageRes;
    }

    public void setBackImageRes(int backImageRes) {
        this.backImageRes = backImageRes;
    }

    public int getEditImageRes() {
        return editImageRes;
    }

    public void setEditImageRes(int editImageRes) {
        this.editImageRes = editImageRes;
    }

    public BindingCommand<View> getBackAction() {
        return backAction;
    }

    public void setBackAction(BindingCommand<View> backAction) {
        this.backAction = backAction;
    }

    public BindingCommand<View> getEditAction() {
        return editAction;
    }

    public void setEditAction(BindingCommand<View> editAction) {
        this.editAction = editAction;
    }
}
