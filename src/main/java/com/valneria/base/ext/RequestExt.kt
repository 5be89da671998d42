package com.valneria.base.ext

import androidx.lifecycle.viewModelScope
import com.valneria.base.base.BaseViewModel
import com.valneria.base.http.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coroutine

/** Runs [block] on viewModelScope (main thread); a failure's message goes to requestErrorValue. */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job =
    launch(block) { requestErrorValue.value = it.message ?: it.toString() }

/** As [launch], a failure going to [error] instead. */
fun BaseViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: (Throwable) -> Unit
): Job = viewModelScope.coroutine {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error(e)
    }
}

/**
 * [success] gets the data of a success envelope. Otherwise [error] gets the envelope; unless it
 * returns true (handled), the message goes to requestErrorValue.
 */
fun <T> BaseViewModel.handleRequest(
    response: BaseResponse<T>,
    success: (T?) -> Unit,
    error: (BaseResponse<T>) -> Boolean = { false }
) {
    if (response.isSuccess()) {
        success(response.data)
    } else if (!error(response)) {
        requestErrorValue.value = response.message
    }
}
