package com.valneria.base.bean

/** One pay type offered for an order: "alipay" or "wechat". */
data class PayTypeBean(var pay_type: String = "")
