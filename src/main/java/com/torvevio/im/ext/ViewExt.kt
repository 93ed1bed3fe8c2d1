/*
 * View, image, unit and tab helpers. The screen width and main color are read from the App
 * instance on each access rather than cached.
 */
package com.torvevio.im.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torvevio.im.App
import com.torvevio.im.R
import com.torvevio.im.tools.ViewPager2Adapter

fun View.GONE() {
    visibility = View.GONE
}

fun View.VISIBLE() {
    visibility = View.VISIBLE
}

fun View.autoInvisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

fun View.finishActivity() {
    var ctx: Context? = context
    // Unwraps ContextWrapper layers until an Activity appears. If none is found, nothing is
    // finished.
    while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
    (ctx as? Activity)?.finish()
}

fun ImageView.load(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.load(@DrawableRes res: Int) {
    Glide.with(this).load(res).into(this)
}

/**
 * Adding 0.5 rounds to nearest: 10 dp at density 2.625 gives 26.25 plus 0.5, which truncates to
 * 26.
 */
fun dp2px(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun Number.dp2px(context: Context): Int = dp2px(toFloat(), context)

val width: Int get() = App.app.resources.displayMetrics.widthPixels

val mainColor: Int get() = ContextCompat.getColor(App.app, R.color.main)

fun Fragment.getMainColor(): Int = mainColor

fun ViewPager2.withTabLayout(tab: TabLayout) {
    // Tab titles come from ViewPager2Adapter.getTitle, and any other adapter leaves the tab text
    // null.
    TabLayoutMediator(tab, this) { t, p -> t.text = (adapter as? ViewPager2Adapter<*>)?.getTitle(p) }.attach()
}
