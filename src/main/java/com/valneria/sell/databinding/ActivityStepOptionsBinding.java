/*
 * Holds final references to the step options screen's views, grouped by widget type and set once
 * by the single constructor. The caller passes every view positionally, so the parameter order,
 * not the field names, decides which view each field gets. campSelectLayout has no parameter of
 * its own and is filled from llSectionOne, so those two fields hold one object. No listener, text
 * or visibility is set here.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.base.widgets.TitleLayout;

/**
 * Views of activity_step_options, named as StepOptionsActivity reads them.
 */
public abstract class ActivityStepOptionsBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout fields come first, matching the first six constructor parameters.
   */
  @NonNull public final ConstraintLayout bargainClickView;
  @NonNull public final ConstraintLayout baseInfoView;
  @NonNull public final ConstraintLayout verifyLayout;
  @NonNull public final ConstraintLayout bargainLayout;
  @NonNull public final ConstraintLayout similarResult;
  @NonNull public final ConstraintLayout sincerityLayout;
  /**
   * In EditText fields, getText returns an Editable the user may change at any time; the order
   * here is not alphabetical, and the constructor follows it exactly.
   */
  @NonNull public final EditText etGamePasswordConfirm;
  @NonNull public final EditText etReduceDay;
  @NonNull public final EditText etReducePriceMin;
  @NonNull public final EditText etGameAccount;
  @NonNull public final EditText etGamePassword;
  @NonNull public final EditText etIntroduction;
  @NonNull public final EditText etPrice;
  @NonNull public final EditText etGoodsSparkle;
  @NonNull public final EditText etBargainPrice;
  @NonNull public final EditText etReduceProportion;
  @NonNull public final EditText etTitle;
  /**
   * The only HorizontalScrollView in this class; the platform lets it hold just one direct child.
   */
  @NonNull public final HorizontalScrollView roleLayout;
  /**
   * Among the ImageView fields, similarEmptyIcon lacks the iv prefix, so a search by prefix alone
   * misses it.
   */
  @NonNull public final ImageView ivArrow;
  @NonNull public final ImageView ivBargainArrow;
  @NonNull public final ImageView ivCloseTip;
  @NonNull public final ImageView similarEmptyIcon;
  /**
   * ivFaceCheck and ivFaceSwitch are adjacent parameters of the same type, one of several pairs
   * that a transposed call would swap without error.
   */
  @NonNull public final ImageView ivFaceCheck;
  @NonNull public final ImageView ivFaceSwitch;
  @NonNull public final ImageView ivReduceSwitch;
  @NonNull public final ImageView ivSellAgreement;
  @NonNull public final ImageView ivSincerity;
  /**
   * Typed as plain View, so only View methods such as setVisibility apply and no subclass can be
   * assumed.
   */
  @NonNull public final View lineTime;
  /**
   * Several LinearLayout fields lack the ll prefix, such as roleItemContainer, campInputLayout,
   * similarLoading, reduceTipLayout and similarContainer.
   */
  @NonNull public final LinearLayout llBottom;
  @NonNull public final LinearLayout roleItemContainer;
  @NonNull public final LinearLayout campInputLayout;
  /**
   * Also stored in campSelectLayout, so visibility or children changed through either field change
   * the same view.
   */
  @NonNull public final LinearLayout llSectionOne;
  @NonNull public final LinearLayout similarLoading;
  @NonNull public final LinearLayout tencentLayout;
  /**
   * llSectionThree is declared before llSectionTwo, and llSectionFour after reduceTipLayout, so
   * the section numbers say nothing about parameter position.
   */
  @NonNull public final LinearLayout llSectionThree;
  @NonNull public final LinearLayout llSectionTwo;
  @NonNull public final LinearLayout reduceTipLayout;
  @NonNull public final LinearLayout llSectionFour;
  @NonNull public final LinearLayout llScreenShot;
  @NonNull public final LinearLayout similarContainer;
  /**
   * Both RecyclerView fields have the same type, so swapping stepTwoRecycler and imgRecycler in
   * the constructor call would compile and bind each list to the other's view.
   */
  @NonNull public final RecyclerView stepTwoRecycler;
  @NonNull public final RecyclerView imgRecycler;
  /**
   * TitleLayout comes from the com.valneria.base.widgets package; this class only keeps the
   * reference.
   */
  @NonNull public final TitleLayout titleBar;
  /**
   * Several TextView fields have input-like names but are still TextView, as noted below, so
   * EditText behavior cannot be assumed for them.
   */
  @NonNull public final TextView tvAgreementContent;
  @NonNull public final TextView bargainStatus;
  @NonNull public final TextView tvBargainStar;
  @NonNull public final TextView tvBargainTitle;
  @NonNull public final TextView tvBaseInfoStar;
  @NonNull public final TextView tvCampExplain;
  /**
   * campInput is a TextView, not an EditText, so its getText is typed CharSequence rather than
   * Editable.
   */
  @NonNull public final TextView campInput;
  @NonNull public final TextView campNameText;
  @NonNull public final TextView campLabel;
  @NonNull public final TextView campInputTip;
  @NonNull public final TextView tvCenter;
  /**
   * Star and title pairs such as tvCheckNumberStar and tvCheckNumberTitle are separate views, and
   * campStatusText sits between that pair in the parameter order.
   */
  @NonNull public final TextView tvCheckLogin;
  @NonNull public final TextView tvCheckNumberStar;
  @NonNull public final TextView campStatusText;
  @NonNull public final TextView tvCheckNumberTitle;
  @NonNull public final TextView tvCheckTips;
  @NonNull public final TextView tvCommit;
  @NonNull public final TextView tvConfirmPasswordStar;
  @NonNull public final TextView tvConfirmPasswordTitle;
  @NonNull public final TextView tvDealTimeStar;
  @NonNull public final TextView similarNone;
  @NonNull public final TextView tvEmptyTextTwo;
  @NonNull public final TextView tvEnd;
  @NonNull public final TextView tvEndTime;
  @NonNull public final TextView faceTipText;
  @NonNull public final TextView tvFooterPrice;
  @NonNull public final TextView tvGameAccountStar;
  @NonNull public final TextView tvGameAccountTitle;
  @NonNull public final TextView serverText;
  @NonNull public final TextView tvGameNameTitle;
  @NonNull public final TextView tvGamePasswordStar;
  @NonNull public final TextView tvGamePasswordTitle;
  @NonNull public final TextView tvUnderPriceText;
  @NonNull public final TextView tvGetPriceStar;
  @NonNull public final TextView tvGetPriceTitle;
  @NonNull public final TextView tvGoodsPriceStar;
  @NonNull public final TextView tvGoodsPriceTitle;
  /**
   * Named with the et prefix but typed TextView, unlike the EditText fields above.
   */
  @NonNull public final TextView etReduceHint;
  @NonNull public final TextView tvLightPoint;
  @NonNull public final TextView tvLightPointStar;
  @NonNull public final TextView tvMinPriceStar;
  @NonNull public final TextView minPriceTip;
  @NonNull public final TextView tvMinPriceTitle;
  @NonNull public final TextView tvMore;
  @NonNull public final TextView tvNeedKnow;
  @NonNull public final TextView reductionTipText;
  @NonNull public final TextView similarInfoText;
  @NonNull public final TextView tvReferencePriceStar;
  @NonNull public final TextView tvReferencePriceTitle;
  @NonNull public final TextView similarTip;
  @NonNull public final TextView appNameText;
  @NonNull public final TextView tvStart;
  @NonNull public final TextView tvStartTime;
  @NonNull public final TextView titleCounter;
  @NonNull public final TextView titleTip;
  @NonNull public final TextView tvUnderPrice;
  /**
   * A TextView despite the Layout suffix, so it has no children of its own.
   */
  @NonNull public final TextView timeSelectLayout;
  @NonNull public final TextView goodsItemTitleText;
  @NonNull public final TextView tvUploadImgTips;
  /** The camp block; the same view as llSectionOne. */
  @NonNull public final LinearLayout campSelectLayout;

  /**
   * Parameters follow the field declaration order, except that campSelectLayout has no parameter;
   * a caller must match this order exactly, because many neighbouring parameters share a type.
   */
  public ActivityStepOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bargainClickView, ConstraintLayout baseInfoView,
      ConstraintLayout verifyLayout, ConstraintLayout bargainLayout, ConstraintLayout similarResult,
      ConstraintLayout sincerityLayout, EditText etGamePasswordConfirm, EditText etReduceDay,
      EditText etReducePriceMin, EditText etGameAccount, EditText etGamePassword,
      EditText etIntroduction, EditText etPrice, EditText etGoodsSparkle, EditText etBargainPrice,
      EditText etReduceProportion, EditText etTitle, HorizontalScrollView roleLayout,
      ImageView ivArrow, ImageView ivBargainArrow, ImageView ivCloseTip, ImageView similarEmptyIcon,
      ImageView ivFaceCheck, ImageView ivFaceSwitch, ImageView ivReduceSwitch,
      ImageView ivSellAgreement, ImageView ivSincerity, View lineTime, LinearLayout llBottom,
      LinearLayout roleItemContainer, LinearLayout campInputLayout, LinearLayout llSectionOne,
      LinearLayout similarLoading, LinearLayout tencentLayout, LinearLayout llSectionThree,
      LinearLayout llSectionTwo, LinearLayout reduceTipLayout, LinearLayout llSectionFour,
      LinearLayout llScreenShot, LinearLayout similarContainer, RecyclerView stepTwoRecycler,
      RecyclerView imgRecycler, TitleLayout titleBar, TextView tvAgreementContent,
      TextView bargainStatus, TextView tvBargainStar, TextView tvBargainTitle,
      TextView tvBaseInfoStar, TextView tvCampExplain, TextView campInput, TextView campNameText,
      TextView campLabel, TextView campInputTip, TextView tvCenter, TextView tvCheckLogin,
      TextView tvCheckNumberStar, TextView campStatusText, TextView tvCheckNumberTitle,
      TextView tvCheckTips, TextView tvCommit, TextView tvConfirmPasswordStar,
      TextView tvConfirmPasswordTitle, TextView tvDealTimeStar, TextView similarNone,
      TextView tvEmptyTextTwo, TextView tvEnd, TextView tvEndTime, TextView faceTipText,
      TextView tvFooterPrice, TextView tvGameAccountStar, TextView tvGameAccountTitle,
      TextView serverText, TextView tvGameNameTitle, TextView tvGamePasswordStar,
      TextView tvGamePasswordTitle, TextView tvUnderPriceText, TextView tvGetPriceStar,
      TextView tvGetPriceTitle, TextView tvGoodsPriceStar, TextView tvGoodsPriceTitle,
      TextView etReduceHint, TextView tvLightPoint, TextView tvLightPointStar,
      TextView tvMinPriceStar, TextView minPriceTip, TextView tvMinPriceTitle, TextView tvMore,
      TextView tvNeedKnow, TextView reductionTipText, TextView similarInfoText,
      TextView tvReferencePriceStar, TextView tvReferencePriceTitle, TextView similarTip,
      TextView appNameText, TextView tvStart, TextView tvStartTime, TextView titleCounter,
      TextView titleTip, TextView tvUnderPrice, TextView timeSelectLayout,
      TextView goodsItemTitleText, TextView tvUploadImgTips) {
    // _localFieldCount goes to the base class unchanged; this class keeps no observable fields of
    // its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.bargainClickView = bargainClickView;
    this.baseInfoView = baseInfoView;
    this.verifyLayout = verifyLayout;
    this.bargainLayout = bargainLayout;
    this.similarResult = similarResult;
    this.sincerityLayout = sincerityLayout;
    this.etGamePasswordConfirm = etGamePasswordConfirm;
    this.etReduceDay = etReduceDay;
    this.etReducePriceMin = etReducePriceMin;
    this.etGameAccount = etGameAccount;
    this.etGamePassword = etGamePassword;
    this.etIntroduction = etIntroduction;
    this.etPrice = etPrice;
    this.etGoodsSparkle = etGoodsSparkle;
    this.etBargainPrice = etBargainPrice;
    this.etReduceProportion = etReduceProportion;
    this.etTitle = etTitle;
    this.roleLayout = roleLayout;
    this.ivArrow = ivArrow;
    this.ivBargainArrow = ivBargainArrow;
    this.ivCloseTip = ivCloseTip;
    this.similarEmptyIcon = similarEmptyIcon;
    this.ivFaceCheck = ivFaceCheck;
    this.ivFaceSwitch = ivFaceSwitch;
    this.ivReduceSwitch = ivReduceSwitch;
    this.ivSellAgreement = ivSellAgreement;
    this.ivSincerity = ivSincerity;
    this.lineTime = lineTime;
    this.llBottom = llBottom;
    this.roleItemContainer = roleItemContainer;
    this.campInputLayout = campInputLayout;
    // This value is read again at the end of the constructor to fill campSelectLayout.
    this.llSectionOne = llSectionOne;
    this.similarLoading = similarLoading;
    this.tencentLayout = tencentLayout;
    this.llSectionThree = llSectionThree;
    this.llSectionTwo = llSectionTwo;
    this.reduceTipLayout = reduceTipLayout;
    this.llSectionFour = llSectionFour;
    this.llScreenShot = llScreenShot;
    this.similarContainer = similarContainer;
    this.stepTwoRecycler = stepTwoRecycler;
    this.imgRecycler = imgRecycler;
    this.titleBar = titleBar;
    this.tvAgreementContent = tvAgreementContent;
    this.bargainStatus = bargainStatus;
    this.tvBargainStar = tvBargainStar;
    this.tvBargainTitle = tvBargainTitle;
    this.tvBaseInfoStar = tvBaseInfoStar;
    this.tvCampExplain = tvCampExplain;
    this.campInput = campInput;
    this.campNameText = campNameText;
    this.campLabel = campLabel;
    this.campInputTip = campInputTip;
    this.tvCenter = tvCenter;
    this.tvCheckLogin = tvCheckLogin;
    this.tvCheckNumberStar = tvCheckNumberStar;
    this.campStatusText = campStatusText;
    this.tvCheckNumberTitle = tvCheckNumberTitle;
    this.tvCheckTips = tvCheckTips;
    this.tvCommit = tvCommit;
    this.tvConfirmPasswordStar = tvConfirmPasswordStar;
    this.tvConfirmPasswordTitle = tvConfirmPasswordTitle;
    this.tvDealTimeStar = tvDealTimeStar;
    this.similarNone = similarNone;
    this.tvEmptyTextTwo = tvEmptyTextTwo;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.faceTipText = faceTipText;
    this.tvFooterPrice = tvFooterPrice;
    this.tvGameAccountStar = tvGameAccountStar;
    this.tvGameAccountTitle = tvGameAccountTitle;
    this.serverText = serverText;
    this.tvGameNameTitle = tvGameNameTitle;
    this.tvGamePasswordStar = tvGamePasswordStar;
    this.tvGamePasswordTitle = tvGamePasswordTitle;
    this.tvUnderPriceText = tvUnderPriceText;
    this.tvGetPriceStar = tvGetPriceStar;
    this.tvGetPriceTitle = tvGetPriceTitle;
    this.tvGoodsPriceStar = tvGoodsPriceStar;
    this.tvGoodsPriceTitle = tvGoodsPriceTitle;
    // etReduceHint receives a TextView argument, matching its declared type; the constructor
    // converts and checks no argument.
    this.etReduceHint = etReduceHint;
    this.tvLightPoint = tvLightPoint;
    this.tvLightPointStar = tvLightPointStar;
    this.tvMinPriceStar = tvMinPriceStar;
    this.minPriceTip = minPriceTip;
    this.tvMinPriceTitle = tvMinPriceTitle;
    this.tvMore = tvMore;
    this.tvNeedKnow = tvNeedKnow;
    this.reductionTipText = reductionTipText;
    this.similarInfoText = similarInfoText;
    this.tvReferencePriceStar = tvReferencePriceStar;
    this.tvReferencePriceTitle = tvReferencePriceTitle;
    this.similarTip = similarTip;
    this.appNameText = appNameText;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.titleCounter = titleCounter;
    this.titleTip = titleTip;
    this.tvUnderPrice = tvUnderPrice;
    this.timeSelectLayout = timeSelectLayout;
    this.goodsItemTitleText = goodsItemTitleText;
    this.tvUploadImgTips = tvUploadImgTips;
    // Reuses the llSectionOne parameter instead of a separate argument, so passing a different
    // view for llSectionOne moves both fields to it.
    this.campSelectLayout = llSectionOne;
  }
}
