/*
 * Exposes the title bar and tips text of the account-check layout, set once in the constructor.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;

/**
 * Views of activity_check_account, named as CheckAccountActivity reads them.
 */
public abstract class ActivityCheckAccountBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Filled from id tv_tips by the Impl.
   */
  @NonNull
  public final TextView tvTips;

  /**
   * The Impl passes slot 1, then slot 2, here.
   */
  public ActivityCheckAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout titleLayout, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tvTips = tvTips;
  }
}
