package com.valneria.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.databinding.AccountInfoFooterLayoutBindingImpl;
import com.valneria.home.databinding.ActivityAnXinBuyBindingImpl;
import com.valneria.home.databinding.ActivityCustomerBindingImpl;
import com.valneria.home.databinding.ActivityDiscountBindingImpl;
import com.valneria.home.databinding.ActivityGoodsKindBindingImpl;
import com.valneria.home.databinding.ActivityGoodsNewDetailBindingImpl;
import com.valneria.home.databinding.ActivityOrderConfirmBindingImpl;
import com.valneria.home.databinding.ActivityPaySuccessBindingImpl;
import com.valneria.home.databinding.ActivitySearchBindingImpl;
import com.valneria.home.databinding.FragmentDiscountBindingImpl;
import com.valneria.home.databinding.FragmentGameAccountInfoBindingImpl;
import com.valneria.home.databinding.FragmentGameImgListBindingImpl;
import com.valneria.home.databinding.FragmentGameProcessBindingImpl;
import com.valneria.home.databinding.FragmentHomeBindingImpl;
import com.valneria.home.databinding.FragmentHomeCatBindingImpl;
import com.valneria.home.databinding.FragmentHomeMenuBindingImpl;
import com.valneria.home.databinding.GoodsDetailCardViewBindingImpl;
import com.valneria.home.databinding.HomeCatTabItemLayoutBindingImpl;
import com.valneria.home.databinding.HomeMenuItemLayoutBindingImpl;
import com.valneria.home.databinding.HomeTabItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids of this module to binding classes. Adding a layout needs four matching
 * edits: a new code constant, a LAYOUT_CODES entry, a switch case in getDataBinder, and a tag key
 * in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes must be unique and greater than 0, because 0 is what LAYOUT_CODES returns for a missing
   * key. Gaps are harmless, but each code must match exactly one switch case.
   */
  private static final int ACCOUNT_INFO_FOOTER_LAYOUT = 1;

  private static final int ACTIVITY_AN_XIN_BUY = 2;

  private static final int ACTIVITY_CUSTOMER = 3;

  private static final int ACTIVITY_DISCOUNT = 4;

  private static final int ACTIVITY_GOODS_KIND = 5;

  private static final int ACTIVITY_GOODS_NEW_DETAIL = 6;

  private static final int ACTIVITY_ORDER_CONFIRM = 7;

  private static final int ACTIVITY_PAY_SUCCESS = 8;

  private static final int ACTIVITY_SEARCH = 9;

  private static final int FRAGMENT_DISCOUNT = 10;

  private static final int FRAGMENT_GAME_ACCOUNT_INFO = 11;

  private static final int FRAGMENT_GAME_IMG_LIST = 12;

  private static final int FRAGMENT_GAME_PROCESS = 13;

  private static final int FRAGMENT_HOME = 14;

  private static final int FRAGMENT_HOME_CAT = 15;

  private static final int FRAGMENT_HOME_MENU = 16;

  private static final int GOODS_DETAIL_CARD_VIEW = 17;

  private static final int HOME_CAT_TAB_ITEM_LAYOUT = 18;

  private static final int HOME_MENU_ITEM_LAYOUT = 19;

  private static final int HOME_TAB_ITEM_LAYOUT = 20;

  /**
   * The initial capacity of 20 equals the number of entries put below. A larger count still works,
   * as the array grows.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(20);

  static {
    LAYOUT_CODES.put(com.valneria.home.R.layout.account_info_footer_layout, ACCOUNT_INFO_FOOTER_LAYOUT);
    LAYOUT_CODES.put(com.valneria.home.R.layout.activity_an_xin_buy, ACTIVITY_AN_XIN_BUY);
    LAYOUT_CODES.put(com.valneria.home.R.layout.activity_customer, ACTIVITY_CUSTOMER);
    LAYOUT_CODES.put(com.valneria.home.R.layout.activity_discount, ACTIVITY_DISCOUNT);
    LAYOUT_CODES.put(com.valneria.home.R.layout.activity_goods_kind, ACTIVITY_GOODS_KIND);
    LAYOUT_CODES.put(com.valneria.home.R.layout.activity_goods_new_detail, ACTIVITY_GOODS_NEW_DETAIL);
    LAYOUT_CODES.put(com.valneria.home.R.layout.activity_order_confirm, ACTIVITY_ORDER_CONFIRM);
    LAYOUT_CODES.put(com.valneria.home.R.layout.activity_pay_success, ACTIVITY_PAY_SUCCESS);
    LAYOUT_CODES.put(com.valneria.home.R.layout.activity_search, ACTIVITY_SEARCH);
    LAYOUT_CODES.put(com.valneria.home.R.layout.fragment_discount, FRAGMENT_DISCOUNT);
    LAYOUT_CODES.put(com.valneria.home.R.layout.fragment_game_account_info, FRAGMENT_GAME_ACCOUNT_INFO);
    LAYOUT_CODES.put(com.valneria.home.R.layout.fragment_game_img_list, FRAGMENT_GAME_IMG_LIST);
    LAYOUT_CODES.put(com.valneria.home.R.layout.fragment_game_process, FRAGMENT_GAME_PROCESS);
    LAYOUT_CODES.put(com.valneria.home.R.layout.fragment_home, FRAGMENT_HOME);
    LAYOUT_CODES.put(com.valneria.home.R.layout.fragment_home_cat, FRAGMENT_HOME_CAT);
    LAYOUT_CODES.put(com.valneria.home.R.layout.fragment_home_menu, FRAGMENT_HOME_MENU);
    LAYOUT_CODES.put(com.valneria.home.R.layout.goods_detail_card_view, GOODS_DETAIL_CARD_VIEW);
    LAYOUT_CODES.put(com.valneria.home.R.layout.home_cat_tab_item_layout, HOME_CAT_TAB_ITEM_LAYOUT);
    LAYOUT_CODES.put(com.valneria.home.R.layout.home_menu_item_layout, HOME_MENU_ITEM_LAYOUT);
    LAYOUT_CODES.put(com.valneria.home.R.layout.home_tab_item_layout, HOME_TAB_ITEM_LAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added. Layouts from these libraries are resolved by
    // their own mappers, not by this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valneria.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    // LAYOUT_CODES.get returns 0 for a layout id it does not hold, and every code here starts at
    // 1, so this test alone decides whether the layout belongs to this module. Anything else falls
    // through to null so another mapper can be asked.
    if(localizedLayoutId > 0) {
      // A layout of this module whose root view has no tag cannot be bound. It fails loudly here
      // rather than returning null, which would send the lookup on to other mappers.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  ACCOUNT_INFO_FOOTER_LAYOUT: {
          // The tag must match exactly the key registered for the same layout in
          // InnerLayoutIdLookup. Renaming one without the other makes every inflation of that
          // layout throw.
          if("layout/account_info_footer_layout_0".equals(tag)) {
            return new AccountInfoFooterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_info_footer_layout is invalid. Received: " + tag);
        }
        case  ACTIVITY_AN_XIN_BUY: {
          if("layout/activity_an_xin_buy_0".equals(tag)) {
            return new ActivityAnXinBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_an_xin_buy is invalid. Received: " + tag);
        }
        case  ACTIVITY_CUSTOMER: {
          if("layout/activity_customer_0".equals(tag)) {
            return new ActivityCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
        }
        case  ACTIVITY_DISCOUNT: {
          if("layout/activity_discount_0".equals(tag)) {
            return new ActivityDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discount is invalid. Received: " + tag);
        }
        case  ACTIVITY_GOODS_KIND: {
          if("layout/activity_goods_kind_0".equals(tag)) {
            return new ActivityGoodsKindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_kind is invalid. Received: " + tag);
        }
        case  ACTIVITY_GOODS_NEW_DETAIL: {
          if("layout/activity_goods_new_detail_0".equals(tag)) {
            return new ActivityGoodsNewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_new_detail is invalid. Received: " + tag);
        }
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
        case  ACTIVITY_SEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  FRAGMENT_DISCOUNT: {
          if("layout/fragment_discount_0".equals(tag)) {
            return new FragmentDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discount is invalid. Received: " + tag);
        }
        case  FRAGMENT_GAME_ACCOUNT_INFO: {
          if("layout/fragment_game_account_info_0".equals(tag)) {
            return new FragmentGameAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_account_info is invalid. Received: " + tag);
        }
        case  FRAGMENT_GAME_IMG_LIST: {
          if("layout/fragment_game_img_list_0".equals(tag)) {
            return new FragmentGameImgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_img_list is invalid. Received: " + tag);
        }
        case  FRAGMENT_GAME_PROCESS: {
          if("layout/fragment_game_process_0".equals(tag)) {
            return new FragmentGameProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_process is invalid. Received: " + tag);
        }
        case  FRAGMENT_HOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  FRAGMENT_HOME_CAT: {
          if("layout/fragment_home_cat_0".equals(tag)) {
            return new FragmentHomeCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_cat is invalid. Received: " + tag);
        }
        case  FRAGMENT_HOME_MENU: {
          if("layout/fragment_home_menu_0".equals(tag)) {
            return new FragmentHomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_menu is invalid. Received: " + tag);
        }
        case  GOODS_DETAIL_CARD_VIEW: {
          if("layout/goods_detail_card_view_0".equals(tag)) {
            return new GoodsDetailCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_card_view is invalid. Received: " + tag);
        }
        case  HOME_CAT_TAB_ITEM_LAYOUT: {
          if("layout/home_cat_tab_item_layout_0".equals(tag)) {
            return new HomeCatTabItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_cat_tab_item_layout is invalid. Received: " + tag);
        }
        case  HOME_MENU_ITEM_LAYOUT: {
          if("layout/home_menu_item_layout_0".equals(tag)) {
            return new HomeMenuItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_menu_item_layout is invalid. Received: " + tag);
        }
        case  HOME_TAB_ITEM_LAYOUT: {
          if("layout/home_tab_item_layout_0".equals(tag)) {
            return new HomeTabItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in LAYOUT_CODES. Callers treat null as "not handled here".
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to inspect, so it is declined instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    // Even for this module's layouts, the only outcome after the tag check is null. No layout here
    // is bound from a multi-root view array; only a missing tag throws.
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
    // Null and unknown tags both map to 0, which is never a valid layout resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 are the only ones known; any other id yields null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Indexed by binding-variable id. Entry 0 names the all-properties id and entry 1 names
   * viewModel, the only variable listed for this module.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Reverse of the tag check in getDataBinder: each key is the tag string expected on a layout's
   * root view, and each value is that layout's resource id. For example, "layout/fragment_home_0"
   * maps back to R.layout.fragment_home.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/account_info_footer_layout_0", com.valneria.home.R.layout.account_info_footer_layout);
      sKeys.put("layout/activity_an_xin_buy_0", com.valneria.home.R.layout.activity_an_xin_buy);
      sKeys.put("layout/activity_customer_0", com.valneria.home.R.layout.activity_customer);
      sKeys.put("layout/activity_discount_0", com.valneria.home.R.layout.activity_discount);
      sKeys.put("layout/activity_goods_kind_0", com.valneria.home.R.layout.activity_goods_kind);
      sKeys.put("layout/activity_goods_new_detail_0", com.valneria.home.R.layout.activity_goods_new_detail);
      sKeys.put("layout/activity_order_confirm_0", com.valneria.home.R.layout.activity_order_confirm);
      sKeys.put("layout/activity_pay_success_0", com.valneria.home.R.layout.activity_pay_success);
      sKeys.put("layout/activity_search_0", com.valneria.home.R.layout.activity_search);
      sKeys.put("layout/fragment_discount_0", com.valneria.home.R.layout.fragment_discount);
      sKeys.put("layout/fragment_game_account_info_0", com.valneria.home.R.layout.fragment_game_account_info);
      sKeys.put("layout/fragment_game_img_list_0", com.valneria.home.R.layout.fragment_game_img_list);
      sKeys.put("layout/fragment_game_process_0", com.valneria.home.R.layout.fragment_game_process);
      sKeys.put("layout/fragment_home_0", com.valneria.home.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_cat_0", com.valneria.home.R.layout.fragment_home_cat);
      sKeys.put("layout/fragment_home_menu_0", com.valneria.home.R.layout.fragment_home_menu);
      sKeys.put("layout/goods_detail_card_view_0", com.valneria.home.R.layout.goods_detail_card_view);
      sKeys.put("layout/home_cat_tab_item_layout_0", com.valneria.home.R.layout.home_cat_tab_item_layout);
      sKeys.put("layout/home_menu_item_layout_0", com.valneria.home.R.layout.home_menu_item_layout);
      sKeys.put("layout/home_tab_item_layout_0", com.valneria.home.R.layout.home_tab_item_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
