/*
 * Inflates the binding in onCreateView, then in onViewCreated gets the ViewModel by reflection and
 * runs initView, createObserve and start. lazyLoadData runs at most once per view. loadOnce is
 * reached both from onResume and from setUserVisibleHint while the fragment is resumed, and
 * onDestroyView resets the flag so a recreated view loads again. Errors are observed with the
 * view's lifecycle, so observers do not pile up across view recreations.
 */
package com.valneria.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valneria.base.ext.hideLoading
import com.valneria.base.utils.ToastUtil
import java.lang.reflect.ParameterizedType

/**
 * Fragment with a data-bound layout and a ViewModel of the first type argument's class;
 * [lazyLoadData] runs once the page is first resumed while shown to the user.
 */
abstract class BaseVMBFragment<VM : BaseViewModel, B : ViewDataBinding>(private val layoutId: Int) :
    Fragment() {

    lateinit var mViewModel: VM
    lateinit var mBinding: B
    /**
     * True once lazyLoadData has run for the current view.
     */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same rule applies as in the activity: the concrete fragment must extend this class
        // directly with type arguments, or the cast throws.
        val type = javaClass.genericSuperclass as ParameterizedType
        mViewModel = ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
        initView()
        createObserve()
        mViewModel.start()
    }

    override fun onResume() {
        super.onResume()
        loadOnce()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before resume nothing happens here; onResume repeats the check later.
        if (isResumed) loadOnce()
    }

    private fun loadOnce() {
        @Suppress("DEPRECATION")
        if (!loaded && userVisibleHint) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    abstract fun initView()

    open fun lazyLoadData() {}

    open fun createObserve() {
        // Tied to the view's lifecycle, the observer is removed in onDestroyView and added again
        // for a new view, so it is not registered twice.
        mViewModel.requestErrorValue.observe(viewLifecycleOwner) { requestError(it) }
    }

    open fun requestError(msg: String?) {
        hideLoading()
        // After detach the context is null and no toast is shown.
        context?.let { ToastUtil.showShortInCenter(it, msg) }
    }
}
