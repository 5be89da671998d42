/*
 * Holds the sincerity example screen's only view reference, its TitleLayout, which the constructor
 * sets once.
 */
package com.valneria.sell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;

/** View fields of activity_sincerity_example.xml. */
public abstract class ActivitySincerityExampleBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout titleLayout;

  public ActivitySincerityExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout titleLayout) {
    // Passes the observable field count straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }
}
