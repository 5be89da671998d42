package com.valneria.sell.activity.authentication

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

/** Real-name verification for AuthenticationActivity and AuthIssueActivity. */
class AuthenticationViewModel : BaseViewModel() {

    /** Set to true once the server has accepted the name and ID card. */
    val verifyCallBack = MutableLiveData<Boolean>()

    /** mode: 0 first verification, 1 update. */
    fun idCardVerify(name: String, idCard: String, mode: Int) = launch {
        val response = DataRepository().idCardVerify(name, idCard, mode)
        handleRequest(response, { verifyCallBack.value = true })
    }
}
