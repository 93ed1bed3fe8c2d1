/*
 * Shows one user's profile header and a two-column grid of their works, all loaded through
 * UserWorksViewModel with page-based paging. Startup shows the refresh spinner and requests page
 * 1. userInfoBean then fills the header and follow state, userWorkBeanList replaces the grid, and
 * userWorkBeanListMore appends later pages. Pull-to-refresh, load-more and follow changes all
 * share mPage: each reload resets it to 1, while load-more increments it before requesting. An app
 * bar offset listener swaps between two toolbars as the header collapses.
 */
package com.torvevio.im.ui.dance

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityWorkUser1Binding
import com.torvevio.im.ext.fixShow
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.load
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.toast
import com.torvevio.im.ui.dance.adapter.DanceListAdapter
import com.torvevio.im.ui.dance.viewmodel.UserWorksViewModel
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class UserWorksActivity :
    BindingBaseActivity<ActivityWorkUser1Binding>(R.layout.activity_work_user_1) {


    private val pic by lazy { findViewById<ImageView>(R.id.pic) }
    private val tvUserName by lazy { findViewById<TextView>(R.id.tv_name) }
    private val ivAvatar by lazy { findViewById<ImageView>(R.id.iv_avatar) }
    val viewModel: UserWorksViewModel by viewModels()
    /**
     * Read lazily from the "USER_WORK_ID" extra that start writes, so the intent is only touched
     * on first use inside init or the callbacks.
     */
    val userId by lazy {
        intent.getString("USER_WORK_ID")
    }
    private val imAccount by lazy {
        intent.getString("IM_ACCOUNT")
    }
    private val danceListAdapter by lazy {
        DanceListAdapter()
    }
    private val refresh by lazy { findViewById<SwipeRefreshLayout>(R.id.refresh) }
    private val tvFlower by lazy { findViewById<TextView>(R.id.tv_follow) }
    private val tvWork by lazy { findViewById<TextView>(R.id.tv_work) }
    private val tvFan by lazy { findViewById<TextView>(R.id.tv_fan) }
    private val rvWork by lazy { findViewById<RecyclerView>(R.id.rv_user_work) }
    private val ivBackOpen by lazy { findViewById<ImageView>(R.id.iv_work_back_open) }
    private val ivBackClose by lazy { findViewById<ImageView>(R.id.iv_work_back_close) }
    private val btnFollow by lazy { findViewById<Button>(R.id.btn_follow) }
    /**
     * One-based page counter sent with every request; mPageSize stays 20.
     */
    var mPage = 1
    var mPageSize = 20
    /**
     * Mirrors the last userInfoBean and picks the button's action. It is false until the first
     * info arrives, so an early tap tries to follow.
     */
    private var isFollow = false
    override fun init(savedInstanceState: Bundle?) {
        ivBackOpen.setOnClickListener { finish() }
        ivBackClose.setOnClickListener { finish() }

        refresh.setColorSchemeColors(mainColor)
        rvWork.layoutManager = GridLayoutManager(this, 2)
        rvWork.adapter = danceListAdapter
        viewModel.userInfoBean.observe(this) {
            tvUserName.text = it.userName
            it.image?.let { picUrl ->
                ivAvatar.load(picUrl)
                pic.load(picUrl)
            }
            tvFan.text = it.fansNumber.toString()
            tvWork.text = it.worksNumber.toString()
            tvFlower.text = it.followNumber.toString()
            btnFollow.text = it.getStatusText()
            isFollow = it.isFollowed()
        }
        danceListAdapter.setOnItemClickListener { adapter, view, position ->
            VideoActivity.start(this, danceListAdapter.getItem(position).userId)
        }
        // Handles first-page results. The list is cleared before adding, so a refresh replaces the
        // grid instead of duplicating it. The spinner is stopped here, not in the userInfoBean
        // observer.
        viewModel.userWorkBeanList.observe(this) {
            danceListAdapter.data.clear()
            danceListAdapter.addData(it)
            danceListAdapter.notifyDataSetChanged()
            refresh.isRefreshing = false

        }
        // An empty page ends load-more so no further pages are requested. A non-empty page is
        // appended and marked complete so the next scroll to the bottom can trigger again.
        viewModel.userWorkBeanListMore.observe(this) {
            if (it.isNotEmpty()) {
                danceListAdapter.addData(it)
                danceListAdapter.notifyDataSetChanged()
                danceListAdapter.loadMoreModule.loadMoreComplete()
            } else {
                danceListAdapter.loadMoreModule.loadMoreEnd(false)
            }

        }
        danceListAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the call, so after the initial page 1 the first load-more asks
            // for page 2, the next for page 3.
            mPage++
            viewModel.loadMore(mPage, mPageSize, userId)
        }

        binding.ablMain.addOnOffsetChangedListener(appBarListener)
        refresh.setOnRefreshListener {
            // Resetting here means the next load-more after a refresh continues from page 2.
            mPage = 1
            viewModel.getUserInfo(mPage, mPageSize, userId)
        }
        // Setting isRefreshing in code does not fire the refresh listener, so the spinner is shown
        // by hand and the first load is requested directly.
        refresh.isRefreshing = true
        viewModel.getUserInfo(mPage, mPageSize, userId)

        btnFollow.setOnClickListener {
            if (isFollow) {
                //取消关注
                showCancelFollowDialog(userId)
            } else {
                // The callback gets a success flag. On success, page 1 is reloaded so the counts,
                // button text and isFollow come from the server again.
                viewModel.concerns(userId) {
                    if (it) {
                        toast("关注成功")
                        mPage = 1
                        viewModel.getUserInfo(mPage, mPageSize, userId)
                    } else {
                        toast("关注失败")
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation before unfollowing. Only the positive button calls cancelConcerns, and
     * it reloads page 1 on success just like following does.
     */
    private fun showCancelFollowDialog(userId: String) {
        AlertDialog.Builder(this)
            .setMessage("是否取消关注")
            .setPositiveButton("确定") { dialog, which ->
                viewModel.cancelConcerns(userId) {
                    if (it) {
                        toast("取消关注成功")
                        mPage = 1
                        viewModel.getUserInfo(mPage, mPageSize, userId)
                    } else {
                        toast("取消关注失败")

                    }
                }
            }
            .setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }.fixShow()
    }

    private val appBarListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollOffset = abs(verticalOffset)
            val scrollRange = appBarLayout?.totalScrollRange
            if (scrollRange != null) {
                if (scrollOffset < scrollRange) {
                    binding.toolbarOpen.visibility = View.VISIBLE
                    binding.toolbarClose.visibility = View.GONE
                } else {
                    binding.toolbarOpen.visibility = View.GONE
                    binding.toolbarClose.visibility = View.VISIBLE
                }
            }
        }

    companion object {
        /**
         * Puts both extras under the keys that the lazy userId and imAccount fields read back.
         */
        fun start(context: Context, userId: String, imUserid: String) {
            val intent = Intent(context, UserWorksActivity::class.java)
            intent.putExtra("USER_WORK_ID", userId)
            intent.putExtra("IM_ACCOUNT", imUserid)
            context.startActivity(intent)
        }

    }

}
