/*
 * Maps this module's layout resources to their binding classes. getDataBinder turns an app-wide
 * layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and builds the matching binding. getLayoutId does the reverse step from a tag string to a layout
 * id through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup. For layouts it does not know, each method returns null or 0, and
 * collectDependencies supplies the mappers of three other libraries that hold further layouts.
 */
package com.valneria.sell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.sell.databinding.ActivityApplyRefundBindingImpl;
import com.valneria.sell.databinding.ActivityAuthIssueBindingImpl;
import com.valneria.sell.databinding.ActivityAuthenticationBindingImpl;
import com.valneria.sell.databinding.ActivityBaseInfoBindingImpl;
import com.valneria.sell.databinding.ActivityCheckAccountBindingImpl;
import com.valneria.sell.databinding.ActivityMyBuyBindingImpl;
import com.valneria.sell.databinding.ActivityOrderRepayBindingImpl;
import com.valneria.sell.databinding.ActivitySimilarGoodsBindingImpl;
import com.valneria.sell.databinding.ActivitySincerityExampleBindingImpl;
import com.valneria.sell.databinding.ActivitySinceritySellBindingImpl;
import com.valneria.sell.databinding.ActivityStepOptionsBindingImpl;
import com.valneria.sell.databinding.ActivityStepServerSelectBindingImpl;
import com.valneria.sell.databinding.ActivitySubmitSuccessBindingImpl;
import com.valneria.sell.databinding.FragmentMyBuyBindingImpl;
import com.valneria.sell.databinding.SimilarItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 23, with gaps where layouts outside this program were. 0 stays unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not this
   * module's layout".
   */
  private static final int LAYOUT_ACTIVITYAPPLYREFUND = 1;

  private static final int LAYOUT_ACTIVITYAUTHISSUE = 2;

  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 3;

  private static final int LAYOUT_ACTIVITYBASEINFO = 4;

  private static final int LAYOUT_ACTIVITYCHECKACCOUNT = 6;

  private static final int LAYOUT_ACTIVITYMYBUY = 7;

  private static final int LAYOUT_ACTIVITYORDERREPAY = 10;

  private static final int LAYOUT_ACTIVITYSIMILARGOODS = 11;

  private static final int LAYOUT_ACTIVITYSINCERITYEXAMPLE = 12;

  private static final int LAYOUT_ACTIVITYSINCERITYSELL = 13;

  private static final int LAYOUT_ACTIVITYSTEPOPTIONS = 14;

  private static final int LAYOUT_ACTIVITYSTEPSERVERSELECT = 15;

  private static final int LAYOUT_ACTIVITYSUBMITSUCCESS = 16;

  private static final int LAYOUT_FRAGMENTMYBUY = 19;

  private static final int LAYOUT_SIMILARITEMLAYOUT = 23;

  /**
   * The capacity of 15 matches the number of layouts below. A new layout needs a constant, an
   * entry here, a switch case and an entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are app-wide layout resource ids and values are local ids. A layout left out here makes
    // get return 0, so getDataBinder returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_refund, LAYOUT_ACTIVITYAPPLYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_issue, LAYOUT_ACTIVITYAUTHISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_info, LAYOUT_ACTIVITYBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_account, LAYOUT_ACTIVITYCHECKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_buy, LAYOUT_ACTIVITYMYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_repay, LAYOUT_ACTIVITYORDERREPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_similar_goods, LAYOUT_ACTIVITYSIMILARGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sincerity_example, LAYOUT_ACTIVITYSINCERITYEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sincerity_sell, LAYOUT_ACTIVITYSINCERITYSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step_options, LAYOUT_ACTIVITYSTEPOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step_server_select, LAYOUT_ACTIVITYSTEPSERVERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_success, LAYOUT_ACTIVITYSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_buy, LAYOUT_FRAGMENTMYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_item_layout, LAYOUT_SIMILARITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout from the base library is not a key, so this is 0 and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose inflated root has no tag fails here, before any tag string is
      // compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case requires the tag to equal exactly "layout/<name>_0". Any other tag on a known
      // layout throws IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYREFUND: {
          if("layout/activity_apply_refund_0".equals(tag)) {
            return new ActivityApplyRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHISSUE: {
          if("layout/activity_auth_issue_0".equals(tag)) {
            return new ActivityAuthIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          if("layout/activity_authentication_0".equals(tag)) {
            return new ActivityAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEINFO: {
          if("layout/activity_base_info_0".equals(tag)) {
            return new ActivityBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKACCOUNT: {
          if("layout/activity_check_account_0".equals(tag)) {
            return new ActivityCheckAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_account is invalid. Received: " + tag);
        }
        // For example, a view tagged "layout/activity_my_buy_0" inflated from
        // R.layout.activity_my_buy gets local id 7 and an ActivityMyBuyBindingImpl.
        case  LAYOUT_ACTIVITYMYBUY: {
          if("layout/activity_my_buy_0".equals(tag)) {
            return new ActivityMyBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERREPAY: {
          if("layout/activity_order_repay_0".equals(tag)) {
            return new ActivityOrderRepayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_repay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMILARGOODS: {
          if("layout/activity_similar_goods_0".equals(tag)) {
            return new ActivitySimilarGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_similar_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINCERITYEXAMPLE: {
          if("layout/activity_sincerity_example_0".equals(tag)) {
            return new ActivitySincerityExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sincerity_example is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINCERITYSELL: {
          if("layout/activity_sincerity_sell_0".equals(tag)) {
            return new ActivitySinceritySellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sincerity_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEPOPTIONS: {
          if("layout/activity_step_options_0".equals(tag)) {
            return new ActivityStepOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_step_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEPSERVERSELECT: {
          if("layout/activity_step_server_select_0".equals(tag)) {
            return new ActivityStepServerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_step_server_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITSUCCESS: {
          if("layout/activity_submit_success_0".equals(tag)) {
            return new ActivitySubmitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_success is invalid. Received: " + tag);
        }
        // The case matches the constant value 19, not a position in the list, so the gaps in local
        // ids do not matter.
        case  LAYOUT_FRAGMENTMYBUY: {
          if("layout/fragment_my_buy_0".equals(tag)) {
            return new FragmentMyBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMILARITEMLAYOUT: {
          if("layout/similar_item_layout_0".equals(tag)) {
            return new SimilarItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for similar_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Each of the fifteen local ids in the table has a case that returns or throws, so null is
    // reached only when the lookup gave 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout. Every path that does
      // not throw ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_my_buy_0" yields R.layout.activity_my_buy. A null or unknown
    // tag yields 0, the same "not found" value that getDataBinder reads from its own table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Local id 0 yields "_all" and 1 yields "viewModel"; any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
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

  public static class InnerBrLookup {
    /**
     * Holds two variable names keyed by local id, starting at 0 with "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    /**
     * The constructor is private so the class only serves as a holder for its static table.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must match, character for character, the tag strings that getDataBinder compares. A
     * layout added to one table but not the other is found by one lookup and missed by the other.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_apply_refund_0", R.layout.activity_apply_refund);
      sKeys.put("layout/activity_auth_issue_0", R.layout.activity_auth_issue);
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_base_info_0", R.layout.activity_base_info);
      sKeys.put("layout/activity_check_account_0", R.layout.activity_check_account);
      sKeys.put("layout/activity_my_buy_0", R.layout.activity_my_buy);
      sKeys.put("layout/activity_order_repay_0", R.layout.activity_order_repay);
      sKeys.put("layout/activity_similar_goods_0", R.layout.activity_similar_goods);
      sKeys.put("layout/activity_sincerity_example_0", R.layout.activity_sincerity_example);
      sKeys.put("layout/activity_sincerity_sell_0", R.layout.activity_sincerity_sell);
      sKeys.put("layout/activity_step_options_0", R.layout.activity_step_options);
      sKeys.put("layout/activity_step_server_select_0", R.layout.activity_step_server_select);
      sKeys.put("layout/activity_submit_success_0", R.layout.activity_submit_success);
      sKeys.put("layout/fragment_my_buy_0", R.layout.fragment_my_buy);
      sKeys.put("layout/similar_item_layout_0", R.layout.similar_item_layout);
    }

    /**
     * The constructor is private; only the static sKeys table is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
