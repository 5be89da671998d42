/*
 * Holds the base-info screen's title bar, progress bar and its text, list and save button as
 * fields. The constructor assigns them once from the views ActivityBaseInfoBindingImpl looked up.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.base.widgets.TitleLayout;

/**
 * Views of activity_base_info, named as BaseInfoActivity reads them.
 */
public abstract class ActivityBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A TextView, filled from id save_button.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Parameters follow field-name order; the Impl passes slots 2, 3, 4, 5 and 1 to match.
   */
  public ActivityBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView progressText, RecyclerView recyclerView, TextView saveButton, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.titleLayout = titleLayout;
  }
}
