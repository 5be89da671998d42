package com.valneria.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;

/** View fields of activity_pay_success.xml. */
public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvOrderNo;

  public ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout titleLayout, TextView tvOrderNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tvOrderNo = tvOrderNo;
  }
}
