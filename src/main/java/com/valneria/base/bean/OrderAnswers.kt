package com.valneria.base.bean

/** A created or re-paid order: its number and the text the Alipay SDK is handed. */
data class PayOrderBean(val order_no: String = "", val pay_txt: String? = null)

/** An order's pay state: status "0" unpaid, "1" paid. */
data class OrderStatusBean(val status: String? = null, val status_desc: String? = null)

/** The pay mini program: its original id and page path. */
data class MiniAppConfigBean(val original_id: String? = null, val path: String? = null)
