/*
 * Holds typed references to the views of the order-confirmation screen and offers static factories
 * that inflate or attach to that layout through the data-binding library. Each factory either
 * inflates the layout resource or binds an existing view tree. Both paths resolve to
 * ViewDataBinding, which builds the concrete binding and passes every view into the constructor.
 * The constructor copies each view into a public final field, so callers reach views by field
 * instead of by repeated lookups.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.home.R;

/**
 * Abstract, so callers never construct it directly; instances come only from the inflate and bind
 * factories below, which delegate to ViewDataBinding. Every view field is public and final, and it
 * is fixed once for the life of the binding.
 */
public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
  /**
   * Marked non-null, so callers may dereference these fields without checks. The constructor
   * assigns each field exactly once from its matching argument.
   */
  @NonNull
  public final ConstraintLayout faceLayout;

  @NonNull
  public final ConstraintLayout inputTimeLayout;

  @NonNull
  public final ConstraintLayout orderBottomLayout;

  @NonNull
  public final ConstraintLayout safePriceLayout;

  @NonNull
  public final ConstraintLayout safeguardLayout;

  @NonNull
  public final ConstraintLayout safeguardServiceLayout;

  @NonNull
  public final ConstraintLayout transferLayout;

  /**
   * A horizontally scrolling container; safeguardListLayout, declared further down, is the
   * list-style LinearLayout that goes with the safeguard fields.
   */
  @NonNull
  public final HorizontalScrollView safeguardScrollView;

  @NonNull
  public final ImageView bargainCloseImage;

  @NonNull
  public final ImageView checkTransferImage;

  @NonNull
  public final ImageView faceCheckImage;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final ImageView goodsSnCopyImage;

  @NonNull
  public final ImageView returnCheckImage;

  @NonNull
  public final ImageView safeguardImage;

  @NonNull
  public final ImageView safeguardArrowImage;

  @NonNull
  public final ImageView sellerAvatarImage;

  /**
   * Typed as plain View rather than a widget subclass, so only generic View operations such as
   * visibility or layout parameters are available on these two.
   */
  @NonNull
  public final View addLine;

  @NonNull
  public final View reduceLine;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout bargainBottomTipsLayout;

  @NonNull
  public final LinearLayout flagLayout;

  @NonNull
  public final LinearLayout reduceLayout;

  @NonNull
  public final LinearLayout returnTipsOneLayout;

  @NonNull
  public final LinearLayout returnTipsTwoLayout;

  @NonNull
  public final LinearLayout safeguardListLayout;

  /**
   * The NestedScrollView is the only vertical scroller among the fields, and contentScrollView is
   * the handle for scrolling the content programmatically.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * TitleLayout comes from the base widgets package rather than the Android framework, so its API
   * is whatever that module defines.
   */
  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView bargainTimeText;

  @NonNull
  public final TextView bargainTipsOneText;

  @NonNull
  public final TextView bargainTwoText;

  @NonNull
  public final TextView bottomOriginalPriceText;

  @NonNull
  public final TextView bottomPriceText;

  @NonNull
  public final TextView confirmOrderText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dealTimeText;

  @NonNull
  public final TextView faceDescText;

  @NonNull
  public final TextView facePriceText;

  @NonNull
  public final TextView faceTitleText;

  @NonNull
  public final TextView gameServerText;

  @NonNull
  public final TextView goodsDescText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsSnText;

  @NonNull
  public final TextView goodsSnTitleText;

  @NonNull
  public final TextView hourDescText;

  @NonNull
  public final TextView isCertifiedText;

  @NonNull
  public final TextView isFaceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView repayTipsText;

  @NonNull
  public final TextView returnDescText;

  @NonNull
  public final TextView returnPriceText;

  @NonNull
  public final TextView returnTimeText;

  @NonNull
  public final TextView returnTipsText;

  @NonNull
  public final TextView returnTitleText;

  @NonNull
  public final TextView safePriceText;

  @NonNull
  public final TextView safeguardText;

  @NonNull
  public final TextView safeguardPriceText;

  @NonNull
  public final TextView safeguardTitleText;

  @NonNull
  public final TextView sellerNameText;

  @NonNull
  public final TextView timeDescText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView transferText;

  /**
   * Declared after all the TextViews and out of the grouping by type, and passed as the last
   * constructor argument, so any change to field order must keep the constructor signature in
   * step.
   */
  @NonNull
  public final ImageView compensationImage;

  /**
   * The view arguments are positional and mostly share types, so swapping two arguments of the
   * same type, for example two TextViews, still compiles but wires the wrong view to a field.
   * _localFieldCount is handed straight to ViewDataBinding, which uses it to size its tracking of
   * observable local fields.
   */
  public ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout faceLayout, ConstraintLayout inputTimeLayout,
      ConstraintLayout orderBottomLayout, ConstraintLayout safePriceLayout,
      ConstraintLayout safeguardLayout, ConstraintLayout safeguardServiceLayout,
      ConstraintLayout transferLayout, HorizontalScrollView safeguardScrollView,
      ImageView bargainCloseImage, ImageView checkTransferImage, ImageView faceCheckImage,
      ImageView goodsImage, ImageView goodsSnCopyImage, ImageView returnCheckImage,
      ImageView safeguardImage, ImageView safeguardArrowImage, ImageView sellerAvatarImage,
      View addLine, View reduceLine, LinearLayout addLayout, LinearLayout bargainBottomTipsLayout,
      LinearLayout flagLayout, LinearLayout reduceLayout, LinearLayout returnTipsOneLayout,
      LinearLayout returnTipsTwoLayout, LinearLayout safeguardListLayout,
      NestedScrollView contentScrollView, TitleLayout titleLayout, TextView bargainTimeText,
      TextView bargainTipsOneText, TextView bargainTwoText, TextView bottomOriginalPriceText,
      TextView bottomPriceText, TextView confirmOrderText, TextView contentText,
      TextView dealTimeText, TextView faceDescText, TextView facePriceText,
      TextView faceTitleText, TextView gameServerText, TextView goodsDescText,
      TextView goodsPriceText, TextView goodsSnText, TextView goodsSnTitleText,
      TextView hourDescText, TextView isCertifiedText, TextView isFaceText,
      TextView originalPriceText, TextView priceText, TextView repayTipsText,
      TextView returnDescText, TextView returnPriceText, TextView returnTimeText,
      TextView returnTipsText, TextView returnTitleText, TextView safePriceText,
      TextView safeguardText, TextView safeguardPriceText, TextView safeguardTitleText,
      TextView sellerNameText, TextView timeDescText, TextView titleText, TextView totalPriceText,
      TextView transferText, ImageView compensationImage) {
    // The superclass constructor must run first, as Java requires. It records the binding
    // component and root view before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference and creates no view. A field holds whatever the caller
    // passed, with the non-null annotations documenting the expectation but not checking it.
    this.faceLayout = faceLayout;
    this.inputTimeLayout = inputTimeLayout;
    this.orderBottomLayout = orderBottomLayout;
    this.safePriceLayout = safePriceLayout;
    this.safeguardLayout = safeguardLayout;
    this.safeguardServiceLayout = safeguardServiceLayout;
    this.transferLayout = transferLayout;
    this.safeguardScrollView = safeguardScrollView;
    this.bargainCloseImage = bargainCloseImage;
    this.checkTransferImage = checkTransferImage;
    this.faceCheckImage = faceCheckImage;
    this.goodsImage = goodsImage;
    this.goodsSnCopyImage = goodsSnCopyImage;
    this.returnCheckImage = returnCheckImage;
    this.safeguardImage = safeguardImage;
    this.safeguardArrowImage = safeguardArrowImage;
    this.sellerAvatarImage = sellerAvatarImage;
    this.addLine = addLine;
    this.reduceLine = reduceLine;
    this.addLayout = addLayout;
    this.bargainBottomTipsLayout = bargainBottomTipsLayout;
    this.flagLayout = flagLayout;
    this.reduceLayout = reduceLayout;
    this.returnTipsOneLayout = returnTipsOneLayout;
    this.returnTipsTwoLayout = returnTipsTwoLayout;
    this.safeguardListLayout = safeguardListLayout;
    this.contentScrollView = contentScrollView;
    this.titleLayout = titleLayout;
    this.bargainTimeText = bargainTimeText;
    this.bargainTipsOneText = bargainTipsOneText;
    this.bargainTwoText = bargainTwoText;
    this.bottomOriginalPriceText = bottomOriginalPriceText;
    this.bottomPriceText = bottomPriceText;
    this.confirmOrderText = confirmOrderText;
    this.contentText = contentText;
    this.dealTimeText = dealTimeText;
    this.faceDescText = faceDescText;
    this.facePriceText = facePriceText;
    this.faceTitleText = faceTitleText;
    this.gameServerText = gameServerText;
    this.goodsDescText = goodsDescText;
    this.goodsPriceText = goodsPriceText;
    this.goodsSnText = goodsSnText;
    this.goodsSnTitleText = goodsSnTitleText;
    this.hourDescText = hourDescText;
    this.isCertifiedText = isCertifiedText;
    this.isFaceText = isFaceText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.repayTipsText = repayTipsText;
    this.returnDescText = returnDescText;
    this.returnPriceText = returnPriceText;
    this.returnTimeText = returnTimeText;
    this.returnTipsText = returnTipsText;
    this.returnTitleText = returnTitleText;
    this.safePriceText = safePriceText;
    this.safeguardText = safeguardText;
    this.safeguardPriceText = safeguardPriceText;
    this.safeguardTitleText = safeguardTitleText;
    this.sellerNameText = sellerNameText;
    this.timeDescText = timeDescText;
    this.titleText = titleText;
    this.totalPriceText = totalPriceText;
    this.transferText = transferText;
    this.compensationImage = compensationImage;
  }

  /**
   * The shortest form inflates without a parent. It routes through the deprecated overload,
   * passing the component registered with DataBindingUtil, which may be null if none was set.
   */
  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated tree is detached and root-level
    // layout parameters from the XML are not resolved against any parent. The caller must add the
    // result's root view to a hierarchy itself, for example through setContentView.
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root. With
   * attachToRoot false, root only supplies layout parameters, and the caller attaches the tree
   * later.
   */
  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the default-component lookup in one place by delegating to the four-argument overload
    // instead of calling inflateInternal directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths pass the same layout resource id, so every instance built here describes
    // that one layout.
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, component);
  }

  /**
   * Binds to a view tree that was already inflated from the order-confirmation layout, for example
   * one inflated elsewhere and passed in, instead of inflating a new one.
   */
  public static ActivityOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the deprecated explicit-component form of bind.
   */
  @Deprecated
  public static ActivityOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the base type, so the cast narrows it; the cast
    // only holds when the binding produced for this layout id is of this class.
    return (ActivityOrderConfirmBinding)bind(component, view, R.layout.activity_order_confirm);
  }
}
