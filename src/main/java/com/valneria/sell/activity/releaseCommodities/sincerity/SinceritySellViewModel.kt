package com.valneria.sell.activity.releaseCommodities.sincerity

import com.valneria.base.base.BaseViewModel

/** The sincerity-sell screens load nothing. */
class SinceritySellViewModel : BaseViewModel()
