/*
 * Builds ARouter navigations to screens in other modules, naming each target only by its path
 * string. Each open method puts its arguments in as extras, under keys named like the parameters,
 * and then navigates at once. The class has a private constructor and one instance, reached
 * through getInstance.
 */
package com.valneria.base.help.router

import com.alibaba.android.arouter.launcher.ARouter

/** Opens other modules' screens through their ARouter paths, the arguments as extras of the same names. */
class RouterManager private constructor() {

    fun openMainActivity(tab: Int) {
        ARouter.getInstance().build(MAIN).withInt("tab", tab).navigation()
    }

    fun openMyIssueActivity(tab: Int, fromPublish: Boolean) {
        ARouter.getInstance().build(MY_ISSUE)
            .withInt("tab", tab)
            .withBoolean("fromPublish", fromPublish)
            .navigation()
    }

    fun openGroupChatActivity(groupInfo: String, isNewGroup: Boolean) {
        ARouter.getInstance().build(GROUP_CHAT)
            .withString("groupInfo", groupInfo)
            .withBoolean("isNewGroup", isNewGroup)
            .navigation()
    }

    fun openPeerChatActivity(userId: String, cardType: String, cardJson: String, message: String) {
        ARouter.getInstance().build(PEER_CHAT)
            .withString("userId", userId)
            .withString("cardType", cardType)
            .withString("cardJson", cardJson)
            .withString("message", message)
            .navigation()
    }

    fun openPaySuccessActivity(orderNo: String) {
        ARouter.getInstance().build(PAY_SUCCESS).withString("orderNo", orderNo).navigation()
    }

    /**
     * gameId and source may be null and are then passed on as null extras.
     */
    fun openGoodsDetailActivity(
        goodsId: String,
        gameId: String?,
        source: String?,
        isPreview: Boolean,
        fromOrder: Boolean
    ) {
        ARouter.getInstance().build(GOODS_DETAIL)
            .withString("goodsId", goodsId)
            .withString("gameId", gameId)
            .withString("source", source)
            .withBoolean("isPreview", isPreview)
            .withBoolean("fromOrder", fromOrder)
            .navigation()
    }

    companion object {
        /**
         * Each path must match the route its target activity registers; a mismatch shows only at
         * navigation time.
         */
        const val MAIN = "/ModuleMain/MainActivity"
        const val MY_ISSUE = "/ModuleSell/MyIssueActivity"
        const val GROUP_CHAT = "/ModuleChat/GroupChatActivity"
        const val PEER_CHAT = "/ModuleChat/PeerChatActivity"
        const val PAY_SUCCESS = "/ModuleHome/PaySuccessActivity"
        const val GOODS_DETAIL = "/ModuleHome/GoodsDetailActivity"

        private val INSTANCE = RouterManager()

        /**
         * JvmStatic lets Java callers use RouterManager.getInstance() as a static call.
         */
        @JvmStatic
        fun getInstance(): RouterManager = INSTANCE
    }
}
