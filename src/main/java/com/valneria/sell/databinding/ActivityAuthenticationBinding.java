/*
 * Gives AuthenticationActivity's code the layout's back button, submit button and two text fields,
 * stored once by the constructor.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_authentication, named as AuthenticationActivity reads them.
 */
public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  /**
   * An ImageView, filled from id iv_back.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Filled from id tv_auth_now.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  /**
   * Takes four views and no TitleLayout.
   */
  public ActivityAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnSubmit, EditText etIdCard, EditText etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etIdCard = etIdCard;
    this.etName = etName;
  }
}
