/*
 * Handles a click on one camp role tile in StepOptionsActivity. A role with can_check equal to 1
 * becomes the activity's campId and is copied into the draft's camp_card. The draft is then saved
 * and the tile list is redrawn. Any other role opens a two-button dialog, and its confirm button
 * lets the seller change the selected server instead.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import android.view.View
import com.valneria.base.bean.RoleListBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.help.CacheManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R

class CampClickListener(
    private val role : RoleListBean,
    private val activity: StepOptionsActivity,
    private val roles: MutableList<RoleListBean>
) : OnMultiClickListener(){
    override fun onMultiClick(v: View?) {
        if (role.can_check==1){
            activity.campId = role.roleId
            activity.editBean?.apply {
                camp_card = activity.campId
            }
            for (index in roles.indices) {
                // Every role whose roleId equals campId is marked selected and all others are
                // cleared, so roles sharing an id would all show as selected.
                roles[index].isSelect = roles[index].roleId == activity.campId
            }
            // Saved first: checkCanGetSimilar reloads the draft from the cache.
            activity.editBean?.let { CacheManager.saveEditGoodsInfo(it) }
            activity.checkCanGetSimilar()
            activity.initWZYDView(roles)
        }else{
            CommonIosDialog.Builder(activity)
                .setTitle(activity.getString(R.string.warm_tips))
                .setContent(activity.getString(R.string.tips_step_options))
                .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                .setButtonTextSize(16F)
                .setCancel("取消", null)
                .setConfirm("修改已选区服", ModifySelectedServerClickListener(activity))
                .create()
                .show()
        }
    }
}
