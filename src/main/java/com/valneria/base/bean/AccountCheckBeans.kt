package com.valneria.base.bean

/** The QR login url of an account check and the goods id the server reserved for the listing. */
data class WZQrCodeBean(var goods_id: Int = 0, var qr_code_url: String? = null)

/** The tokens of a finished QQ/WeChat login, sent to the hp (game 36) or wz (game 33) check. */
data class WzQrcodeParam(
    var access_token: String? = null,
    var pay_token: String? = null,
    var openid: String? = null,
    var account_type: Int = 1,
    var server_area: String? = null,
    var goods_id: String? = null
)

/** A checked account: its user id, its roles and the listing's goods id. */
data class SubmitWZQrCodeBean(
    var userId: String? = null,
    var goodsId: Int = 0,
    var roleData: MutableList<RoleListBean>? = null
)
