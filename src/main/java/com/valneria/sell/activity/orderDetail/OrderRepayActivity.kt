/*
 * Shows one bought order's details and runs the actions a buyer or seller can take on it: paying
 * an unpaid order again, cancelling, refunds, the refund-on-no-response switch, opening chats and
 * copying ids. initView reads the launch extras and asks for the notice config and pay types.
 * onResume reloads the order detail each time, and createObserve stores each result in mBean and
 * renders it through initData. After a payment starts through Alipay or a WeChat mini program, a
 * Handler polls the order status once a second while isRefresh holds, and a paid status opens the
 * pay-success screen. If the screen is not in front at that moment, that step waits for the next
 * onResume.
 */
package com.valneria.sell.activity.orderDetail

import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.GoodsOrderCardBean
import com.valneria.base.bean.GroupInfo
import com.valneria.base.bean.MiniParamsBean
import com.valneria.base.bean.OrderBuyDetailBean
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.CompensatePop
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.dialog.showSafeguardBottomPop
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.ext.toDecimal
import com.valneria.base.help.UserManager
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.applyRefund.ApplyRefundActivity
import com.valneria.sell.databinding.ActivityOrderRepayBinding

/**
 * Registered with ARouter under this path, so the router can open the screen as well as launch
 * below.
 */
