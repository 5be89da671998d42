/*
 * Opens the server picker for StepOptionsActivity. It uses the cached server list when one exists
 * and otherwise requests the list for mGameId; nothing happens when both are null.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import android.view.View
import com.valneria.base.utils.OnMultiClickListener

class ModifySelectedServerClickListener (private val activity: StepOptionsActivity):
    OnMultiClickListener() {
    override fun onMultiClick(v: View?) {
        if (activity.gameServerData!=null){
            activity.showServerPop(activity.gameServerData!!)
        } else {
            activity.mGameId?.let { activity.mViewModel.getGameServerList(it) }
        }
    }
}
