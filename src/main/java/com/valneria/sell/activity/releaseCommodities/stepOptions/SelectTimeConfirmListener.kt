/*
 * Receives a time picked in a dialog and checks it against the time already shown in the other
 * field before showing it and storing it in the draft. The "end" type and every other type take
 * mirrored branches. Each branch reads one text view, falls back to a fixed default when that view
 * is blank, and then writes the other view and one draft field.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.SingleDataSelectDialog

class SelectTimeConfirmListener(val type: String, val activity: StepOptionsActivity) :
    SingleDataSelectDialog.ConfirmListener {
    override fun select(data: Any) {
        if (type == "end") {
            val start = activity.mBinding.tvEndTime.text.toString()
            val def = if (start.isBlank()) "18:00" else start
            val startTime = activity.analysisTime(def)
            val endTime = activity.analysisTime(data as String)
            // Equal times are rejected as well; on rejection only a toast is shown, and neither
            // the view nor the draft changes.
            if (startTime >= endTime) {
                ToastUtil.showShortInCenter(activity, "开始时间不得大于结束时间")
                return
            }
            activity.mBinding.tvStartTime.text = data
            activity.editBean?.apply {
                leisure_end_time = data
            }
        } else {
            val end = activity.mBinding.tvStartTime.text.toString()
            val def = if (end.isBlank()) "24:00" else end
            val endTime = activity.analysisTime(def)
            val startTime = activity.analysisTime(data as String)
            if (startTime >= endTime) {
                ToastUtil.showShortInCenter(activity, "开始时间不得大于结束时间")
                return
            }
            activity.mBinding.tvEndTime.text = data
            activity.editBean?.apply {
                leisure_start_time = data
            }
        }
    }
}
