/*
 * Sets up a data-bound screen in a fixed order in onCreate: status-bar handling, content view and
 * binding, ViewModel, the subclass's initView, observers, and last the ViewModel's start. The
 * ViewModel class is read by reflection from the generic superclass, so the concrete activity has
 * to extend this class directly with concrete type arguments. A request error posted by the
 * ViewModel hides the loading indicator and shows the message as a centered toast.
 */
package com.valneria.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.valneria.base.ext.hideLoading
import com.valneria.base.utils.ToastUtil
import java.lang.reflect.ParameterizedType

/** Activity with a data-bound layout and a ViewModel of the first type argument's class. */
abstract class BaseVMBActivity<VM : BaseViewModel, B : ViewDataBinding>(private val layoutId: Int) :
    AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (setFullScreen()) BarUtils.transparentStatusBar(this)
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        if (setFullScreen() && isSetStatusMargin()) {
            BarUtils.addMarginTopEqualStatusBarHeight(mBinding.root)
        }
        // mBinding and mViewModel are both set before initView and createObserve run, so
        // subclasses may use both there.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserve()
        mViewModel.start()
    }

    /** true draws the layout under a transparent status bar. */
    open fun setFullScreen(): Boolean = false

    /** With [setFullScreen], true keeps the content below the status bar. */
    open fun isSetStatusMargin(): Boolean = true

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserve() {
        mViewModel.requestErrorValue.observe(this) { requestError(it) }
    }

    open fun requestError(msg: String?) {
        hideLoading()
        ToastUtil.showShortInCenter(this, msg)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // The generic superclass is a ParameterizedType only when the runtime class extends
        // BaseVMBActivity<..> directly; a class one level further down fails this cast with
        // ClassCastException.
        val type = javaClass.genericSuperclass as ParameterizedType
        // Index 0 is VM. A provider scoped to this activity returns the same instance across
        // configuration changes.
        return ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
    }
}
