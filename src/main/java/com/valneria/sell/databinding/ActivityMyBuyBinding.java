/*
 * Holds the title bar and ViewPager, set once in the constructor from the views
 * ActivityMyBuyBindingImpl passes from slots 1 and 2.
 */
package com.valneria.sell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valneria.base.widgets.TitleLayout;

/** View fields of activity_my_buy.xml. */
public abstract class ActivityMyBuyBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Filled from id view_pager.
   */
  @NonNull
  public final ViewPager viewPager;

  public ActivityMyBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayout titleLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }
}
