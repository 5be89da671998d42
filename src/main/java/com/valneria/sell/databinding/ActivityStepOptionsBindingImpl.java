/*
 * Wires the views of an inflated layout into the fields of ActivityStepOptionsBinding and runs the
 * Data Binding rebind cycle for them. The static table maps each view id to a slot in the array
 * that mapBindings fills from the view tree. The private constructor passes those slots to the
 * superclass in its parameter order, clears the tags of the tag-located containers and registers
 * itself on the root. No variables or observable fields are bound, so the rebind cycle only moves
 * one dirty flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package com.valneria.sell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valneria.sell.R;

public class ActivityStepOptionsBindingImpl extends ActivityStepOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps layout view ids to their index in the bindings array
    static {
        // A null include table means mapBindings fills no slot from a nested binding; every slot
        // comes either from the id table below or from a view's binding tag.
        sIncludes = null;
        // Slots 0 through 5 have no entry here, because mapBindings fills them from view tags,
        // including slot 0 for the root. The id entries therefore start at 6 and run to 103.
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the index the private constructor reads for the same view. For
        // example, title_layout goes to slot 6 and the constructor casts bindings[6] to
        // TitleLayout, so renumbering only one side hands the superclass a wrong or mistyped view.
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.tv_title_tips, 7);
        sViewsWithIds.put(R.id.et_title, 8);
        sViewsWithIds.put(R.id.tv_title_size, 9);
        sViewsWithIds.put(R.id.tv_under_title, 10);
        sViewsWithIds.put(R.id.et_goods_desc, 11);
        sViewsWithIds.put(R.id.rv_upload_img, 12);
        sViewsWithIds.put(R.id.tv_upload_img_tips, 13);
        sViewsWithIds.put(R.id.ll_screen_shot, 14);
        sViewsWithIds.put(R.id.iv_face_check, 15);
        sViewsWithIds.put(R.id.tv_screen_shot_title, 16);
        sViewsWithIds.put(R.id.tv_game_name_title, 17);
        sViewsWithIds.put(R.id.tv_game_name, 18);
        sViewsWithIds.put(R.id.cl_base_info, 19);
        sViewsWithIds.put(R.id.tv_base_info_star, 20);
        sViewsWithIds.put(R.id.tv_has_edit, 21);
        sViewsWithIds.put(R.id.iv_arrow, 22);
        sViewsWithIds.put(R.id.cl_check_number, 23);
        sViewsWithIds.put(R.id.tv_check_number_star, 24);
        sViewsWithIds.put(R.id.tv_check_number_title, 25);
        sViewsWithIds.put(R.id.tv_check_number_status, 26);
        sViewsWithIds.put(R.id.tv_check_login, 27);
        sViewsWithIds.put(R.id.tv_check_tips, 28);
        sViewsWithIds.put(R.id.tv_camp_id_star, 29);
        sViewsWithIds.put(R.id.tv_camp_id_desc, 30);
        sViewsWithIds.put(R.id.tv_camp_explain, 31);
        sViewsWithIds.put(R.id.tv_camp_id, 32);
        sViewsWithIds.put(R.id.ll_camp_body, 33);
        sViewsWithIds.put(R.id.hsv_camp_account, 34);
        sViewsWithIds.put(R.id.ll_camp_account, 35);
        sViewsWithIds.put(R.id.tv_camp_id_tips, 36);
        sViewsWithIds.put(R.id.tv_game_account_star, 37);
        sViewsWithIds.put(R.id.tv_game_account_title, 38);
        sViewsWithIds.put(R.id.et_game_account, 39);
        sViewsWithIds.put(R.id.tv_game_password_star, 40);
        sViewsWithIds.put(R.id.tv_game_password_title, 41);
        sViewsWithIds.put(R.id.et_game_password, 42);
        sViewsWithIds.put(R.id.tv_confirm_password_star, 43);
        sViewsWithIds.put(R.id.tv_confirm_password_title, 44);
        sViewsWithIds.put(R.id.et_confirm_account, 45);
        sViewsWithIds.put(R.id.rv_step_two, 46);
        sViewsWithIds.put(R.id.tv_deal_time_star, 47);
        sViewsWithIds.put(R.id.tv_end_time, 48);
        sViewsWithIds.put(R.id.line_time, 49);
        sViewsWithIds.put(R.id.tv_start_time, 50);
        sViewsWithIds.put(R.id.tv_under_time, 51);
        sViewsWithIds.put(R.id.tv_light_point_star, 52);
        sViewsWithIds.put(R.id.tv_light_point, 53);
        sViewsWithIds.put(R.id.et_light_point, 54);
        sViewsWithIds.put(R.id.cl_bargain, 55);
        sViewsWithIds.put(R.id.tv_bargain_star, 56);
        sViewsWithIds.put(R.id.tv_bargain_title, 57);
        sViewsWithIds.put(R.id.tv_bargain, 58);
        sViewsWithIds.put(R.id.iv_bargain_arrow, 59);
        sViewsWithIds.put(R.id.tv_goods_price_star, 60);
        sViewsWithIds.put(R.id.tv_goods_price_title, 61);
        sViewsWithIds.put(R.id.et_goods_price, 62);
        sViewsWithIds.put(R.id.cl_min_price, 63);
        sViewsWithIds.put(R.id.tv_min_price_star, 64);
        sViewsWithIds.put(R.id.tv_min_price_title, 65);
        sViewsWithIds.put(R.id.et_min_price, 66);
        sViewsWithIds.put(R.id.tv_min_price_tips, 67);
        sViewsWithIds.put(R.id.tv_get_price_star, 68);
        sViewsWithIds.put(R.id.tv_get_price_title, 69);
        sViewsWithIds.put(R.id.tv_get_price, 70);
        sViewsWithIds.put(R.id.tv_under_price, 71);
        sViewsWithIds.put(R.id.tv_reference_price_star, 72);
        sViewsWithIds.put(R.id.tv_reference_price_title, 73);
        sViewsWithIds.put(R.id.tv_reference_tips, 74);
        sViewsWithIds.put(R.id.ll_empty_reference, 75);
        sViewsWithIds.put(R.id.iv_empty_reference, 76);
        sViewsWithIds.put(R.id.tv_empty_text_one, 77);
        sViewsWithIds.put(R.id.tv_empty_text_two, 78);
        sViewsWithIds.put(R.id.cl_reference_goods, 79);
        sViewsWithIds.put(R.id.tv_reference_desc, 80);
        sViewsWithIds.put(R.id.tv_more, 81);
        sViewsWithIds.put(R.id.ll_similar_goods, 82);
        sViewsWithIds.put(R.id.iv_reduced_price_switch, 83);
        sViewsWithIds.put(R.id.ll_reduced_edit, 84);
        sViewsWithIds.put(R.id.tv_start, 85);
        sViewsWithIds.put(R.id.tv_center, 86);
        sViewsWithIds.put(R.id.tv_end, 87);
        sViewsWithIds.put(R.id.et_day, 88);
        sViewsWithIds.put(R.id.et_num, 89);
        sViewsWithIds.put(R.id.tv_footer_price, 90);
        sViewsWithIds.put(R.id.et_footer_price, 91);
        sViewsWithIds.put(R.id.tv_reduce_tips, 92);
        sViewsWithIds.put(R.id.ll_face, 93);
        sViewsWithIds.put(R.id.iv_face_switch, 94);
        sViewsWithIds.put(R.id.tv_face_tips, 95);
        sViewsWithIds.put(R.id.ll_bottom, 96);
        sViewsWithIds.put(R.id.iv_sell_agreement, 97);
        sViewsWithIds.put(R.id.tv_need_know, 98);
        sViewsWithIds.put(R.id.tv_agreement_content, 99);
        sViewsWithIds.put(R.id.tv_commit, 100);
        sViewsWithIds.put(R.id.cl_sincerity, 101);
        sViewsWithIds.put(R.id.iv_sincerity, 102);
        sViewsWithIds.put(R.id.iv_close, 103);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Taken from slot 1, a container found by its tag rather than an id entry. It is held only so
     * the constructor can clear that tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Used when the layout is inflated or bound: mapBindings walks the tree under root and returns
     * the slot array that the private constructor unpacks.
     */
    public ActivityStepOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 104 is one more than the highest slot, 103; an entry at slot 104 or above
        // needs this size raised, or mapping would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 104, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments go to the superclass in its constructor's parameter order, not in slot order. Each
     * cast must match the view's real class in the layout, or construction fails with
     * ClassCastException. The 0 tells the superclass there are no observable fields to track.
     */
    private ActivityStepOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[88]
            , (android.widget.EditText) bindings[91]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[62]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[66]
            , (android.widget.EditText) bindings[89]
            , (android.widget.EditText) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[34]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[103]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[102]
            , (android.view.View) bindings[49]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[82]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.valneria.base.widgets.TitleLayout) bindings[6]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // These containers are located through their binding tags rather than the id table, so the
        // tags are cleared once mapping is done, leaving View.getTag free for other code.
        this.llSectionOne.setTag(null);
        this.llSectionThree.setTag(null);
        this.llSectionTwo.setTag(null);
        this.llSectionFour.setTag(null);
        // Slot 0 holds the layout's root view, whose tag is cleared for the same reason.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first executeBindings pass; the all-ones starting flag alone would report
        // pending work with nothing scheduled to clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings clear. Only bit 0 is
        // ever set, since no variable or field has a bit of its own.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Posts executeBindings for a later frame instead of running it now; further calls before
        // that pass runs do not queue extra passes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, and with no included bindings the flag alone
            // decides. Right after construction the flag is 0x1, so this returns true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored anywhere, and the method reports true whatever variableId is
        // passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so no observable field is registered, and
        // no change notice can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound expressions; only clears the dirty flags
        synchronized(this) {
            // Shares the lock with invalidateAll and hasPendingBindings; after this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
