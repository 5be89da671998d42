/*
 * Shows the purchase page for the "诚心卖" service: a title, three price options, a pay button, an
 * explanation link and four benefit cards built in code. A single shared listener handles every
 * click. It updates selectPrice and the selected state of the price views, opens the example
 * screen, or starts the pay flow. The pay flow logs an analytics event and opens a payment
 * confirmation popup with the current price. Once a pay type is chosen, it logs a second event and
 * shows a one-button notice dialog. initView wires the listeners and marks the first price
 * selected so the screen matches selectPrice's default.
 */
package com.valneria.sell.activity.releaseCommodities.sincerity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.SincerityBannerBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivitySinceritySellBinding
import com.umeng.analytics.MobclickAgent

class SinceritySellActivity : BaseVMBActivity<SinceritySellViewModel, ActivitySinceritySellBinding>(
    R.layout.activity_sincerity_sell
) {

    /**
     * The amount passed to the payment popup. It starts at 10 to match tvPriceOne, which initView
     * marks as selected. Only the three price clicks change it, to 10, 30 or 50.
     */
    private var selectPrice = 10f

    /**
     * One listener instance is shared by all five clickable views and dispatches on the view id. A
     * null view or an id not listed here does nothing.
     */
    private val clickListener = object :OnMultiClickListener(){
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_explain -> {
                    SincerityExampleActivity.launch(this@SinceritySellActivity)
                }
                // Each price branch sets selectPrice and selects exactly one of the three price
                // views. This keeps the highlighted option and the charged amount in step, so the
                // branches must be edited together.
                R.id.tv_price_one -> {
                    mBinding.run {
                        selectPrice = 10f
                        tvPriceOne.isSelected = true
                        tvPriceTwo.isSelected = false
                        tvPriceThree.isSelected = false
                    }
                }
                R.id.tv_price_two -> {
                    mBinding.run {
                        selectPrice = 30f
                        tvPriceOne.isSelected = false
                        tvPriceTwo.isSelected = true
                        tvPriceThree.isSelected = false
                    }
                }
                R.id.tv_price_three -> {
                    mBinding.run {
                        selectPrice = 50f
                        tvPriceOne.isSelected = false
                        tvPriceTwo.isSelected = false
                        tvPriceThree.isSelected = true
                    }
                }
                R.id.tv_pay -> {

                    // Logged on every pay tap, before the popup opens, so the count includes users
                    // who later cancel.
                    MobclickAgent.onEvent(
                        this@SinceritySellActivity,
                        // 事件标识
                        "sincerity_button_click"
                    )

                    // Offers two pay types in a fixed order, alipay then wechat. The list is
                    // rebuilt on each tap.
                    val list = mutableListOf<PayTypeBean>()
                    list.add(PayTypeBean("alipay"))
                    list.add(PayTypeBean("wechat"))
                    // The price is passed as Float.toString, so a selection of 30 reaches the
                    // popup as "30.0". The callback receives the chosen pay type as a string.
                    showPayConfirmPop(this@SinceritySellActivity,selectPrice.toString(),0L,false,list,object :PayConfirmPop.PayTypeListener{
                        override fun onCallBack(payType: String) {
                            MobclickAgent.onEvent(
                                this@SinceritySellActivity,
                                // 事件标识
                                "sincerity_buy"
                            )
                            // The chosen payType is ignored. Whichever type is picked, only this
                            // single-mode notice is shown, and its confirm button has no action.
                            CommonIosDialog.Builder(this@SinceritySellActivity)
                                .setTitle("服务暂未开启")
                                .setContent("诚心卖服务将于近期开启，上线后将推出更多助力卖家出号的功能，敬请期待～")
                                .setMode(CommonIosDialog.Mode.SINGLE_MODE)
                                .setConfirm("我知道了", null)
                                .create()
                                .show()
                        }
                    })
                }
            }
        }
    }


    /**
     * Inflates one card using the container for layout params with attachToRoot false, so the
     * caller must add the returned view itself. The cast requires the layout's root to be a
     * ConstraintLayout. Only the image lookup uses a safe call, so a missing title or content
     * TextView would throw.
     */
    private fun createView(sincerityBanner: SincerityBannerBean) =
        (LayoutInflater.from(this)
            .inflate(
                R.layout.sincerity_banner_item_layout,
                mBinding.bannerContainer,
                false
            ) as ConstraintLayout)
            .apply {
                val tvTitle = findViewById<TextView>(R.id.tv_advantage_title)
                val ivAdvantage = findViewById<ImageView>(R.id.iv_advantage)
                val tvContent = findViewById<TextView>(R.id.tv_advantage_content)

                tvTitle.text = sincerityBanner.title
                tvContent.text = sincerityBanner.content
                ivAdvantage?.setImageResource(sincerityBanner.icon)
            }

    /**
     * Appends four cards in a fixed order and never clears the container first, so calling it
     * again would add duplicate cards. It is only called from initView.
     */
    private fun initBanner() {
        mBinding.bannerContainer.let {
            it.addView(
                createView(
                    SincerityBannerBean(
                        title = "商品优先展示",
                        content = "您发布的商品将会在全平台优先展示，并且进入诚心卖专区，进一步提升曝光度。",
                        icon = R.mipmap.ic_advange_logo
                    )
                )
            )
            it.addView(
                createView(
                    SincerityBannerBean(
                        title = "新增诚心卖标签",
                        content = "您的商标题前方将显示诚心卖标签，所有用户均可看到您已加入本计划和支付的保证金额",
                        icon = R.mipmap.ic_sincerity_flag
                    )
                )
            )
            it.addView(
                createView(
                    SincerityBannerBean(
                        title = "诚心买专区曝光",
                        content = "当您的商品上线后，会单独进入诚心买专区集中曝光，独享流量",
                        icon = R.mipmap.ic_sincerity_exposure
                    )
                )
            )
            it.addView(
                createView(
                    SincerityBannerBean(
                        title = "市场波动推送",
                        content = "当您的商品上线后，当行情价格波动，您将会收到短信/推送，方便您掌握市场动向",
                        icon = R.mipmap.ic_sincerity_wave
                    )
                )
            )
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            titleLayout.setTitleText("诚心卖服务")

            tvPay.setOnClickListener(clickListener)
            tvPriceOne.setOnClickListener(clickListener)
            tvPriceTwo.setOnClickListener(clickListener)
            tvPriceThree.setOnClickListener(clickListener)
            tvExplain.setOnClickListener(clickListener)

            // Sets the default highlight without a click, matching selectPrice's starting value of
            // 10.
            tvPriceOne.isSelected = true
        }

        // Logs a page-view event each time initView runs.
        MobclickAgent.onEvent(
            this@SinceritySellActivity,
            // 事件标识
            "sincerity_page"
        )

        initBanner()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context, SinceritySellActivity::class.java
                )
            )
        }
    }

}
