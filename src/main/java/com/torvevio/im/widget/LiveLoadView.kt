/*
 * A centered 32dp icon on a rounded loading background, built in code rather than inflated.
 * Callers run start() to attach and run the load_main animation on the icon, and stop() to clear
 * it. The view keeps the last loaded Animation in anim.
 */
package com.torvevio.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.torvevio.im.R
import com.torvevio.im.ext.dp2px

class LiveLoadView: LinearLayout {
    /**
     * Every constructor calls initViews, so this is set before start or stop can run.
     */
    private lateinit var imageView: ImageView
    private var anim: Animation? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        gravity = Gravity.CENTER
        val size = dp2px(32f, context)
        imageView = ImageView(context)
        imageView.layoutParams = LayoutParams(size,size).apply { gravity = Gravity.CENTER }
        imageView.setImageResource(R.drawable.ic_live_load)
        setBackgroundResource(R.drawable.bg_live_load)
        addView(imageView)
    }

    /**
     * Each call loads a fresh Animation and replaces the previous one in anim. Calling start again
     * therefore restarts the animation from its beginning.
     */
    fun start() {
        // 加载旋转动画资源文件
        anim = AnimationUtils.loadAnimation(context, R.anim.load_main)
        // 给imageview设置动画
        imageView.animation = anim
        // 启动动画
        anim?.start()
    }

    /**
     * This only detaches the animation from the icon; anim keeps its reference until the next
     * start().
     */
    fun stop() {
        imageView.clearAnimation()
    }
}
