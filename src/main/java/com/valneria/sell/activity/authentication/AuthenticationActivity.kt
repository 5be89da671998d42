/*
 * Runs the identity verification form reached through the router path, used both for a first
 * verification and, when the isUpdate extra is true, for an update. Text watchers on the name and
 * ID fields call checkButton, which enables submit only when both fields have passing values. The
 * click listener sends the space-stripped values to the view model, with 1 for an update and 0
 * otherwise. A verifyCallBack emission stores the verified flag and finishes.
 */
package com.valneria.sell.activity.authentication

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityAuthenticationBinding

@Route(path = "/ModuleSell/AuthenticationActivity")
class AuthenticationActivity : BaseVMBActivity<AuthenticationViewModel,ActivityAuthenticationBinding>(R.layout.activity_authentication) {

    private var isUpdate = false

    override fun setFullScreen(): Boolean {
        return true
    }

    override fun isSetStatusMargin(): Boolean {
        return false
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
        // Defaults to false when the extra is absent, which selects the 0 argument on submit.
        isUpdate = intent.getBooleanExtra("isUpdate",false)
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnSubmit.isEnabled = false
        mBinding.btnSubmit.alpha = 0.6f

        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        mBinding.etIdCard.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mBinding.btnSubmit.setOnClickListener(clickListener)
    }

    /**
     * Removes every space before measuring, so an ID typed as 18 characters split by spaces still
     * counts as length 18, while 17 or 19 characters keep submit disabled.
     */
    private fun checkButton() {
        val name = mBinding.etName.text.toString().replace(" ","")
        val idNo = mBinding.etIdCard.text.toString().replace(" ","")
        if (name.isNotEmpty() && idNo.length == 18) {
            mBinding.btnSubmit.isEnabled = true
            mBinding.btnSubmit.alpha = 1.0F
        } else {
            mBinding.btnSubmit.isEnabled = false
            mBinding.btnSubmit.alpha = 0.6f
        }
    }

    /**
     * Initialized as the activity is constructed, before initView runs, so it is ready when
     * assigned to btnSubmit even though it is declared later.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_auth_now -> {
                    // Values are not checked again here, so this relies on checkButton having
                    // enabled the button.
                    val realName = mBinding.etName.text.toString().replace(" ","")
                    val idCard = mBinding.etIdCard.text.toString().replace(" ","")
                    showLoading()
                    if (isUpdate) {
                        mViewModel.idCardVerify(realName, idCard, 1)
                    } else {
                        mViewModel.idCardVerify(realName, idCard, 0)
                    }
                }
            }
        }
    }
}
