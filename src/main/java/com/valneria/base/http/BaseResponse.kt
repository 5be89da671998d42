package com.valneria.base.http

import java.io.IOException

/** The server's envelope around every answer: [code] 200 is success, otherwise [message] says why. */
class BaseResponse<T>(val code: Int, val message: String?, val data: T?) {
    fun isSuccess() = code == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}

/** A non-success envelope, thrown by [ApiService] calls so that `launch({ })` reports it. */
class ApiException(val code: Int, message: String?) : IOException(message)
