/*
 * Holds the my-purchases layout's search box, clear and search buttons, refresh wrapper and list
 * as final fields. The implementing subclass assigns them once through the constructor, and the
 * base class keeps the root.
 */
package com.valneria.sell.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View fields of fragment_my_buy.xml. */
public abstract class FragmentMyBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must pass its
   * slots in this sequence.
   */
  public FragmentMyBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView searchButton, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
  }
}
