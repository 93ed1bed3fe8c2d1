/*
 * On each global layout of the view's window, compares the visible display frame with the root
 * height to tell whether the keyboard is up. It then shifts the view with translationY just far
 * enough to keep the view's bottom visible. The listener stays registered until the view is
 * detached.
 */
package com.torvevio.im.tools.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Moves a view up by as much as the soft keyboard covers it.
 */
object SystemUiControll {

    fun getInstence(): SystemUiControll = this

    fun setAutoMoveView(view: View) {
        val root = view.rootView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val location = IntArray(2).also { view.getLocationOnScreen(it) }
            // Subtracting the current translation gives the view's unshifted bottom, so earlier
            // shifts do not add up.
            val bottom = location[1] - view.translationY + view.height
            // The keyboard counts as shown when more than a fifth of the root is hidden. Example:
            // root 2000 and visible bottom 1200 hide 800, which is more than 400.
            val keyboardShown = root.height - visible.bottom > root.height / 5
            // Example: an unshifted bottom of 1500 with a visible bottom of 1200 moves the view up
            // 300. A view already above the keyboard stays at 0.
            view.translationY = if (keyboardShown) -maxOf(0f, bottom - visible.bottom) else 0f
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
    }
}
