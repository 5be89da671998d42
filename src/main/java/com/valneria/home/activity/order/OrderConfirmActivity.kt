/*
 * Runs the order confirmation screen for one goods id. It loads the buyer notice, the agreement,
 * pay info, pay types and safeguard config through the view model, and renders the seller, the
 * prices and the assurances. It keeps the payable total in step with two protection options that
 * the click handlers never leave both selected. Confirming needs the transfer agreement ticked,
 * then opens a pay type pop and sends the order request, whose result starts Alipay or a WeChat
 * mini program. A Handler then polls the order status every second while isRefresh is set, and a
 * Timer counts down any active bargain.
 */
package com.valneria.home.activity.order

import com.google.gson.Gson
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.MiniParamsBean
import com.valneria.base.bean.PayInfoBean
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.CompensatePop
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.showConfigBottomPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.dialog.showSafeguardBottomPop
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.ext.toDecimal
import com.valneria.base.help.UserManager
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.home.R
import com.valneria.home.activity.paysuccess.PaySuccessActivity
import com.valneria.home.databinding.ActivityOrderConfirmBinding
import com.umeng.analytics.MobclickAgent
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min

/**
 * 确认订单
 */
@Route(path = "/ModuleHome/OrderConfirmActivity")
class OrderConfirmActivity : BaseVMBActivity<OrderConfirmViewModel, ActivityOrderConfirmBinding>(
    R.layout.activity_order_confirm
) {

    /**
     * Agreement title and HTML content shown by the tv_transfer click; while null, that click does
     * nothing.
     */
    private var buyAgreementBean: ConfigBean? = null
    /**
     * Must be true before tv_confirm_order goes on; toggled by the cl_transfer and
     * iv_check_transfer clicks.
     */
    private var isCheckTransfer: Boolean = false
    private var isOpenFace: Boolean = false
    /**
     * Set when order status reports "1"; it lets onResume open the result screen if the success
     * arrived while the screen was paused.
     */
    private var isPaySuccess: Boolean = false
    /**
     * Gates the polling runnable, which calls getOrderStatus only while this is true. It is
     * cleared before each createPayOrder and on success, and set once a payment app is launched.
     */
    private var isRefresh: Boolean = false
    /**
     * True between onResume and onPause; the success observer navigates only while this is true.
     */
    private var isResume: Boolean = false
    /**
     * The face and compensation toggles each clear the other flag, so at most one protection is
     * chosen from a click.
     */
    private var isSelectFaceProtection: Boolean = false
    /**
     * Null until payTypeValue delivers; createOrder does nothing while it is null.
     */
    private var mPayTypeList: MutableList<PayTypeBean>? = null
    private var mTimer: Timer? = null
    private var protectionUrl: String? = null
    private var safeguardList: MutableList<LibertyConfigBean>? = null
    /**
     * Usable price before protection, kept raw from getUsablePrice; every total is recomputed from
     * this value.
     */
    private var payPrice: String = "0.00"
    private var protectionPrice: String = "0.00"
    private var protectionFacePrice: String = "0.00"
    /**
     * payPrice plus the selected protection, formatted with toDecimal; shown in the totals, passed
     * to the pay pop and logged in the analytics event.
     */
    private var totalPrice: String = "0.00"
    /**
     * Set only in the bargain branch of initPayInfo; otherwise it stays "0.00".
     */
    private var priceOriginal: String = "0.00"
    private var mGoodsId: String? =""
    private var orderNo: String = ""
    /**
     * Seller response window in hours. It starts at 8, ll_add and ll_reduce keep it within 2 to
     * 24, and it is sent only while isOpenReturnTime is true.
     */
    private var returnTime: Int = 8
    /**
     * initPayInfo resets it from is_face_protection, so the default holds only until pay info
     * arrives.
     */
    var isSelectProtection: Boolean = true
    /**
     * Replaced by the pay pop callback. The payOrderInfo observer handles only "alipay" and
     * "wechat"; any other value launches no payment and starts no polling.
     */
    private var mPayType = "alipay"

    private var isOpenReturnTime: Boolean = true
    /**
     * Assurance entries with a non-blank title, passed to showSafeguardBottomPop; refilled on each
     * pay info.
     */
    private val safeguardPopList = mutableListOf<GoodsDetailBean.ServiceAssurance>()


    /**
     * Splits seconds into hours, minutes and seconds, dropping zero leading units. For example,
     * 3725 gives hour 1 and minute 125/60 = 2, with 125%60 = 5 left, so the result is "1h 2min 5
     * s". 59 gives "59 s", and a negative time gives "0 s".
     */
    private fun formatRemainingTime(time: Long): String {
        val hour = if (time >= 60 * 60) (time / (60 * 60)) else 0
        val minute = if (time >= 60) ((time % (60 * 60)) / 60) else 0
        val second = if (time >= 0) ((time % (60 * 60)) % 60) else 0
        return if (hour > 0) "${hour}h ${minute}min ${second} s" else if (minute > 0) "${minute}min ${second} s" else "$second s"

    }


    /**
     * Links view model results to the screen. The order flow goes through payOrderInfo, then
     * miniAppConfigValue for WeChat, then orderStatus once per poll.
     */
    override fun createObserve() {
        super.createObserve()

        mViewModel.configValue.observe(this) {

            // configValue, buyAgreementValue and payInfo each hide the loading shown in initView,
            // so whichever of them arrives first dismisses it.
            hideLoading()
            initBuyKnow(it)

        }

        mViewModel.buyAgreementValue.observe(this) {
            hideLoading()
            buyAgreementBean = it
        }

        mViewModel.payInfo.observe(this) {
            hideLoading()

            // Read by the cl_safeguard_service click; while it is null, that click does nothing.
            protectionUrl = it.protection_introduce

            initPayInfo(it)
        }

        mViewModel.payOrderInfo.observe(this) {
            hideLoading()
            // Stored before payment starts because the polling runnable, the mini program
            // parameters and toPayResult all read it.
            orderNo = it.order_no

            // Analytics failures are only printed, so payment still launches.
            try {
                val maps = HashMap<String, String>()
                maps["platform_cash"] = totalPrice
                maps["is_indemnification_service"] = isSelectProtection.toString()
                maps["goods_id"] = mGoodsId.toString()
                maps["user_id"] = UserManager.getUser()?.id.toString()
                MobclickAgent.onEvent(this, "Order_create", maps)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (mPayType == "alipay") {
                PayUtils.startAliPay(this, it.pay_txt)


                // The flag lets only the first launch schedule polling. removeCallbacks drops any
                // pending poll, so a single chain of one-second polls runs.
                if (!isRefresh) {
                    isRefresh = true
                    handle.removeCallbacks(runnable)
                    handle.postDelayed(runnable, 1000)
                }
            } else if (mPayType == "wechat") {
                // WeChat needs the mini program config first; its observer then launches payment
                // and starts polling.
                mViewModel.getMiniAppServiceConfig("1")
            }

        }

        mViewModel.miniAppConfigValue.observe(this) {
            try {
                it?.let {
                    // The token and orderNo are serialised to JSON and appended as the oldInfo
                    // query. For example, a path "p" becomes "p?oldInfo={...}". Any exception is
                    // only printed, and then no polling starts.
                    val bean = MiniParamsBean(UserManager.token, orderNo)
                    val paramsJson = Gson().toJson(bean)
                    val pathStr = "${it.path}?oldInfo=${paramsJson}"
                    PayUtils.gotoWxMini(this, it.original_id, pathStr)

                    if (!isRefresh) {
                        isRefresh = true
                        handle.removeCallbacks(runnable)
                        handle.postDelayed(runnable, 1000)
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        mViewModel.orderStatus.observe(this) {
            // Drops results that arrive after the screen began finishing.
            if (isFinishing) {
                return@observe
            }

            // On success polling stops. If the screen is paused, navigation waits for onResume,
            // which checks isPaySuccess.
            if (it.status == "1") {
                isPaySuccess = true
                isRefresh = false

                if (isResume) {
                    it.status_desc?.let { msg -> ToastUtil.showShortInCenter(this, msg) }
                    toPayResult()
                }

            } else if (it.status == "0") {
                // Status "0" schedules the next poll one second later. Any other status posts
                // nothing, so polling ends.
                handle.postDelayed(runnable, 1000)
            }

        }

        mViewModel.payTypeValue.observe(this) {
            mPayTypeList = it
        }

        mViewModel.safeguardConfigList.observe(this){
            safeguardList=it
        }


    }

    /**
     * Created while the activity is constructed on the main thread, so posted polls run there.
     */
    private val handle = Handler()
    /**
     * Each run makes one poll. Rescheduling happens only in the observers, so clearing isRefresh
     * turns a pending poll into a no-op.
     */
    private val runnable = Runnable {
        if (isRefresh) {
            mViewModel.getOrderStatus(orderNo)
        }
    }


    companion object {
        /**
         * 跳转确认订单
         * @param context Context 上下文
         * @param goodsId  String 商品ID
         */
        fun launch(context: Context, goodsId: String) {
            // The extra key must match the one initView reads.
            val intent = Intent(context, OrderConfirmActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            context.startActivity(intent)
        }
    }

    /**
     * Shows the pay type pop with the current total. Only after a type is chosen does it send the
     * order request with the goods id, the protection flags and the return time. Nothing happens
     * if pay types or the goods id are missing.
     */
    fun createOrder() {

        mPayTypeList?.let { payTypeList ->
            showPayConfirmPop(this, totalPrice, 0, true, payTypeList,
                object : PayConfirmPop.PayTypeListener {
                    override fun onCallBack(payType: String) {
                        mPayType = payType
                        mGoodsId?.let {
                            showLoading(this@OrderConfirmActivity)
                            // The flags go out as "1" or "0"; for example, compensation chosen
                            // gives "1" and "0".
                            val mIsSelectProtection = if (isSelectProtection) "1" else "0"
                            val mIsSelectFaceProtection = if (isSelectFaceProtection) "1" else "0"

                            // An empty string is sent when the return window is switched off.
                            var mReturnTime = ""

                            if (isOpenReturnTime) {
                                mReturnTime = returnTime.toString()
                            }

                            // Cleared so that the coming payOrderInfo result starts one new
                            // polling chain, even after an earlier payment attempt.
                            isRefresh = false

                            mViewModel.createPayOrder(
                                goodsId = it,
                                platform = payType,
                                mIsSelectProtection,
                                mIsSelectFaceProtection,
                                mReturnTime
                            )
                        }

                    }
                })
        }


    }

    /**
     * With bargain status 1 the bargain's usable_price applies; any other status, or no bargain
     * info, gives the regular price. Either may be null.
     */
    private fun getUsablePrice(bean: PayInfoBean): String? {
        return if (bean.bargainInfo?.status != 1) {
            bean.price
        } else {
            bean.bargainInfo?.usable_price
        }
    }

    /**
     * Fills the buyer notice title and HTML body; null fields leave the views as they were.
     */
    @SuppressLint("SetTextI18n")
    private fun initBuyKnow(bean: ConfigBean) {

        bean.name?.let {
            mBinding.titleText.text = it
        }


        bean.content?.let {
            mBinding.contentText.text = Html.fromHtml(it)
        }
    }

    /**
     * Renders one pay info result and resets prices and the protection choice. It runs again when
     * the bargain countdown ends, so each step overwrites views and fields rather than adding to
     * them.
     */
    @SuppressLint("SetTextI18n", "WrongConstant")
    private fun initPayInfo(bean: PayInfoBean) {

        bean.seller?.let {
            it.avatar?.let { avatarUrl ->
                ImageUtils.loadImageWithCircle(this, avatarUrl, mBinding.sellerAvatarImage)
            }

            it.nickname?.let { nickname -> mBinding.sellerNameText.text = nickname }

            // Badges show only for the value 1; any other value, including null, hides them.
            if (it.is_certified == 1) {
                mBinding.isCertifiedText.visibility = View.VISIBLE
            } else {
                mBinding.isCertifiedText.visibility = View.GONE
            }

            if (it.is_face == 1) {
                mBinding.isFaceText.visibility = View.VISIBLE
            } else {
                mBinding.isFaceText.visibility = View.GONE
            }

            it.leisure_time_str?.let { dealTime -> mBinding.dealTimeText.text = dealTime }
            it.leisure_time_end_str?.let { timeDesc -> mBinding.timeDescText.text = timeDesc }
        }

        bean.goods_service_assurance?.let {
            // Cleared first so that a reload does not duplicate entries.
            safeguardPopList.clear()
            val list = mutableListOf<String>()
            for (value in it) {
                if (!value.title.isNullOrBlank()) {
                    safeguardPopList.add(value)
                    list.add(value.title!!)
                }
            }
            initSafeguard(list)
        }


        bean.img?.let {
            ImageUtils.loadImageWithCenterCropAndRound(this, it, 8, mBinding.goodsImage)
        }

        // Without an active bargain both struck-through original prices are hidden and the regular
        // price is shown.
        if (bean.bargainInfo?.status != 1) {
            mBinding.bottomOriginalPriceText.visibility = View.GONE
            mBinding.originalPriceText.visibility = View.GONE
            bean.price?.let {
                mBinding.priceText.text = "￥$it"
            }

        } else {
            mBinding.bottomOriginalPriceText.visibility = View.VISIBLE
            mBinding.originalPriceText.visibility = View.VISIBLE

            // reckonTime is the remaining bargain time. It is counted down by one each second and
            // shown through formatRemainingTime.
            var reckonTime = bean.bargainInfo?.expire_time!! - bean.bargainInfo?.currentTime!!
            // The !! above throws if expire_time or currentTime is null. With no time left, no
            // countdown starts and the tips layout's visibility is not touched.
            if (reckonTime > 0) {
                mBinding.bargainBottomTipsLayout.visibility = View.VISIBLE
                mBinding.bargainTimeText.text = formatRemainingTime(reckonTime)
                mTimer = Timer()
                mTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on a background thread, so the counter and the views are
                        // changed on the UI thread.
                        runOnUiThread {
                            // At zero the timer stops, the tips hide and pay info is requested
                            // again to refresh the screen after the bargain ends.
                            if (reckonTime == 0L) {
                                mTimer?.cancel()
                                if (mBinding.bargainBottomTipsLayout.visibility == View.VISIBLE) {
                                    mBinding.bargainBottomTipsLayout.visibility = View.GONE
                                }
                                mGoodsId?.let {
                                    mViewModel.getPayInfo(it)
                                }
                                return@runOnUiThread

                            }
                            reckonTime--
                            mBinding.bargainTimeText.text = formatRemainingTime(reckonTime)
                        }
                    }
                }, 1000, 1000)
            }



            // Shows the lower of the bargain price and the regular price as a Float. For example,
            // 80 and "95" give "￥80.0". A null or unparsable value is printed and leaves the
            // previous text.
            try {
                val bargainPrice = bean.bargainInfo?.price
                val regularPrice = bean.price
                val minPrice = min(bargainPrice!!, regularPrice?.toFloat()!!)

                mBinding.priceText.text = "￥$minPrice"
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Both original price views get the same value, struck through.
            priceOriginal = bean.price_original.toDecimal()

            mBinding.originalPriceText.text = priceOriginal

            mBinding.originalPriceText.paintFlags =
                mBinding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.bottomOriginalPriceText.text = priceOriginal
            mBinding.bottomOriginalPriceText.paintFlags =
                mBinding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // The title is passed through HtmlTagUtil and parsed with a handler for "newSpan" tags. A
        // failure leaves the previous description.
        bean.goodsItemTitle?.let {
            try {
                val titleHtml = HtmlTagUtil.replaceSpan(it)
                // FROM_HTML_MODE_LEGACY is 0, so the combined flag equals compact mode.
                val span = HtmlCompat.fromHtml(
                    titleHtml, HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null, HtmlTagHandler("newSpan", this)
                )

                // Parsed HTML can end in a newline, which would add an empty line under the
                // description.
                mBinding.goodsDescText.text = span?.removeSuffix("\n")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        bean.game_area_service?.let {
            mBinding.gameServerText.text = it
        }

        mBinding.goodsSnText.text = bean.goods_sn

        // Copies the goods number when tapped; nothing is copied if it is null.
        mBinding.goodsSnCopyImage.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                bean.goods_sn?.let {
                    CopyUtils().copy(this@OrderConfirmActivity, it)
                }
            }

        })


        // If any formatting throws, the prices set before the failure stay and payPrice keeps its
        // old value.
        try {
            protectionPrice = bean.protection_amount.toDecimal()

            protectionFacePrice = bean.face_protection_amount.toDecimal()
            mBinding.safeguardPriceText.text = "￥$protectionPrice"
            mBinding.safePriceText.text = "￥$protectionPrice"
            // All three texts use the same usable price. For example, bargain usable_price "90"
            // yields "￥" plus its toDecimal form and a payout of that amount.
            mBinding.goodsPriceText.text = "￥${getUsablePrice(bean).toDecimal()}"
            mBinding.repayTipsText.text =
                "发生找回，平台核实后即时赔付${getUsablePrice(bean).toDecimal()}元"
            mBinding.faceDescText.text =
                "出人脸，平台未解决按找回处理，即时赔付${getUsablePrice(bean).toDecimal()}元"
            mBinding.facePriceText.text = "￥${protectionFacePrice}"
            // payPrice keeps the raw string and totalPrice the formatted one; a null usable price
            // leaves both as they were.
            getUsablePrice(bean)?.let {
                payPrice = it
                totalPrice = it.toDecimal()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A value of 1 makes face protection the default and shows its row; otherwise regular
        // protection is preselected and the face row is hidden.
        if (bean.is_face_protection == 1) {
            isOpenFace = true
            isSelectFaceProtection=true
            isSelectProtection=false
            // Order matters: unSelectProtection resets the total to payPrice, then
            // selectFaceProtection adds the face price. Reversed, the face price would be lost.
            unSelectProtection()

            selectFaceProtection()
            mBinding.faceLayout.visibility=View.VISIBLE

        } else {
            isOpenFace = false
            isSelectFaceProtection=false
            isSelectProtection=true
            selectProtection()
            mBinding.faceLayout.visibility=View.GONE
        }


    }

    /**
     * Rebuilds one inflated chip per title in the safeguard row. The row is cleared first so a
     * reload does not stack chips.
     */
    private fun initSafeguard(list: MutableList<String>) {

        mBinding.safeguardListLayout.removeAllViews()
        for (value in list) {
            val textView = LayoutInflater.from(this).inflate(
                R.layout.safeguard_icon_item_layout, null, false
            ) as TextView
            // Each chip is 20dp high with a 6dp gap on its right.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(this, 20f)
            )
            params.setMargins(0, 0, ScreenUtil.dp2px(this, 6f), 0)
            textView.layoutParams = params
            textView.text = value
            mBinding.safeguardListLayout.addView(textView)
        }
    }

    /**
     * One listener serves every clickable view bound in initView and dispatches on the view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_confirm_order -> {
                    // The order is blocked until the transfer agreement is ticked.
                    if (!isCheckTransfer) {
                        ToastUtil.showShortInCenter(this@OrderConfirmActivity, "请先同意《账号转让协议》")
                        return
                    }

                    // With no protection chosen, a dialog offers it. Cancel orders without
                    // protection, while confirm selects regular protection, which updates
                    // totalPrice, before ordering.
                    if (!isSelectProtection && !isSelectFaceProtection) {
                        val dialog = CommonIosDialog.Builder(this@OrderConfirmActivity)
                            .setTitle("推荐购买账号保障服务")
                            .setContent(
                                "您未选择永久包赔服务，若账号发生找回，购买本服务可有效补偿您的潜在损失。\n" +
                                        "我们承诺：\n" +
                                        "1.核实买家找回，平台包赔损失资金\n" +
                                        "2.专属售后客服受理，全程跟进贴心服务\n" +
                                        "3.极速处理解决，7天内进行赔付"
                            )
                            .setContentGravity(Gravity.START)
                            .setCancel("暂不包赔") {
                                // 不选包赔，直接下单
                                createOrder()
                            }
                            .setConfirm("确认包赔") {
                                // 勾选包赔服务后下单
                                isSelectProtection = true
                                selectProtection()
                                createOrder()
                            }
                            .create()
                        dialog.show()
                    } else {
                        createOrder()
                    }

                }

                // Toggles regular protection and clears face protection. The face unselect runs
                // first because it resets the total, which selectProtection then raises again.
                R.id.view_compensation -> {
                    isSelectProtection = !isSelectProtection
                    isSelectFaceProtection = false
                    unSelectFaceProtection()
                    if (isSelectProtection) {
                        selectProtection()
                    } else {
                        unSelectProtection()
                    }

                }

                // Both views open the same assurance pop with the filtered list and log a
                // "safety_service" event.
                R.id.cl_safeguard, R.id.ll_safeguard -> {
                    MobclickAgent.onEvent(this@OrderConfirmActivity, "safety_service")
                    showSafeguardBottomPop(this@OrderConfirmActivity, safeguardPopList)
                }

                // Opens the protection introduction only once pay info has supplied its URL.
                R.id.cl_safeguard_service -> {
                    protectionUrl?.let {
                        CompensatePop(this@OrderConfirmActivity, it)
                    }

                }

                // The tick image shows the new state of isCheckTransfer.
                R.id.cl_transfer, R.id.iv_check_transfer -> {
                    isCheckTransfer = !isCheckTransfer
                    if (isCheckTransfer) {
                        mBinding.checkTransferImage.setImageResource(R.mipmap.ic_protection_check)
                    } else {
                        mBinding.checkTransferImage.setImageResource(R.mipmap.ic_protection_no_check)
                    }
                }


                // The agreement pop needs both a title and content; otherwise the click does
                // nothing.
                R.id.tv_transfer -> {
                    buyAgreementBean?.let {
                        val title = it.name
                        val content = it.content
                        if (title != null && content != null) {
                            showConfigBottomPop(this@OrderConfirmActivity, title, content)
                        }

                    }

                }

                // Mirrors the compensation toggle with the roles swapped: regular protection is
                // cleared and its total reset, then the face price is added if face protection is
                // now on.
                R.id.iv_face_check -> {
                    isSelectFaceProtection = !isSelectFaceProtection
                    isSelectProtection = false
                    unSelectProtection()
                    if (isSelectFaceProtection) {
                        selectFaceProtection()
                    } else {
                        unSelectFaceProtection()
                    }

                }

                R.id.ll_add -> {
                    // Raises the window by one hour up to 24; at 24 the tap does nothing.
                    if (returnTime < 24) {
                        returnTime++
                        mBinding.returnTimeText.text = returnTime.toString()
                        mBinding.returnTipsText.text =
                            "订单付款后，卖家${returnTime}小时内未响应，付款金额原路退回"

                    }
                }

                R.id.ll_reduce -> {
                    // Lowers the window by one hour down to 2; at 2 the tap does nothing.
                    if (returnTime > 2) {
                        returnTime--
                        mBinding.returnTimeText.text = returnTime.toString()
                        mBinding.returnTipsText.text =
                            "订单付款后，卖家${returnTime}小时内未响应，付款金额原路退回"
                    }

                }

                // Switching off keeps returnTime, and createOrder then sends an empty string.
                R.id.iv_return_check -> {
                    isOpenReturnTime = !isOpenReturnTime

                    if (isOpenReturnTime) {
                        mBinding.returnCheckImage.setImageResource(R.mipmap.ic_protection_check)
                    } else {
                        mBinding.returnCheckImage.setImageResource(R.mipmap.ic_protection_no_check)
                    }

                }

                // Only hides the tips; the bargain countdown keeps running.
                R.id.iv_bargain_close -> {
                    mBinding.bargainBottomTipsLayout.visibility = View.GONE
                }

                else -> {
                }
            }
        }
    }

    /**
     * Adds the face protection price to payPrice. For example, payPrice "100" and a face price of
     * 10.5 make totalPrice 110.5 formatted by toDecimal. The struck-through bottom price gets the
     * same addition; on failure, the texts set before it stay.
     */
    private fun selectFaceProtection() {
        mBinding.faceCheckImage.setImageResource(R.mipmap.ic_protection_check)
        mBinding.safePriceLayout.visibility = View.VISIBLE
        try {
            val basePrice = payPrice.toDecimal()
            val protectionStr = protectionFacePrice.toDecimal()

            mBinding.safePriceText.text = "￥$protectionStr"
            totalPrice = (basePrice.toDouble() + protectionStr.toDouble()).toString().toDecimal()
            mBinding.totalPriceText.text = "￥$totalPrice"
            mBinding.bottomPriceText.text = "￥$totalPrice"

            val originalPrice =
                (priceOriginal.toDouble() + protectionStr.toDouble()).toString().toDecimal()
            mBinding.bottomOriginalPriceText.text = originalPrice

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as selectFaceProtection but with protectionPrice. It is also called from the
     * no-protection dialog's confirm.
     */
    fun selectProtection() {
        mBinding.compensationImage.setImageResource(R.mipmap.ic_protection_check)
        mBinding.safePriceLayout.visibility = View.VISIBLE
        try {
            val basePrice = payPrice.toDecimal()
            val protectionStr = protectionPrice.toDecimal()

            mBinding.safePriceText.text = "￥$protectionStr"
            totalPrice = (basePrice.toDouble() + protectionStr.toDouble()).toString().toDecimal()
            mBinding.totalPriceText.text = "￥$totalPrice"
            mBinding.bottomPriceText.text = "￥$totalPrice"

            val originalPrice =
                (priceOriginal.toDouble() + protectionStr.toDouble()).toString().toDecimal()
            mBinding.bottomOriginalPriceText.text = originalPrice
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Finishing stops Back from returning to this paid order.
     */
    private fun toPayResult() {
        PaySuccessActivity.launch(this, orderNo)
        finish()
    }

    /**
     * Resets the total to payPrice with no protection, while the price row stays visible if the
     * other option is still on. A caller that switches options must call the other select method
     * afterwards to add its price.
     */
    private fun unSelectFaceProtection() {
        mBinding.faceCheckImage.setImageResource(R.mipmap.ic_protection_no_check)
        if (!isSelectFaceProtection && !isSelectProtection) {
            mBinding.safePriceLayout.visibility = View.GONE
        } else {
            mBinding.safePriceLayout.visibility = View.VISIBLE
        }

        try {
            totalPrice = payPrice.toDecimal()

            mBinding.totalPriceText.text = "￥$totalPrice"
            mBinding.bottomPriceText.text = "￥$totalPrice"
            mBinding.bottomOriginalPriceText.text = priceOriginal
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Counterpart of unSelectFaceProtection for regular protection, with the same reset of the
     * total.
     */
    private fun unSelectProtection() {
        mBinding.compensationImage.setImageResource(R.mipmap.ic_protection_no_check)
        if (!isSelectProtection && !isSelectFaceProtection) {
            mBinding.safePriceLayout.visibility = View.GONE
        } else {
            mBinding.safePriceLayout.visibility = View.VISIBLE
        }

        try {
            totalPrice = payPrice.toDecimal()

            mBinding.totalPriceText.text = "￥$totalPrice"
            mBinding.bottomPriceText.text = "￥$totalPrice"
            mBinding.bottomOriginalPriceText.text = priceOriginal
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the goods id from launch and requests all five data sets. Each click view is bound to
     * the shared listener. A missing goods id skips the pay info request.
     */
    override fun initView(savedInstanceState: Bundle?) {

        mGoodsId = intent?.getStringExtra("goodsId")


        // The pay type and safeguard results do not hide this loading; the other three observers
        // do.
        showLoading(this)
        mViewModel.getConfig("buyers_notice")
        mViewModel.getConfig("buy_agreement")
        mGoodsId?.let {
            mViewModel.getPayInfo(it)
        }
        mViewModel.getPayType()
        mViewModel.getLibertyConfigData("3")

        mBinding.titleLayout.setTitleText("确认订单")
        mBinding.confirmOrderText.setOnClickListener(clickListener)
        mBinding.compensationImage.setOnClickListener(clickListener)
        mBinding.safeguardServiceLayout.setOnClickListener(clickListener)
        mBinding.safeguardLayout.setOnClickListener(clickListener)
        mBinding.safeguardListLayout.setOnClickListener(clickListener)
        mBinding.transferLayout.setOnClickListener(clickListener)
        mBinding.checkTransferImage.setOnClickListener(clickListener)
        mBinding.transferText.setOnClickListener(clickListener)
        mBinding.faceCheckImage.setOnClickListener(clickListener)
        mBinding.addLayout.setOnClickListener(clickListener)
        mBinding.reduceLayout.setOnClickListener(clickListener)
        mBinding.returnCheckImage.setOnClickListener(clickListener)
        mBinding.bargainCloseImage.setOnClickListener(clickListener)
    }

    override fun onPause() {
        super.onPause()
        // From here until onResume, a success is only recorded and navigation is deferred.
        isResume = false
    }

    override fun onDestroy() {
        // The bargain countdown stops with the screen.
        mTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        try {
            isResume = true
            // Returning from a payment app lands here, so a success recorded while paused leads to
            // the result screen now.
            if (isPaySuccess) {
                toPayResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
