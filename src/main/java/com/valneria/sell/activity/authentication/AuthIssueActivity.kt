/*
 * Collects a real name and ID card number for account identity verification, with the mobile field
 * prefilled from the stored user. On click the listener checks both fields and, if both are
 * filled, shows loading and asks the shared AuthenticationViewModel to verify with a third
 * argument of 0. A verifyCallBack emission records the user as verified and closes the screen,
 * while requestError only hides the loading.
 */
package com.valneria.sell.activity.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityAuthIssueBinding

class AuthIssueActivity : BaseVMBActivity<AuthenticationViewModel,ActivityAuthIssueBinding>(R.layout.activity_auth_issue) {


    companion object{
        fun launch(context: Context){
            context.startActivity(Intent(context,AuthIssueActivity::class.java))
        }
    }

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_commit_auth -> {
                    // Only leading and trailing whitespace is trimmed here, so inner spaces stay
                    // part of the values sent.
                    val name = mBinding.etName.text.toString().trim()
                    val idCard = mBinding.etIdCard.text.toString().trim()
                    // Checks run in order and the first empty field shows its toast and stops, so
                    // an empty name is reported even when the ID is also empty.
                    if (name.isBlank()) {
                        ToastUtil.showShortInCenter(
                            this@AuthIssueActivity,
                            "请输入您的真实姓名"
                        )
                        return
                    }
                    if (idCard.isBlank()) {
                        ToastUtil.showShortInCenter(
                            this@AuthIssueActivity,
                            "请输入您的身份证号码"
                        )
                        return
                    }
                    showLoading()
                    mViewModel.idCardVerify(name, idCard,0)
                }
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.verifyCallBack.observe(this){
            hideLoading()
            ToastUtil.showShortInCenter(this,"认证成功")
            UserManager.storeIdVerify("1")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitleText("首次账号发布实名认证")
        UserManager.getUser()?.mobile?.let {
            mBinding.etMobile.setText(it)
        }
        mBinding.btnCommit.setOnClickListener(clickListener)
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        hideLoading()
    }
}
