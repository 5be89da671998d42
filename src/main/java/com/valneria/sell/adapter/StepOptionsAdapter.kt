/*
 * Each row shows the attribute name, starred when is_required is 1, and shows only the input that
 * matches its mode; with neither mode 1 nor 2, both inputs are gone. Edits flow back into the item
 * through StepOptionsTextWatcher or StepOneItemClickListener.
 */
package com.valneria.sell.adapter

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.sell.R

/** A row per attribute: mode 1 a text field, mode 2 its option chips; tv_explain when it has an image. */
class StepOptionsAdapter : BaseQuickAdapter<AddsGoodsInfoBean.StepOne, BaseViewHolder>(R.layout.step_options_item_layout) {
    override fun convert(holder: BaseViewHolder, item: AddsGoodsInfoBean.StepOne) {
        holder.setText(R.id.tv_name, if (item.is_required == 1) "*${item.name}" else item.name)
            .setGone(R.id.tv_explain, item.img.isNullOrBlank())
            .setGone(R.id.et_value, item.mode != 1)
            .setGone(R.id.rv_values, item.mode != 2)
        // A null value list stops here, after visibility is set, leaving the input unfilled.
        val values = item.itemValueList ?: return
        if (item.mode == 1) {
            val editText = holder.getView<EditText>(R.id.et_value)
            (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            editText.setText(values.firstOrNull()?.value)
            editText.hint = values.firstOrNull()?.placeholder
            // The new watcher is added only after the text and hint are set, so filling the field
            // is not taken as input for this item.
            editText.tag = StepOptionsTextWatcher(item).also { editText.addTextChangedListener(it) }
        } else if (item.mode == 2) {
            holder.getView<RecyclerView>(R.id.rv_values).run {
                // A new three-column grid and a new chip adapter are built on every bind.
                layoutManager = GridLayoutManager(context, 3)
                adapter = StepValueAdapter().apply {
                    setNewInstance(values)
                    setOnItemClickListener(StepOneItemClickListener(item, this))
                }
            }
        }
    }
}
