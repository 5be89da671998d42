/*
 * Lets the user apply for a refund on one order by picking a reason and typing a remark. The order
 * number and status arrive as intent extras set by launch(). The submit button stays disabled
 * until checkButton sees both a reason and a non-blank remark. Submitting shows loading and calls
 * the view model. When refundValue emits, the screen unwinds to OrderRepayActivity, posts a
 * refresh_list event carrying the status, and finishes.
 */
package com.valneria.sell.activity.applyRefund

import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.activity.orderDetail.OrderRepayActivity
import com.valneria.sell.databinding.ActivityApplyRefundBinding

class ApplyRefundActivity : BaseVMBActivity<ApplyRefundViewModel, ActivityApplyRefundBinding>(
    R.layout.activity_apply_refund
) {

    /**
     * One-based position of the checked reason in rgReason; 0 means no reason has been chosen yet.
     */
    private var selectReason = 0

    private var orderNo: String? = null
    private var status : String? = null

    companion object {
        fun launch(context: Context, orderNo: String, status: String?) {
            val intent = Intent(context, ApplyRefundActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("status", status)
            context.startActivity(intent)
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.refundValue.observe(this) {
            hideLoading()
            // Finishes the activities above OrderRepayActivity but keeps it open, because false
            // excludes the target itself.
            ActivityUtils.finishToActivity(OrderRepayActivity::class.java, false)
            EventBus.getDefault().post(EventBean("refresh_list", status))
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringExtra("orderNo")?.let {
            orderNo = it
        }
        intent.getStringExtra("status")?.let {
            status = it
        }
        mBinding.titleBar.setTitleText("申请退款")
        // Maps the checked id to its child index plus one, so the third radio button gives 3; an
        // id that matches no child leaves the previous value in place.
        mBinding.rgReason.setOnCheckedChangeListener { group, checkedId ->
            val count = mBinding.rgReason.childCount
            for (i in 0 until count) {
                val cid = mBinding.rgReason.getChildAt(i).id
                if (cid == checkedId) {
                    selectReason = (i + 1)
                    checkButton()
                    return@setOnCheckedChangeListener
                }
            }
        }
        mBinding.btnSubmit.isEnabled = false
        mBinding.btnSubmit.alpha = 0.6f

        mBinding.etDesc.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mBinding.btnSubmit.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showLoading()
                // All spaces are stripped, the same way checkButton measures the remark.
                val remark = mBinding.etDesc.text.toString().replace(" ", "")
                orderNo?.let {
                    mViewModel.applyRefund(it, selectReason, remark)
                }
            }
        })
    }

    private fun checkButton() {
        val desc = mBinding.etDesc.text.toString().replace(" ", "")
        // For example, a remark of three spaces strips to empty and keeps the button disabled even
        // with a reason chosen.
        if (selectReason != 0 && desc.isNotEmpty()) {
            mBinding.btnSubmit.isEnabled = true
            mBinding.btnSubmit.alpha = 1.0F
        } else {
            mBinding.btnSubmit.isEnabled = false
            mBinding.btnSubmit.alpha = 0.6f
        }
    }
}
