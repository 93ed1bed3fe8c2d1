/*
 * Shows one user's videos in a vertical pager, where a single shared VideoView is moved into
 * whichever page is selected and started there. The view model supplies the first list and later
 * pages: a full list replaces the data and restarts at item 0, while more videos are appended. The
 * page listener tracks scroll direction, pauses the preload manager while scrolling and resumes it
 * when idle. It also asks for more videos near the end of the list. On destroy the player is
 * released and preload tasks and the proxy cache are cleared.
 */
package com.torvevio.im.ui.dance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityVideoBinding
import com.torvevio.im.ext.autoInvisible
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.load
import com.torvevio.im.tools.TikTokController
import com.torvevio.im.tools.Utils
import com.torvevio.im.tools.cache.PreloadManager
import com.torvevio.im.tools.cache.ProxyVideoCacheManager
import com.torvevio.im.ui.dance.viewmodel.VideoViewModel
import com.torvevio.im.ui.main.adapter.VideoAdapter
import com.torvevio.im.ui.main.bean.VideoBean
import xyz.doikki.videoplayer.player.VideoView

class VideoActivity :
    BindingBaseActivity<ActivityVideoBinding>(R.layout.activity_video) {
    private val videoViewModel by viewModels<VideoViewModel>()
    private val mPreloadManager by lazy {
        PreloadManager.getInstance(this)
    }
    /**
     * Position that currently holds the player; startPlay sets it only after it finds a matching
     * page, and preload calls are keyed on it.
     */
    private var mCurPos = 0
    private var isInit = false

    /**
     * True when the last drag moved toward lower positions; passed to the preload manager so it
     * can choose which side to preload.
     */
    private var mIsReverseScroll = true
    private var mVideoView: VideoView? = null

    private var mController: TikTokController? = null
    private var mVideoAdapter: VideoAdapter? = null
    private val mVideoList = arrayListOf<VideoBean>()
    /**
     * Read once from the extra that start() puts in the intent.
     */
    private val userId by lazy { intent.getString("USER_WORK_ID") }

    override fun init(savedInstanceState: Bundle?) {
        initViews()
        initViewPager()
        // Play is posted so it runs after the pager has laid out pages for the new data, because
        // startPlay can only find a page among the pager's attached children.
        videoViewModel.videoList.observe(this) {
            binding.rflVideo.isRefreshing = false
            mVideoList.clear()
            mVideoList.addAll(it)
            mVideoAdapter!!.notifyDataSetChanged()
            binding.vpVideo.currentItem = 0
            binding.vpVideo.post { startPlay(0) }
            // onPageSelect reads the lateinit currentVideoBean, so an empty list skips both the
            // assignment and the header update.
            if (mVideoList.isNotEmpty()) {
                currentVideoBean = mVideoList[0]
                onPageSelect()
            }
            isInit = true
        }
        // Appended pages keep the current position and playback.
        videoViewModel.moveVideList.observe(this) {
            mVideoList.addAll(it)
            mVideoAdapter!!.notifyDataSetChanged()
        }

        binding.rflVideo.setOnRefreshListener {
            videoViewModel.getVideoList(userId)
        }
        videoViewModel.getVideoList(userId)
    }

    private lateinit var currentVideoBean: VideoBean
    /**
     * Fills the header from currentVideoBean and must run only after it has been assigned.
     */
    private fun onPageSelect() {
        binding.tvTitle.text = currentVideoBean.title
        binding.tvLikeNum.text = "${currentVideoBean.zanNumber}"
        binding.tvDiscussNum.text = "${currentVideoBean.discussNumber}"
        binding.tvForwardNum.text = "${currentVideoBean.forwardNumber}"
        binding.ivLike.setImageResource(
            if (currentVideoBean.zan()) R.drawable.ic_v_link else R.drawable.ic_v_link_no
        )
        binding.ivFollow.autoInvisible(currentVideoBean.isFollow == "0")
        binding.ivUserImg.load(currentVideoBean.image)
    }


    private fun initViews() {
        mVideoView = VideoView(this)
        mVideoView!!.setLooping(true)

        mController = TikTokController(this)
        mVideoView?.setVideoController(mController)
    }

    private fun initViewPager() {
        mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        // Keeps up to four pages alive on each side, so nearby pages stay attached for startPlay
        // to find.
        binding.vpVideo.setOffscreenPageLimit(4)
        mVideoAdapter = VideoAdapter(mVideoList)
        binding.vpVideo.setAdapter(mVideoAdapter)
        binding.vpVideo.setOverScrollMode(View.OVER_SCROLL_NEVER)
        binding.vpVideo.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Set when a drag starts. Example: dragging back from page 5 reports position 4, so
            // the flag becomes true; dragging forward reports 5, so the method returns and leaves
            // the flag as it was.
            private var mCurItem //当前正在播放的位置
                = 0

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == mCurItem) {
                    return
                }
                //记录滑动方向，用于预加载
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentVideoBean = mVideoList[position]
                // Pull-to-refresh works only on the first page: for any other position the
                // callback reports that the child can scroll up, which blocks the refresh gesture.
                binding.rflVideo.setOnChildScrollUpCallback { _, _ ->
                    position != 0
                }
                // Reselecting the page that is already playing stops here, before playback,
                // loading and the header update.
                if (position == mCurPos) return
                startPlay(position)
                // Example with 10 videos: position 6 gives 10 > 10, so nothing loads; position 7
                // gives 11 > 10, so more are requested.
                if (position + 4 > mVideoList.size) {
                    videoViewModel.loadMoreVideo(userId)
                }
                onPageSelect()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = binding.vpVideo.currentItem
                }
                // Both calls use mCurPos, which still holds the old position until a new page
                // starts playing.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll) //暂停预加载任务
                }
            }
        })
    }


    /**
     * 开始播放
     * @param  position 播放的位置
     */
    private fun startPlay(position: Int) {
        // Each page's tag holds its ViewHolder. If no attached page has the requested position,
        // nothing is played and mCurPos is unchanged.
        val count: Int = binding.vpVideo.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val itemView: View = binding.vpVideo.getChildAt(i)
                val holder = itemView.tag as VideoAdapter.ViewHolder
                if (holder.mPosition == position) {
                    mVideoView!!.release()
                    Utils.removeViewFormParent(mVideoView)
                    val videoBean = mVideoList[position]

                    //优先从缓存中读取播放地址
                    val playUrl = mPreloadManager.getPlayUrl(videoBean.videoUrl)
                    mVideoView!!.setUrl(playUrl)
                    mController!!.addControlComponent(holder.mTikTokView, true)
                    // Index 0 places the player beneath the page's other views in the container.
                    holder.mPlayerContainer.addView(mVideoView, 0)
                    mVideoView!!.start()
                    mCurPos = position
                    break
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.let {
            it.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is let go with the screen.
        mVideoView?.release()
        mPreloadManager.removeAllPreloadTask()
        // Cached video files are cleared on every destroy, so they do not carry over to the next
        // visit.
        ProxyVideoCacheManager.clearAllCache(this)
    }

    companion object {
        /**
         * The extra key must match the one userId reads.
         */
        fun start(context: Context, userId: String) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("USER_WORK_ID", userId)
            context.startActivity(intent)
        }
    }
}
