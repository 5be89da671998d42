/*
 * Applies the seller's choice from the bargain popup to StepOptionsActivity: it sets bargainType,
 * the status text, and whether the bargain price section is shown.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import android.view.View
import com.valneria.sell.popup.BargainTypeSelectPop

class BargainTypeSelectListener(val activity: StepOptionsActivity) : BargainTypeSelectPop.SelectListener {
    override fun selectType(accept: Boolean) {
        // bargainType is 1 when bargaining is accepted and 2 when refused.
        if (accept) {
            activity.bargainType = 1
            activity.mBinding.bargainStatus.text = "接受买家砍价"
            activity.mBinding.bargainLayout.visibility = View.VISIBLE
        } else {
            activity.bargainType = 2
            activity.mBinding.bargainLayout.visibility = View.GONE
            activity.mBinding.bargainStatus.text = "不接受买家砍价"
            // Refusing also clears any bargain price the seller has already entered.
            activity.mBinding.etBargainPrice.text = null
        }
    }
}
