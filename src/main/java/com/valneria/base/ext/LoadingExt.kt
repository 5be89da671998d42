/*
 * Keeps one loading dialog per activity for both activities and fragments. The show calls create a
 * dialog on first use and cache it by activity, and the hide calls dismiss it. An ON_DESTROY
 * observer drops the cached dialog along with its activity. A fragment acts through its host
 * activity and does nothing while detached.
 */
package com.valneria.base.ext

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

/**
 * Maps each activity to its dialog; an entry is removed when that activity's lifecycle reaches
 * ON_DESTROY.
 */
private val loadingDialogs = WeakHashMap<Activity, Dialog>()

/** Shows the non-cancelable loading dialog over [activity] (this activity unless given). */
fun AppCompatActivity.showLoading(activity: Activity = this) = showLoadingDialog(activity)

fun AppCompatActivity.hideLoading() = hideLoadingDialog(this)

fun Fragment.showLoading() {
    activity?.let { showLoadingDialog(it) }
}

fun Fragment.hideLoading() {
    activity?.let { hideLoadingDialog(it) }
}

private fun showLoadingDialog(activity: Activity) {
    if (activity.isFinishing) return
    // Repeated shows reuse the same dialog, so only the first call creates it and registers the
    // destroy observer.
    val dialog = loadingDialogs.getOrPut(activity) { createLoadingDialog(activity) }
    if (!dialog.isShowing) dialog.show()
}

private fun hideLoadingDialog(activity: Activity) {
    loadingDialogs[activity]?.dismiss()
}

private fun createLoadingDialog(activity: Activity): Dialog {
    val dialog = AppCompatDialog(activity).apply {
        setContentView(ProgressBar(activity))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) loadingDialogs.remove(activity)?.dismiss()
    })
    return dialog
}
