package com.valneria.sell.activity.releaseCommodities.check

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsViewModel
import com.valneria.sell.databinding.ActivityCheckAccountBinding
import org.greenrobot.eventbus.EventBus
import thirdparty.common.wechat.WxQrLogin

/**
 * The WeChat account check: gets the QR login url, waits for the WeChat login, checks its tokens
 * and posts the result ("submit_qr_code" or "submit_qr_code_fail") for StepOptionsActivity.
 */
class CheckAccountActivity :
    BaseVMBActivity<StepOptionsViewModel, ActivityCheckAccountBinding>(R.layout.activity_check_account) {
    private var gameType = 1
    private var accountType = 2

    override fun initView(savedInstanceState: Bundle?) {
        gameType = intent.getIntExtra("gameType", 1)
        accountType = intent.getIntExtra("accountType", 2)
        val gameId = intent.getStringExtra("gameId") ?: ""
        val goodsId = intent.getIntExtra("goodsId", 0).toString()
        mBinding.titleLayout.setTitleText(if (intent.getBooleanExtra("hasInput", false)) "重新验证账号" else "验证账号")
        if (gameType == 1) {
            mViewModel.getHpQrCode(gameId, accountType, goodsId)
        } else {
            mViewModel.getWzQrCode(gameId, accountType, goodsId)
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.qrCodeValue.observe(this) { bean ->
            val url = bean.qr_code_url ?: return@observe
            mBinding.tvTips.text = "请使用微信扫码登录\n$url"
            WxQrLogin.start(url) { tokens -> tokens?.let { submit(it, bean.goods_id) } ?: finish() }
        }
        mViewModel.submitSuccess.observe(this) { postAndFinish(EventBean("submit_qr_code", it)) }
        mViewModel.submitFail.observe(this) {
            ToastUtil.showShortInCenter(this, it)
            postAndFinish(EventBean("submit_qr_code_fail"))
        }
    }

    private fun submit(tokens: Map<String, String>, goodsId: Int) {
        val params = WzQrcodeParam(
            tokens["access_token"], tokens["pay_token"], tokens["openid"],
            accountType, intent.getStringExtra("region"), goodsId.toString()
        )
        if (gameType == 1) mViewModel.submitHpQrcode(params) else mViewModel.submitWzQrcode(params)
    }

    private fun postAndFinish(event: EventBean) {
        EventBus.getDefault().post(event)
        finish()
    }

    companion object {
        fun launch(
            context: Context, gameId: String, gameType: Int, accountType: Int,
            region: String, goodsId: Int, hasInput: Boolean
        ) {
            context.startActivity(
                Intent(context, CheckAccountActivity::class.java)
                    .putExtra("gameId", gameId).putExtra("gameType", gameType)
                    .putExtra("accountType", accountType).putExtra("region", region)
                    .putExtra("goodsId", goodsId).putExtra("hasInput", hasInput)
            )
        }
    }
}
