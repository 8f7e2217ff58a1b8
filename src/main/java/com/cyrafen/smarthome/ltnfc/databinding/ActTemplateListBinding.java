/*
 * Declares typed references for the act_template_list layout, along with two bindable variables.
 * The referenced views are the text view btSync, an empty-state block with image, text and a retry
 * button, a tip text, a list and the included title bar. A concrete subclass passes views, already
 * cast, to the protected constructor and implements the setters, while the getters return the
 * stored fields. The static inflate and bind overloads that take no component forward to the
 * deprecated ones, using DataBindingUtil's default component.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ActTemplateListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btSync;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton emptyRetryView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivEmpty;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    /**
     * Title last given to setTitle. The concrete setter marks it dirty so the title bar updates on
     * the next pass.
     */
    @Bindable
    protected com.cyrafen.lib_common_ui.model.bean.TitleDefault mTitle;
    /**
     * Click command last given to setClickCommand. The concrete class binds it to both btSync and
     * emptyRetryView.
     */
    @Bindable
    protected com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> mClickCommand;
    @NonNull
    public final com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmptyTip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTip;

    /**
     * _localFieldCount counts the observable fields the subclass watches; the concrete class
     * passes 0.
     */
    protected ActTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btSync
        , androidx.appcompat.widget.AppCompatButton emptyRetryView
        , androidx.appcompat.widget.AppCompatImageView ivEmpty
        , androidx.constraintlayout.widget.ConstraintLayout layoutEmpty
        , androidx.recyclerview.widget.RecyclerView rvContent
        , com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding title
        , androidx.appcompat.widget.AppCompatTextView tvEmptyTip
        , androidx.appcompat.widget.AppCompatTextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSync = btSync;
        this.emptyRetryView = emptyRetryView;
        this.ivEmpty = ivEmpty;
        this.layoutEmpty = layoutEmpty;
        this.rvContent = rvContent;
        this.title = title;
        // Marks the title binding as contained in this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.title);
        this.tvEmptyTip = tvEmptyTip;
        this.tvTip = tvTip;
    }
    public abstract void setTitle(@Nullable com.cyrafen.lib_common_ui.model.bean.TitleDefault Title);
    @Nullable
    public com.cyrafen.lib_common_ui.model.bean.TitleDefault getTitle() {
        return mTitle;
    }
    public abstract void setClickCommand(@Nullable com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> ClickCommand);
    @Nullable
    public com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> getClickCommand() {
        return mClickCommand;
    }

    @NonNull
    public static ActTemplateListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActTemplateListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // inflateInternal inflates act_template_list and returns the binding for it, cast to this
        // type.
        return (ActTemplateListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.cyrafen.smarthome.ltnfc.R.layout.act_template_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActTemplateListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActTemplateListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // With no parent, the root's XML layout params are not resolved against a container.
        return (ActTemplateListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.cyrafen.smarthome.ltnfc.R.layout.act_template_list, null, false, bindingComponent);
    }
    public static ActTemplateListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActTemplateListBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Returns the binding for a view that was already inflated from act_template_list.
        return (ActTemplateListBinding)bind(bindingComponent, view, com.cyrafen.smarthome.ltnfc.R.layout.act_template_list);
    }
}
