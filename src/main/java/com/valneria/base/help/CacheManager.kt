/*
 * Stores one publishing draft under a single key as Gson JSON, so each save replaces the whole
 * draft. Reading with nothing stored yields a fresh EditGoodsInfoBean.
 */
package com.valneria.base.help

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.valneria.base.bean.EditGoodsInfoBean

/** The publishing draft, kept whole as JSON in SharedPreferences. */
object CacheManager {

    /**
     * The preferences are looked up on each access rather than held.
     */
    private val prefs get() = Utils.getApp().getSharedPreferences("cache_manager", Context.MODE_PRIVATE)

    fun saveEditGoodsInfo(bean: EditGoodsInfoBean) =
        prefs.edit().putString("edit_goods_info", Gson().toJson(bean)).apply()

    fun getEditGoodsInfo(): EditGoodsInfoBean =
        prefs.getString("edit_goods_info", null)?.let { Gson().fromJson(it, EditGoodsInfoBean::class.java) }
            ?: EditGoodsInfoBean()
}
