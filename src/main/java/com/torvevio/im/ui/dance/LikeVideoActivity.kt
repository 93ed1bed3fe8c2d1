/*
 * Plays one video, passed in as JSON, in a pager. start packs an isMy flag and the JSON into the
 * intent. init builds a single VideoView and controller and wires an adapter over mVideoList. It
 * then decodes the JSON into one VideoBean, puts it in the list and fills the title, counts, like
 * icon, follow button and avatar from it. Playback starts after the pager lays out its pages, when
 * the one VideoView is moved into the matching page. The player pauses on pause. On destroy it is
 * released, and preload tasks and the video cache are cleared.
 */
package com.torvevio.im.ui.dance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityVideo2Binding
import com.torvevio.im.ext.autoInvisible
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.gson
import com.torvevio.im.ext.load
import com.torvevio.im.tools.TikTokController
import com.torvevio.im.tools.Utils
import com.torvevio.im.tools.cache.PreloadManager
import com.torvevio.im.tools.cache.ProxyVideoCacheManager
import com.torvevio.im.ui.dance.viewmodel.LikeVideoViewModel
import com.torvevio.im.ui.main.adapter.VideoAdapter
import com.torvevio.im.ui.main.bean.VideoBean
import com.torvevio.im.ext.playerImage
import xyz.doikki.videoplayer.player.VideoView

class LikeVideoActivity : BindingBaseActivity<ActivityVideo2Binding>(R.layout.activity_video2) {
    companion object {
        fun start(
            context: Context,
            workIsMy: Boolean,
            videoJson: String
        ) {
            val intent = Intent(context, LikeVideoActivity::class.java)
            intent.putExtra("WORK_IS_MY", workIsMy)
            // init reads the JSON back under this same key.
            intent.putExtra("MODIFY_BLIND_DATE",videoJson)
            context.startActivity(intent)
        }
    }

    private val videoViewModel: LikeVideoViewModel by viewModels()
    /**
     * Defaults to true when the intent carries no WORK_IS_MY extra.
     */
    private val isMy by lazy { intent.getBooleanExtra("WORK_IS_MY", true) }
    private var mCurPos = 0
    private var mVideoView: VideoView? = null
    private var mController: TikTokController? = null
    private var mVideoAdapter: VideoAdapter? = null
    private var isInit = false
    /**
     * Shared preload instance. startPlay uses it to turn video URLs into play URLs, and onDestroy
     * removes its tasks.
     */
    private val mPreloadManager: PreloadManager by lazy {
        PreloadManager.getInstance(
            this@LikeVideoActivity
        )
    }
    private var mIsReverseScroll = true

    private val mVideoList: ArrayList<VideoBean> = ArrayList<VideoBean>()
    private lateinit var currentVideoBean: VideoBean

    override fun init(savedInstanceState: Bundle?) {
        // The player and adapter must exist before the list is filled, because
        // notifyDataSetChanged and startPlay below use them.
        initViews()
        initViewPager()
        val videoJson = intent.getString("MODIFY_BLIND_DATE")
        val videoBean: VideoBean = gson.fromJson(videoJson, VideoBean::class.java)
        videoViewModel.isMy = isMy
        // Resource id 0 clears any cover image left on the player.
        mVideoView?.playerImage?.setImageResource(0)
        mVideoList.clear()
        mVideoList.add(videoBean)
        mVideoAdapter!!.notifyDataSetChanged()
        binding.vpVideo.setCurrentItem(0)
        // Posted so it runs after the pager has created its page views. startPlay only searches
        // existing children and would find none before layout.
        binding.vpVideo.post { startPlay(0) }
        // currentVideoBean is lateinit and must be set before onPageSelect reads it.
        currentVideoBean = mVideoList[0]
        onPageSelect()
        isInit = true
    }


    /**
     * Copies the current bean into the overlay. The like icon follows zan(), the follow button's
     * visibility depends on whether isFollow is the string "0", and the avatar loads only when
     * image is non-null.
     */
    private fun onPageSelect() {
        binding.tvTitle.text = currentVideoBean.title
        binding.tvLikeNum.text = currentVideoBean.zanNumber.toString()
        binding.tvDiscussNum.text = currentVideoBean.discussNumber.toString()
        binding.tvForwardNum.text = currentVideoBean.forwardNumber.toString()
        binding.ivLike.setImageResource(
            if (currentVideoBean.zan()) R.drawable.ic_v_link
            else R.drawable.ic_v_link_no
        )
        binding.ivFollow.autoInvisible(currentVideoBean.isFollow == "0")
        currentVideoBean.image?.let { binding.ivUserImg.load(it) }
    }

    private fun initViews() {
        // One VideoView serves the whole screen. It loops and is moved between pages, not created
        // per page.
        mVideoView = VideoView(this)
        mVideoView!!.setLooping(true)
        mController = TikTokController(this)
        mVideoView?.setVideoController(mController)
    }

    private fun initViewPager() {
        mVideoAdapter = VideoAdapter(mVideoList)
        binding.vpVideo.setAdapter(mVideoAdapter)
        binding.vpVideo.setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    /**
     * 开始播放
     * @param position 列表位置
     */
    private fun startPlay(position: Int) {
        // Only children the pager has laid out are searched, each through the ViewHolder kept in
        // its tag. A position with no laid-out child plays nothing. With the single item,
        // startPlay(0) matches the child whose mPosition is 0.
        val count = binding.vpVideo.childCount
        for (i in 0 until count) {
            val itemView = binding.vpVideo.getChildAt(i)
            val viewHolder = itemView.tag as VideoAdapter.ViewHolder
            if (viewHolder.mPosition == position) {
                // The player is released and detached from its previous page first, because a view
                // can have only one parent and the old stream must stop.
                mVideoView!!.release()
                Utils.removeViewFormParent(mVideoView)
                val videoUrl = mVideoList[position].videoUrl
                // The raw URL passes through the preload manager, and the player gets what it
                // returns.
                val playUrl = mPreloadManager.getPlayUrl(videoUrl)
                mVideoView!!.setUrl(playUrl)
                mController!!.addControlComponent(viewHolder.mTikTokView, true)
                // Index 0 places the player beneath the page's other children, such as the control
                // view.
                viewHolder.mPlayerContainer.addView(mVideoView, 0)
                mVideoView!!.start()
                // Records the page now playing. The break stops the search after the first match.
                mCurPos = position
                break
            }
        }
    }


    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.pause()
        // The player is let go with the screen.
        mVideoView?.release()
        // Pending preload work is dropped and cached video is cleared as the screen goes away.
        mPreloadManager.removeAllPreloadTask()
        ProxyVideoCacheManager.clearAllCache(this)
    }
}
