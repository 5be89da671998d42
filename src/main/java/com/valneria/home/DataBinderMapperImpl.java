/*
 * Maps this module's two activity layouts to their generated data binding classes. LAYOUT_CODES
 * turns a layout resource id into a local code. getDataBinder switches on that code and checks the
 * root view's tag before it builds the binding. getLayoutId runs the reverse, from tag to resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString turns variable ids into names through
 * InnerBrLookup. collectDependencies lists the mappers of three other modules alongside this one.
 */
package com.valneria.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.databinding.ActivityOrderConfirmBindingImpl;
import com.valneria.home.databinding.ActivityPaySuccessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes must stay above zero, because zero is what a lookup in LAYOUT_CODES returns for a
   * layout that is not listed.
   */
  private static final int ACTIVITY_ORDER_CONFIRM = 7;

  private static final int ACTIVITY_PAY_SUCCESS = 8;

  /**
   * The initial capacity of 2 equals the number of entries put below. A larger count still works,
   * as the array grows.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(2);

  static {
    LAYOUT_CODES.put(com.valneria.home.R.layout.activity_order_confirm, ACTIVITY_ORDER_CONFIRM);
    LAYOUT_CODES.put(com.valneria.home.R.layout.activity_pay_success, ACTIVITY_PAY_SUCCESS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valneria.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown id, so a layout from another module falls through
    // to the null return.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag carries the layout name plus a suffix, as checked in each case below, so a root
      // without a tag cannot be matched to any binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  ACTIVITY_ORDER_CONFIRM: {
          if("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  ACTIVITY_PAY_SUCCESS: {
          if("layout/activity_pay_success_0".equals(tag)) {
            return new ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before index 0 is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    // For a listed layout, only the first view's tag is checked for null; no case builds a binding
    // here, so the method returns null unless it throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of being passed to the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag with no entry also yields 0, the same value used for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Key 0 is named "_all" and key 1 is "viewModel".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Reverse of the tag check in getDataBinder: each key is the tag string expected on a layout's
   * root view, and each value is that layout's resource id. For example,
   * "layout/activity_pay_success_0" maps back to R.layout.activity_pay_success.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_order_confirm_0", com.valneria.home.R.layout.activity_order_confirm);
      sKeys.put("layout/activity_pay_success_0", com.valneria.home.R.layout.activity_pay_success);
    }

    private InnerLayoutIdLookup() {}
  }
}
