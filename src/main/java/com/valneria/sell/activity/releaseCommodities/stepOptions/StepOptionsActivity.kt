/*
 * Drives the second step of listing a game account for sale: it loads a draft goods record from
 * CacheManager, fills the form from it, and writes most edits back into that draft (editBean) as
 * they happen. The draft is the shared state. Watchers, switches and popups change it, it is saved
 * to the cache before other screens open and in onPause, and checkBaseInfo replaces it with the
 * cached copy, so the cache must be current before that call. Account verification runs through a
 * QQ login dialog or CheckAccountActivity, and its results arrive through view-model LiveData or
 * EventBus, after which the role chips and the similar-goods lookup refresh. Submission runs
 * checkCommit, then checkAuthOrFace, then optionally face authentication with polling, and ends in
 * submitGoods(uploadData()).
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import thirdparty.common.picture.image.engine.ImageEngineProvider
import thirdparty.common.dialog.qq.QqLoginDialog
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cc.shinichi.library.ImagePreview

import com.dylanc.longan.hideKeyboard
import com.valneria.base.adapter.ImageAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.RoleListBean
import com.valneria.base.bean.ServerSelectBean
import com.valneria.base.bean.SimilarGoodsBean
import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.dialog.CommonV1Dialog
import com.valneria.base.dialog.showCopyWritingBottomPop
import com.valneria.base.esion.ESignWebViewActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.glide.ImageCompressEngine
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OssUploadImage
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.SoftKeyBoardListener
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.CustomTextWatcher
import com.valneria.base.widgets.showSingleDataSelectDialog
import com.valneria.sell.R
import com.valneria.sell.activity.authentication.AuthIssueActivity
import com.valneria.sell.activity.releaseCommodities.baseInfo.BaseInfoActivity
import com.valneria.sell.activity.releaseCommodities.check.CheckAccountActivity
import com.valneria.sell.activity.releaseCommodities.similar.SimilarGoodsActivity
import com.valneria.sell.activity.releaseCommodities.sincerity.SinceritySellActivity
import com.valneria.sell.activity.submitSuccess.SubmitSuccessActivity
import com.valneria.sell.adapter.StepOptionsAdapter
import com.valneria.sell.databinding.ActivityStepOptionsBinding
import com.valneria.sell.dialog.FaceReminderPop
import com.valneria.sell.dialog.showFaceReminderPop
import com.valneria.sell.popup.ImagePopUp
import com.valneria.sell.popup.NeedKnowPopup
import com.valneria.sell.popup.ServerSelectPop
import com.valneria.sell.popup.showBargainTypeSelectPop
import com.valneria.sell.popup.showServerSelectPop
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.umeng.analytics.MobclickAgent

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.ThreadMode

class StepOptionsActivity :
    BaseVMBActivity<StepOptionsViewModel, ActivityStepOptionsBinding>(R.layout.activity_step_options) {
    /**
     * Image grid contents: String paths plus at most one Boolean `true` entry that acts as the
     * "add picture" tile and sits last while fewer than 50 images exist. The adapter is given this
     * same list through setNewInstance, so changes here are what the grid shows.
     */
    private var mImgList = mutableListOf<Any>()
    private var mImgAdapter: ImageAdapter? = null
    /**
     * Shows the draft's stepTwo items. checkCommit copies its data back into gameItemMap.stepTwo
     * before validating.
     */
    private var mAdapter = StepOptionsAdapter()
    /**
     * Filled only when the similar-goods answer has more than two entries, and sent as a JSON
     * array to SimilarGoodsActivity by the "more" link.
     */
    private var similarGoodsIds = arrayListOf<String>()
    /**
     * The draft being edited. checkBaseInfo replaces it with the cached copy, and the submit
     * observer sets it to null, after which every `editBean?.` write is skipped.
     */
    internal var editBean: EditGoodsInfoBean? = null
    private var gameName: String? = null
    private var regionName: String? = null
    private var serverName: String? = null
    internal var mGameId: String? = null
    internal var userId: String? = null
    /**
     * Mirror the two switch images. checkCommit copies them into is_face_protection and
     * reduction_is_open, so a toggle that skipped the draft is still sent correctly.
     */
    private var faceOpen = false
    private var reduceOpen = false
    /**
     * Agreement checkbox state. checkCommit stops with a toast while it is false.
     */
    internal var isCheck: Boolean = false
    /**
     * Set in initView from the draft's game_id before initEditData runs, because initEditData and
     * initRecycle read them to decide whether the camp input is shown.
     */
    private var isKingHonor = false
    private var isPeaceGame = false
    /**
     * campIdBean is the stepOne item whose name contains "营地ID". initRecycle takes it out of
     * stepOne to show it in its own input, and uploadData puts it back before the items are sent.
     */
    private var isCampIdShow = false
    private var campIdBean: AddsGoodsInfoBean.StepOne? = null
    private var saleAgreementConfig: ConfigBean? = null      //销售协议
    private var releaseNoticeConfig: ConfigBean? = null      //发布须知
    private var isCheckAccount = false  //    QQ or 微信检测账号
    /**
     * Role id chosen from the chips. A non-blank value is required before checkCanGetSimilar sends
     * a request, and checkCommit copies it into camp_card.
     */
    internal var campId: String? = null
    /**
     * Starts as the draft id and is then replaced by ids the server returns in qrCodeValue and
     * submitQrSuccess. uploadData prefers it over the draft id whenever it is non-zero.
     */
    private var goodsId: Int = 0
    private var checkBean: SubmitWZQrCodeBean? = null
    private var isEdit: Boolean = false
    /**
     * is_face from the draft, later refreshed from getUserById answers while no polling runs. A
     * value of 0 on a new listing makes checkAuthOrFace show the face reminder first.
     */
    private var hasFace = 0
    /**
     * accountType is 1 when the region name contains "QQ" and 2 when it contains "微信". gameType is
     * 1 when isPeaceGame is set and 2 when isKingHonor is set. Both start at 1, and gameType picks
     * between the Hp and Wz view-model calls.
     */
    private var accountType = 1
    private var gameType = 1
    /**
     * Kept so that a later server change can recompute can_check on each role and rebuild the
     * chips.
     */
    private var mRoleList: List<RoleListBean>? = null


    /**
     * While true, each user-info answer is treated as a poll result; timer drives that polling.
     */
    private var isPollingFace = false
    private var timer: Timer? = null
    /**
     * Hour labels for the leisure time picker, filled in initView.
     */
    private var timeSelectList = mutableListOf<Any>()

    /**
     * True only when the item map has a template title. The title field's focus listener shows the
     * joining hint only in that case.
     */
    private var isNeedShowTitleTips = false
    private var piattaformaConfigBean: CopyWritingBean? = null

    /**
     * Copied from the latest similar-goods answer and sent unchanged in uploadData; they stay null
     * if no lookup has answered.
     */
    private var performanceValue: String? = null
    private var valuationPrice: String? = null
    private var discountValue: String? = null

    /**
     * Last server list published by the view model; showServerPop is opened with it as soon as it
     * arrives.
     */
    internal var gameServerData: List<GameServerBean>? = null

    companion object {

        /**
         * Only gameId is required. The other extras may be null and are read back in initView,
         * where a missing string leaves the matching field null.
         */
        fun launch(
            context: Context,
            gameName: String?,
            regionName: String?,
            serverName: String?,
            gameId: String,
            isEdit: Boolean
        ) {
            context.startActivity(Intent(context, StepOptionsActivity::class.java).apply {
                putExtra("gameName", gameName)
                putExtra("regionName", regionName)
                putExtra("serverName", serverName)
                putExtra("gameId", gameId)
                putExtra("isEdit", isEdit)
            })
        }
    }


    /**
     * Order matters here. initImageList must run before initEditData, which hands the image list
     * to mImgAdapter, and the isKingHonor/isPeaceGame flags must be set before initEditData reads
     * them.
     */
    override fun initView(savedInstanceState: Bundle?) {       //View初始化
        EventBus.getDefault().register(this)
        intent.apply {
            getStringExtra("gameName")?.let {
                gameName = it
            }
            isEdit = getBooleanExtra("isEdit", false)
            getStringExtra("regionName")?.let {
                regionName = it
            }
            getStringExtra("serverName")?.let {
                serverName = it
            }
            getStringExtra("gameId")?.let {
                mGameId = it
            }
        }
        initImageList()
        // The form is filled from the cached draft, not from the intent, so the previous step must
        // have saved it first.
        val editGoodsInfo = CacheManager.getEditGoodsInfo()
        editBean = editGoodsInfo
        when (editGoodsInfo.game_id) {
            "33" -> {
                isKingHonor = true
            }

            "36" -> {
                isPeaceGame = true
            }
        }

        goodsId = editGoodsInfo.id

        // A failure while restoring the form is printed rather than thrown, so the listeners and
        // config requests below are still set up.
        try {
            initEditData(editGoodsInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        userId = UserManager.getUser()?.id
        // The answers are read later by the observers in createObserve. Until they arrive,
        // releaseNoticeConfig and saleAgreementConfig stay null and tapping those links does
        // nothing.
        mViewModel.getConfig("release_notice")      //发布须知
        mViewModel.getConfig("sale_agreement")    //销售协议
        mViewModel.getConfig("is_sincere_selling")         //诚意售号开关
        mViewModel.getConfigCopyWriting("submit_reduction_price")  //降价文案
        mViewModel.getConfigCopyWriting("submit_face")          //人脸文案
        mViewModel.getConfigCopyWriting("piattaforma_riferimento_prezzo")  //平台参考价格文案
        // Same call the face polling uses; while no polling runs, its answer only refreshes
        // hasFace.
        userId?.let {
            mViewModel.getUserById(it)
        }

        mBinding.let {
            it.titleBar.setTitleText("账号区服")
            it.titleBar.setLeftOnclick {
                finish()
            }
            // Header text joins the present parts with "-". For example, gameName "G", regionName
            // "R1" and serverName null give "G-R1".
            StringBuilder().apply {
                gameName?.let { name ->
                    append(name)
                }
                regionName?.let { name ->
                    append("-$name")
                }
                serverName?.let { name ->
                    append("-$name")
                }

            }.apply {
                it.serverText.text = this
            }
            it.appNameText.text = "${resources.getString(R.string.app_name)}官方截图"

            it.etTitle.onFocusChangeListener = focusListener
            it.etPrice.onFocusChangeListener = focusListener
            it.etBargainPrice.onFocusChangeListener = focusListener

            it.etPrice.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

            it.baseInfoView.setOnClickListener(clickListener)
            it.ivSellAgreement.setOnClickListener(clickListener) //销售协议选择
            it.tvNeedKnow.setOnClickListener(clickListener) //发布须知
            it.tvAgreementContent.setOnClickListener(clickListener)
            it.ivReduceSwitch.setOnClickListener(clickListener) //降价Switch
            it.ivFaceSwitch.setOnClickListener(clickListener) //人脸Switch
            it.tvCommit.setOnClickListener(clickListener)
            it.tvCampExplain.setOnClickListener(clickListener) //营地说明
            it.tvCheckLogin.setOnClickListener(clickListener)
            it.tvMore.setOnClickListener(clickListener) //查看更多
            it.tvReferencePriceTitle.setOnClickListener(clickListener)
            it.bargainClickView.setOnClickListener(clickListener)
            it.ivSincerity.setOnClickListener(clickListener)
            it.ivCloseTip.setOnClickListener(clickListener)

            // Covers a keyboard closed while the price field keeps focus, a case the focus
            // listener never sees, so the similar-goods lookup still runs after the price is
            // typed.
            SoftKeyBoardListener.setListener(this,
                object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                    override fun keyBoardHide(height: Int) {
                        if (it.etPrice.isFocused) {
                            checkCanGetSimilar()
                        }
                    }

                    override fun keyBoardShow(height: Int) {
                    }
                })

            initEditTextListener()

            OssUploadImage().initOss()

            //获取时间刻度
            timeSelectList.clear()
            // The range 0..24 is inclusive, so 25 labels from "00:00" to "24:00" are made. Hours
            // below 10 get a leading zero, so 7 becomes "07:00", and the last label equals the
            // default end time "24:00".
            for (i in 0..24) {
                if (i < 10) {
                    timeSelectList.add("0$i:00")
                } else {
                    timeSelectList.add("$i:00")
                }
            }

        }

    }

    //点击监听
    private val clickListener = object : OnMultiClickListener() {
        // Dispatches on the tapped view's id. Each branch either toggles local state together with
        // its image, opens a popup, or hands off to another screen.
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                // Saves the draft first so BaseInfoActivity reads the current edits from the
                // cache; onResume reloads them on return through checkBaseInfo.
                R.id.cl_base_info -> {        //基础信息
                    editBean?.apply {
                        CacheManager.saveEditGoodsInfo(this)
                    }
                    BaseInfoActivity.launch(this@StepOptionsActivity)
                }

                R.id.iv_sell_agreement -> {     //销售协议选择
                    // Only flips the flag and the image. Nothing is sent until checkCommit.
                    isCheck = !isCheck
                    if (isCheck) {
                        mBinding.ivSellAgreement.setImageResource(R.mipmap.ic_protection_check)
                    } else {
                        mBinding.ivSellAgreement.setImageResource(R.mipmap.ic_protection_no_check)
                    }
                }

                R.id.tv_need_know -> {          //发布须知
                    // Shown only once the release notice config has loaded.
                    releaseNoticeConfig?.content?.let { content ->
                        NeedKnowPopup(
                            this@StepOptionsActivity,
                            "发布须知",
                            content,
                            false,
                            null
                        )
                    }
                }

                R.id.tv_agreement_content -> {  //销售协议
                    saleAgreementConfig?.content?.let { content ->
                        NeedKnowPopup(
                            this@StepOptionsActivity,
                            "《卖家出售协议》",
                            content,
                            true,
                            NeedKnowPopupClickListener(this@StepOptionsActivity)
                        )
                    }
                }

                R.id.iv_reduced_price_switch -> {   //降价Switch
                    // Writes reduction_is_open into the draft at once so the cached draft matches
                    // the switch, and shows or hides the reduction fields.
                    reduceOpen = !reduceOpen
                    if (reduceOpen) {
                        editBean?.reduction_is_open = 1
                        mBinding.ivReduceSwitch.setImageResource(R.mipmap.ic_switch_on)
                        mBinding.reduceTipLayout.visibility = View.VISIBLE
                    } else {
                        editBean?.reduction_is_open = 0
                        mBinding.ivReduceSwitch.setImageResource(R.mipmap.ic_switch_off)
                        mBinding.reduceTipLayout.visibility = View.GONE
                    }
                }

                R.id.iv_face_switch -> {    //人脸Switch
                    // Same pattern for face protection: flag, draft field, image and tip text
                    // change together.
                    faceOpen = !faceOpen
                    if (faceOpen) {
                        editBean?.is_face_protection = 1
                        mBinding.ivFaceSwitch.setImageResource(R.mipmap.ic_switch_on)
                        mBinding.faceTipText.visibility = View.VISIBLE
                    } else {
                        editBean?.is_face_protection = 0
                        mBinding.ivFaceSwitch.setImageResource(R.mipmap.ic_switch_off)
                        mBinding.faceTipText.visibility = View.GONE
                    }
                }

                R.id.tv_commit -> {         //提交
                    checkCommit()
                }

                R.id.tv_camp_explain -> {   //营地说明
                    // The explanation image comes from the camp item, so nothing opens when
                    // initRecycle found no camp item or the item has no image.
                    campIdBean?.img?.let {
                        ImagePopUp(this@StepOptionsActivity, it)
                    }
                }

                R.id.tv_check_login -> {    //验证登录
                    // When neither flag is set, gameType keeps its earlier value, which starts at
                    // 1.
                    if (isPeaceGame) {
                        gameType = 1
                    } else if (isKingHonor) {
                        gameType = 2
                    }
                    // For example, "QQ安卓" gives 1 and "微信iOS" gives 2, while a name with neither
                    // keeps the current accountType.
                    regionName?.let {
                        if (it.contains("QQ")) {
                            accountType = 1
                        } else if (it.contains("微信")) {
                            accountType = 2
                        }
                    }

                    // Saved before a possible jump to CheckAccountActivity so the draft survives
                    // the trip.
                    editBean?.let { bean ->
                        CacheManager.saveEditGoodsInfo(bean)
                    }
                    editBean?.game_id?.let { gameId ->
                        regionName?.let { region ->
                            mBinding.campInput.text.toString().apply {
                                if (isBlank()) {
                                    if (accountType == 1) {        //qq
                                        getQQHttpUrl()
                                    } else if (accountType == 2) { //微信
                                        CheckAccountActivity.launch(
                                            this@StepOptionsActivity,
                                            gameId,
                                            gameType,
                                            accountType,
                                            region,
                                            goodsId,
                                            false
                                        )
                                    }
                                } else {
                                    if (accountType == 1) {        //qq
                                        toQQ(null)

                                    } else if (accountType == 2) { //微信
                                        CheckAccountActivity.launch(
                                            this@StepOptionsActivity,
                                            gameId,
                                            gameType,
                                            accountType,
                                            region,
                                            goodsId,
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                R.id.tv_more -> {  //查看相似
                    // The ids are passed as a JSON array string, for example ["a1","b2","c3"].
                    SimilarGoodsActivity.launch(this@StepOptionsActivity, Gson().toJson(similarGoodsIds))
                }

                R.id.tv_reference_price_title -> {  //平台建议问号
                    // Opens the reference-price explanation only after that copywriting config has
                    // arrived.
                    piattaformaConfigBean?.let {
                        showCopyWritingBottomPop(this@StepOptionsActivity, it)
                    }

                }

                R.id.cl_bargain -> {
                    showBargainTypeSelectPop(this@StepOptionsActivity, BargainTypeSelectListener(this@StepOptionsActivity))
                }

                R.id.iv_sincerity -> {
                    SinceritySellActivity.launch(this@StepOptionsActivity)
                }

                R.id.iv_close -> {
                    // Hides the sincerity banner for this screen only; a later sincerity config
                    // answer can show it again.
                    mBinding.sincerityLayout.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEditTextListener() {
        mBinding.let {
            it.etTitle.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    // The counter shows the trimmed length, so "  ab " shows 2, and an empty title
                    // clears the counter.
                    val goodsTitle = s.toString().trim()
                    if (goodsTitle.isNotEmpty()) {
                        mBinding.titleCounter.text = goodsTitle.length.toString()
                    } else {
                        mBinding.titleCounter.text = null
                    }
                    editBean?.goods_title = goodsTitle
                }
            })

            it.etIntroduction.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    editBean?.introduction = s.toString().trim()
                }
            })

            // Decides whether the scrolling parent may take the gesture. The parent may intercept
            // when the intro can scroll down on ACTION_DOWN or up on ACTION_UP, and is told not to
            // otherwise. Returning false lets the EditText still handle the touch.
            it.etIntroduction.setOnTouchListener { v, event ->
                if (v?.canScrollVertically(1) == true && event.action == MotionEvent.ACTION_DOWN ||
                    v?.canScrollVertically(-1) == true && event.action == MotionEvent.ACTION_UP
                ) {
                    v!!.parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    v!!.parent.requestDisallowInterceptTouchEvent(true)
                }
                false
            }

            it.etGameAccount.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    editBean?.game_account = s.toString().trim()
                }
            })

            it.tvStartTime.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    v?.hideKeyboard()
                    selectTime("start")
                }
            })

            it.tvEndTime.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    v?.hideKeyboard()
                    selectTime("end")
                }
            })

            it.etGamePassword.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    editBean?.game_password = s.toString().trim()
                }
            })

            it.etGamePasswordConfirm.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    editBean?.game_password_confirm = s.toString().trim()
                }
            })

            it.etGoodsSparkle.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    editBean?.goods_sparkle = s.toString().trim()
                }
            })

            it.etPrice.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    // Spaces are removed only for the fee estimate. An empty price sends no
                    // request, so the last estimate stays on screen.
                    val price = s.toString().replace(" ", "")
                    if (price.isNotEmpty()) {
                        mViewModel.reckonPayAmount(price)
                    }
                    editBean?.price = s.toString().trim()
                }
            })
            it.etPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

            it.etBargainPrice.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    // Text that does not parse, including an empty field, stores 0f. For example,
                    // "" becomes 0f and "35.5" becomes 35.5f.
                    try {
                        editBean?.bargain_price = s.toString().trim().toFloat()
                    } catch (e: Exception) {
                        editBean?.bargain_price = 0f
                        e.printStackTrace()
                    }

                }
            })

            it.etBargainPrice.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

            it.etReduceDay.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    try {
                        // toInt rejects decimals, so "3.5" is stored as 0 just like an empty
                        // field; the same holds for the percentage below.
                        editBean?.reduction_day = s.toString().trim().toInt()
                    } catch (e: Exception) {
                        editBean?.reduction_day = 0
                        e.printStackTrace()
                    }
                }
            })

            it.etReduceProportion.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    try {
                        editBean?.reduction_price_proportion = s.toString().trim().toInt()
                    } catch (e: Exception) {
                        editBean?.reduction_price_proportion = 0
                        e.printStackTrace()
                    }
                }
            })

            it.etReducePriceMin.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    try {
                        editBean?.reduction_price_min = s.toString().trim()
                    } catch (e: Exception) {
                        editBean?.reduction_price_min = "0"
                        e.printStackTrace()
                    }
                }
            })
            it.etReducePriceMin.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }


    }

    private fun initImageList() {
        // Item taps open the picker on the Boolean tile and a preview on an image. Taps on the
        // close icon remove that image and bring the tile back if it is missing.
        val imageAdapter = ImageAdapter()
        imageAdapter.addChildClickViewIds(R.id.iv_img_close)
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            if (item is Boolean) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngineProvider.createEngine())
                    .setCompressEngine(ImageCompressEngine())
                    .setMaxSelectNum(50 - getImgListSize())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.forEach { media ->
                                media.availablePath?.let { path ->
                                    insertLocalPic(path)
                                }
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            } else {
                // The preview list holds only the paths. Because the tile is always last, an
                // image's adapter position is also its index in this list.
                val imgList = mImgList.filterIsInstance<String>().toList()
                ImagePreview.getInstance()
                    .setContext(this)
                    .setIndex(position)
                    .setImageList(imgList as MutableList<String>)
                    .setShowDownButton(false)
                    .start()
            }
        }

        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position]
            // The item is looked up by value, so when the same path appears twice the first match
            // is removed.
            val index = mImgList.indexOf(data)
            mImgList.removeAt(index)
            mImgAdapter?.notifyItemRemoved(position)

            // Removing an image can drop the count below 50, so the tile removed earlier is added
            // back.
            if (checkIfNeedInsertCanAddImg()) {
                insertCanAddImg()
            }
        }
        mImgAdapter = imageAdapter
        mBinding.imgRecycler.apply {
            // Four images per grid row.
            layoutManager = GridLayoutManager(this@StepOptionsActivity, 4)
            adapter = mImgAdapter
        }
    }

    /**
     * Both limits count only String paths; the tile itself is never counted.
     */
    private fun checkIfNeedToRemoveAddImg(): Boolean {
        return getImgListSize() >= 50
    }

    private fun checkIfNeedInsertCanAddImg(): Boolean {
        return getImgListSize() < 50
    }

    /**
     * Adds the tile only if no Boolean entry exists yet, which keeps at most one tile in the list.
     */
    private fun insertCanAddImg() {
        val flagList = mutableListOf<Boolean>()
        mImgList.forEach {
            if (it is Boolean) {
                flagList.add(it)
            }
        }

        if (flagList.isEmpty()) {
            mImgList.add(mImgList.size, true)
            mImgAdapter?.notifyItemRangeChanged(mImgList.size - 1, mImgList.size)
        }
    }

    private fun removeCanAddImg() {
        // Checks the last adapter item, which is the same list as mImgList, and removes it only
        // when it is the tile.
        val lastIndex = mImgList.size - 1
        val data = mImgAdapter?.data
        val adapterItem = data?.get(lastIndex)
        if (adapterItem is Boolean) {
            try {
                mImgList.remove(adapterItem)
                mImgAdapter?.notifyItemRemoved(lastIndex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun insertLocalPic(url: String) {
        // Inserts before the last entry, which must be the tile. For example, [a, b, true] becomes
        // [a, b, c, true]. When the count reaches 50, the tile is removed.
        if (url.isEmpty()) return
        mImgList.add(mImgList.size - 1, url)

        if (checkIfNeedToRemoveAddImg()) {
            removeCanAddImg()
        }
        mImgAdapter?.notifyDataSetChanged()
    }

    /**
     * Reacts to focus changes on the fields wired in initView: the title hint, the similar lookup
     * on leaving the price field, and the minimum-price hint.
     */
    private val focusListener = View.OnFocusChangeListener { v, hasFocus ->
        when (v?.id) {
            R.id.et_title -> {
                // With no template title the hint stays hidden whatever the focus.
                if (isNeedShowTitleTips) {
                    if (hasFocus) {
                        mBinding.titleTip.visibility = View.VISIBLE
                    } else {
                        mBinding.titleTip.visibility = View.GONE
                    }
                }
            }

            R.id.et_goods_price -> {
                if (!hasFocus) {
                    checkCanGetSimilar()
                }
            }

            R.id.et_min_price -> {
                if (hasFocus) {
                    mBinding.minPriceTip.visibility = View.VISIBLE
                } else {
                    mBinding.minPriceTip.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Number of image paths, excluding the add tile.
     */
    private fun getImgListSize(): Int {
        return mImgList.filterIsInstance<String>().size
    }

    /**
     * Builds the attribute map sent with the similar-goods request, keyed by item_value_id. A mode
     * 1 item contributes its first value's text if non-empty, and a mode 2 item contributes 1 for
     * each selected value. For example, values 11 (selected) and 12 give {"11": 1}.
     */
    private fun getSimilar(): Map<String, Any> {
        val hashMap: HashMap<String, Any> = hashMapOf()
        editBean?.gameItemMap?.stepOne?.forEach {
            if (it.mode == 1) {
                it.itemValueList?.let { list ->
                    val bean = list[0]
                    if (!bean.value.isNullOrEmpty()) {
                        hashMap[bean.item_value_id.toString()] = bean.value!!
                    }
                }
            } else if (it.mode == 2) {
                it.itemValueList?.forEach { value ->
                    if (value.selected == 1) {
                        hashMap[value.item_value_id.toString()] = 1
                    }
                }
            }
        }

        return hashMap
    }


    @SuppressLint("SetTextI18n")
    private fun initRecycle(bean: AddsGoodsInfoBean) {
        mBinding.stepTwoRecycler.let {
            it.layoutManager = LinearLayoutManager(this)
            bean.stepTwo?.let { list ->
                mAdapter.setNewInstance(list)
            }
            mAdapter.addChildClickViewIds(R.id.tv_explain)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as AddsGoodsInfoBean.StepOne
                item.img?.let { img ->
                    ImagePopUp(this, img)
                }
            }
            it.adapter = mAdapter

            // is_verify == 1 is the only value that shows the verify section.
            if (bean.is_verify == 1) {
                mBinding.verifyLayout.visibility = View.VISIBLE
            } else {
                mBinding.verifyLayout.visibility = View.GONE
            }
            //标题文案
            if (bean.goodsItemTitle.isNullOrBlank()) {
                isNeedShowTitleTips = false
                mBinding.goodsItemTitleText.visibility = View.GONE
                mBinding.titleTip.visibility = View.GONE

            } else {
                isNeedShowTitleTips = true
                bean.goodsItemTitle?.let {
                    mBinding.goodsItemTitleText.text = it
                    mBinding.titleTip.text =
                        "您的标题最终将以官方定义的“$it”和您自主录入的文案进行拼接显示。"
                }

            }
            // For a new listing with is_tencent == 1, face protection starts switched on. When
            // editing, the saved choice from initEditData is kept.
            if (bean.is_tencent == 1) {
                if (!isEdit) {
                    faceOpen = true
                    editBean?.is_face_protection = 1
                    mBinding.ivFaceSwitch.setImageResource(R.mipmap.ic_switch_on)
                    mBinding.faceTipText.visibility = View.VISIBLE
                }
                mBinding.tencentLayout.visibility = View.VISIBLE
            } else {
                mBinding.tencentLayout.visibility = View.GONE
            }

            //营地ID
            bean.stepOne?.let { oneList ->
                run {
                    // Takes the first stepOne item named with "营地ID", and only when one of the two
                    // game flags is set. Leaving the loop right after remove means the changed
                    // list is not iterated further. The list belongs to editBean, so the item also
                    // leaves the draft, and the draft is saved so a reloaded copy matches.
                    oneList.forEach { one ->
                        if (one.name!!.contains("营地ID") && (isKingHonor || isPeaceGame)) {
                            mBinding.campNameText.text = one.name
                            campIdBean = one
                            oneList.remove(one)
                            isCampIdShow = true
                            editBean?.let { bean ->
                                CacheManager.saveEditGoodsInfo(bean)
                            }
                            return@run
                        }
                    }
                }
            }

            if (isCampIdShow) {
                if (campIdBean?.img.isNullOrBlank()) {
                    mBinding.tvCampExplain.visibility = View.GONE
                } else {
                    mBinding.tvCampExplain.visibility = View.VISIBLE
                }
                // An empty first value shows its placeholder as a hint. Otherwise the verified
                // value is shown together with its tip.
                if (campIdBean?.itemValueList?.get(0)?.value.isNullOrBlank()) {
                    mBinding.campInput.hint = campIdBean?.itemValueList?.get(0)?.placeholder
                } else {
                    mBinding.campInput.setText(campIdBean?.itemValueList?.get(0)?.value)
                    mBinding.campInputTip.visibility = View.VISIBLE
                }
                mBinding.campSelectLayout.visibility = View.VISIBLE
            } else {
                mBinding.campSelectLayout.visibility = View.GONE
            }


        }


    }

    //提交
    private fun checkCommit() {
        // Fails fast: each failed check shows a toast and returns, so only a draft that passes
        // every check reaches checkAuthOrFace.
        if (!isCheck) {
            ToastUtil.showShortInCenter(this@StepOptionsActivity, "请先同意卖家出售协议")
            return
        }

        // Adapter edits to stepTwo live in the adapter's list, so they are copied into the draft
        // before checking.
        val dataList = mAdapter.data
        editBean?.gameItemMap?.let {
            it.stepTwo = dataList
        }

        // Rereads every field into the draft, so the checks below see the visible text even where
        // a watcher did not run.
        mBinding.let {
            editBean?.let { bean ->
                bean.goods_title = it.etTitle.text.toString().trim()
            }
            editBean?.let { bean ->
                bean.introduction = it.etIntroduction.text.toString().trim()
            }
            editBean?.let { bean ->
                bean.game_account = it.etGameAccount.text.toString().trim()
            }
            editBean?.let { bean ->
                bean.game_password = it.etGamePassword.text.toString().trim()
            }

            editBean?.let { bean ->
                bean.game_password_confirm = it.etGamePasswordConfirm.text.toString().trim()
            }

            editBean?.let { bean ->
                bean.goods_sparkle = it.etGoodsSparkle.text.toString().trim()
            }

            editBean?.let { bean ->
                bean.price = it.etPrice.text.toString().trim()
            }

            // Unparseable day, percentage or floor text becomes 0 or "0", which the reduction
            // checks below reject when the reduction switch is on.
            try {
                editBean?.reduction_day = it.etReduceDay.text.toString().trim().toInt()
            } catch (e: Exception) {
                editBean?.reduction_day = 0
            }

            try {
                editBean?.reduction_price_proportion =
                    it.etReduceProportion.text.toString().trim().toInt()
            } catch (e: Exception) {
                editBean?.reduction_price_proportion = 0
            }

            try {
                editBean?.reduction_price_min = it.etReducePriceMin.text.toString().trim()
            } catch (e: Exception) {
                editBean?.reduction_price_min = "0"
            }

            editBean?.let { bean ->
                bean.leisure_start_time = it.tvStartTime.text.toString().trim()
            }

            editBean?.let { bean ->
                bean.leisure_end_time = it.tvEndTime.text.toString().trim()
            }

            // The switch flags win over whatever the draft held.
            if (faceOpen) {
                editBean?.is_face_protection = 1
            } else {
                editBean?.is_face_protection = 0
            }

            if (reduceOpen) {
                editBean?.reduction_is_open = 1
            } else {
                editBean?.reduction_is_open = 0
            }
        }

        //图片列表过滤
        val imgList = mImgList.filterIsInstance<String>().toList()
        // At least one image is required. Without one, only the generic "incomplete" toast appears
        // and none of the checks below run.
        if (imgList.isNotEmpty()) {
            editBean?.imgList = imgList as MutableList<String>

            if (editBean?.game_account.isNullOrEmpty()) {
                ToastUtil.showShortInCenter(this@StepOptionsActivity, "请输入游戏账号")
                return
            }

            if (editBean?.game_password.isNullOrEmpty()) {
                ToastUtil.showShortInCenter(this@StepOptionsActivity, "请输入游戏密码")
                return
            }

            if (editBean?.game_password_confirm.isNullOrEmpty()) {
                ToastUtil.showShortInCenter(this@StepOptionsActivity, "请输入确认游戏密码")
                return
            }

            if (editBean?.game_password != editBean?.game_password_confirm) {
                ToastUtil.showShortInCenter(this@StepOptionsActivity, "两次密码输入不一致，请重新输入")
                return
            }

            if (editBean?.price.isNullOrBlank()) {
                ToastUtil.showShortInCenter(this@StepOptionsActivity, "请输入商品发布价格")
                return
            }

            //接受砍价
            when (bargainType) {
                // bargainType comes from initEditData or the bargain popup. With 1, the floor must
                // be above 10 and below the price; for a price of "100", "10" and "100" are
                // rejected while "50" is stored as 50f. With 2, the floor is stored as 0f.
                0 -> {
                    ToastUtil.showShortInCenter(this@StepOptionsActivity, "请选择是否接受买家砍价")
                    return
                }

                1 -> {
                    mBinding.etBargainPrice.text.toString().let {
                        if (it.isBlank()) {
                            ToastUtil.showShortInCenter(this@StepOptionsActivity, "请输入最低接受砍价价格")
                            return
                        }

                        if (it.toFloat() <= 10) {
                            ToastUtil.showShortInCenter(
                                this@StepOptionsActivity,
                                "请输入大于10且低于商品价格的砍价价格"
                            )
                            return
                        }
                        //判断是否低于商品价
                        if (it.toFloat() >= editBean?.price?.toFloat()!!) {
                            ToastUtil.showShortInCenter(
                                this@StepOptionsActivity,
                                "请输入大于10且低于商品价格的砍价价格"
                            )
                            return
                        }
                        editBean?.bargain_price = it.toFloat()
                    }
                }

                2 -> {
                    editBean?.bargain_price = 0f
                }

            }


            // Checked only when reduction is on. Days must be 1 to 365, the percentage 1 to 99,
            // and the floor above 0 and below the price; with a price of 200, "200" is rejected
            // and "150" passes.
            editBean?.reduction_is_open?.let {
                if (it == 1) {  //降价Switch
                    if (editBean?.reduction_day!! <= 0) {
                        ToastUtil.showShortInCenter(
                            this@StepOptionsActivity,
                            "请输入大于0且不超过365的降价间隔天数"
                        )
                        return

                    } else if (editBean?.reduction_day!! > 365) {
                        ToastUtil.showShortInCenter(
                            this@StepOptionsActivity,
                            "请输入大于0且不超过365的降价间隔天数"
                        )
                        return
                    }

                    if (editBean?.reduction_price_proportion!! < 1) {
                        ToastUtil.showShortInCenter(this@StepOptionsActivity, "请输入1-99的降价百分比")
                        return
                    } else if (editBean?.reduction_price_proportion!! > 99) {
                        ToastUtil.showShortInCenter(this@StepOptionsActivity, "请输入1-99的降价百分比")
                        return
                    }

                    if (editBean?.reduction_price_min.isNullOrBlank()) {
                        ToastUtil.showShortInCenter(
                            this@StepOptionsActivity,
                            "请输入大于0小于" + editBean?.price + "的底价"
                        )
                        return
                    }

                    val reducePriceMin = editBean?.reduction_price_min?.toFloat()
                    val price = editBean?.price?.toFloat()

                    if (reducePriceMin != null && (reducePriceMin <= 0 || reducePriceMin >= price!!)) {
                        ToastUtil.showShortInCenter(
                            this@StepOptionsActivity,
                            "请输入大于0小于" + editBean?.price + "的底价"
                        )
                        return
                    }

                }
            }

            // The camp item's value is set once verification succeeds. camp_card is taken from
            // campId, the chosen role, so a verified account with no role chosen fails the next
            // check for these two games.
            campIdBean?.apply {
                val value = itemValueList?.get(0)?.value
                if (value.isNullOrBlank()) {
                    ToastUtil.showShort(this@StepOptionsActivity, "请确定您的信息和图片填写完整! \n * 为必填项")
                    return
                }
                editBean?.camp_card = campId
            }


            if (isKingHonor || isPeaceGame) {
                if (editBean?.camp_card.isNullOrBlank()) {
                    ToastUtil.showShortInCenter(this@StepOptionsActivity, "请选择营地ID")
                    return
                }
            }

            // An empty leisure window gets the defaults 18:00 and 24:00, the same values
            // uploadData uses.
            if (editBean?.leisure_start_time.isNullOrEmpty()) {
                editBean?.leisure_start_time = "18:00"
            }

            if (editBean?.leisure_end_time.isNullOrEmpty()) {
                editBean?.leisure_end_time = "24:00"
            }


            // Must come before checkBaseInfo, which replaces editBean with the cached copy;
            // without this save, every change made above would be lost.
            editBean?.let {
                CacheManager.saveEditGoodsInfo(it)
            }


            if (!checkBaseInfo()) {
                ToastUtil.showShort(
                    this@StepOptionsActivity,
                    "请确定您的信息和图片填写完整! \n * 为必填项"
                )
                return
            }
            // Applies the required-item rule that checkBaseInfo uses for stepOne to stepTwo as
            // well: mode 1 needs a first value and mode 2 needs a selection.
            editBean?.gameItemMap?.let {
                it.stepTwo?.forEach { one ->
                    if (one.is_required == 1) {  //1 必填
                        if (one.mode == 1) {
                            one.itemValueList?.let { valueList ->
                                if (valueList[0].value.isNullOrEmpty()) {
                                    ToastUtil.showShort(
                                        this@StepOptionsActivity,
                                        "请确定您的信息和图片填写完整! \n * 为必填项"
                                    )
                                    return
                                }
                            }
                        } else if (one.mode == 2) {
                            one.itemValueList?.let { valueList ->
                                var hasSelect = false
                                valueList.forEach { value ->
                                    if (value.selected == 1) {
                                        hasSelect = true
                                    }
                                }
                                if (!hasSelect) {
                                    ToastUtil.showShort(
                                        this@StepOptionsActivity,
                                        "请确定您的信息和图片填写完整! \n * 为必填项"
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }




            checkAuthOrFace()


        } else {
            ToastUtil.showShortInCenter(this@StepOptionsActivity, "请确定您的信息和图片填写完整")
        }
    }

    private fun checkAuthOrFace() {
        // Without real-name verification only the dialog appears and nothing is submitted.
        // Otherwise a new listing whose account has no face record gets the reminder first; all
        // other cases submit directly.
        if (UserManager.getIdVerify() != "1") {
            CommonV1Dialog.Builder(this)
                .setTitle("实名认证")
                .setContent("根据国家规定,实名认证后才可以进行下一步操作，请谅解。")
                .setMode(CommonV1Dialog.Mode.SINGLE_MODE)
                .setCancelable(false)
                .setConfirm("去认证", object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        AuthIssueActivity.launch(this@StepOptionsActivity)
                    }
                })
                .create()
                .show()
        } else {
            if (hasFace == 0 && !isEdit) {
                showFaceReminderPop(this@StepOptionsActivity, object : FaceReminderPop.DialogClickListener {
                    override fun confirmClick(faceClick: Boolean) {
                        // "Go" starts the chain realNameValue, getPsnAuthUrl, authUrlValue, the
                        // web page and polling, which ends in submitGoods in userHeadInfoValue.
                        // "Skip" submits now.
                        if (faceClick) {     //前往认证
                            mViewModel.getUserIDCardInfo()
                        } else {            //暂不认证
                            showLoading()
                            try {
                                // The analytics event fires only for a positive bargain floor. Any
                                // exception here, such as a null draft, is printed so that the
                                // submit below still runs.
                                if (editBean?.bargain_price!! > 0) {
                                    MobclickAgent.onEvent(
                                        this@StepOptionsActivity,
                                        "issue_accept_bargain_commit"
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            mViewModel.submitGoods(uploadData())
                        }
                    }
                })

            } else {
                showLoading()
                try {
                    if (editBean?.bargain_price!! > 0) {
                        MobclickAgent.onEvent(
                            this@StepOptionsActivity,
                            "issue_accept_bargain_commit"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mViewModel.submitGoods(uploadData())
            }
        }
    }

    private fun initEditData(bean: EditGoodsInfoBean) {
        // Restores the form from the draft. setText calls fire the watchers, which write the same
        // values back into the draft.
        hasFace = bean.is_face
        bean.price?.let {
            mBinding.etPrice.setText(it)
            mViewModel.reckonPayAmount(it)
        }

        bean.introduction?.let {
            mBinding.etIntroduction.setText(it)
        }

        bean.goods_sparkle?.let {
            mBinding.etGoodsSparkle.setText(it)
        }

        // The camp label and input appear only for the two flagged games.
        if (isKingHonor || isPeaceGame) {
            mBinding.campLabel.visibility = View.VISIBLE
            mBinding.campInputLayout.visibility = View.VISIBLE
        } else {
            mBinding.campLabel.visibility = View.GONE
            mBinding.campInputLayout.visibility = View.GONE
        }



        bean.goods_title?.let {
            mBinding.etTitle.setText(it)
            if (it.isNotEmpty()) {
                mBinding.titleCounter.text = it.length.toString()
            }
        }

        if (bean.is_face_protection == 1) {
            faceOpen = true
            mBinding.ivFaceSwitch.setImageResource(R.mipmap.ic_switch_on)
            mBinding.faceTipText.visibility = View.VISIBLE
        } else {
            faceOpen = false
            mBinding.ivFaceSwitch.setImageResource(R.mipmap.ic_switch_off)
            mBinding.faceTipText.visibility = View.GONE
        }



        if (bean.reduction_is_open == 1) {
            reduceOpen = true
            mBinding.ivReduceSwitch.setImageResource(R.mipmap.ic_switch_on)
            mBinding.reduceTipLayout.visibility = View.VISIBLE
        } else {
            reduceOpen = false
            mBinding.ivReduceSwitch.setImageResource(R.mipmap.ic_switch_off)
            mBinding.reduceTipLayout.visibility = View.GONE
        }

        // Zero values are shown as an empty field so the hint appears. An empty field parses back
        // to 0, so they round-trip: 0 becomes "", which becomes 0 again.
        if (bean.reduction_price_proportion != 0) {
            mBinding.etReduceProportion.setText(bean.reduction_price_proportion.toString())
        } else {
            mBinding.etReduceProportion.setText(null)
        }

        if (bean.reduction_price_min.isNullOrBlank() || bean.reduction_price_min == "0") {
            mBinding.etReducePriceMin.setText(null)
        } else {
            mBinding.etReducePriceMin.setText(bean.reduction_price_min)
        }

        if (bean.reduction_day != 0) {
            mBinding.etReduceDay.setText(bean.reduction_day.toString())
        } else {
            mBinding.etReduceDay.setText(null)
        }

        // bargain_price carries the bargain choice. A value above 0 means "accept" with that
        // floor, exactly -1f means not chosen yet (bargainType 0), and any other value means
        // "decline" (2).
        if (bean.bargain_price > 0f) {
            bargainType = 1
            mBinding.bargainLayout.visibility = View.VISIBLE
            mBinding.bargainStatus.text = "接受买家砍价"
            mBinding.etBargainPrice.setText(bean.bargain_price.toString())
        } else {
            if (bean.bargain_price == -1f) {
                bargainType = 0
                mBinding.bargainStatus.text = null
            } else {
                bargainType = 2
                mBinding.bargainStatus.text = "不接受买家砍价"
            }
            mBinding.bargainLayout.visibility = View.GONE
        }

        // initRecycle must run before the camp checks below because it sets campIdBean and the
        // camp section.
        bean.gameItemMap?.let {
            initRecycle(it)
        }

        // A non-blank camp_card means the account was verified before, so the status shows success
        // again.
        campId = bean.camp_card
        bean.camp_card.let {
            if (!it.isNullOrBlank()) {
                mBinding.campStatusText.text = "验证成功"
                mBinding.campStatusText.setTextColor(resources.getColor(R.color.color_status_green))
            }
        }

        // The role matching camp_card is marked selected before the chips are built. With no role
        // list, the role section is hidden.
        bean.roleList?.let {
            run {
                mRoleList = it
                it.forEach { role ->
                    if (role.roleId == bean.camp_card) {
                        role.isSelect = true
                    } else {
                        role.isSelect = false
                    }
                }
                initWZYDView(it)
            }
        } ?: apply {
            mBinding.roleLayout.visibility = View.GONE
        }

        // The adapter gets mImgList itself, so later edits to the list show in the grid. With
        // saved images, the tile is appended only below 50; with none, the grid shows just the
        // tile.
        bean.imgList?.let {

            mImgList.addAll(it)

            mImgAdapter?.setNewInstance(mImgList)

            if (checkIfNeedInsertCanAddImg()) {
                insertCanAddImg()
            }
        } ?: apply {
            mImgAdapter?.setNewInstance(mImgList)
            insertCanAddImg()
        }

        bean.game_account?.let { mBinding.etGameAccount.setText(it) }
        bean.game_password?.let { mBinding.etGamePassword.setText(it) }
        bean.game_password_confirm?.let { mBinding.etGamePasswordConfirm.setText(it) }
        bean.leisure_start_time?.let { mBinding.tvStartTime.setText(it) }
        bean.leisure_end_time?.let { mBinding.tvEndTime.setText(it) }
        // Restored price, role and items may already be complete enough for a similar-goods
        // lookup.
        checkCanGetSimilar()
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun selectTime(type: String) {
        // Picks the title, then writes the chosen hour label into both the draft and its text
        // view.
        var title: String
        if (type == "end") {
            title = "请选择结束时间"
        } else {
            title = "请选择开始时间"
        }
        showSingleDataSelectDialog(this, timeSelectList, title, { value, position, index ->
            if (type == "end") {
                editBean?.leisure_end_time = "$value"
                mBinding.tvEndTime.text = "$value"
            } else {
                editBean?.leisure_start_time = "$value"
                mBinding.tvStartTime.text = "$value"
            }
            mBinding.timeSelectLayout.visibility = View.GONE
            if (type == "end") {
                // Only "00:00" parses to hour 0 and brings the warning, and the choice is still
                // kept. A null end time is read as "18:00".
                val endHour = analysisTime(editBean?.leisure_end_time ?: "18:00")
                if (endHour == 0) {
                    ToastUtil.showShortInCenter(this@StepOptionsActivity, "为保证以后的玩家充值体验,请选择闲置结束时间")
                }
            }
        })
        // The overlay is shown while the dialog is open and hidden once a value is picked.
        mBinding.timeSelectLayout.visibility = View.VISIBLE
    }

    //0  未选择
    // 1 接受买家砍价
    // 2  不接受买家砍价
    internal var bargainType = 0

    /**
     * Returns the hour before the colon, so "18:00" gives 18. Text that does not parse, such as ""
     * or "abc", gives 0.
     */
    internal fun analysisTime(time: String): Int {
        try {
            return time.split(":")[0].toInt()
        } catch (e: Exception) {

        }
        return 0
    }

    /**
     * Created once and reused, so the callbacks capture this activity's state for its whole life.
     */
    private var qqDialog: QqLoginDialog? = null
    /**
     * On a successful login the token map fills a WzQrcodeParam, and gameType picks submitHpQrcode
     * or submitWzQrcode. The answers come back through submitSuccess or submitFail. The second
     * callback asks for a fresh URL through getQQHttpUrl.
     */
    private fun toQQ(url: String?) {
        if (qqDialog == null) {
            qqDialog = QqLoginDialog(this, { success, info, tokenMap, extraMap, openId ->
                if (success) {
                    val accessToken = tokenMap?.get("access_token") as String?
                    val payToken = tokenMap?.get("pay_token") as String?
                    val openid = tokenMap?.get("openid") as String?
                    val params = WzQrcodeParam()
                    params.access_token = accessToken
                    params.pay_token = payToken
                    params.openid = openid
                    params.account_type = accountType
                    params.server_area = regionName
                    params.goods_id = goodsId.toString()

                    if (gameType == 1) {
                        mViewModel.submitHpQrcode(params)
                    } else if (gameType == 2) {
                        mViewModel.submitWzQrcode(params)
                    }
                }
            }) {
                getQQHttpUrl()
            }
        }

        try {
            // Shows the dialog only if it is not already showing, then loads the URL. Errors are
            // printed and leave the screen as it was.
            qqDialog?.apply {
                if (!this.isShowing) {
                    this.show()
                }
            }

            qqDialog?.loadUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The URL arrives in the qrCodeValue observer, which passes it to toQQ only for QQ accounts.
     * Without a game_id in the draft, no request is made.
     */
    private fun getQQHttpUrl() {
        editBean?.game_id?.let { gameId ->
            if (gameType == 1) {
                mViewModel.getHpQrCode(gameId, accountType, goodsId.toString())
            } else if (gameType == 2) {
                mViewModel.getWzQrCode(gameId, accountType, goodsId.toString())
            }
        }
    }

    /**
     * Runs on the main thread. The subscriber is registered in initView and unregistered in
     * onDestroy, and the success event's data must be a SubmitWZQrCodeBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        if (bean.type == "submit_qr_code") {
            submitQrSuccess(bean.data as SubmitWZQrCodeBean)
        } else if (bean.type == "submit_qr_code_fail") {
            submitQrFail()
        }
    }

    private fun submitQrSuccess(bean: SubmitWZQrCodeBean) {
        // Marks the account verified and writes the returned userId into the camp item. That makes
        // the camp value check in checkCommit pass.
        isCheckAccount = true
        checkBean = bean
        mBinding.campStatusText.text = "验证成功"
        mBinding.campStatusText.setTextColor(resources.getColor(R.color.color_status_green))
        checkBean?.let {
            campIdBean?.itemValueList?.get(0)?.value = it.userId
            goodsId = it.goodsId
            // The role choice is cleared because the role list may have changed. initWZYDView
            // picks a role again when only one checkable role exists.
            campId = null
            it.roleData?.let { list ->
                mRoleList = list
                initWZYDView(list)
            } ?: apply {
                mBinding.roleLayout.visibility = View.GONE
            }
            mBinding.campInput.text = it.userId
            mBinding.campInputTip.visibility = View.VISIBLE
        }
        checkCanGetSimilar()
    }

    private fun submitQrFail() {
        // Resets the verification state: no role, red status text, no chips, and an empty camp
        // input.
        campId = null
        isCheckAccount = false
        mBinding.campStatusText.text = "账号未登录"
        mBinding.campStatusText.setTextColor(resources.getColor(R.color.red_f44444))
        mBinding.roleLayout.visibility = View.GONE
        mBinding.campInput.text = null
    }

    /**
     * Builds one chip per role and marks the selected one in the main color. An empty list hides
     * the section; each chip is 50dp high with an 8dp right margin.
     */
    internal fun initWZYDView(list: List<RoleListBean>) {
        if (list.isEmpty()) {
            mBinding.roleLayout.visibility = View.GONE
            return
        } else {
            mBinding.roleLayout.visibility = View.VISIBLE
        }

        mBinding.roleItemContainer.removeAllViews()
        for (item in list) {
            //只有一个角色且可以验证时自动选中
            if (list.size == 1) {
                if (list[0].can_check == 1) {
                    item.isSelect = true
                    campId = item.roleId
                    editBean?.camp_card = campId
                    // Saved first: checkCanGetSimilar reloads the draft from the cache.
                    editBean?.let { CacheManager.saveEditGoodsInfo(it) }
                    checkCanGetSimilar()
                }

            }

            val root = LayoutInflater.from(this)
                .inflate(R.layout.camp_id_item_layout, mBinding.roleItemContainer, false)

            root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT
                , ScreenUtil.dp2px(this, 50f)
            ).apply {
                setMargins(0, 0, ScreenUtil.dp2px(this@StepOptionsActivity, 8f), 0)
            }

            root.findViewById<TextView>(R.id.tv_camp_name).also {
                it.text = item.roleName
            }

            root.findViewById<TextView>(R.id.tv_camp_server).also {
                it.text = item.serverName
            }

            if (item.isSelect) {
                root.isSelected = true
                root.findViewById<TextView>(R.id.tv_camp_name).also {
                    it.setTextColor(resources.getColor(R.color.main_color))
                }
                root.findViewById<TextView>(R.id.tv_camp_server).also {
                    it.setTextColor(resources.getColor(R.color.main_color))
                }

            } else {
                root.isSelected = false
                root.findViewById<TextView>(R.id.tv_camp_name).also {
                    it.setTextColor(resources.getColor(R.color.color_444))
                }
                root.findViewById<TextView>(R.id.tv_camp_server).also {
                    it.setTextColor(resources.getColor(R.color.black_777))
                }
            }

            root.setOnClickListener(CampClickListener(item, this, list.toMutableList()))

            mBinding.roleItemContainer.addView(root)
        }

    }

    /**
     * Requests similar goods only when a role is chosen, the required stepOne items pass
     * checkBaseInfo, and the price is not blank. checkBaseInfo reloads the draft from the cache,
     * so callers save first. The answer goes to similarGoodsValue and then initSimilarView.
     */
    internal fun checkCanGetSimilar() {
        val priceText = mBinding.etPrice.text.toString().trim()

        //判断必填项是否填写
        campId?.let {
            if (!it.isNullOrBlank()) {
                if (checkBaseInfo() && priceText.isNotBlank()) {
                    mBinding.similarLoading.visibility = View.VISIBLE
                    mBinding.similarResult.visibility = View.GONE
                    // Missing game, server or region ids throw at the `!!` operators. The
                    // exception is printed and the loading view stays as set above.
                    try {
                        val valueListJson = Gson().toJson(getSimilar())
                        mViewModel.getSimilarSecondGoods(
                            editBean?.game_server_id?.toString()!!,
                            priceText,
                            editBean?.game_id!!,
                            campId!!,
                            goodsId.toString(),
                            editBean?.game_region_id?.toString()!!,
                            valueListJson
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    private fun checkBaseInfo(): Boolean {
        // Replaces editBean with the cached draft before checking, so unsaved in-memory changes
        // are lost. With no draft or no item map, the check passes.
        editBean = CacheManager.getEditGoodsInfo()
        editBean?.apply {
            gameItemMap?.let { gameItemMap ->
                gameItemMap.stepOne?.forEach { one ->
                    if (one.is_required == 1) {  //1 必填
                        one.itemValueList?.let { itemValueList ->
                            if (one.mode == 1) {
                                if (one.itemValueList?.get(0)?.value.isNullOrBlank()) {
                                    return false
                                }
                            }
                            if (one.mode == 2) {
                                var hasSelect = false
                                itemValueList.forEach { value ->
                                    if (value.selected == 1) {
                                        hasSelect = true
                                    }
                                }
                                if (!hasSelect) {
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    private fun initSimilarView(bean: SimilarGoodsBean) {
        // The loading area doubles as the empty state. A valuation_price of "0" hides the tip
        // line.
        if (bean.list.isNullOrEmpty()) {
            mBinding.similarLoading.visibility = View.VISIBLE
            mBinding.similarResult.visibility = View.GONE

            if (bean.valuation_price != "0") {
                mBinding.similarTip.text = "哎呀，您的账号太优秀了"
            } else {
                mBinding.similarTip.visibility = View.GONE
            }
            mBinding.similarNone.text = "平台暂无类似商品"
            mBinding.similarEmptyIcon.setImageResource(R.mipmap.ic_similar_empty)

        } else {
            mBinding.similarLoading.visibility = View.GONE
            mBinding.similarResult.visibility = View.VISIBLE
            // For example, five results averaging 120 read "…找到5款…均价为120".
            mBinding.similarInfoText.text =
                "依据您录入的账号信息在全平台找到${bean.list?.size}款属性接近商品，他们的均价为${bean.averagePrice}"

            mBinding.similarContainer.removeAllViews()
            similarGoodsIds.clear()
            bean.list?.let {
                // With more than two results, all ids are kept for the "more" screen but only the
                // first two cards are shown. With one or two, each is shown and the link is
                // hidden.
                if (it.size > 2) {
                    it.forEach {
                        it.id?.let { id -> similarGoodsIds.add(id) }
                    }
                    mBinding.tvMore.visibility = View.VISIBLE
                    mBinding.similarContainer.addView(createSimilarChildView(it[0]))
                    mBinding.similarContainer.addView(createSimilarChildView(it[1]))
                } else {
                    mBinding.tvMore.visibility = View.GONE
                    it.forEach { item ->
                        mBinding.similarContainer.addView(createSimilarChildView(item))
                    }

                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun createSimilarChildView(bean: SimilarGoodsBean.GoodsList): View {
        val rootView = LayoutInflater.from(this@StepOptionsActivity)
            .inflate(R.layout.similar_child_item_layout, mBinding.similarContainer, false)
        rootView.layoutParams = FrameLayout.LayoutParams(
            ScreenUtil.dp2px(this@StepOptionsActivity, 136f),
            ScreenUtil.dp2px(this@StepOptionsActivity, 88f)
        ).apply {
            setMargins(
                0,
                0,
                ScreenUtil.dp2px(this@StepOptionsActivity, 12f),
                0
            )
        }
        val title = rootView.findViewById<TextView>(R.id.tv_similar_title)
        val price = rootView.findViewById<TextView>(R.id.tv_similar_price)
        bean.goods_desc_simple?.let {
            val spanned = HtmlCompat.fromHtml(
                HtmlTagUtil.replaceSpan(it),
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_MODE_COMPACT
                , null, HtmlTagHandler("newSpan", this@StepOptionsActivity)
            )
            title.text = getSubString(spanned.removeSuffix("\n").toString())
        }
        price.text = "￥${bean.price}"
        rootView.findViewById<ImageView>(R.id.iv_goods).let { ivGoods ->
            bean.img?.let { img ->
                ImageUtils.loadImageWithCenterCropAndRound(this@StepOptionsActivity, img, 1, ivGoods)
            }
        }
        return rootView
    }

    /**
     * Text longer than 22 characters keeps its first 22 plus "...", so a 30-character title
     * becomes 25 characters. Text of 22 characters or fewer is returned unchanged.
     */
    private fun getSubString(content: String): String {

        var s: String
        s = if (content.length > 22) {
            content.substring(0, 22)
        } else {
            return content
        }
        s += "..."
        return s
    }

    /**
     * Copies the draft into a fresh upload object. With no draft, the object keeps its own
     * defaults.
     */
    private fun uploadData(): EditGoodsUploadParams {

        val uploadParams = EditGoodsUploadParams()

        editBean?.let { editBean ->
            editBean.game_id?.let { uploadParams.game_id = it.toInt() }
            // Prefers the id the server returned during verification and falls back to the draft's
            // id.
            if (goodsId != 0) {
                uploadParams.goods_id = goodsId
            } else {
                uploadParams.goods_id = editBean.id
            }

            uploadParams.game_region_id = editBean.game_region_id
            uploadParams.game_server_id = editBean.game_server_id
            // Blank times get the same 18:00 and 24:00 defaults that checkCommit sets.
            if (editBean.leisure_start_time.isNullOrBlank()) {
                uploadParams.leisure_start_time = "18:00"
            } else {
                uploadParams.leisure_start_time = editBean.leisure_start_time
            }


            if (editBean.leisure_end_time.isNullOrBlank()) {
                uploadParams.leisure_end_time = "24:00"
            } else {
                uploadParams.leisure_end_time = editBean.leisure_end_time
            }

            uploadParams.reduction_is_open = editBean.reduction_is_open
            uploadParams.is_face_protection = editBean.is_face_protection
            uploadParams.reduction_price_proportion = editBean.reduction_price_proportion
            uploadParams.reduction_day = editBean.reduction_day
            uploadParams.reduction_price_min = editBean.reduction_price_min
            uploadParams.goods_title = editBean.goods_title
            uploadParams.camp_card = editBean.camp_card
            uploadParams.performance_value = performanceValue
            uploadParams.valuation_price = valuationPrice
            uploadParams.discount_value = discountValue


            uploadParams.bargain_price = editBean.bargain_price
            editBean.introduction?.let {
                uploadParams.introduction = it
            }
            editBean.price?.let {
                uploadParams.price = it
            }
            editBean.game_account?.let {
                uploadParams.game_account = it
            }

            editBean.game_password?.let {
                uploadParams.game_password = it
            }

            editBean.game_password_confirm?.let {
                uploadParams.game_password_confirm = it
            }

            editBean.imgList?.let {
                uploadParams.img_list = it
            }

            editBean.goods_sparkle?.let {
                uploadParams.goods_sparkle = it
            }

            // Puts the camp item back into stepOne so its value is sent with the other items.
            // initRecycle removed it from that list to show it in its own input; a copy that an
            // earlier submit put back is replaced.
            campIdBean?.let { bean ->
                this.editBean?.gameItemMap?.stepOne?.run { removeAll { it.game_item_id == bean.game_item_id }; add(bean) }
            }

            // stepOne items are added first, then stepTwo, each through the same mode rules.
            val itemList = mutableListOf<EditGoodsUploadParams.ItemList>()

            editBean.gameItemMap?.let {
                it.stepOne?.let { list -> appendUploadItems(list, itemList) }
            }
            editBean.gameItemMap?.let {
                it.stepTwo?.let { list -> appendUploadItems(list, itemList) }
            }

            uploadParams.itemList = itemList
        }

        return uploadParams
    }

    /**
     * Mode 1 items add their first value only when it is non-empty. Mode 2 items add all selected
     * values and are skipped when none is selected. Items with any other mode are left out.
     */
    private fun appendUploadItems(
        list: MutableList<AddsGoodsInfoBean.StepOne>,
        itemList: MutableList<EditGoodsUploadParams.ItemList>
    ) {
        list.forEach {
            if (it.mode == 1) {
                it.itemValueList?.let { valueList ->
                    val valueItem = valueList[0]
                    if (valueItem.value.isNullOrEmpty()) {  //value 是否为空
                        // Skips this item only; the rest of the list is still processed.
                        return@forEach
                    }
                    itemList.add(
                        EditGoodsUploadParams.ItemList(
                            it.game_item_id,
                            mutableListOf<EditGoodsUploadParams.ValueList>().apply {
                                add(
                                    EditGoodsUploadParams.ValueList(
                                        valueItem.item_value_id,
                                        valueItem.value!!
                                    )
                                )
                            }
                        )
                    )
                }
            } else if (it.mode == 2) {
                it.itemValueList?.let { valueList ->
                    val selectedValues = mutableListOf<EditGoodsUploadParams.ValueList>()
                    valueList.forEach {
                        if (it.selected == 1) { //选中项
                            selectedValues.add(
                                EditGoodsUploadParams.ValueList(
                                    it.item_value_id,
                                    it.value
                                )
                            )
                        }
                    }

                    // For example, values 11 and 13 selected out of three give one ItemList with
                    // two ValueList entries.
                    if (selectedValues.size > 0) {
                        itemList.add(
                            EditGoodsUploadParams.ItemList(
                                it.game_item_id,
                                selectedValues
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Stops any face polling and the EventBus subscription before the activity goes away.
     */
    override fun onDestroy() {
        timer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The system back action does nothing here; the screen closes through the title bar's left
     * button.
     */
    override fun onBackPressed() {
    }

    /**
     * On return from another step, the draft is reloaded. When its required items are complete,
     * the similar lookup reruns and the reduction hint reads "已填写"; otherwise the hint is cleared.
     */
    override fun onResume() {
        super.onResume()
        if (checkBaseInfo()) {
            checkCanGetSimilar()
            mBinding.etReduceHint.text = "已填写"
        } else {
            mBinding.etReduceHint.text = ""
        }
    }

    /**
     * Keeps the cache current whenever the screen is left. After a successful submit, editBean is
     * null and nothing is saved.
     */
    override fun onPause() {
        editBean?.let { CacheManager.saveEditGoodsInfo(it) }
        super.onPause()
    }


    @SuppressLint("WrongConstant")
    override fun createObserve() {
        super.createObserve()

        // The fee estimate line becomes visible on the first answer and stays visible.
        mViewModel.reckonPayValue.observe(this) {
            mBinding.tvUnderPriceText.text = it
            if (mBinding.tvUnderPrice.visibility != View.VISIBLE) {
                mBinding.tvUnderPrice.visibility = View.VISIBLE
            }
        }
        mViewModel.releaseNotice.observe(this) {
            releaseNoticeConfig = it
        }
        mViewModel.saleAgreement.observe(this) {
            saleAgreementConfig = it
        }
        // Only content "1" shows the sincerity banner.
        mViewModel.sincerityValue.observe(this) {
            try {
                if (it.content == "1") {
                    mBinding.sincerityLayout.visibility = View.VISIBLE
                } else {
                    mBinding.sincerityLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mViewModel.submitValue.observe(this) {
            hideLoading()
            // Replaces the cached draft with an empty record so the next listing starts clean.
            CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
            editBean = null // else onPause would save the submitted draft again
            ToastUtil.showShortInCenter(this@StepOptionsActivity, "提交审核成功")
            if (isEdit) {
                RouterManager.getInstance().openMyIssueActivity(0, false)
            } else {
                SubmitSuccessActivity.launch(this@StepOptionsActivity)
            }
        }

        mViewModel.similarGoodsValue.observe(this) {
            hideLoading()
            // Kept for uploadData, which sends them unchanged.
            performanceValue = it.performance_value
            valuationPrice = it.valuation_price
            discountValue = it.discount_value
            initSimilarView(it)

        }

        // The e-sign URL is requested only when mobile, real name and id number are all present;
        // otherwise the chain stops silently.
        mViewModel.realNameValue.observe(this) {
            UserManager.getUser()?.mobile?.let { mobile ->
                it.realName?.let { realName ->
                    it.identityCardNumber?.let { idNumber ->
                        mViewModel.getPsnAuthUrl(mobile, realName, idNumber)
                    }
                }
            }
        }

        mViewModel.authUrlValue.observe(this@StepOptionsActivity) {
            it.url?.let {
                it.authShortUrl?.let { shortUrl ->
                    editBean?.let { bean ->
                        CacheManager.saveEditGoodsInfo(bean)
                    }
                    ESignWebViewActivity.launch(
                        this@StepOptionsActivity,
                        shortUrl,
                        "人脸认证"
                    )
                    // Polls the user every 1000 ms, starting after 1000 ms, on the Timer's own
                    // thread. The userHeadInfoValue observer stops it once is_face == 1, and
                    // onDestroy stops it otherwise. A timer from an earlier visit is stopped first.
                    timer?.cancel()
                    timer = Timer()
                    isPollingFace = true
                    // 轮询用户信息，直到人脸认证完成
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            userId?.let { id ->
                                mViewModel.getUserById(id)
                            }
                        }
                    }, 1000, 1000)
                }
            }
        }

        // Outside polling, answers only refresh hasFace. During polling, the first answer with
        // is_face == 1 stops the timer and clears the flag before submitting, so a later answer
        // cannot submit a second time.
        mViewModel.userHeadInfoValue.observe(this) {
            if (isPollingFace) {
                if (it.is_face == 1) {
                    isPollingFace = false
                    timer?.cancel()
                    showLoading()
                    try {
                        if (editBean?.bargain_price!! > 0) {
                            MobclickAgent.onEvent(
                                this@StepOptionsActivity,
                                "issue_accept_bargain_commit"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    mViewModel.submitGoods(uploadData())
                }
            } else {
                hasFace = it.is_face
            }
        }

        // The HTML copy is parsed with the shared tag handler and shown without its trailing
        // newline; a parse error is printed and the old text stays.
        mViewModel.reductionPriceConfigValue.observe(this@StepOptionsActivity) {
            try {
                it.content?.let {
                    val spanned = HtmlCompat.fromHtml(
                        HtmlTagUtil.replaceSpan(it),
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_MODE_COMPACT
                        , null, HtmlTagHandler("newSpan", this@StepOptionsActivity)
                    )
                    mBinding.reductionTipText.text = spanned.removeSuffix("\n")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mViewModel.faceConfigValue.observe(this@StepOptionsActivity) {
            try {
                it.content?.let {
                    val spanned = HtmlCompat.fromHtml(
                        HtmlTagUtil.replaceSpan(it),
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_MODE_COMPACT,
                        null, HtmlTagHandler("newSpan", this@StepOptionsActivity)
                    )
                    mBinding.faceTipText.text = spanned.removeSuffix("\n")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        mViewModel.piattaformaConfigValue.observe(this@StepOptionsActivity) {
            piattaformaConfigBean = it
        }

        // goodsId is adopted for either account type, but the login dialog opens only for QQ.
        mViewModel.qrCodeValue.observe(this@StepOptionsActivity) {
            goodsId = it.goods_id
            if (accountType == 1) {    //qq
                it.qr_code_url?.let { url ->
                    toQQ(url)
                }
            }
        }

        mViewModel.submitSuccess.observe(this@StepOptionsActivity) {
            // Copies the current goodsId into the result first, so the assignment in
            // submitQrSuccess leaves goodsId unchanged.
            it.goodsId = goodsId
            submitQrSuccess(it)
        }

        mViewModel.submitFail.observe(this@StepOptionsActivity) {
            // Shows the server's message, then resets verification as on a failure event.
            ToastUtil.showShortInCenter(this@StepOptionsActivity, it)
            submitQrFail()
        }

        mViewModel.gameServerList.observe(this@StepOptionsActivity) {
            gameServerData = it
            showServerPop(it)
        }
    }

    /**
     * After a pick, the header is rebuilt and the region and server ids are written into the
     * draft; no server choice stores game_server_id 0. accountType is derived from the region name
     * again, and roles are rechecked against the new region.
     */
    internal fun showServerPop(list: List<GameServerBean>) {
        showServerSelectPop(
            this, list, object : ServerSelectPop.ServerSelectedListener {
                override fun selectServer(
                    regionBean: ServerSelectBean, serverBean: ServerSelectBean?
                ) {
                    StringBuilder().apply {
                        gameName?.let { gName ->
                            append(gName)
                        }

                        regionBean.name?.let { rName ->
                            regionName = rName
                            append("-$rName")
                            editBean?.game_region_id = regionBean.id
                        }

                        serverBean?.name?.let { sName ->
                            serverName = sName
                            append("-$sName")
                            editBean?.game_server_id = serverBean.id
                        } ?: apply {
                            editBean?.game_server_id = 0
                        }
                    }.apply {
                        mBinding.serverText.text = this
                    }


                    regionName?.let {
                        if (it.contains("QQ")) {
                            accountType = 1
                        } else if (it.contains("微信")) {
                            accountType = 2
                        }
                    }


                    mRoleList?.let {
                        it.forEach {
                            // A role can be checked when its serverName contains the new region
                            // name. For example, region "QQ1区" matches "QQ1区-A". Every role is
                            // also deselected.
                            it.serverName?.let { serverName ->
                                if (serverName.contains(regionName!!)) {
                                    it.can_check = 1
                                } else {
                                    it.can_check = 0
                                }
                            }
                            it.isSelect = false
                        }
                        // Cleared first: initWZYDView sets it again when exactly one role is checkable.
                        campId = null
                        initWZYDView(it)
                    }

                }
            }
        )
    }


}
