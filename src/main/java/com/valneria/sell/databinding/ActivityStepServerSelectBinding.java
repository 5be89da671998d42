/*
 * Gives typed access to ten views of the activity_step_server_select layout through public final
 * fields, filled once by the constructor. Static entry points either inflate that layout or attach
 * to a view tree already inflated from it. Both routes hand the layout id to ViewDataBinding or
 * DataBindingUtil, which pick the concrete subclass, such as ActivityStepServerSelectBindingImpl,
 * that locates the views and runs the rebind cycle.
 */
package com.valneria.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.sell.R;

/**
 * Abstract, so a concrete subclass supplies the view lookup and rebind logic while callers holding
 * this type read the views directly.
 */
public abstract class ActivityStepServerSelectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clServer;

  @NonNull
  public final View lineRegion;

  @NonNull
  public final View lineServer;

  @NonNull
  public final RecyclerView rvRegion;

  @NonNull
  public final RecyclerView rvServer;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final View viewGray;

  /**
   * Parameters arrive in the order the subclass passes its slots. The fields are final and set
   * only here, so they keep the views found at inflation for the binding's whole life.
   */
  public ActivityStepServerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clServer, View lineRegion, View lineServer,
      RecyclerView rvRegion, RecyclerView rvServer, TitleLayout titleLayout, TextView tvName,
      TextView tvNameDesc, TextView tvStepOne, View viewGray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clServer = clServer;
    this.lineRegion = lineRegion;
    this.lineServer = lineServer;
    this.rvRegion = rvRegion;
    this.rvServer = rvServer;
    this.titleLayout = titleLayout;
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvStepOne = tvStepOne;
    this.viewGray = viewGray;
  }

  @NonNull
  public static ActivityStepServerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepServerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself; with true, the inflated view is added to root.
    return ViewDataBinding.<ActivityStepServerSelectBinding>inflateInternal(inflater, R.layout.activity_step_server_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStepServerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepServerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container until it is
    // attached somewhere.
    return ViewDataBinding.<ActivityStepServerSelectBinding>inflateInternal(inflater, R.layout.activity_step_server_select, null, false, component);
  }

  public static ActivityStepServerSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepServerSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete class for the view, and the cast narrows the returned
    // binding to this type.
    return (ActivityStepServerSelectBinding)bind(component, view, R.layout.activity_step_server_select);
  }
}
