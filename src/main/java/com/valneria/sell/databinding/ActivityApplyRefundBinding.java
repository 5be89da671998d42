/*
 * Holds the four views of the refund form as public fields, set once by the constructor from what
 * ActivityApplyRefundBindingImpl looks up.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;

/**
 * Views of activity_apply_refund, named as ApplyRefundActivity reads them.
 */
public abstract class ActivityApplyRefundBinding extends ViewDataBinding {
  /**
   * Filled from the view with id tv_submit, not btn_submit.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final RadioGroup rgReason;

  /**
   * Filled from the view with id title_layout.
   */
  @NonNull
  public final TitleLayout titleBar;

  /**
   * Parameters run in field-name order, which the Impl's slot casts must follow.
   */
  public ActivityApplyRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText etDesc, RadioGroup rgReason, TitleLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etDesc = etDesc;
    this.rgReason = rgReason;
    this.titleBar = titleBar;
  }
}
