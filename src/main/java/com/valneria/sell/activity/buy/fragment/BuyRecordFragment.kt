/*
 * Lists order rows (OrderBuyBean) for one order status, paged and searchable, and lets the user
 * cancel, pay again, or open a chat from each row. Taps call view model requests, and the LiveData
 * observers registered in createObserve apply the replies: they fill the list, patch one row, open
 * a chat or start a payment. Once a payment is launched, a Handler runnable asks for the order's
 * status a second later and is queued again each time the status is "0". Status "1" opens the pay
 * result screen, at once if the fragment is resumed or else in the next onResume.
 */
package com.valneria.sell.activity.buy.fragment

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GoodsOrderCardBean
import com.valneria.base.bean.GroupInfo
import com.valneria.base.bean.MiniParamsBean
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.sell.R
import com.valneria.sell.activity.orderDetail.OrderRepayActivity
import com.valneria.sell.adapter.OrderBuyAdapter
import com.valneria.sell.databinding.FragmentMyBuyBinding
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyRecordFragment :
    BaseVMBFragment<BuyRecordViewModel, FragmentMyBuyBinding>(R.layout.fragment_my_buy) {
    /**
     * Status filter taken from the "orderStatus" argument; a missing argument leaves it "". It
     * goes into every list and single-order request and is matched against refresh_list events.
     */
    private var mStatus: String? = ""
    /**
     * Set to 1 by refreshData and raised by loadData. The list observer uses page == 1 to choose
     * between replacing the rows and appending to them.
     */
    private var page = 1

    /**
     * Order being paid, set when a payment is confirmed; the status check, the mini program
     * parameters and the pay result screen all read it.
     */
    var orderNo = ""

    private val mAdapter: OrderBuyAdapter by lazy {
        OrderBuyAdapter()
    }
    /**
     * Set by setUserVisibleHint; onResume reloads the list and pay types only when this is true.
     */
    private var isUserVisible = false
    private var searchKey: String? = null
    /**
     * True while status checks are running, so a second payment reply does not start another
     * chain; the runnable does nothing once this is false.
     */
    var isRefresh = false
    private var isResume = false
    /**
     * Set when status "1" arrives while paused, so onResume opens the result screen later.
     */
    private var isPaySuccess = false
    /**
     * Pay type chosen in the pay dialog; payAgainValue acts only when it is "alipay".
     */
    var mPayType = "alipay"
    private var mPayTypeList: List<PayTypeBean>? = null
    /**
     * Row of the last button tap; the waiterValue observer builds its order card from this row.
     */
    private var clickPosition = 0

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment.
     */
    private var handle = Handler()
    // Polls the order status every second while a payment is pending
    private val runnable = Runnable {
        if (isRefresh) {
            mViewModel.getOrderStatus(orderNo)
        }
    }

    var operationPosition = 0
    /**
     * Order to reload after a cancel or after returning from its detail screen; the singleData
     * observer finds its row again by this number.
     */
    var operationOrderNo: String? = null

    companion object {
        /**
         * The status is stored under "orderStatus", the key lazyLoadData reads back; null is
         * allowed and leaves the filter "".
         */
        fun newInstance(orderStatus: String?): BuyRecordFragment {
            val fragment = BuyRecordFragment()
            val bundle = Bundle()
            bundle.putString("orderStatus", orderStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Paired with unregister in onDestroyView, so refresh_list events reach getEvent only
        // while the view exists.
        EventBus.getDefault().register(this)

        arguments?.getString("orderStatus")?.let {
            mStatus = it
        }
        mAdapter.apply {
            this@BuyRecordFragment.context?.let {
                setEmptyView(EmptyView(it, null))
            }

            addChildClickViewIds(
                R.id.tv_cancel_order,
                R.id.tv_apply_after_sale,
                R.id.tv_pay_now,
                R.id.tv_contact_customer,
                R.id.tv_contact_experience
            )
            // A row tap records the order so that a later refresh_list event for this status
            // reloads just that order.
            setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as OrderBuyBean
                operationPosition = position
                operationOrderNo = bean.order_no
                bean.order_no?.let { orderNo ->
                    this@BuyRecordFragment.context?.let {
                        OrderRepayActivity.launch(it, orderNo, mStatus, false, true)
                    }
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.data[position] as OrderBuyBean
                clickPosition = position
                when (view.id) {
                    R.id.tv_cancel_order -> {
                        activity?.let {
                            // The order is recorded only when the user confirms, so dismissing the
                            // dialog changes nothing.
                            CommonIosDialog.Builder(it)
                                .setTitle("提示")
                                .setContent("确定要取消该订单吗？")
                                .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                                .setCancel("取消", null)
                                .setConfirm("确认") {
                                    operationPosition = position
                                    operationOrderNo = bean.order_no
                                    bean.order_no?.let { orderNo ->
                                        orderOperation(orderNo, "cancel")
                                    }
                                }
                                .create()
                                .show()
                        }
                    }

                    R.id.tv_apply_after_sale -> {
                        // The waiter reply opens a chat that carries the card of the row at
                        // clickPosition.
                        mViewModel.getWaiter(bean.game_id.toString())
                    }

                    R.id.tv_pay_now -> {
                        // order_close_at is in seconds, like this value: closing at 1,000,600 when
                        // now is 1,000,000 gives a 600 second countdown, and a time already past
                        // gives 0. The dialog appears only when pay_amount and the pay type list
                        // are both set; the list arrives from getPayType in onResume or
                        // reloadFragment.
                        val timeCount = System.currentTimeMillis() / 1000
                        var countDownTime = bean.order_close_at - timeCount
                        if (countDownTime <= 0) countDownTime = 0

                        activity?.let {
                            bean.pay_amount?.let { price ->
                                mPayTypeList?.let { list ->
                                    showPayConfirmPop(it, price, countDownTime, true, list) { payType ->
                                        mPayType = payType
                                        // Stored before the request so the status checks and the
                                        // result screen use this order.
                                        orderNo = bean.order_no.toString()
                                        mViewModel.payAgain(orderNo, payType)
                                    }
                                }
                            }
                        }

                    }
                    R.id.tv_contact_customer -> {
                        // Status "3" opens a group chat for the order; any other status opens a
                        // chat with the game's waiter.
                        if(bean.order_status == "3") {
                            mViewModel.createGroupChat(bean.order_no.toString())
                        }else {
                            mViewModel.getWaiter(bean.game_id.toString())
                        }
                    }
                    R.id.tv_contact_experience -> {
                        mViewModel.createGroupChat(bean.order_no.toString())
                    }
                }
            }
        }
        mBinding.apply {
            refreshLayout.apply {
                setOnRefreshListener { refreshData() }
                setOnLoadMoreListener { loadData() }
            }
            recyclerView.let {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = mAdapter
            }
            searchButton.setOnClickListener {
                // All spaces are removed, so " ab c " searches for "abc", and the search starts
                // again from page 1.
                searchKey = searchEdit.text.toString().replace(" ", "")
                refreshData()
            }

            clearButton.setOnClickListener {
                // Only the field is emptied; the old searchKey stays in use until the next search.
                searchEdit.setText("")
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // A queued status check goes with the view; the next payment starts a new one.
        handle.removeCallbacks(runnable)
        isRefresh = false
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        try {
            isResume = true
            // Covers a payment that succeeded while the fragment was paused.
            if (isPaySuccess) {
                toPayResult()
            }
            if (isUserVisible) {
                refreshData()
                mViewModel.getPayType()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reloadFragment() {
        refreshData()
        mViewModel.getPayType()
    }


    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            userBuyListValue.observe(this@BuyRecordFragment) {
                // Page 1 replaces the rows and turns load-more back on; later pages append. Fewer
                // than 10 rows, or null, means the last page, so 7 rows on page 2 turns load-more
                // off.
                if (page == 1) {
                    mBinding.refreshLayout.apply {
                        finishRefresh()
                        setEnableLoadMore(true)
                    }
                    mAdapter.setNewInstance(it)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    mAdapter.addData(it)
                }
                if (it == null || it.size < 10) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }

            operationValue.observe(this@BuyRecordFragment) {
                // Ends the loading shown by orderOperation, then fetches the operated order so
                // singleData can update or remove its row.
                hideLoading()
                operationOrderNo?.let {
                    mViewModel.getSingleData(mStatus, it)
                }
            }


            payAgainValue.observe(this@BuyRecordFragment) { data ->
                if (mPayType == "alipay") {
                    val payTxt = data.pay_txt
                    activity?.let {
                        PayUtils.startAliPay(it, payTxt)
                        if (!isRefresh) {
                            isRefresh = true
                            handle.removeCallbacks(runnable)
                            handle.postDelayed(runnable, 1000)
                        }
                    }
                }
            }

            miniAppConfigValue.observe(this@BuyRecordFragment) {
                if (it != null) {
                    try {
                        // The token and order number go to the mini program as JSON in the oldInfo
                        // query parameter.
                        val paramsJson = Gson().toJson(MiniParamsBean(UserManager.token, orderNo))
                        val url = "${it.path}?oldInfo=${paramsJson}"
                        PayUtils.gotoWxMini(activity, it.original_id, url)
                        if (!isRefresh) {
                            isRefresh = true
                            handle.removeCallbacks(runnable)
                            handle.postDelayed(runnable, 1000)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


            orderStatus.observe(this@BuyRecordFragment) {
                try {
                    // Replies are ignored while the activity is finishing; if requireActivity
                    // throws because the fragment is detached, the catch lets handling go on.
                    if (requireActivity().isFinishing) {
                        return@observe
                    }
                } catch (e: Exception) {

                }
                // "1" ends the checks and opens the result screen if resumed, or else leaves that
                // to onResume; "0" queues another check a second later; no other status queues
                // one.
                when (it.status) {
                    "1" -> {
                        isPaySuccess = true
                        isRefresh = false
                        if (isResume) {
                            it.status_desc?.let { tips -> context?.let { ctx -> ToastUtil.showShortInCenter(ctx, tips) } }
                            toPayResult()
                        }
                    }
                    "0" -> {
                        handle.postDelayed(runnable, 1000)
                    }
                }
            }
        }

        // Rewrites the row of the order whose number is in operationOrderNo, found again because
        // the list may have been reloaded since; an order no longer listed is left alone. An empty
        // result means the order no longer belongs in this status list, so the row is removed.
        mViewModel.singleData.observe(this) { list ->
            operationPosition = mAdapter.data.indexOfFirst { it.order_no == operationOrderNo }
            if (operationPosition < 0) return@observe
            if (list == null || list.isEmpty()) {
                mAdapter.data.removeAt(operationPosition)
                mAdapter.notifyItemRemoved(operationPosition)
            } else {
                mAdapter.data[operationPosition] = list[0]
                mAdapter.notifyItemChanged(operationPosition)
            }
        }

        mViewModel.groupChatValue.observe(this) {
            // The chat screen receives the group's id, image and title as a JSON string.
            RouterManager.getInstance().openGroupChatActivity(Gson().toJson(GroupInfo(it.id, it.img, it.title)), false)
        }

        mViewModel.waiterValue.observe(this) {
            val bean = mAdapter.data[clickPosition]
            RouterManager.getInstance().openPeerChatActivity(
                it,
                "goodsOrder",
                Gson().toJson(
                    GoodsOrderCardBean(
                        bean.goods_desc_simple.toString(),
                        bean.icon.toString(),
                        bean.order_no.toString(),
                        bean.pay_amount.toString(),
                        bean.goods_img.toString(),
                        bean.goods_id.toString(),
                        bean.game_name.toString(),
                        bean.goods_sn.toString()
                    )
                ),
                ""
            )
        }
        // Kept for the pay dialog, which does not open until this list has arrived.
        mViewModel.payTypeValue.observe(this@BuyRecordFragment, Observer {
            mPayTypeList = it
        })
    }

    /**
     * The loading shown here is hidden by the operationValue observer.
     */
    internal fun orderOperation(orderNo: String, action: String) {
        showLoading()
        mViewModel.orderOperation(orderNo, action)
    }

    private fun loadData() {
        ++page
        requestData()
    }

    private fun refreshData() {
        page = 1
        requestData()
    }

    private fun requestData() {
        mViewModel.getUserBuyList(mStatus, page, searchKey)
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // The failed request may have been a refresh or a load-more, so both indicators are
        // stopped. A failed load-more gives its page back, so the next one asks for it again.
        val refresh = mBinding.refreshLayout
        if (refresh.isLoading) page--
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    private fun toPayResult() {
        // Cleared first so onResume does not open the result screen a second time; any queued
        // status check is dropped.
        isPaySuccess = false
        handle.removeCallbacks(runnable)
        RouterManager.getInstance().openPaySuccessActivity(orderNo)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        if (bean.type == "refresh_list") {
            // data is cast to String; only an event for this fragment's status reloads the last
            // operated order.
            if (bean.data as String == mStatus) {
                operationOrderNo?.let {
                    mViewModel.getSingleData(mStatus, it)
                }
            }
        }
    }
}
