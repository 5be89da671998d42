/*
 * Takes an ids string from the launching Intent, asks SimilarGoodsViewModel to fetch the matching
 * goods through DataRepository.goodsByIds, and shows them in a vertical list drawn by
 * SimilarAdapter. Data moves one way. initView starts the request, the ViewModel writes
 * goodsValue, and the observer registered in createObserve hands each new list to the adapter. The
 * extra key "ids" is written by launch and read by initView, so the two must change together.
 */
package com.valneria.sell.activity.releaseCommodities.similar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.SimilarGoodsBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivitySimilarGoodsBinding
import com.valneria.sell.databinding.SimilarItemLayoutBinding

/** Lists the similar goods whose ids (a JSON array) StepOptionsActivity found. */
class SimilarGoodsActivity :
    BaseVMBActivity<SimilarGoodsViewModel, ActivitySimilarGoodsBinding>(R.layout.activity_similar_goods) {
    /**
     * One adapter serves the activity for its whole life; each list from goodsValue replaces its
     * contents through setList rather than being appended.
     */
    private val adapter = SimilarAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("相似商品")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // A missing extra falls back to "[]", so the request still runs, with an empty array
        // string.
        mViewModel.getGoods(intent.getStringExtra("ids") ?: "[]")
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.goodsValue.observe(this) { adapter.setList(it) }
    }

    companion object {
        /**
         * The ids string is forwarded as given, so callers pass it already serialized.
         */
        fun launch(context: Context, ids: String) {
            context.startActivity(Intent(context, SimilarGoodsActivity::class.java).putExtra("ids", ids))
        }
    }
}

class SimilarGoodsViewModel : BaseViewModel() {
    val goodsValue = MutableLiveData<List<SimilarGoodsBean.GoodsList>>()

    fun getGoods(ids: String) = launch {
        val response = DataRepository().goodsByIds(ids)
        handleRequest(response, { goodsValue.value = it })
    }
}

private class SimilarAdapter :
    BaseQuickAdapter<SimilarGoodsBean.GoodsList, BaseDataBindingHolder<SimilarItemLayoutBinding>>(R.layout.similar_item_layout) {
    override fun convert(holder: BaseDataBindingHolder<SimilarItemLayoutBinding>, item: SimilarGoodsBean.GoodsList) {
        // A holder without a data binding is left as it was.
        val binding = holder.dataBinding ?: return
        // A null description becomes an empty title; otherwise its HTML markup is rendered in
        // compact mode.
        binding.tvTitle.text = HtmlCompat.fromHtml(item.goods_desc_simple ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.tvServer.text = item.server_name
        // The price is shown as received with the ￥ sign in front, so 12.5 is displayed as ￥12.5.
        binding.tvPrice.text = "￥${item.price}"
        // The picture is loaded only when img is non-null, center-cropped, with 4 passed as the
        // rounding argument.
        item.img?.let { ImageUtils.loadImageWithCenterCropAndRound(context, it, 4, binding.ivGoods) }
    }
}
