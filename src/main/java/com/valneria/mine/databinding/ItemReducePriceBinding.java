package com.valneria.mine.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** View fields of item_reduce_price.xml. */
public abstract class ItemReducePriceBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsvTips;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvImageTips;

  @NonNull
  public final TextView tvMyPrice;

  @NonNull
  public final TextView tvMyPriceTxt;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemReducePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsvTips, ImageView ivCover, ImageView ivMore, ImageView ivStatus,
      TextView line1, TextView line2, LinearLayout llTips, TextView tvBuy, TextView tvCustomer,
      TextView tvDeal, TextView tvExpireTime, TextView tvImageTips, TextView tvMyPrice,
      TextView tvMyPriceTxt, TextView tvPeople, TextView tvPrice, TextView tvStatus,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvTips = hsvTips;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivStatus = ivStatus;
    this.line1 = line1;
    this.line2 = line2;
    this.llTips = llTips;
    this.tvBuy = tvBuy;
    this.tvCustomer = tvCustomer;
    this.tvDeal = tvDeal;
    this.tvExpireTime = tvExpireTime;
    this.tvImageTips = tvImageTips;
    this.tvMyPrice = tvMyPrice;
    this.tvMyPriceTxt = tvMyPriceTxt;
    this.tvPeople = tvPeople;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
