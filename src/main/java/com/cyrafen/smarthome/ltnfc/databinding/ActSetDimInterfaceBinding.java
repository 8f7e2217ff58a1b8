/*
 * Declares typed view references and two bindable variables for the act_set_dim_interface layout,
 * plus static inflate and bind entry points that return a concrete binding. A concrete subclass
 * passes views, already cast, to the protected constructor and implements the two abstract
 * setters. The getters here only read the protected fields that those setters write. The inflate
 * and bind overloads that take no component pass DataBindingUtil's default component to their
 * deprecated counterparts.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ActSetDimInterfaceBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDimInterface;
    @NonNull
    public final android.widget.LinearLayout layoutDimInterface;
    @NonNull
    public final com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView radioAdd1Ch1;
    @NonNull
    public final com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView radioAdd1Ch2;
    @NonNull
    public final com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView radioAdd2Ch2;
    @NonNull
    public final android.widget.RadioButton rdDt6Ct;
    @NonNull
    public final android.widget.RadioButton rdDt6Dim;
    @NonNull
    public final android.widget.RadioButton rdDt8Ct;
    /**
     * Holds the title last passed to setTitle. The concrete setter also marks it dirty so the
     * included title bar receives it on the next pass.
     */
    @Bindable
    protected com.cyrafen.lib_common_ui.model.bean.TitleDefault mTitle;
    /**
     * Holds the click command last stored by setClickCommand. getClickCommand returns this field
     * as it is, which is null until something is stored.
     */
    @Bindable
    protected com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> mClickCommand;
    /**
     * The title bar is an included layout, so this field holds a binding object rather than a
     * plain view.
     */
    @NonNull
    public final com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDimInterface;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the concrete class
     * passes 0.
     */
    protected ActSetDimInterfaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivDimInterface
        , android.widget.LinearLayout layoutDimInterface
        , com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView radioAdd1Ch1
        , com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView radioAdd1Ch2
        , com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView radioAdd2Ch2
        , android.widget.RadioButton rdDt6Ct
        , android.widget.RadioButton rdDt6Dim
        , android.widget.RadioButton rdDt8Ct
        , com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding title
        , androidx.appcompat.widget.AppCompatTextView tvDimInterface
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDimInterface = ivDimInterface;
        this.layoutDimInterface = layoutDimInterface;
        this.radioAdd1Ch1 = radioAdd1Ch1;
        this.radioAdd1Ch2 = radioAdd1Ch2;
        this.radioAdd2Ch2 = radioAdd2Ch2;
        this.rdDt6Ct = rdDt6Ct;
        this.rdDt6Dim = rdDt6Dim;
        this.rdDt8Ct = rdDt8Ct;
        this.title = title;
        // Registers the title binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.title);
        this.tvDimInterface = tvDimInterface;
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
    public static ActSetDimInterfaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. The inflated root is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSetDimInterfaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // inflateInternal inflates act_set_dim_interface and returns the binding for it, cast to
        // this type.
        return (ActSetDimInterfaceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.cyrafen.smarthome.ltnfc.R.layout.act_set_dim_interface, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSetDimInterfaceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSetDimInterfaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root's XML layout params are not
        // resolved against a container.
        return (ActSetDimInterfaceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.cyrafen.smarthome.ltnfc.R.layout.act_set_dim_interface, null, false, bindingComponent);
    }
    public static ActSetDimInterfaceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSetDimInterfaceBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Returns the binding for a view that was already inflated from act_set_dim_interface,
        // creating one if the view has none yet.
        return (ActSetDimInterfaceBinding)bind(bindingComponent, view, com.cyrafen.smarthome.ltnfc.R.layout.act_set_dim_interface);
    }
}
