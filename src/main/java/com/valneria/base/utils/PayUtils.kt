package com.valneria.base.utils

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valneria.base.R

/** Starts a payment: Alipay with the server's pay text, WeChat through the pay mini program. */
object PayUtils {

    /** The SDK call blocks until the payer is done; the order's outcome is read from the server. */
    fun startAliPay(activity: Activity, payTxt: String?) {
        Thread { PayTask(activity).payV2(payTxt, true) }.start()
    }

    fun gotoWxMini(context: Context?, originalId: String?, path: String) {
        if (context == null) return
        val api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_app_id))
        if (!api.isWXAppInstalled) {
            ToastUtil.showShortInCenter(context, "请先安装微信")
            return
        }
        api.sendReq(WXLaunchMiniProgram.Req().also {
            it.userName = originalId
            it.path = path
            it.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        })
    }
}
