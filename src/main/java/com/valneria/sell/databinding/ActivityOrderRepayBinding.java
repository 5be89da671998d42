/*
 * Holds final references to the order repay screen's views so screen code can reach them as typed
 * fields. A subclass finds the views and hands them to the single constructor, which stores each
 * one once; the references never change after that. Nothing here writes to a view: text, images
 * and visibility are left to whoever holds the binding. The constructor's long parameter list is
 * positional, and its order must match the order in which the subclass passes the views.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** View fields of activity_order_repay.xml. */
public abstract class ActivityOrderRepayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGoodsDetail;

  @NonNull
  public final ConstraintLayout clItemCollapsed;

  @NonNull
  public final ConstraintLayout clSafeguard;

  @NonNull
  public final ConstraintLayout clSafeguardService;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCertified;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ImageView ivGoodsSnCopy;

  @NonNull
  public final ImageView ivOrderNoCopy;

  @NonNull
  public final ImageView ivReturnTimeSwitch;

  @NonNull
  public final ImageView ivSellerAvatar;

  @NonNull
  public final ImageView ivSellerIdCopy;

  /**
   * The ll-prefixed fields are all LinearLayout, the cl-prefixed ones ConstraintLayout and the
   * iv-prefixed ones ImageView, so the prefix matches the type for those groups, which is not true
   * of the tv-prefixed action fields below.
   */
  @NonNull
  public final LinearLayout llFaceProtection;

  @NonNull
  public final LinearLayout llItemClose;

  @NonNull
  public final LinearLayout llItemOpen;

  @NonNull
  public final LinearLayout llNoProtection;

  @NonNull
  public final LinearLayout llProtection;

  @NonNull
  public final LinearLayout llProtectionOne;

  @NonNull
  public final LinearLayout llRefundTime;

  @NonNull
  public final LinearLayout llSafeguard;

  /**
   * Typed LinearLayout although named with a tv prefix, as are tvAgreementAction, tvBindAction,
   * tvPrimaryAction and tvSecondaryAction, so TextView methods such as setText are not available
   * on these fields.
   */
  @NonNull
  public final LinearLayout tvAfterSaleAction;

  @NonNull
  public final LinearLayout tvAgreementAction;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDetail;

  @NonNull
  public final TextView tvApplyRefund;

  @NonNull
  public final LinearLayout tvBindAction;

  @NonNull
  public final TextView tvBuyKnowContent;

  @NonNull
  public final TextView tvBuyKnowTitle;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvChangeContactCustomer;

  @NonNull
  public final TextView tvContactCustomer;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvFaceProtection;

  @NonNull
  public final TextView tvGameArea;

  @NonNull
  public final TextView tvGoodsSn;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvLeisureEnd;

  @NonNull
  public final TextView tvLeisureStart;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayAt;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPayType;

  /**
   * A container like tvSecondaryAction, unlike tvPayNow and tvCancelOrder, which are real TextView
   * fields.
   */
  @NonNull
  public final LinearLayout tvPrimaryAction;

  @NonNull
  public final TextView tvProtectionAmount;

  @NonNull
  public final TextView tvProtectionOne;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundingContactCustomer;

  @NonNull
  public final LinearLayout tvSecondaryAction;

  @NonNull
  public final TextView tvSellerId;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvServiceAction;

  @NonNull
  public final TextView tvShelfAt;

  @NonNull
  public final TextView tvSingleContactCustomer;

  @NonNull
  public final TextView tvStatusDesc;

  /**
   * Takes the views positionally, so two same-typed arguments swapped in a caller still compile
   * and silently bind the wrong view; in ActivityOrderRepayBindingImpl, for example, ivBack is the
   * fifth view argument and receives bindings[1], the slot filled for R.id.iv_back, while
   * tvStatusDesc comes last and receives bindings[2].
   */
  public ActivityOrderRepayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGoodsDetail, ConstraintLayout clItemCollapsed,
      ConstraintLayout clSafeguard, ConstraintLayout clSafeguardService, ImageView ivBack,
      ImageView ivCertified, ImageView ivFace, ImageView ivGoodsImg, ImageView ivGoodsSnCopy,
      ImageView ivOrderNoCopy, ImageView ivReturnTimeSwitch, ImageView ivSellerAvatar,
      ImageView ivSellerIdCopy, LinearLayout llFaceProtection, LinearLayout llItemClose,
      LinearLayout llItemOpen, LinearLayout llNoProtection, LinearLayout llProtection,
      LinearLayout llProtectionOne, LinearLayout llRefundTime, LinearLayout llSafeguard,
      LinearLayout tvAfterSaleAction, LinearLayout tvAgreementAction, TextView tvAmount,
      TextView tvAmountDetail, TextView tvApplyRefund, LinearLayout tvBindAction,
      TextView tvBuyKnowContent, TextView tvBuyKnowTitle, TextView tvCancelOrder,
      TextView tvChangeContactCustomer, TextView tvContactCustomer, TextView tvCreatedAt,
      TextView tvFaceProtection, TextView tvGameArea, TextView tvGoodsSn, TextView tvGoodsTitle,
      TextView tvLeisureEnd, TextView tvLeisureStart, TextView tvOrderNo, TextView tvPayAmount,
      TextView tvPayAt, TextView tvPayNow, TextView tvPayType, LinearLayout tvPrimaryAction,
      TextView tvProtectionAmount, TextView tvProtectionOne, TextView tvRefundTime,
      TextView tvRefundingContactCustomer, LinearLayout tvSecondaryAction, TextView tvSellerId,
      TextView tvSellerName, TextView tvServiceAction, TextView tvShelfAt,
      TextView tvSingleContactCustomer, TextView tvStatusDesc) {
    // The base class must be built first, as Java requires; _localFieldCount tells it how many
    // observable fields the binding tracks, which is 0 when called from
    // ActivityOrderRepayBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one parameter into the field of the same name; no view is created,
    // inspected or changed here.
    this.clGoodsDetail = clGoodsDetail;
    this.clItemCollapsed = clItemCollapsed;
    this.clSafeguard = clSafeguard;
    this.clSafeguardService = clSafeguardService;
    this.ivBack = ivBack;
    this.ivCertified = ivCertified;
    this.ivFace = ivFace;
    this.ivGoodsImg = ivGoodsImg;
    this.ivGoodsSnCopy = ivGoodsSnCopy;
    this.ivOrderNoCopy = ivOrderNoCopy;
    this.ivReturnTimeSwitch = ivReturnTimeSwitch;
    this.ivSellerAvatar = ivSellerAvatar;
    this.ivSellerIdCopy = ivSellerIdCopy;
    this.llFaceProtection = llFaceProtection;
    this.llItemClose = llItemClose;
    this.llItemOpen = llItemOpen;
    this.llNoProtection = llNoProtection;
    this.llProtection = llProtection;
    this.llProtectionOne = llProtectionOne;
    this.llRefundTime = llRefundTime;
    this.llSafeguard = llSafeguard;
    this.tvAfterSaleAction = tvAfterSaleAction;
    this.tvAgreementAction = tvAgreementAction;
    this.tvAmount = tvAmount;
    this.tvAmountDetail = tvAmountDetail;
    this.tvApplyRefund = tvApplyRefund;
    this.tvBindAction = tvBindAction;
    this.tvBuyKnowContent = tvBuyKnowContent;
    this.tvBuyKnowTitle = tvBuyKnowTitle;
    this.tvCancelOrder = tvCancelOrder;
    this.tvChangeContactCustomer = tvChangeContactCustomer;
    this.tvContactCustomer = tvContactCustomer;
    this.tvCreatedAt = tvCreatedAt;
    this.tvFaceProtection = tvFaceProtection;
    this.tvGameArea = tvGameArea;
    this.tvGoodsSn = tvGoodsSn;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvLeisureEnd = tvLeisureEnd;
    this.tvLeisureStart = tvLeisureStart;
    this.tvOrderNo = tvOrderNo;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAt = tvPayAt;
    this.tvPayNow = tvPayNow;
    this.tvPayType = tvPayType;
    this.tvPrimaryAction = tvPrimaryAction;
    this.tvProtectionAmount = tvProtectionAmount;
    this.tvProtectionOne = tvProtectionOne;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundingContactCustomer = tvRefundingContactCustomer;
    this.tvSecondaryAction = tvSecondaryAction;
    this.tvSellerId = tvSellerId;
    this.tvSellerName = tvSellerName;
    this.tvServiceAction = tvServiceAction;
    this.tvShelfAt = tvShelfAt;
    this.tvSingleContactCustomer = tvSingleContactCustomer;
    // The order of these assignments has no effect, since none of them reads another field.
    this.tvStatusDesc = tvStatusDesc;
  }
}
