package com.valneria.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** Lets the main looper run [ms] of fake time, so a second tap passes OnMultiClickListener. */
fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun View.tap() {
    idle()
    performClick()
    idle(0)
}

/** Every TextView under this view whose text is [text]. */
fun View.textViews(text: String): List<TextView> = when {
    this is TextView && this.text.toString() == text -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews(text) }
    else -> emptyList()
}

fun Activity.hasText(text: String) = window.decorView.textViews(text).any { it.isShown }

/** Opens [paths] in ARouter (under the JVM it finds no routes by itself) and returns the intents it starts. */
object Routes {
    class Target : Activity()

    fun allow(vararg paths: String) {
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        // ARouter keeps the first test's Application; each test has its own.
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        paths.forEach { path ->
            val group = path.split("/")[1]
            ARouter.getInstance().addRouteGroup { it[path] = RouteMeta.build(RouteType.ACTIVITY, Target::class.java, path, group, 0, 0) }
        }
    }

    fun started(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .filter { it.component?.className == Target::class.java.name }.toList().reversed()
}
