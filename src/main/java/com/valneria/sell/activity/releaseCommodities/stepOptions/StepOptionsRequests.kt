/*
 * Top-level suspend helpers run by the listing form's ViewModel. Each one builds a fresh
 * DataRepository, awaits a single call, and gives the response to the ViewModel's handleRequest.
 * The block passed with it writes one StepOptionsViewModel field. The helpers keep no state, so
 * results reach the screen only through the fields they set. Because they suspend, they must be
 * called from a coroutine.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

// The listing form's requests, each filling its LiveData of the ViewModel.

suspend fun reckonPayRequest(price: String, vm: StepOptionsViewModel) {
    val response = DataRepository().reckonPay(price)
    vm.handleRequest(response, { vm.reckonPayValue.value = it })
}

suspend fun submitGoodsRequest(params: EditGoodsUploadParams, vm: StepOptionsViewModel) {
    val response = DataRepository().submitGoods(params)
    // The response body is not kept; the screen only learns that submitValue became true.
    vm.handleRequest(response, { vm.submitValue.value = true })
}

suspend fun userByIdRequest(userId: String, vm: StepOptionsViewModel) {
    val response = DataRepository().userById(userId)
    vm.handleRequest(response, { vm.userHeadInfoValue.value = it })
}

suspend fun hpQrCodeRequest(gameId: String, accountType: Int, goodsId: String?, vm: StepOptionsViewModel) {
    val response = DataRepository().hpQrCode(gameId, accountType, goodsId)
    // This call and the wz one below both write qrCodeValue, so an observer cannot tell which
    // request filled it.
    vm.handleRequest(response, { vm.qrCodeValue.value = it })
}

suspend fun wzQrCodeRequest(gameId: String, accountType: Int, goodsId: String?, vm: StepOptionsViewModel) {
    val response = DataRepository().wzQrCode(gameId, accountType, goodsId)
    vm.handleRequest(response, { vm.qrCodeValue.value = it })
}

suspend fun psnAuthUrlRequest(account: String, name: String, idCard: String, vm: StepOptionsViewModel) {
    val response = DataRepository().psnAuthUrl(account, name, idCard)
    // The account, name and ID-card number go to the request unchanged; only the returned value is
    // stored.
    vm.handleRequest(response, { vm.authUrlValue.value = it })
}

suspend fun gameServerListRequest(gameId: String, vm: StepOptionsViewModel) {
    val response = DataRepository().getGameServerList(gameId)
    vm.handleRequest(response, { vm.gameServerList.value = it })
}
