/*
 * Records acceptance of the sell agreement when the popup's button is clicked, setting isCheck and
 * showing the checked icon.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import com.valneria.sell.R
import com.valneria.sell.popup.NeedKnowPopup

class NeedKnowPopupClickListener(val activity: StepOptionsActivity):NeedKnowPopup.ClickListener{
    override fun click() {
        activity.isCheck = true
        activity.mBinding.ivSellAgreement.setImageResource(R.mipmap.ic_protection_check)
    }
}
