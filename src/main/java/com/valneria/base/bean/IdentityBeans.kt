package com.valneria.base.bean

/** The user's real-name record. */
data class RealNameBean(var realName: String? = null, var identityCardNumber: String? = null)

/** The e-sign face-verification page of a user. */
data class PsnAuthUrlBean(var url: Url? = null) {
    data class Url(var authShortUrl: String? = null)
}

/** A user's public header info; [is_face] 1 once face verification is done. */
data class UserHeadInfoBean(var is_face: Int = 0)
