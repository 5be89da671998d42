/*
 * Keeps the goods image, title, price and server views of a similar-item row as final fields. The
 * subclass fills them once through the constructor, and the base class holds the row's root.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of similar_item_layout, named as a SimilarGoodsActivity row reads them.
 */
public abstract class SimilarItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order is image, price, server, title, and callers must keep it.
   */
  public SimilarItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods, TextView tvPrice, TextView tvServer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.tvPrice = tvPrice;
    this.tvServer = tvServer;
    this.tvTitle = tvTitle;
  }
}
