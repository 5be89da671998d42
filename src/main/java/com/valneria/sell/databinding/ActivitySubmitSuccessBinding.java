/*
 * Holds the submit-success layout's three TextViews as final fields, which the implementing
 * subclass fills once through this constructor from the views it looks up in the inflated tree.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** View fields of activity_submit_success.xml. */
public abstract class ActivitySubmitSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLook;

  /**
   * Argument order is fixed, and the subclass passes its looked-up views in exactly this order.
   */
  public ActivitySubmitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBackHome, TextView tvContinue, TextView tvLook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBackHome = tvBackHome;
    this.tvContinue = tvContinue;
    this.tvLook = tvLook;
  }
}
