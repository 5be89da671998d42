/*
 * Builds the order repay binding from an inflated view tree: the public constructor has
 * mapBindings collect the views into an array, and the private one casts each slot to its widget
 * type, passes it to ActivityOrderRepayBinding and marks the binding dirty. The static table
 * sViewsWithIds decides which view lands in which slot, so that table and the cast list in the
 * private constructor must agree. With no variables or observable fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag under the
 * binding's own lock, and no view is ever written.
 */
package com.valneria.sell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valneria.sell.R;

/** Binds activity_order_repay.xml: no variables, only the view lookup and one dirty bit. */
public class ActivityOrderRepayBindingImpl extends ActivityOrderRepayBinding  {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; slot 0 is not listed because it holds
        // the root, which the private constructor reads as mboundView0.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 56 with no gaps, which is why mapBindings is asked for 57 entries; a
        // new id needs the next slot, a larger count and a matching cast in the private
        // constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_status_desc, 2);
        sViewsWithIds.put(R.id.iv_seller_avatar, 3);
        sViewsWithIds.put(R.id.tv_seller_name, 4);
        sViewsWithIds.put(R.id.iv_certified, 5);
        sViewsWithIds.put(R.id.iv_face, 6);
        sViewsWithIds.put(R.id.tv_leisure_start, 7);
        sViewsWithIds.put(R.id.tv_leisure_end, 8);
        sViewsWithIds.put(R.id.cl_goods_detail, 9);
        sViewsWithIds.put(R.id.iv_goods_img, 10);
        sViewsWithIds.put(R.id.tv_goods_title, 11);
        sViewsWithIds.put(R.id.tv_game_area, 12);
        sViewsWithIds.put(R.id.tv_amount_detail, 13);
        sViewsWithIds.put(R.id.cl_safeguard, 14);
        sViewsWithIds.put(R.id.ll_safeguard, 15);
        sViewsWithIds.put(R.id.cl_safeguard_service, 16);
        sViewsWithIds.put(R.id.ll_protection, 17);
        sViewsWithIds.put(R.id.ll_protection_one, 18);
        sViewsWithIds.put(R.id.tv_protection_one, 19);
        sViewsWithIds.put(R.id.ll_face_protection, 20);
        sViewsWithIds.put(R.id.tv_face_protection, 21);
        sViewsWithIds.put(R.id.ll_refund_time, 22);
        sViewsWithIds.put(R.id.tv_refund_time, 23);
        sViewsWithIds.put(R.id.iv_return_time_switch, 24);
        sViewsWithIds.put(R.id.ll_no_protection, 25);
        sViewsWithIds.put(R.id.tv_amount, 26);
        sViewsWithIds.put(R.id.tv_protection_amount, 27);
        sViewsWithIds.put(R.id.tv_pay_amount, 28);
        sViewsWithIds.put(R.id.tv_order_no, 29);
        sViewsWithIds.put(R.id.iv_order_no_copy, 30);
        sViewsWithIds.put(R.id.ll_item_open, 31);
        sViewsWithIds.put(R.id.tv_goods_sn, 32);
        sViewsWithIds.put(R.id.iv_goods_sn_copy, 33);
        sViewsWithIds.put(R.id.tv_seller_id, 34);
        sViewsWithIds.put(R.id.iv_seller_id_copy, 35);
        sViewsWithIds.put(R.id.tv_created_at, 36);
        sViewsWithIds.put(R.id.tv_shelf_at, 37);
        sViewsWithIds.put(R.id.tv_pay_at, 38);
        sViewsWithIds.put(R.id.tv_pay_type, 39);
        sViewsWithIds.put(R.id.ll_item_close, 40);
        sViewsWithIds.put(R.id.cl_item_collapsed, 41);
        sViewsWithIds.put(R.id.tv_buy_know_title, 42);
        sViewsWithIds.put(R.id.tv_buy_know_content, 43);
        // Slot 44 is cast to LinearLayout for tvPrimaryAction, so the view with this id must be a
        // LinearLayout or construction fails with ClassCastException.
        sViewsWithIds.put(R.id.tv_primary_action, 44);
        sViewsWithIds.put(R.id.tv_single_contact_customer, 45);
        sViewsWithIds.put(R.id.tv_secondary_action, 46);
        sViewsWithIds.put(R.id.tv_cancel_order, 47);
        // For example, the view with this id goes to slot 48, which the private constructor casts
        // to TextView and passes on as tvPayNow.
        sViewsWithIds.put(R.id.tv_pay_now, 48);
        sViewsWithIds.put(R.id.tv_bind_action, 49);
        sViewsWithIds.put(R.id.tv_apply_refund, 50);
        sViewsWithIds.put(R.id.tv_contact_customer, 51);
        sViewsWithIds.put(R.id.tv_agreement_action, 52);
        sViewsWithIds.put(R.id.tv_refunding_contact_customer, 53);
        sViewsWithIds.put(R.id.tv_after_sale_action, 54);
        sViewsWithIds.put(R.id.tv_change_contact_customer, 55);
        sViewsWithIds.put(R.id.tv_service_action, 56);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and returns the 57-entry array, one entry
     * per slot in sViewsWithIds plus the root.
     */
    public ActivityOrderRepayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityOrderRepayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then each slot cast to its type in the exact order of the
        // parent's parameters; slots 1 to 56 each go to exactly one field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[2]
            );
        // The cast requires the layout's root element to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x1 and requests
        // a rebind, so hasPendingBindings reports true until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; this happens after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction or any invalidateAll until the next
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so every id is answered with true, the value is
        // discarded and nothing is marked dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields nothing is watched, so every change is reported as needing no
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written, so whatever text or visibility was set
            // elsewhere stays as it is.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
