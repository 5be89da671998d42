package com.valneria.sell.activity.submitSuccess

import com.valneria.base.base.BaseViewModel

/** The publish-success screen loads nothing. */
class SubmitSuccessViewModel : BaseViewModel()
