/*
 * Checks the recommendation card stack on MainActivity's main tab, using six new accounts. Swipes
 * are touches from Cards.touch, and the top card is the stack layout's last child. The test swipes
 * until the stack stays empty, collecting names, then checks the empty view, its retry, the ad
 * limit on taps and the link to the square.
 */
package com.torvevio.im.blinddate

import android.view.View
import android.widget.TextView
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.ui.blinddate.BlindDateActivity
import com.torvevio.im.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    /** The main tab shows recommended people as a card stack: swipes, load-more, the empty view's retry, a tap (ad), the square. */
    @Test
    fun cardStackSwipesRetriesAndOpensTheSquare() {
        // Six names with four-digit suffixes are registered before sign-in so that they can be
        // recommended.
        val names = (1..6).map { "stack$it" + Accounts.newPhone().takeLast(4) }
        names.forEach { Accounts.register(name = it) }
        Accounts.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_main).performClick()
        val view = main.mainFragment.binding.blinddateView
        val stack = view.stackLayout
        val empty = view.findViewById<View>(R.id.ll_empty)
        // The stack's last child is the card on top.
        fun top() = stack.getChildAt(stack.childCount - 1).findViewById<TextView>(R.id.tv_user_name).text.toString()
        Accounts.waitUntil { stack.childCount > 0 }
        assertEquals(View.GONE, empty.visibility)
        val first = top()
        // A drag of 600 pixels to either side removes the top card, so the name on top changes.
        Cards.touch(stack.getChildAt(stack.childCount - 1), -600f)
        val second = top()
        assertNotEquals(first, second)
        Cards.touch(stack.getChildAt(stack.childCount - 1), 600f)
        assertNotEquals(second, top())
        val seen = mutableSetOf(first, second)
        while (true) {
            // An empty stack may still be waiting for the next page; a 1.5-second wait that fails
            // is caught, and a stack still empty ends the loop.
            if (stack.childCount == 0) runCatching { Accounts.waitUntil(1500) { stack.childCount > 0 } }
            if (stack.childCount == 0) break
            seen += top()
            Cards.touch(stack.getChildAt(stack.childCount - 1), -600f)
        }
        // The failure message lists every name seen.
        assertTrue("load-more brought the later pages: $seen", seen.containsAll(names))
        assertEquals(View.VISIBLE, empty.visibility)

        empty.performClick()
        // The empty view's retry loads from the start again, so the first card seen is on top once
        // more.
        Accounts.waitUntil { stack.childCount > 0 }
        assertEquals(View.GONE, empty.visibility)
        assertEquals(first, top())

        Cards.touch(stack.getChildAt(stack.childCount - 1))
        // A plain tap without a drag shows an ad the first time; a second tap before a new ad is
        // loaded gets the wait toast.
        assertNotEquals("广告加载中，请稍后再试", Cards.lastToast())
        Cards.touch(stack.getChildAt(stack.childCount - 1))
        assertEquals("广告加载中，请稍后再试", Cards.lastToast())

        view.ivBlindDate.performClick()
        // The square icon opens BlindDateActivity.
        assertEquals(BlindDateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
