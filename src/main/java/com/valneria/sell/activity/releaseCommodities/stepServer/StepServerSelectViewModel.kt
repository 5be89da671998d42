/*
 * Three independent loaders. Each starts with launch, calls one DataRepository method and
 * publishes to its own LiveData. No call reads another's result, so the screen may start them in
 * any order.
 */
package com.valneria.sell.activity.releaseCommodities.stepServer

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

/** A game's regions, its listing template and, when editing, the listing's saved draft. */
class StepServerSelectViewModel : BaseViewModel() {
    val gameServerList = MutableLiveData<ArrayList<GameServerBean>>()
    val goodsInfoValue = MutableLiveData<AddsGoodsInfoBean>()
    val editGoodsInfoValue = MutableLiveData<EditGoodsInfoBean>()

    fun getGameServerList(gameId: String) = launch {
        val response = DataRepository().getGameServerList(gameId)
        // A null list is published as an empty one, so observers get a list rather than null.
        handleRequest(response, { gameServerList.value = it ?: arrayListOf() })
    }

    fun getAddsGoodsInfo(gameId: String) = launch {
        val response = DataRepository().getAddsGoodsInfo(gameId)
        // A null body is dropped and goodsInfoValue keeps its previous value; the edit loader
        // below does the same.
        handleRequest(response, { it?.let { goodsInfoValue.value = it } })
    }

    fun getEditGoodsInfo(goodsId: String) = launch {
        val response = DataRepository().getEditGoodsInfo(goodsId)
        handleRequest(response, { it?.let { editGoodsInfoValue.value = it } })
    }
}
