/*
 * Shows a static example screen whose only setup is the title text on the bound layout, so its
 * content comes from the layout resource. Other screens open it through launch, which starts it
 * from the given context.
 */
package com.valneria.sell.activity.releaseCommodities.sincerity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivitySincerityExampleBinding

class SincerityExampleActivity : BaseVMBActivity<SinceritySellViewModel, ActivitySincerityExampleBinding>(
    R.layout.activity_sincerity_example
) {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("诚心卖服务示例")
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, SincerityExampleActivity::class.java)
            )
        }
    }
}
