package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.R;

/** Binds activity_order_confirm.xml: no variables, only the view lookup and one dirty bit. */
public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.nsv_content, 2);
        sViewsWithIds.put(R.id.iv_seller_avatar, 3);
        sViewsWithIds.put(R.id.tv_seller_name, 4);
        sViewsWithIds.put(R.id.ll_flag, 5);
        sViewsWithIds.put(R.id.tv_is_certified, 6);
        sViewsWithIds.put(R.id.tv_is_face, 7);
        sViewsWithIds.put(R.id.tv_deal_time, 8);
        sViewsWithIds.put(R.id.tv_time_desc, 9);
        sViewsWithIds.put(R.id.iv_goods_img, 10);
        sViewsWithIds.put(R.id.tv_goods_desc, 11);
        sViewsWithIds.put(R.id.tv_game_server, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.tv_original_price, 14);
        sViewsWithIds.put(R.id.tv_goods_sn_title, 15);
        sViewsWithIds.put(R.id.tv_goods_sn, 16);
        sViewsWithIds.put(R.id.iv_goods_sn_copy, 17);
        sViewsWithIds.put(R.id.cl_safeguard, 18);
        sViewsWithIds.put(R.id.iv_safeguard, 19);
        sViewsWithIds.put(R.id.tv_safeguard, 20);
        sViewsWithIds.put(R.id.hsv_safeguard, 21);
        sViewsWithIds.put(R.id.ll_safeguard, 22);
        sViewsWithIds.put(R.id.iv_safeguard_arrow, 23);
        sViewsWithIds.put(R.id.cl_safeguard_service, 24);
        sViewsWithIds.put(R.id.tv_safeguard_title, 25);
        sViewsWithIds.put(R.id.tv_safeguard_price, 26);
        sViewsWithIds.put(R.id.tv_repay_tips, 27);
        sViewsWithIds.put(R.id.view_compensation, 28);
        sViewsWithIds.put(R.id.cl_face, 29);
        sViewsWithIds.put(R.id.tv_face_title, 30);
        sViewsWithIds.put(R.id.tv_face_price, 31);
        sViewsWithIds.put(R.id.tv_face_desc, 32);
        sViewsWithIds.put(R.id.iv_face_check, 33);
        sViewsWithIds.put(R.id.cl_input_time, 34);
        sViewsWithIds.put(R.id.tv_return_title, 35);
        sViewsWithIds.put(R.id.tv_return_price, 36);
        sViewsWithIds.put(R.id.iv_return_check, 37);
        sViewsWithIds.put(R.id.tv_return_desc, 38);
        sViewsWithIds.put(R.id.ll_reduce, 39);
        sViewsWithIds.put(R.id.view_reduce_line, 40);
        sViewsWithIds.put(R.id.tv_return_time, 41);
        sViewsWithIds.put(R.id.view_add_line, 42);
        sViewsWithIds.put(R.id.ll_add, 43);
        sViewsWithIds.put(R.id.tv_hour_desc, 44);
        sViewsWithIds.put(R.id.ll_return_tips_one, 45);
        sViewsWithIds.put(R.id.tv_return_tips, 46);
        sViewsWithIds.put(R.id.ll_return_tips_two, 47);
        sViewsWithIds.put(R.id.tv_goods_price, 48);
        sViewsWithIds.put(R.id.cl_safe_price, 49);
        sViewsWithIds.put(R.id.tv_safe_price, 50);
        sViewsWithIds.put(R.id.tv_total_price, 51);
        sViewsWithIds.put(R.id.tv_title, 52);
        sViewsWithIds.put(R.id.tv_content, 53);
        sViewsWithIds.put(R.id.cl_transfer, 54);
        sViewsWithIds.put(R.id.iv_check_transfer, 55);
        sViewsWithIds.put(R.id.tv_transfer, 56);
        sViewsWithIds.put(R.id.ll_bargain_bottom_tips, 57);
        sViewsWithIds.put(R.id.tv_bargain_tips_one, 58);
        sViewsWithIds.put(R.id.tv_bargain_time, 59);
        sViewsWithIds.put(R.id.tv_bargain_two, 60);
        sViewsWithIds.put(R.id.iv_bargain_close, 61);
        sViewsWithIds.put(R.id.cl_order_bottom, 62);
        sViewsWithIds.put(R.id.tv_bottom_price, 63);
        sViewsWithIds.put(R.id.tv_bottom_original_price, 64);
        sViewsWithIds.put(R.id.tv_confirm_order, 65);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.valneria.base.widgets.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageView) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
