package com.valneria.home.activity.paysuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.base.BaseViewModel
import com.valneria.home.R
import com.valneria.home.databinding.ActivityPaySuccessBinding

/** Says the order is paid and shows its number (extra "orderNo"). */
@Route(path = "/ModuleHome/PaySuccessActivity")
class PaySuccessActivity :
    BaseVMBActivity<BaseViewModel, ActivityPaySuccessBinding>(R.layout.activity_pay_success) {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("支付成功")
        mBinding.tvOrderNo.text = intent.getStringExtra("orderNo")
    }

    companion object {
        fun launch(context: Context, orderNo: String) {
            context.startActivity(Intent(context, PaySuccessActivity::class.java).putExtra("orderNo", orderNo))
        }
    }
}
