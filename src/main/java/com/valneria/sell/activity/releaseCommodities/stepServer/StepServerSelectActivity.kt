/*
 * Lets the seller pick a region and then, if that region has servers, a server for the game passed
 * in the intent, before moving on to StepOptionsActivity. The server list, a template item map
 * and, for an edited listing, the saved draft are requested together. Separate observers handle
 * them in whatever order they arrive, and each observer resolves region and server names from the
 * state the others left behind. The chosen ids are written into an EditGoodsInfoBean kept in
 * CacheManager, and onDestroy resets that cache to an empty bean.
 */
package com.valneria.sell.activity.releaseCommodities.stepServer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.MyItemDecoration
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsActivity
import com.valneria.sell.adapter.RegionSelectAdapter
import com.valneria.sell.adapter.ServerSelectAdapter
import com.valneria.sell.databinding.ActivityStepServerSelectBinding
import androidx.recyclerview.widget.GridLayoutManager

@Route(path = "/ModuleSell/StepServerSelectActivity")
class StepServerSelectActivity :
    BaseVMBActivity<StepServerSelectViewModel, ActivityStepServerSelectBinding>(R.layout.activity_step_server_select) {

    /**
     * goodsId is null for a new listing. initView asks for the saved draft only when goodsId is
     * present, and a non-null value makes the next step open as an edit.
     */
    companion object {
        /**
         * 启动
         */
        fun launch(context: Context, gameId: String, gameName: String, goodsId: String?) {
            val intent = Intent(context, StepServerSelectActivity::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("gameName", gameName)
            intent.putExtra("goodsId", goodsId)
            context.startActivity(intent)
        }

    }

    /**
     * Stays "0" when the intent has no gameId; in that case neither the server list nor the
     * template is requested.
     */
    private var gameId: String = "0"
    private var gameName: String? = null
    private var goodsId: String? = null
    private var mRegionAdapter: RegionSelectAdapter? = null
    private var mServerAdapter: ServerSelectAdapter? = null

    private var regionName: String? = null
    private var serverName: String? = null
    /**
     * Region and server ids, where 0 means nothing is chosen. The next button is enabled only
     * after a choice is made or after a draft with a region arrives.
     */
    private var selectRegion = 0
    private var selectServer = 0
    /**
     * Kept so that a draft arriving after the server list can still resolve the region and server
     * names.
     */
    private var gameServerData: List<GameServerBean>? = null
    private var goodsBean: EditGoodsInfoBean? = null

    /**
     * 设置按钮是否可点击
     */
    private fun canClick(clickable: Boolean) {
        mBinding.tvStepOne.apply {
            isEnabled = clickable
            alpha = if (clickable) 1F else 0.5F
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.gameServerList.observe(this) {
            hideLoading()
            gameServerData = it
            mRegionAdapter?.setNewInstance(it)
            // Stops at the first region whose id matches selectRegion. return@observe leaves the
            // whole callback, so later regions are not scanned.
            it.forEach { gameServer ->
                if (gameServer.id == selectRegion) {
                    regionName = gameServer.name
                    if (!gameServer.server.isNullOrEmpty()) {
                        showServers(gameServer)
                        gameServer.server?.firstOrNull { server -> server.id == selectServer }?.let { server ->
                            serverName = server.name
                        }
                    }
                    return@observe
                }
            }
        }

        mViewModel.goodsInfoValue.observe(this){
            hideLoading()
            // An edited listing's draft, template included, may have come first: keep it.
            if (goodsBean != null) return@observe
            goodsBean = EditGoodsInfoBean().apply {
                gameItemMap = it
            }
            // Saves the template-only draft at once, so the cache holds the item map even before
            // any choice is made.
            CacheManager.saveEditGoodsInfo(goodsBean!!)
        }

        // Replaces any template draft. Once goodsBean is set, the guard in the template observer
        // ignores any later template response.
        mViewModel.editGoodsInfoValue.observe(this){
            goodsBean = it
            CacheManager.saveEditGoodsInfo(goodsBean!!)
            selectRegion = it.game_region_id
            selectServer = it.game_server_id
            // A draft without a region keeps the next button disabled until the user picks one.
            if (selectRegion == 0) {
                canClick(false)
            } else {
                canClick(true)
                // If the list has not arrived yet, gameServerData is null; the names are then
                // filled in later by the list observer instead.
                gameServerData?.forEach { gameServer ->
                    if (gameServer.id == selectRegion) {
                        regionName = gameServer.name
                        if (!gameServer.server.isNullOrEmpty()) {
                            showServers(gameServer)
                            gameServer.server?.forEach { server ->
                                if (server.id == selectServer) {
                                    serverName = server.name
                                }
                            }
                        }
                    }
                }
            }
            // Marks the restored region and server ids in both grids.
            mRegionAdapter?.setCheckedId(selectRegion)
            mServerAdapter?.setCheckedId(selectServer)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringExtra("gameId")?.let {
            gameId = it
            // One loading indicator covers both requests, and each of the first two observers
            // hides it.
            showLoading(this)
            mViewModel.getGameServerList(it)
            mViewModel.getAddsGoodsInfo(it)
        }
        intent.getStringExtra("goodsId")?.let {
            goodsId = it
            mViewModel.getEditGoodsInfo(it)
        }
        intent.getStringExtra("gameName")?.let {
            gameName = it
            mBinding.tvName.text = it
        }
        // Stays disabled until the user chooses a region without servers, or chooses a server.
        canClick(false)
        mBinding.titleLayout.setTitleText("账号区服")
        initRecycle()
        mBinding.tvStepOne.setOnClickListener(object: OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                try {
                    var isEdit = false
                    // If no draft has arrived yet, goodsBean is null and nothing is saved, but
                    // StepOptionsActivity still starts with isEdit false.
                    goodsBean?.let {
                        it.game_region_id = selectRegion
                        it.game_server_id = selectServer
                        if (goodsId != null) {
                            // A non-numeric goodsId throws here; the catch below logs it and
                            // StepOptionsActivity is not launched.
                            it.id = goodsId!!.toInt()
                            isEdit = true
                        }
                        it.game_id = gameId
                        // Saved before launching, because StepOptionsActivity reloads the draft
                        // from the cache.
                        CacheManager.saveEditGoodsInfo(it)
                    }
                    StepOptionsActivity.launch(
                        this@StepServerSelectActivity,
                        gameName,
                        regionName,
                        serverName,
                        gameId,
                        isEdit
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /** Shows the servers of the saved region when editing. */
    private fun showServers(region: GameServerBean) {
        // Only fills and shows the server grid; it neither marks a server nor enables the next
        // button.
        mServerAdapter?.setNewInstance(region.server)
        mBinding.clServer.visibility = View.VISIBLE
    }

    /**
     * 初始化recycle adapter
     */
    private fun initRecycle() {
        mRegionAdapter = RegionSelectAdapter()
        mRegionAdapter!!.setOnItemClickListener { adapter, _, position ->
            val gameServerBean = adapter.data[position] as GameServerBean
            // Choosing a region discards any server picked before, so a server id from another
            // region is never saved with it. A region with no servers is complete on its own and
            // enables the button; otherwise the button waits for a server click.
            selectRegion = gameServerBean.id
            regionName = gameServerBean.name
            selectServer = 0
            serverName = null
            if (gameServerBean.server.isNullOrEmpty()) {
                canClick(true)
                mBinding.clServer.visibility = View.GONE
            } else {
                canClick(false)
                mBinding.clServer.visibility = View.VISIBLE
                mServerAdapter?.setNewInstance(gameServerBean.server)
                mServerAdapter?.setCheckedId(selectServer)
            }
            mRegionAdapter?.setCheckedId(selectRegion)
        }
        mServerAdapter = ServerSelectAdapter()
        mServerAdapter!!.setOnItemClickListener { adapter, _, position ->
            canClick(true)
            val server = adapter.data[position] as GameServerBean.Server
            if (selectServer == server.id) {
                return@setOnItemClickListener
            }
            selectServer = server.id
            serverName = server.name
            mServerAdapter?.setCheckedId(selectServer)
        }
        mBinding.rvRegion.apply {
            layoutManager =
                GridLayoutManager(this@StepServerSelectActivity, 3)
            adapter = mRegionAdapter
            // Adds the 12dp, three-column spacing only when the list has no decoration yet, so
            // running this setup again does not stack the spacing.
            if (this.itemDecorationCount > 0) {
                this.getItemDecorationAt(0)
            } else {
                addItemDecoration(
                    MyItemDecoration(
                        ScreenUtil.dp2px(context, 12F),
                        3
                    )
                )
            }
        }

        mBinding.rvServer.apply {
            layoutManager =
                GridLayoutManager(this@StepServerSelectActivity, 3)
            adapter = mServerAdapter
            if (this.itemDecorationCount > 0) {
                this.getItemDecorationAt(0)
            } else {
                addItemDecoration(
                    MyItemDecoration(
                        ScreenUtil.dp2px(context, 12F),
                        3
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // Resets the cached draft to an empty bean when this screen is destroyed.
        CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
        super.onDestroy()
    }
}
