/*
 * Shows a terminal screen with three buttons whose taps all go through one shared listener, which
 * picks a RouterManager destination by view id. The back key is disabled, so the user can leave
 * only through one of those buttons. launch starts the screen from any Context.
 */
package com.valneria.sell.activity.submitSuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivitySubmitSuccessBinding

/**
 * 发布成功
 */
class SubmitSuccessActivity :
    BaseVMBActivity<SubmitSuccessViewModel, ActivitySubmitSuccessBinding>(R.layout.activity_submit_success) {
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_look -> {
                    RouterManager.getInstance().openMyIssueActivity(0, true)
                    // Only this branch closes the screen itself. The other two open the main
                    // activity without calling finish().
                    finish()
                }
                R.id.tv_continue -> RouterManager.getInstance().openMainActivity(1)
                R.id.tv_back_home -> RouterManager.getInstance().openMainActivity(0)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            // All three views share one listener instance, so any new button needs both a binding
            // here and a matching id branch in the when above.
            tvLook.setOnClickListener(clickListener)
            tvContinue.setOnClickListener(clickListener)
            tvBackHome.setOnClickListener(clickListener)
        }
    }

    /**
     * The body leaves out super, and that is what makes the back key do nothing.
     */
    override fun onBackPressed() {
        //屏蔽物理返回键
    }

    companion object {
        fun launch(context: Context) {
            // The Intent carries no extras, so this screen gets no data about what was posted.
            val intent = Intent(context, SubmitSuccessActivity::class.java)
            context.startActivity(intent)
        }
    }
}
