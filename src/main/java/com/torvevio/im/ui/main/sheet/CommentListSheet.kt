/*
 * Shows a centered sheet-style screen listing the comments for one id, lets the user post a reply,
 * and reports the latest comment count back to the caller. start opens it for a result and passes
 * the id. init sizes the window, wires the list and pull-to-refresh, and loads the comments. A
 * successful post reloads the list, and finishing always returns num with result code 199.
 */
package com.torvevio.im.ui.main.sheet

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import com.blankj.utilcode.util.KeyboardUtils
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityCommentListBinding
import com.torvevio.im.ext.delay
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.toast
import com.torvevio.im.ext.width
import com.torvevio.im.global.Constant
import com.torvevio.im.http.api
import com.torvevio.im.tools.StatusBarUtil
import com.torvevio.im.tools.keyboard.SystemUiControll
import com.torvevio.im.ui.main.MainActivity
import com.torvevio.im.ui.main.adapter.CommentListAdapter
import androidx.recyclerview.widget.LinearLayoutManager

class CommentListSheet : BindingBaseActivity<ActivityCommentListBinding>(R.layout.activity_comment_list) {
    private val commentListAdapter by lazy { CommentListAdapter() }
    /**
     * Read from the "COMMENT_ID" extra that start puts on the intent.
     */
    private val id by lazy { intent.getString("COMMENT_ID") }
    /**
     * Holds the last totalCount from the server; closing before the first load succeeds returns 0.
     */
    var num = 0


    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setNavBarColor(this, Color.WHITE)
        binding.refreshComment.setColorSchemeColors(mainColor)
        window?.run {
            val params = attributes
            params.width = width
            params.gravity = Gravity.CENTER
            attributes = params
        }
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = commentListAdapter

        binding.ivClose.setOnClickListener {
            val intent = Intent(thisActivity, MainActivity::class.java)
            intent.putExtra("num", num)
            setResult(199, intent)
            finish()
        }

        binding.refreshComment.setOnRefreshListener {
            getComment(id)
        }
        getComment(id)


        // Let the comment panel move up with the soft keyboard once the layout is ready
        delay(500) {
            SystemUiControll.getInstence().setAutoMoveView(binding.clComment)
        }
        binding.btnReply.setOnClickListener {
            // Only an empty string is rejected, so text made only of spaces is still sent.
            if (binding.etComment.text.toString().isEmpty()) {
                toast("不能回复空内容")
            } else {
                addComment(id, binding.etComment.text.toString())
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(this)
    }

    private fun getComment(id: String) {
        binding.refreshComment.isRefreshing = true
        launch {
            // Asks for the default page with size 100, so the list holds at most one page while
            // the count label shows the server total.
            api().commentClick(Constant.PageSize.DEFAULT_PAGE, 100, id).success {
                num = it.totalCount
                binding.tvCount.text = "${it.totalCount}" + " " + "条评论"
                // A null itemList keeps the old rows on screen.
                it.itemList?.let {
                    commentListAdapter.data.clear()
                    commentListAdapter.addData(it)
                }
                binding.refreshComment.isRefreshing = false
            }
        }.invokeOnCompletion { binding.refreshComment.isRefreshing = false }
    }

    private fun addComment(answerId: String, content: String) {
        withLoading {
            api().commentInsert(answerId, content).successNull {
                toast("评论成功")
                binding.etComment.setText("")
                // Reloading refreshes both the list and num, so the new count reaches the caller.
                getComment(id)

            }
        }
    }


    /**
     * Every way of closing, including back, returns num to the caller and plays the slide-down
     * animation.
     */
    override fun finish() {
        val intent = Intent(thisActivity, MainActivity::class.java)
        intent.putExtra("num", num)
        setResult(199, intent)
        super.finish()
        overridePendingTransition(0, R.anim.bottom_out)
    }


    companion object {
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, CommentListSheet::class.java)
            intent.putExtra("COMMENT_ID", id)
            // Request code 199 matches the result code that finish sets.
            activity.startActivityForResult(intent , 199)
            activity.overridePendingTransition(R.anim.bottom_in, 0)
        }
    }

}
