/*
 * Holds one buy order as a mutable data class: ids, status codes and descriptions, money amounts
 * and times kept as strings, plus account-protection details.
 */
package com.valneria.base.bean

/**
 * Every parameter has a default, so an instance can be built with no arguments. Ints start at 0,
 * strings start as null or empty, and order_close_at alone is a Long rather than a string.
 */
data class OrderBuyBean(
    var goods_id: Int = 0,
    var game_id: Int = 0,
    var game_area_service: String? = null,
    var order_no: String? = "",//投标单号
    var goods_desc_simple: String? = null,//商品简述
    var order_status: String? = "",//订单状态
    var game_name: String? = null,//游戏名称
    var amount: String? = null,//订单金额
    var pay_amount: String? = null,//成交金额
    var pay_at: String? = null,//付款时间
    var created_at: String? = "",//创建时间
    var icon: String? = null,//游戏icon
    var order_status_desc: String? = null,//进展状态描述
    var goods_sn: String? = "",
    var is_protection: Int = 0,           //是否在账号保护期内
    var protection_amount: String? = null,//保护期内的差价金额
    var remark: String? = null,           //留言
    var goods_img: String? = null,        //商品图片
    var receive_at: String? = null,       //接单时间
    var group_status: Int = 0,            //订单所属状态分组
    var group_status_desc: String? = "",  //订单所属状态描述
    var order_close_at: Long = 0
)
