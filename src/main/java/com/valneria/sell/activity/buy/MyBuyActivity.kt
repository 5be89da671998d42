package com.valneria.sell.activity.buy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.base.BaseViewModel
import com.valneria.sell.R
import com.valneria.sell.activity.buy.fragment.BuyRecordFragment
import com.valneria.sell.databinding.ActivityMyBuyBinding

/** My purchases, the app's start: BuyRecordFragment (all orders) in a ViewPager, which tells it when it is shown. */
class MyBuyActivity : BaseVMBActivity<BaseViewModel, ActivityMyBuyBinding>(R.layout.activity_my_buy) {

    @Suppress("DEPRECATION")
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("我购买的")
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = 1

            override fun getItem(position: Int): Fragment = BuyRecordFragment.newInstance("")
        }
    }
}