@Route(path = "/ModuleSell/OrderBuyDetailActivity")
class OrderRepayActivity :
    BaseVMBActivity<OrderRepayViewModel, ActivityOrderRepayBinding>(R.layout.activity_order_repay) {
    /**
     * Last order detail delivered by orderDetailValue; it is null until the first load, so
     * handlers that need it do nothing before then.
     */
    internal var mBean: OrderBuyDetailBean? = null
    /**
     * Read from the "orderNo" extra; it keys the detail reload, the switch edit and group chat
     * creation, and when absent onResume loads nothing.
     */
    private var mOrderNo: String? = null
    /**
     * Stays "" when the "status" extra is missing, because getStringExtra gives null and the let
     * is skipped; it is passed on in the refresh_list event and to ApplyRefundActivity.
     */
    private var mStatus: String? = ""
    /**
     * Mirrors the return-time switch: set from is_protection_refund in initData and from the
     * changeEditValue result.
     */
    private var isOpenEdit = false

    /**
     * Null until payTypeValue arrives; until then tapping pay now shows no dialog.
     */
    private var mPayTypeList: List<PayTypeBean>? = null

    /**
     * Introduction URL from the order detail, opened in CompensatePop by the safeguard-service
     * row.
     */
    private var protectionUrl: String? = null

    /**
     * Set when a poll reports the order paid; if the screen was not resumed then, onResume calls
     * toPayResult, which clears it.
     */
    private var isPaySuccess = false
    /**
     * Gate for polling: runnable asks for the status only while this is true, and the payment
     * observers start a poll only when it is false.
     */
    internal var isRefresh = false
    /**
     * True between onResume and onPause; a paid status seen while false only sets isPaySuccess.
     */
    private var isResume = false

    /**
     * Both come from launch extras and decide which action buttons initData shows and where the
     * service button leads.
     */
    private var isSeller = false
    private var isCanEdit = true

    /**
     * Created with the thread that builds the activity, i.e. the main thread; it only posts and
     * removes runnable.
     */
    private val handle = android.os.Handler()

    override fun initView(savedInstanceState: Bundle?) {
        with(mBinding) {
            ivBack.setOnClickListener(clickListener)
            clSafeguard.setOnClickListener(clickListener)
            llSafeguard.setOnClickListener(clickListener)
            llItemOpen.setOnClickListener(clickListener)
            llItemClose.setOnClickListener(clickListener)
            ivOrderNoCopy.setOnClickListener(clickListener)
            ivGoodsSnCopy.setOnClickListener(clickListener)
            ivSellerIdCopy.setOnClickListener(clickListener)
            clSafeguardService.setOnClickListener(clickListener)
            ivReturnTimeSwitch.setOnClickListener(clickListener)
            tvCancelOrder.setOnClickListener(clickListener)
            tvPayNow.setOnClickListener(clickListener)
            tvApplyRefund.setOnClickListener(clickListener)
            tvContactCustomer.setOnClickListener(clickListener)
            tvRefundingContactCustomer.setOnClickListener(clickListener)
            tvSingleContactCustomer.setOnClickListener(clickListener)
            tvChangeContactCustomer.setOnClickListener(clickListener)
            tvServiceAction.setOnClickListener(clickListener)
            clGoodsDetail.setOnClickListener(clickListener)
            // Found by id on the root instead of through the binding; if the layout has no such
            // view, findViewById gives null and this call throws.
            root.findViewById<View>(R.id.tv_cancel_refund).setOnClickListener(clickListener)
        }
        intent?.getStringExtra("orderNo")?.let {
            mOrderNo = it
        }
        intent?.getStringExtra("status")?.let {
            mStatus = it
        }
        // Defaults apply when the extras are missing: buyer view with editing allowed.
        isSeller = intent?.getBooleanExtra("isFromSeller", false) ?: false
        isCanEdit = intent?.getBooleanExtra("isCanEdit", true) ?: true
        // The result comes back through configValue and fills the buyer-notice block in
        // initBuyKnow.
        mViewModel.getConfig("buyers_notice")
        // Fills mPayTypeList, which the pay confirm dialog needs.
        mViewModel.getPayType()
    }

    /**
     * Reloads the order on every return to the front, so the page reflects changes made on other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        // Any exception here is printed and swallowed, so a failed reload leaves the old data on
        // screen.
        try {
            isResume = true
            mOrderNo?.let {
                mViewModel.getOrderDetail(it)
            }
            // Completes a payment that a poll confirmed while the screen was paused.
            if (isPaySuccess) {
                toPayResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun createObserve() {
        super.createObserve()
        with(mViewModel) {
            // Each detail result replaces mBean and the protection URL before the whole page is
            // redrawn.
            orderDetailValue.observe(this@OrderRepayActivity) { bean ->
                mBean = bean
                protectionUrl = bean.protection_introduce
                initData(bean)
            }
            // Result of orderOperation (cancel or cancelRefund): hides the loading that
            // orderOperation showed, tells lists to refresh with the launch status, and closes the
            // screen.
            operationValue.observe(this@OrderRepayActivity) {
                hideLoading()
                EventBus.getDefault().post(EventBean("refresh_list", mStatus))
                finish()
            }
            // Only handled when mPayType is "alipay"; pay_txt is passed to the Alipay SDK.
            payAgainValue.observe(this@OrderRepayActivity) { bean ->
                if (mPayType == "alipay") {
                    PayUtils.startAliPay(this@OrderRepayActivity, bean.pay_txt)
                    // Starts a single poll chain: removing callbacks first keeps at most one
                    // pending status request, and isRefresh stops a second chain while one runs.
                    if (!isRefresh) {
                        isRefresh = true
                        handle.removeCallbacks(runnable)
                        handle.postDelayed(runnable, 1000)
                    }
                }
            }
            // Builds JSON holding the user token and order number and adds it unencoded as the
            // oldInfo query to the mini program path. The program with original_id then opens and
            // polling starts in the same way as for Alipay.
            miniAppConfigValue.observe(this@OrderRepayActivity) { bean ->
                if (bean != null) {
                    try {
                        mBean?.let {
                            it.order_no?.let {
                                val encodeStr = Gson().toJson(
                                    MiniParamsBean(
                                        UserManager.token,
                                        it
                                    )
                                )
                                val path = bean.path + "?oldInfo=" + encodeStr
                                PayUtils.gotoWxMini(
                                    this@OrderRepayActivity,
                                    bean.original_id,
                                    path
                                )
                                if (!isRefresh) {
                                    isRefresh = true
                                    handle.removeCallbacks(runnable)
                                    handle.postDelayed(runnable, 1000)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Result of one poll from runnable.
            orderStatus.observe(this@OrderRepayActivity) {
                try {
                    // Stops handling once the activity is finishing; the empty catch ignores any
                    // error from that check.
                    if (isFinishing) return@observe

                } catch (e: Exception) {
                }
                // Status "1" means paid: polling stops, and the toast and result screen happen now
                // only when resumed, otherwise onResume handles it.
                if (it.status == "1") {
                    isPaySuccess = true
                    isRefresh = false
                    if (isResume) {
                        it.status_desc?.let {
                            ToastUtil.showShortInCenter(this@OrderRepayActivity, it)
                        }
                        toPayResult()
                    }
                } else if (it.status == "0") {
                    handle.postDelayed(runnable, 1000)
                }
            }
            // Opens a one-to-one chat with a goods-order card; fields read from a null mBean or
            // null properties become the text "null" through toString.
            waiterValue.observe(this@OrderRepayActivity) { bean ->
                RouterManager.getInstance().openPeerChatActivity(
                    bean,
                    "goodsOrder",
                    Gson().toJson(
                        GoodsOrderCardBean(
                            goods_desc_simple = mBean?.goods_desc_simple.toString(),
                            icon = mBean?.icon.toString(),
                            order_no = mBean?.order_no.toString(),
                            pay_amount = mBean?.pay_amount.toString(),
                            goods_img = mBean?.img.toString(),
                            goods_id = mBean?.goods_id.toString(),
                            game_name = mBean?.game_name.toString(),
                            goods_sn = mBean?.goods_sn.toString()
                        )
                    ), ""
                )
            }
            // Opens the group chat created by createGroupChat, passing its id, image and title as
            // JSON.
            groupChatValue.observe(this@OrderRepayActivity) { bean ->
                RouterManager.getInstance().openGroupChatActivity(
                    Gson().toJson(
                        GroupInfo(
                            bean.id,
                            bean.img,
                            bean.title
                        )
                    ), false
                )
            }
            payTypeValue.observe(this@OrderRepayActivity) { bean ->
                mPayTypeList = bean
            }
            configValue.observe(this@OrderRepayActivity) { bean ->
                initBuyKnow(bean)
            }
            // isOpenEdit and the icon take the value that this edit sent.
            changeEditValue.observe(this@OrderRepayActivity) {
                // Shown after the edit succeeds.
                ToastUtil.showShortInCenter(this@OrderRepayActivity, "修改完成")
                isOpenEdit = it
                if (isOpenEdit) {
                    mBinding.ivReturnTimeSwitch.setImageResource(R.mipmap.ic_switch_on)
                } else {
                    mBinding.ivReturnTimeSwitch.setImageResource(R.mipmap.ic_switch_off)
                }
            }
        }
    }

    /**
     * Title and HTML body of the buyer notice; a null field leaves the view's current text.
     */
    @SuppressLint("SetTextI18n")
    private fun initBuyKnow(bean: ConfigBean) {
        bean.name?.let {
            mBinding.tvBuyKnowTitle.text = it
        }
        bean.content?.let {
            mBinding.tvBuyKnowContent.text = Html.fromHtml(it)
        }
    }

    /**
     * Assurance entries with non-blank titles, rebuilt on each render in the same order as the
     * chips, and shown by the safeguard bottom pop.
     */
    private val safeguardPopList = ArrayList<GoodsDetailBean.ServiceAssurance>()

    /**
     * Redraws the whole page from one detail result; it runs on every reload, so each step must
     * set views fully rather than only add to them.
     */
    @SuppressLint("SetTextI18n", "WrongConstant")
    private fun initData(bean: OrderBuyDetailBean) {
        with(mBinding) {
            // Every action button starts hidden so the status switch below only shows those for
            // the current status and role.
            tvPrimaryAction.visibility = View.GONE
            tvSecondaryAction.visibility = View.GONE
            tvBindAction.visibility = View.GONE
            tvAgreementAction.visibility = View.GONE
            tvAfterSaleAction.visibility = View.GONE
            tvServiceAction.visibility = View.GONE

            // Seller block; the badge flags are on only when exactly 1.
            bean.goodsInfo?.seller?.let {
                it.avatar?.let {
                    ImageUtils.loadImageWithCircle(this@OrderRepayActivity, it, ivSellerAvatar)
                }
                it.nickname?.let {
                    tvSellerName.text = it
                }

                if (it.is_certified == 1) {
                    ivCertified.visibility = View.VISIBLE
                } else {
                    ivCertified.visibility = View.GONE
                }
                if (it.is_face == 1) {
                    ivFace.visibility = View.VISIBLE
                } else {
                    ivFace.visibility = View.GONE
                }

                it.leisure_time_str?.let {
                    tvLeisureStart.text = it
                }
                it.leisure_time_end_str?.let {
                    tvLeisureEnd.text = it
                }
            }

            // Only titles that are present and non-blank count. For titles "A", " " and null, the
            // pop list and the chips both get only "A". If the list itself is null, the previous
            // chips remain.
            bean.goodsInfo?.goods_service_assurance?.let {
                safeguardPopList.clear()
                val list = ArrayList<String>()
                it.forEach { assurance ->
                    assurance.title?.let { title ->
                        if (title.isNotBlank()) {
                            safeguardPopList.add(assurance)
                            list.add(title)
                        }
                    }
                }
                initSafeguard(list)
            }

            // The title is HTML run through HtmlTagUtil and a "newSpan" tag handler; parse errors
            // are printed and leave the old title.
            bean.goodsInfo?.goods_title?.let {
                try {
                    val span = HtmlCompat.fromHtml(
                        HtmlTagUtil.replaceSpan(it),
                        HtmlCompat.FROM_HTML_MODE_COMPACT, null,
                        HtmlTagHandler("newSpan", this@OrderRepayActivity)
                    )
                    // removeSuffix drops at most one trailing line break from the parsed text.
                    tvGoodsTitle.text = span.removeSuffix("\n")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The switch is for buyers only, and only for status "0" or status "1" with no seller
            // reply yet.
            if (isSeller) {
                ivReturnTimeSwitch.visibility = View.GONE
            } else {
                if (bean.order_status == "0" || (bean.order_status == "1" && bean.is_seller_reply == 0)) {
                    ivReturnTimeSwitch.visibility = View.VISIBLE
                } else {
                    ivReturnTimeSwitch.visibility = View.GONE
                }
            }

            // The block shows when any of the three guarantees applies, each row gated on its own.
            // For example, is_protection 0, is_face_protection 1 and protection_refund_time 24
            // show the face row and the refund-time row with 24 hours.
            if (bean.is_protection == 1 || bean.is_face_protection == 1 || bean.protection_refund_time != 0) {
                llProtection.visibility = View.VISIBLE
                llNoProtection.visibility = View.GONE
                if (bean.is_protection == 1) {
                    llProtectionOne.visibility = View.VISIBLE
                    tvProtectionOne.text =
                        "发生找回，平台核实后即时赔付" + bean.amount.toDecimal() + "元"
                } else {
                    llProtectionOne.visibility = View.GONE
                }
                if (bean.is_face_protection == 1) {
                    llFaceProtection.visibility = View.VISIBLE
                    tvFaceProtection.text =
                        "出人脸，平台未解决按找回处理，即时赔付" + bean.amount.toDecimal() + "元"
                } else {
                    llFaceProtection.visibility = View.GONE
                }
                if (bean.protection_refund_time != 0) {
                    llRefundTime.visibility = View.VISIBLE
                    tvRefundTime.text =
                        "订单付款后，卖家${bean.protection_refund_time}小时内未响应，付款金额将原路退回"
                } else {
                    llRefundTime.visibility = View.GONE
                }

                // The switch state is only synced here, inside the protection branch; for orders
                // without protection isOpenEdit keeps its earlier value.
                if (bean.is_protection_refund == 1) {
                    isOpenEdit = true
                    mBinding.ivReturnTimeSwitch.setImageResource(R.mipmap.ic_switch_on)
                } else {
                    isOpenEdit = false
                    mBinding.ivReturnTimeSwitch.setImageResource(R.mipmap.ic_switch_off)
                }
            } else {
                llProtection.visibility = View.GONE
                llNoProtection.visibility = View.VISIBLE
            }

            bean.amount?.let {
                // Prices are formatted with toDecimal behind a yuan sign; a null price leaves the
                // old text.
                tvAmount.text = "￥" + it.toDecimal()
            }
            bean.protection_amount?.let {
                tvProtectionAmount.text = "￥" + it.toDecimal()
            }
            bean.pay_amount?.let {
                tvPayAmount.text = "￥" + it.toDecimal()
            }

            // With isCanEdit false no action button appears. Within it, the order status and the
            // buyer/seller role pick the buttons, and unlisted statuses show none.
            if (isCanEdit) {
                when (bean.order_status) {
                    "0" -> {
                        if (!isSeller) {
                            tvPrimaryAction.visibility = View.VISIBLE
                            tvSecondaryAction.visibility = View.VISIBLE
                        }
                    }
                    "1", "2" -> {
                        tvPrimaryAction.visibility = View.VISIBLE

                        if (!isSeller) {
                            tvBindAction.visibility = View.VISIBLE

                            // Buyer contact label follows group_status; values outside 1 to 5 keep
                            // the label it already had.
                            when (bean.group_status) {
                                1, 2, 3 -> {
                                    tvContactCustomer.text = "立即验号"
                                }
                                4, 5 -> {
                                    tvContactCustomer.text = "立即换绑"
                                }
                            }
                        } else {
                            // Seller label starts as the customer-service text and is replaced for
                            // group_status 1 to 5.
                            tvServiceAction.visibility = View.VISIBLE
                            tvServiceAction.text = "联系客服"
                            when (bean.group_status) {
                                1 -> {
                                    tvServiceAction.text = "邀请验号"
                                }
                                2, 3 -> {
                                    tvServiceAction.text = "协助验号"
                                }
                                4, 5 -> {
                                    tvServiceAction.text = "协助换绑"
                                }
                            }
                        }
                    }
                    "4" -> {
                        tvPrimaryAction.visibility = View.VISIBLE
                        if (!isSeller) {
                            tvServiceAction.visibility = View.VISIBLE
                            tvServiceAction.text = "申请售后"
                        } else {
                            tvServiceAction.visibility = View.VISIBLE
                            tvServiceAction.text = "联系客服"
                        }
                    }
                    "3" -> {
                        // Status "3": agreement-signing label only for group_status 6 or 7, on the
                        // service button for sellers and on the refunding contact button for
                        // buyers.
                        if (isSeller) {
                            tvPrimaryAction.visibility = View.VISIBLE
                            tvServiceAction.visibility = View.VISIBLE
                            tvServiceAction.text = "联系客服"
                            when (bean.group_status) {
                                6, 7 -> {
                                    tvServiceAction.text = "协议签订"
                                }
                            }
                        } else {
                            tvPrimaryAction.visibility = View.VISIBLE
                            tvAgreementAction.visibility = View.VISIBLE
                            when (bean.group_status) {
                                6, 7 -> {
                                    tvRefundingContactCustomer.text = "协议签订"
                                }
                            }
                        }
                    }
                    "6" -> {
                        if (!isSeller) {
                            tvPrimaryAction.visibility = View.VISIBLE
                            tvAfterSaleAction.visibility = View.VISIBLE
                        }
                    }
                    "5" -> {
                        if (!isSeller) {
                            tvPrimaryAction.visibility = View.VISIBLE
                            tvServiceAction.visibility = View.VISIBLE
                            tvServiceAction.text = "联系客服"
                        }
                    }
                }
            }

            // Null or blank status text shows a placeholder.
            if (bean.status_desc.isNullOrBlank()) {
                tvStatusDesc.text = "暂无"
            } else {
                tvStatusDesc.text = bean.status_desc
            }
            bean.img?.let {
                ImageUtils.loadImage(this@OrderRepayActivity, it, ivGoodsImg)
            }
            bean.game_area_service?.let {
                tvGameArea.text = it
            }
            bean.amount?.let {
                // Unlike tvAmount, this view gets the amount as it is, without toDecimal.
                tvAmountDetail.text = it
            }
            bean.order_no?.let {
                tvOrderNo.text = it
            }
            bean.goods_sn?.let {
                tvGoodsSn.text = it
            }
            bean.seller_id?.let {
                tvSellerId.text = it
            }
            bean.created_at?.let {
                tvCreatedAt.text = it
            }
            // Shelf time, pay time and pay type show "-" when null or empty.
            if (bean.shelf_at.isNullOrEmpty()) {
                tvShelfAt.text = "-"
            } else {
                tvShelfAt.text = bean.shelf_at
            }
            if (bean.pay_at.isNullOrEmpty()) {
                tvPayAt.text = "-"
            } else {
                tvPayAt.text = bean.pay_at
            }
            if (bean.pay_type_str.isNullOrEmpty()) {
                tvPayType.text = "-"
            } else {
                tvPayType.text = bean.pay_type_str
            }
        }
    }

    /**
     * Rebuilds one chip per title. Each is inflated without a parent, so its layout params are set
     * here: 20dp high with a 6dp right margin.
     */
    private fun initSafeguard(list: List<String>) {
        mBinding.llSafeguard.removeAllViews()
        list.forEach {
            val textView: TextView =
                LayoutInflater.from(this).inflate(
                    com.valneria.base.R.layout.safeguard_icon_item_layout,
                    null,
                    false
                ) as TextView
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtil.dp2px(this@OrderRepayActivity, 20f)
            ).also { params ->
                params.setMargins(0, 0, ScreenUtil.dp2px(this@OrderRepayActivity, 6f), 0)
            }
            textView.text = it
            mBinding.llSafeguard.addView(textView)
        }
    }

    // Polls the order status while a started payment has not been confirmed yet
    private val runnable = Runnable {
        // A poll queued before success, or before a new pay type was chosen, does nothing once
        // isRefresh is false.
        if (isRefresh) {
            mBean?.order_no?.let {
                mViewModel.getOrderStatus(it)
            }
        }
    }

    /**
     * One listener serves every clickable view and branches on the view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> {
                    this@OrderRepayActivity.finish()
                }
                // Both safeguard views open the same pop with the filtered assurance list.
                R.id.cl_safeguard, R.id.ll_safeguard -> {
                    showSafeguardBottomPop(this@OrderRepayActivity, safeguardPopList)
                }
                // These two branches swap the collapsed container and the expanded item block.
                R.id.ll_item_open -> {
                    mBinding.clItemCollapsed.visibility = View.GONE
                    mBinding.llItemOpen.visibility = View.VISIBLE
                }
                R.id.ll_item_close -> {
                    mBinding.llItemOpen.visibility = View.GONE
                    mBinding.clItemCollapsed.visibility = View.VISIBLE
                }
                // Nothing opens until a detail with an introduction URL has loaded.
                R.id.cl_safeguard_service -> {
                    protectionUrl?.let {
                        CompensatePop(this@OrderRepayActivity, it)
                    }
                }
                // The opposite of isOpenEdit is sent; isOpenEdit and the switch icon only change in
                // the changeEditValue observer after the edit succeeds.
                R.id.iv_return_time_switch -> {
                    if (!isOpenEdit) {
                        mOrderNo?.let {
                            mViewModel.orderEdit(it, 1)
                        }
                    } else {
                        mOrderNo?.let {
                            mViewModel.orderEdit(it, 0)
                        }
                    }
                }
                R.id.iv_order_no_copy -> {
                    mBean?.order_no?.let {
                        CopyUtils().copy(this@OrderRepayActivity, it)
                    }
                }
                R.id.iv_goods_sn_copy -> {
                    mBean?.goods_sn?.let {
                        CopyUtils().copy(this@OrderRepayActivity, it)
                    }
                }
                R.id.iv_seller_id_copy -> {
                    mBean?.seller_id?.let {
                        CopyUtils().copy(this@OrderRepayActivity, it)
                    }
                }
                // After confirmation the order is cancelled through orderOperation, which ends the
                // screen when the result arrives.
                R.id.tv_cancel_order -> {
                    CommonIosDialog.Builder(this@OrderRepayActivity)
                        .setTitle("提示")
                        .setContent("确定要取消该订单吗？")
                        .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                        .setCancel("取消", null)
                        .setConfirm(
                            "确认",
                            object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {
                                    mBean?.let {
                                        it.order_no?.let {
                                            orderOperation(it, "cancel")
                                        }
                                    }
                                }
                            }).create().show()
                }
                // Amount shown in the pay dialog: pay_amount alone when is_protection is 0,
                // otherwise plus protection_amount. With 100 and 5 and protection on, the text is
                // "105.0"; null amounts count as 0.
                R.id.tv_pay_now -> {
                    mBean?.let {
                        val payPrice =
                            if (it.is_protection == 0) {
                                it.pay_amount?.toFloat() ?: 0f
                            } else {
                                (it.pay_amount?.toFloat() ?: 0f) +
                                        (it.protection_amount?.toFloat() ?: 0f)
                            }
                        // Seconds left before order_close_at, taken as epoch seconds and clamped
                        // at 0. A close time 300 s ahead gives 300, and a past one gives 0.
                        val nowTime = System.currentTimeMillis() / 1000
                        var diff = it.order_close_at - nowTime
                        if (diff <= 0) {
                            diff = 0
                        }
                        // Without loaded pay types the tap does nothing.
                        mPayTypeList?.let { payTypes ->
                            showPayConfirmPop(
                                this@OrderRepayActivity, payPrice.toString(),
                                diff, true, payTypes,
                                object : PayConfirmPop.PayTypeListener {
                                    // Clearing isRefresh lets the coming payment result start a
                                    // fresh poll chain. Alipay asks for a new pay string, WeChat
                                    // fetches the mini program config, and other types do nothing.
                                    override fun onCallBack(payType: String) {
                                        mBean?.let {
                                            it.order_no?.let {
                                                isRefresh = false
                                                if (payType == "alipay") {
                                                    mViewModel.payOrderAgain(payType, it)
                                                } else if (payType == "wechat") {
                                                    mViewModel.getMiniAppServiceConfig("1")
                                                }
                                            }
                                        }
                                    }

                                })
                        }
                    }
                }
                R.id.tv_apply_refund -> {
                    mBean?.let {
                        it.order_no?.let {
                            ApplyRefundActivity.launch(this@OrderRepayActivity, it, mStatus)
                        }
                    }
                }
                R.id.tv_contact_customer, R.id.tv_refunding_contact_customer -> {
                    mOrderNo?.let {
                        mViewModel.createGroupChat(it)
                    }
                }
                // Sellers on a status "4" order, and buyers in every case, are routed to a waiter
                // found by game_id; sellers on other statuses get the order group chat.
                R.id.tv_single_contact_customer, R.id.tv_service_action -> {
                    if (isSeller) {
                        if (mBean?.order_status == "4") {
                            mBean?.let {
                                it.game_id?.let {
                                    mViewModel.getWaiter(it)
                                }
                            }
                        } else {
                            mOrderNo?.let {
                                mViewModel.createGroupChat(it)
                            }
                        }
                    } else {
                        mBean?.let {
                            it.game_id?.let {
                                mViewModel.getWaiter(it)
                            }
                        }
                    }
                }
                R.id.tv_change_contact_customer -> {
                    mOrderNo?.let {
                        mViewModel.createGroupChat(it)
                    }
                }
                // After confirmation the refund is withdrawn through orderOperation, and the
                // screen closes on the result.
                R.id.tv_cancel_refund -> {
                    CommonIosDialog.Builder(this@OrderRepayActivity)
                        .setTitle("提示")
                        .setContent("确定要取消该退款吗？")
                        .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                        .setCancel("返回", null)
                        .setConfirm(
                            "确认",
                            object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {
                                    mBean?.let {
                                        it.order_no?.let {
                                            orderOperation(it, "cancelRefund")
                                        }
                                    }
                                }
                            }).create().show()
                }
                // Opens the goods page for this order's goods_id.
                R.id.cl_goods_detail -> {
                    mBean?.let {
                        it.goods_id?.let {
                            RouterManager.getInstance()
                                .openGoodsDetailActivity(it, null, null, false, true)
                        }
                    }
                }
            }
        }

    }

    /**
     * Loading stays up until operationValue delivers a result, whose observer hides it.
     */
    private fun orderOperation(orderNo: String, action: String) {
        showLoading()
        mViewModel.orderOperation(orderNo, action)
    }


    /**
     * Read only in the payAgainValue observer to decide whether to start Alipay.
     */
    private var mPayType: String = "alipay"

    /**
     * Removes any pending poll and clears isPaySuccess so a later onResume does not open the
     * result again; with no order number, nothing happens and the flag stays set.
     */
    private fun toPayResult() {
        mOrderNo?.let {
            handle.removeCallbacks(runnable)
            isPaySuccess = false
            RouterManager.getInstance().openPaySuccessActivity(it)
        }
    }

    companion object {
        /**
         * Extras use the same keys initView reads; status may be null, in which case mStatus stays
         * "".
         */
        fun launch(
            context: Context,
            orderNo: String,
            status: String?,
            isFromSeller: Boolean,
            isCanEdit: Boolean
        ) {
            with(Intent(context, OrderRepayActivity::class.java)) {
                putExtra("orderNo", orderNo)
                putExtra("status", status)
                putExtra("isFromSeller", isFromSeller)
                putExtra("isCanEdit", isCanEdit)
                context.startActivity(this)
            }
        }
    }

}
