package com.valneria.base.bean

/** A game role of the checked account; can_check 1 when it may be chosen as camp id. */
data class RoleListBean(
    var roleId: String? = null,
    var roleName: String? = null,
    var serverName: String? = null,
    var can_check: Int = 0,
    var isSelect: Boolean = false
)
