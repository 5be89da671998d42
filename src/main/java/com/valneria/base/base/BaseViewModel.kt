package com.valneria.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valneria.base.http.ApiService
import com.valneria.base.http.HttpClient

/** Base of every screen's ViewModel: a failed request posts its message to [requestErrorValue]. */
open class BaseViewModel : ViewModel() {
    val requestErrorValue = MutableLiveData<String?>()

    val apiService: ApiService get() = HttpClient.apiService

    open fun start() {}
}
