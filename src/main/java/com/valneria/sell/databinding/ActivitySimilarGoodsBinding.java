/*
 * Holds the similar goods screen's two view references, a RecyclerView and a TitleLayout, set once
 * by the constructor and never changed.
 */
package com.valneria.sell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.base.widgets.TitleLayout;

/**
 * Views of activity_similar_goods, named as SimilarGoodsActivity reads them.
 */
public abstract class ActivitySimilarGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Positional: recyclerView comes before titleLayout, the reverse of their slot numbers.
   */
  public ActivitySimilarGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }
}
