/*
 * Exposes the five views of the identity form as final public fields, assigned once in the
 * constructor in the order ActivityAuthIssueBindingImpl passes them.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;

/**
 * Views of activity_auth_issue, named as AuthIssueActivity reads them.
 */
public abstract class ActivityAuthIssueBinding extends ViewDataBinding {
  /**
   * Filled from the view with id tv_commit_auth.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TitleLayout titleBar;

  /**
   * Parameters are in alphabetical field order, not layout order; the Impl's casts must line up
   * with it.
   */
  public ActivityAuthIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, EditText etIdCard, EditText etMobile, EditText etName, TitleLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etIdCard = etIdCard;
    this.etMobile = etMobile;
    this.etName = etName;
    this.titleBar = titleBar;
  }
}
