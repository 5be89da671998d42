package com.valneria.sell.activity.releaseCommodities.baseInfo

import com.valneria.base.base.BaseViewModel

/** BaseInfoActivity works on the cached draft only; it requests nothing. */
class BaseInfoViewModel : BaseViewModel()
