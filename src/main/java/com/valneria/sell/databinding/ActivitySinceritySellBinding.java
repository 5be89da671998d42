/*
 * Holds final references to the sincerity sell screen's views: a banner container, the title bar,
 * tvPriceOne, tvPriceTwo, tvPriceThree, tvExplain and tvPay, all stored once by the constructor.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;

/** View fields of activity_sincerity_sell.xml. */
public abstract class ActivitySinceritySellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPriceOne;

  @NonNull
  public final TextView tvPriceThree;

  @NonNull
  public final TextView tvPriceTwo;

  /**
   * Parameters are positional and tvPriceThree comes before tvPriceTwo, so a caller ordering them
   * by number would swap the two texts without a compile error.
   */
  public ActivitySinceritySellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, TitleLayout titleLayout, TextView tvExplain, TextView tvPay,
      TextView tvPriceOne, TextView tvPriceThree, TextView tvPriceTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.titleLayout = titleLayout;
    this.tvExplain = tvExplain;
    this.tvPay = tvPay;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceThree = tvPriceThree;
    this.tvPriceTwo = tvPriceTwo;
  }
}
