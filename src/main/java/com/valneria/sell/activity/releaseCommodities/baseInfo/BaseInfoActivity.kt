/*
 * Shows the cached item's step-one rows in a list with a progress bar and a footer tip, loading
 * them from CacheManager's edit info. Tapping a choice row opens a bottom popup; when it closes,
 * the adapter's list is saved back to the cache and progress is recounted. The title back button,
 * the save button and system back all go through back(), which stores the list as stepOne and then
 * finishes. EventBus events of the two listed types also recount progress, which reads
 * mAdapter.data, so initRecycle must fill the adapter first.
 */
package com.valneria.sell.activity.releaseCommodities.baseInfo

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EventBean
import com.valneria.base.help.CacheManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.adapter.StepOptionsAdapter
import com.valneria.sell.databinding.ActivityBaseInfoBinding
import com.valneria.sell.dialog.GameOptionsBottomPop
import com.valneria.sell.popup.ImagePopUp
import com.lxj.xpopup.core.BasePopupView

import org.greenrobot.eventbus.ThreadMode

/**基本信息
 * */
class BaseInfoActivity : BaseVMBActivity<BaseInfoViewModel, ActivityBaseInfoBinding>(R.layout.activity_base_info) {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BaseInfoActivity::class.java))
        }
    }

    /**
     * Holds the step-one rows. Its data list is what both back() and the popup dismiss callback
     * write into the cache.
     */
    private var mAdapter = StepOptionsAdapter()

    /**
     * Single exit path: writes the adapter list into gameItemMap.stepOne and saves the cached
     * info. If gameItemMap is null, the assignment is skipped but the info is still saved. Any
     * exception is printed and finish is never reached, so the screen stays open.
     */
    private fun back() {
        try {
            val list = mAdapter.data
            CacheManager.getEditGoodsInfo().apply {
                gameItemMap?.stepOne = list
                CacheManager.saveEditGoodsInfo(this)
            }
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送通知以后进度条的变化
     * */
    @SuppressLint("SetTextI18n")
    internal fun changeProgress() {
        // Counts answered rows. A mode 1 row needs at least one non-blank value, and a mode 2 row
        // needs at least one option with selected == 1.
        var progress = 0
        //查询进度
        mAdapter.data.run {
            forEach {
                // Rows with no value list are skipped but still count in size.
                val optionsList = it.itemValueList ?: return@forEach
                if (it.mode == 1) {
                    //输入
                    if (optionsList.any { item -> item.value?.isNotBlank() == true }) {
                        progress++
                    }
                } else if (it.mode == 2) {
                    //单选或者多选
                    if (optionsList.any { item -> item.selected == 1 }) {
                        progress++
                    }
                }
            }
            // Percentage of rows answered; 3 of 4 gives 75 and the text "3/4". Rows whose mode is
            // neither 1 nor 2 never count, so such a list never reaches full. An empty list shows 0.
            mBinding.progressBar.progress = if (size == 0) 0 else progress * 100 / size
            mBinding.progressText.text = "$progress/" + size
            if (progress == size) {
                mBinding.progressText.setTextColor(resources.getColor(R.color.white))
            } else {
                mBinding.progressText.setTextColor(resources.getColor(R.color.color_444))
            }
        }
    }

    /**
     * Joins the names of rows whose is_required is not 1 with "、" and drops the trailing
     * separator. For example, rows A (optional), B (required) and C (optional) give "A、C". With no
     * optional rows, the result is an empty string.
     */
    private fun optionalItemNames(list: MutableList<AddsGoodsInfoBean.StepOne>): String {
        val textBuilder = StringBuilder()
        list.forEach {
            if (it.is_required != 1) {
                textBuilder.append(it.name + "、")
            }
        }
        if (textBuilder.isNotEmpty()) {
            if (textBuilder.endsWith("、")) {
                textBuilder.deleteCharAt(textBuilder.length - 1)
            }
        }
        return textBuilder.toString()
    }

    private fun initRecycle() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            mAdapter.apply {
                // Data, progress and footer are set only when the cached gameItemMap and its
                // stepOne are non-null. Otherwise the list starts empty and changeProgress is not
                // called here.
                CacheManager.getEditGoodsInfo().gameItemMap?.run {
                    stepOne?.let {
                        setNewInstance(it)
                        // Runs right after setNewInstance so the bar reflects the cached answers
                        // before any interaction.
                        changeProgress()

                        val view = LayoutInflater.from(this@BaseInfoActivity)
                            .inflate(R.layout.footer_base_info_list_layout, null, false)
                        view.run {
                            val text = optionalItemNames(it)
                            // A blank name list selects the shorter tip; otherwise the optional
                            // names are placed into the tip.
                            val appendText = if (text.isBlank()) {
                                "温馨提示：保存后在商品发布页平台将对您的账号进行分析，并给出参考价格。"
                            } else {
                                "温馨提示：$text" + "您可选择填写，若您完整录入，保存后在商品发布页平台将对您的账号进行分析，并给出参考价格。"
                            }
                            val span = SpannableStringBuilder()
                            span.append(appendText)
                            // Colors characters 0 to 5, the leading label that both tip variants
                            // share.
                            span.setSpan(
                                ForegroundColorSpan(Color.parseColor("#00A8FF")),
                                0,
                                5,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            findViewById<TextView>(R.id.tv_content).text = span
                        }
                        addFooterView(view)
                    }
                }
                // Clicks on the explain view open ImagePopUp with the row's img. Rows without an
                // img ignore the click.
                addChildClickViewIds(R.id.tv_explain)
                setOnItemChildClickListener { _, _, position ->
                    ImagePopUp(this@BaseInfoActivity, getItem(position).img ?: return@setOnItemChildClickListener)
                }
                setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as AddsGoodsInfoBean.StepOne
                    // Only mode 2 rows open the popup; other rows ignore item clicks. The popup
                    // receives the row's name and option list, with the flag true when
                    // is_multi_select is 0. If the name or the list is null, asCustom gets null.
                    if (item.mode == 2) {
                        XPopup.Builder(mBinding.recyclerView.context)
                            .setPopupCallback(object : SimpleCallback() {
                                // On dismiss, the adapter's list is stored as stepOne and saved,
                                // then the rows are redrawn and progress is recounted, so the
                                // cache, list and bar agree. Touching outside cannot dismiss the
                                // popup.
                                override fun onDismiss(popupView: BasePopupView?) {
                                    super.onDismiss(popupView)
                                    CacheManager.getEditGoodsInfo().apply {
                                        gameItemMap?.run {
                                            stepOne = adapter.data as MutableList<AddsGoodsInfoBean.StepOne>
                                        }
                                        CacheManager.saveEditGoodsInfo(this@apply)
                                    }
                                    mAdapter.notifyDataSetChanged()
                                    changeProgress()
                                }
                            })
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .hasStatusBar(false)
                            .asCustom(item.name?.let { item.itemValueList?.run { GameOptionsBottomPop(mBinding.recyclerView.context).with(it, item.is_multi_select == 0, this) } })
                            .show()
                    }
                }
            }
            adapter = mAdapter
        }
    }

    /**
     * Delivered on the main thread because changeProgress updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when (bean.type) {
            "base_info", "preview_notify" -> changeProgress()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy so that "base_info" and "preview_notify"
        // events can refresh the progress.
        EventBus.getDefault().register(this)
        initRecycle()
        mBinding.titleLayout.run {
            setTitleText("基本信息")
            setLeftOnclick {
                back()
            }
        }
        mBinding.saveButton.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                back()
            }

        })
    }

    /**
     * System back routes through back() so the list is saved before finishing; the default
     * behaviour is not invoked.
     */
    override fun onBackPressed() {
        back()
    }

    override fun onDestroy() {
        // Pairs with the register call in initView so no further events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
