package com.torvevio.im

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Every view of a tree, the root first. */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** The texts a view tree holds, depth first. */
fun View.texts(): List<String> = all().mapNotNull { (it as? TextView)?.text?.toString() }

/** Texts of the toasts shown so far, oldest first: utilcode's ToastUtils shows each in its own view. */
fun toasts(): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    return shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { it.view?.texts()?.firstOrNull() } +
        listOfNotNull(ShadowToast.getTextOfLatestToast())
}
