/*
 * Shows a vertically paged feed of short videos with draw-style ads mixed in, using one shared
 * VideoView that is moved from page to page. The view model's videoList replaces the list and
 * moveVideList appends to it; after each batch up to three express ads are requested, and each ad
 * that renders is inserted at a random index among the newest items. Page selection moves the
 * player into the selected holder through startPlay, fills or hides the side panel, and asks for
 * more videos near the end. A reward is claimed at most once per item, by clearing its type flag
 * when a video or ad finishes, and preloading is paused while the pager moves and resumed when it
 * settles.
 */
package com.torvevio.im.ui.main.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.torvevio.im.App
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseFragment
import com.torvevio.im.databinding.FragmentDanceVideo2Binding
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.load
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.start
import com.torvevio.im.ext.toast
import com.torvevio.im.ext.ui
import com.torvevio.im.tools.BlurTransformation
import com.torvevio.im.tools.GlideEngine
import com.torvevio.im.tools.TikTokController
import com.torvevio.im.tools.Utils
import com.torvevio.im.tools.cache.PreloadManager
import com.torvevio.im.tools.cache.ProxyVideoCacheManager
import com.torvevio.im.tools.dialog.LoadDialog
import com.torvevio.im.ui.advertisement.TTAdManagerHolder
import com.torvevio.im.ui.advertisement.UIUtils
import com.torvevio.im.ui.dance.UserWorksActivity
import com.torvevio.im.ui.main.adapter.VideoAdapter
import com.torvevio.im.ui.main.bean.VideoBean
import com.torvevio.im.ui.main.sheet.CommentListSheet
import com.torvevio.im.ui.main.viewmodel.DanceViewModel
import com.torvevio.im.ui.video.PublishVideoActivity
import com.torvevio.im.widget.render.TikTokRenderViewFactory
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMVideo

import java.util.ArrayList

import com.torvevio.im.ext.addOnStateChangeListener2
import com.torvevio.im.ext.playerImage
import xyz.doikki.videoplayer.player.VideoView

/**
 * State here is shared by the pager listener, the ad callbacks and the view-model observers, with
 * mVideoList as the single data source for both the adapter and the player.
 */
class DanceVideo2Fragment :
    BindingBaseFragment<FragmentDanceVideo2Binding>(R.layout.fragment_dance_video2) {


    private val danceViewModel: DanceViewModel by viewModels()


    /**
     * Lazy, so activity is read on first use after the fragment is attached rather than at
     * construction.
     */
    private val mPreloadManager: PreloadManager by lazy {
        PreloadManager.getInstance(activity)
    }
    /**
     * True when the last scroll went to a lower position; it is passed with mCurPos to
     * pausePreload and resumePreload.
     */
    private var mIsReverseScroll: Boolean = true

    /**
     * The adapter is built over this same instance, so it is mutated in place and every change is
     * followed by notifyDataSetChanged; ad entries are the ones whose ttad is non-null.
     */
    private val mVideoList: ArrayList<VideoBean> = ArrayList()

    /**
     * Navigation bar height plus 32dp converted to pixels, computed once and only after attach,
     * because requireContext needs a context.
     */
    private val paddingBottom by lazy {
        App.navigationBarHeight + 32f.dp2px(requireContext())
    }

    private val padding16 by lazy {
        16f.dp2px(requireContext())
    }

    /**
     * Limited to one video and returns directly on pick; cancel does nothing, so success only runs
     * with a picked result.
     */
    fun selectVideo(success:(List<LocalMedia>)->Unit){
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo()) // 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_QQ_style)// 主题样式设置
            .maxSelectNum(1)// 最大图片选择数量
            .isSingleDirectReturn(true) //是否使用单选
            .setPictureWindowAnimationStyle(null) //设置自定义相册启动退出动画
            .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    success(result)
                }
                override fun onCancel() {
                }
            })
    }

    /**
     * Created in init; while it is null, the safe calls in showLoad and hideLoad do nothing.
     */
    private var loadingDialog: LoadDialog? = null

    /**
     * Called from click handlers, from the videoList observer and from ad callbacks, always
     * through ui.
     */
    fun showLoad(msg:String="加载中") {
        ui{
            loadingDialog?.setMessage(msg)?.show()
        }
    }
    fun hideLoad(){
        ui{
            loadingDialog?.dismiss()
        }
    }
    /**
     * Set in init; loadExpressDrawNativeAd asserts it non-null, so ads cannot be requested before
     * init has run.
     */
    private var mTTAdNative: TTAdNative? =null

    /**
     * Asks for up to three draw ads sized to the screen width in dp and the screen height. When
     * isFreshList is true the list was just replaced, so each outcome (error, empty result, or a
     * render success) selects page 0, posts startPlay(0) so the page is laid out first, sets
     * isInit and hides loading. With several ads, each successful render repeats that reset.
     * Appended batches only refresh the adapter.
     */
    private fun loadExpressDrawNativeAd(isFreshList:Boolean) {
        val width = UIUtils.getScreenWidthDp(context)
        val height: Int = UIUtils.getHeight(context as Activity?)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(TTAdManagerHolder.codeIdXR) //模板广告需要设置期望个性化模板广告的大小,单位dp
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
            .setAdCount(3) //请求广告数量
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        //加载信息流广告
        mTTAdNative!!.loadExpressDrawFeedAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {

                override fun onError(code: Int, message: String) {
                    toast("广告加载失败")

                    // The batch was already added before the request, so the adapter is refreshed
                    // even without ads.
                    mVideoAdapter!!.notifyDataSetChanged()
                    // Even when the ad fails, a fresh list must still have its first page selected
                    // and played, isInit set, and the loading dialog closed.
                    if (isFreshList){
                        binding.vpVideo.currentItem = 0
                        binding.vpVideo.post { startPlay(0) }
                        isInit = true
                        hideLoad()
                    }
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    if (ads.isEmpty()) {
                        toast("ad is null!")
                        // As on an error, a fresh list still plays its first page without ads.
                        if (isFreshList) {
                            binding.vpVideo.currentItem = 0
                            binding.vpVideo.post { startPlay(0) }
                            isInit = true
                            hideLoad()
                        }
                        return
                    }

                    // Listeners are attached before render; an ad enters the list only in
                    // onRenderSuccess.
                    for (ad in ads) {
                        ad.setVideoAdListener(object : TTNativeExpressAd.ExpressVideoAdListener {
                            override fun onVideoLoad() {
                            }

                            override fun onVideoError(errorCode: Int, extraCode: Int) {
                            }

                            override fun onVideoAdStartPlay() {}
                            override fun onVideoAdPaused() {}
                            override fun onVideoAdContinuePlay() {}
                            override fun onProgressUpdate(current: Long, duration: Long) {
                            }

                            // pageIndex is the page selected now, not this ad's page. type() true
                            // means the reward is unclaimed, and setting it false makes the claim
                            // one-shot for that item.
                            override fun onVideoAdComplete() {
                                // 广告看完后领取一次奖励
                                if (mVideoList.getOrNull(pageIndex)?.type() == true) {
                                    val bean = mVideoList[pageIndex]
                                    bean.setType(false)
                                    mVideoList[pageIndex] = bean
                                    danceViewModel.income("ad")
                                }
                            }

                            override fun onClickRetry() {}
                        })
                        ad.setCanInterruptVideoPlay(true) //设置是否允许在弹出dialog时使视频暂停
                        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                            override fun onAdClicked(view: View, interactionType: Int) {
                            }

                            override fun onAdShow(view: View, interactionType: Int) {
                            }

                            override fun onRenderFail(view: View, msg: String, code: Int) {
                            }
                            // The index lies in [size, current list size). Example: with 10 old
                            // and 10 new items, (random * 10 + 10) gives 10..19. Each inserted ad
                            // grows the list, so later ads get a wider range.
                            override fun onRenderSuccess(
                                view: View,
                                width: Float,
                                height: Float
                            ) {
                                // 在新加载的数据中随机插入广告，不放在第一位
                                val addIndex = (Math.random() * (mVideoList.size - size) + size).toInt()
                                // Only a fresh list (size 0) can yield 0; moving it to 1 keeps an
                                // ad off the first page.
                                val adIndex=if (addIndex==0)1 else addIndex

                                // An ad entry has empty text fields and the ad as the last
                                // argument; its non-null ttad is what the pager and startPlay
                                // test.
                                mVideoList.add(
                                    adIndex,
                                    VideoBean(
                                        "",
                                        "",
                                        "",
                                        1,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        0, ad
                                    )
                                )
                                mVideoAdapter!!.notifyDataSetChanged()
                                if (isFreshList) {
                                    binding.vpVideo.currentItem = 0
                                    binding.vpVideo.post { startPlay(0) }
                                    isInit = true
                                    hideLoad()
                                }
                            }
                        })
                        ad.render() //调用render开始渲染广告
                    }
                }
            })
    }

    /**
     * Set by the first non-empty list and by every page selection; the click handlers and the
     * observers read it, so it must be set before they run.
     */
    private lateinit var currentVideoBean: VideoBean

    var animationDrawable: AnimationDrawable? = null
    /**
     * Index of the last selected page; the reward callbacks read it to find the item to credit.
     */
    var pageIndex = 0
    /**
     * The dialog and the ad client are created first because later callbacks use them. initViews
     * must run before any page is selected, since it builds the shared VideoView and controller
     * that startPlay moves between pages.
     */
    override fun init(savedInstanceState: Bundle?) {

        loadingDialog = LoadDialog(requireActivity())

        mTTAdNative = TTAdManagerHolder.get().createAdNative(context)

        TTAdManagerHolder.get().requestPermissionIfNecessary(context)

        danceViewModel.getLocation()

        initViews()
        initViewPager()
        // Shows the reward amount with a suffix, then hides the banner after 2000 ms.
        danceViewModel.incomeResult.observe(this){
            binding.doubgg.visibility=View.VISIBLE
            binding.text.text="+$it"+"豆"
            Handler().postDelayed({
                binding.doubgg.visibility=View.GONE
            },2000)
        }
        // An empty result clears the feed and pauses the player but leaves isInit as it is. A
        // non-empty one fills the panel from the first item, replaces the list and requests ads as
        // a fresh list, so page 0 starts only once the ad request settles.
        danceViewModel.videoList.observe(this) {
            binding.rflVideo.isRefreshing = false
            if (it.size==0){
                toast("没有数据了")
                mVideoView?.pause()
                mVideoList.clear()
                mVideoAdapter!!.notifyDataSetChanged()
                hideLoad()


            }else if (it.isNotEmpty()) {
                currentVideoBean = it[0]
                onPageSelect()
                mVideoList.clear()
                mVideoList.addAll(it)
                // A fresh list has no earlier batch, so ads go anywhere after the first page.
                size = 0
                mVideoAdapter!!.notifyDataSetChanged()
                loadExpressDrawNativeAd(true)
            }
        }


        danceViewModel.moveVideList.observe(this) {
            LogUtils.i("size--------" + "开始加载数据：")

            // The old length is recorded before appending, so ads are only placed among the new
            // items.
            this.size = mVideoList.size
            mVideoList.addAll(it)
            mVideoAdapter!!.notifyDataSetChanged()

            loadExpressDrawNativeAd(false)
        }

        // The reloaded list comes back through the videoList observer.
        binding.rflVideo.setOnRefreshListener {
            danceViewModel.getVideoList()
        }


        binding.llComment.setOnClickListener {
            CommentListSheet.start(requireActivity(), currentVideoBean.id)
        }

        binding.llReport.setOnClickListener {
            showReportDialog()
        }

        // Shares the current video's URL to SHARE_MEDIA.WEIXIN with a fixed title and the shown
        // title text as description; all share callbacks do nothing.
        binding.llShare.setOnClickListener {

            val url = currentVideoBean.videoUrl
            val video = UMVideo(url)

            video.setTitle("相伴")
            video.setDescription(binding.tvTitle.text.toString())
            ShareAction(requireActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(video)
                .setCallback(object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA) {}
                    override fun onResult(share_media: SHARE_MEDIA) {}
                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {}
                    override fun onCancel(share_media: SHARE_MEDIA) {}
                })
                .share()

        }

        // Opens the publish screen with the path of the picked video; a null realPath skips it.
        binding.ll1.setOnClickListener {
            selectVideo {
                it[0]?.realPath?.let { path ->
                    start(PublishVideoActivity::class.java, path)
                }
            }
        }
        // All three tabs show loading, set the view model's filters, reload and highlight
        // themselves. Dance sets the category and no follow filter, follow clears the category and
        // sets follow, and hot clears both.
        binding.tvDance.setOnClickListener {
            showLoad()
            binding.rflVideo.isRefreshing=true
            danceViewModel.uploadCategory="舞蹈"
            danceViewModel.isFollow=false
            danceViewModel.getVideoList()
            binding.tvDance.background=ContextCompat.getDrawable(requireActivity(),R.drawable.bg_video_select)
            binding.tvFollow.background=null
            binding.tvHot.background=null
        }
        binding.tvFollow.setOnClickListener {
            showLoad()
            binding.rflVideo.isRefreshing=true
            danceViewModel.uploadCategory=""
            danceViewModel.isFollow=true
            danceViewModel.getVideoList()

            binding.tvDance.background=null
            binding.tvFollow.background=ContextCompat.getDrawable(requireActivity(),R.drawable.bg_video_select)
            binding.tvHot.background=null
        }
        binding.tvHot.setOnClickListener {
            showLoad()
            binding.rflVideo.isRefreshing=true
            danceViewModel.uploadCategory=""
            danceViewModel.isFollow=false
            danceViewModel.getVideoList()
            binding.tvDance.background=null
            binding.tvFollow.background=null
            binding.tvHot.background=ContextCompat.getDrawable(requireActivity(),R.drawable.bg_video_select)
        }
        // The background must be an AnimationDrawable; a null background makes the !! throw.
        animationDrawable =
            binding.donghua.background as AnimationDrawable? // 获取AnimationDrawable
        animationDrawable!!.start()
        binding.donghua.setOnClickListener {
            toast("看完视频有相思豆奖励哦")
        }
    }

    /**
     * Callers set currentVideoBean first. Shows the panel views that ad pages hide, puts a blurred
     * cover into the player image with a 600 ms cross-fade, fills text and the like icon from the
     * bean, and reports the item through recordUseYesVideo each time it runs.
     */
    private fun onPageSelect(){
        binding.llLike.visibility = View.VISIBLE
        binding.llComment.visibility = View.VISIBLE
        binding.llShare.visibility = View.VISIBLE
        binding.llReport.visibility = View.VISIBLE
        binding.tvLable.visibility = View.VISIBLE

        binding.tvTitle.visibility = View.VISIBLE
        binding.ivUser.visibility = View.VISIBLE
        binding.clAd.visibility = View.VISIBLE

        mVideoView?.playerImage?.let {view->
            Glide.with(requireActivity())
                .load(currentVideoBean.coverImage)
                .placeholder(android.R.color.black)
                .transition(
                    DrawableTransitionOptions.withCrossFade(600)
                )
                .transform(BlurTransformation(radius =1 ))
                .into(view)
        }
        binding.tvAd.text=currentVideoBean.advertisingText
        binding.ivIcon.load(currentVideoBean.icon)
        binding.tvTitle.text = currentVideoBean.title
        binding.tvLikeNum.text =currentVideoBean.zanNumber
        binding.tvDiscussNum.text =currentVideoBean.discussNumber
        binding.tvForwardNum.text =currentVideoBean.forwardNumber
        binding.tvUserName.text =currentVideoBean.userName
        if (currentVideoBean.zan()){
            binding.ivLike.setImageResource(R.drawable.ic_v_link)
        }else binding.ivLike.setImageResource(R.drawable.ic_v_link_no)
        currentVideoBean.image?.let {
            binding.ivUserImg.load(it)
        }

        danceViewModel.recordUseYesVideo(currentVideoBean.id)

    }




    /**
     * Pads the header by the status bar height and builds the single VideoView and controller used
     * by every page.
     */
    private fun initViews() {

        binding.cl01.setPadding(0, App.statusHeight,0,0)

        binding. rflVideo.setColorSchemeColors(mainColor)

        mVideoView = activity?.let { VideoView(it) }

        mController =  activity?.let { TikTokController(it) }
        mVideoView?.setRenderViewFactory(TikTokRenderViewFactory.create())
        mVideoView?.setVideoController(mController)


        // The result is applied to mCurPos, the page that is playing, so the list item and the
        // panel stay in step.
        danceViewModel.likeStatus.observe(this) {
            mVideoList[mCurPos].setZan(it.likeStatus)
            mVideoList[mCurPos].zanNumber= it.likeNum.toString()

            currentVideoBean = mVideoList[mCurPos]
            binding.ivLike.setImageResource(if (currentVideoBean.zan()) R.drawable.ic_v_link else R.drawable.ic_v_link_no)
            binding.tvLikeNum.text = currentVideoBean.zanNumber.toString()
        }

        // Sends a cancel or a like depending on the current state; the icon changes only when
        // likeStatus reports back.
        binding.llLike.setOnClickListener {
            if (currentVideoBean.zan()){
                danceViewModel.cancelZan(currentVideoBean.id)
            }else{
                    danceViewModel.zan(currentVideoBean.id)
            }
        }
        // Alpha runs from 0 to 255, so 102 makes the ad strip background about 40% opaque.
        binding.clAd.background.alpha=102
        binding.clAd.setOnClickListener {
            // Opens the bean's url with a VIEW intent, and only when it is non-empty.
            if (!currentVideoBean.url.isNullOrEmpty()){
                val uri =  Uri.parse(currentVideoBean.url)
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = uri
                startActivity(intent)
            }


        }
        binding.ivUserImg.setOnClickListener {
            activity?.let { hostActivity ->
                UserWorksActivity.start(hostActivity,
                    currentVideoBean.videoUserId,currentVideoBean.imAccount)
            }
        }

    }

    /**
     * List length before the latest batch, used as the lower bound for ad insertion; it is 0 for a
     * fresh list.
     */
    var size=0
    fun refresh(){
        binding.rflVideo.isRefreshing=true
        danceViewModel.getVideoList()
    }

    /**
     * Four offscreen pages keep neighbours attached, so startPlay can find a page's holder among
     * the pager's children.
     */
    private fun initViewPager() {


        binding.vpVideo.setOffscreenPageLimit(4)
        mVideoAdapter = VideoAdapter(mVideoList)
        binding.vpVideo.adapter = mVideoAdapter

        binding.vpVideo.setOverScrollMode(View.OVER_SCROLL_NEVER)
        binding.vpVideo.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            private var mCurItem = 0

            // Compares against the item captured at drag start; position below it means the user
            // is moving to an earlier page.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == mCurItem) {
                    //No scroll
                    return
                }
                //Scroll to Up or Down
                mIsReverseScroll = position < mCurItem
            }

            // Pull-to-refresh is blocked on every page but the first, because the callback reports
            // that the child can scroll up. Reselecting the playing page returns early after
            // updating currentVideoBean. More data is requested within four pages of the end: with
            // 20 items, page 16 gives 20 > 20 (no load) and page 17 gives 21 > 20 (load),
            // repeating on each later page. Ad pages hide the whole panel.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                currentVideoBean = mVideoList[position]
                binding.rflVideo.setOnChildScrollUpCallback { parent, child ->
                    position != 0
                }

                if (position == mCurPos) return
                pageIndex=position
                startPlay(position)



                if (position+4>mVideoList.size){
                    danceViewModel.loadMoreVideo()
                }

                if (mVideoList[position].ttad==null){
                    onPageSelect()
                }else{
                    binding.llLike.visibility = View.GONE
                    binding.llComment.visibility = View.GONE
                    binding.llShare.visibility = View.GONE
                    binding.llReport.visibility = View.GONE
                    binding.tvLable.visibility = View.GONE
                    binding.tvTitle.visibility = View.GONE
                    binding.ivUser.visibility = View.GONE
                    binding.clAd.visibility = View.GONE
                }
            }

            // mCurItem is captured when dragging starts; any state other than idle pauses
            // preloading around mCurPos.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = binding.vpVideo.currentItem
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll)
                }
            }
        })
    }

    private var mVideoView: VideoView? = null
    private var mController: TikTokController? = null
    private var mCurPos: Int = 0


    private var mVideoAdapter: VideoAdapter? = null

    /**
     * Scans the attached children for the holder at this position; if the page is not laid out yet
     * nothing happens and mCurPos stays unchanged. Every child's tag must be a
     * VideoAdapter.ViewHolder, or the cast throws.
     */
    internal fun startPlay(position: Int) {
        val childCount: Int = binding.vpVideo.childCount
        var i = 0
        while (i < childCount) {

            val itemView: View = binding.vpVideo.getChildAt(i)

            val holder: VideoAdapter.ViewHolder = itemView.tag as VideoAdapter.ViewHolder
            if (holder.mPosition == position) {
                // The one player is released and detached from its old page before it is attached
                // to the new container.
                mVideoView?.release()
                Utils.removeViewFormParent(mVideoView)

                val videoBean: VideoBean = mVideoList[position]
                val playUrl = mPreloadManager.getPlayUrl(videoBean.videoUrl)

                mController?.addControlComponent(holder.mTikTokView, true)
                holder.mPlayerContainer.removeAllViews()
                if (mVideoList[position].ttad==null){
                    // The URL comes from the preload manager, and playback starts 300 ms after the
                    // view is attached.
                    mVideoView?.setUrl(playUrl)
                    holder.mPlayerContainer.addView(mVideoView, 0)
                    mVideoView?.postDelayed({ mVideoView?.start() },300)
                    // In this callback the video reward is claimed once for pageIndex, then the
                    // same URL is set again and restarted after 300 ms.
                    mVideoView?.addOnStateChangeListener2 {

                        if (mVideoList.getOrNull(pageIndex)?.type() == true) {
                            val bean = mVideoList[pageIndex]
                            bean.setType(false)
                            mVideoList[pageIndex] = bean
                            danceViewModel.income("video")
                        }

                        mVideoView?.release()
                        mVideoView?.setUrl(playUrl)
                        mVideoView?.postDelayed({ mVideoView?.start() },300)

                    }


                }else{
                    // An ad page shows the ad's own view; any exception while adding it only shows
                    // a toast.
                    try {
                        holder.mPlayerContainer.addView(mVideoList[position].ttad.expressAdView, 0)
                    }catch (e:Exception){
                        toast("广告加载失败",)
                    }
                }


                mCurPos = position
                break
            }
            i++
        }
    }

    /**
     * Submit sends the typed reason, and the dialog closes only when the report callback passes
     * true.
     */
    fun showReportDialog(){
        val builder = QMUIDialog.EditTextDialogBuilder(requireActivity())
        builder.setTitle("请输入举报理由")
            .addAction("取消") { dialog, index -> dialog.dismiss() }
            .addAction("提交") { dialog, index ->
                val content = builder.editText.text.toString()
                danceViewModel.report(currentVideoBean.id,content){
                    if (it) dialog.dismiss()
                }
            }
        builder.show()
    }

    /**
     * Set once a fresh list has finished its ad request; start() loads only before that and
     * pause() acts only after it.
     */
    private var isInit=false

    fun start() {
        if (!isInit){
            danceViewModel.getVideoList()
        }

    }
    fun pause() {
        if (isInit)    mVideoView?.pause()
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    /**
     * Every ad still held in the list is destroyed, then preload tasks and the video cache are
     * cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.pause()
        // The shared player is let go with the fragment.
        mVideoView?.release()
        for (videoBean in mVideoList){
            if (videoBean!=null && videoBean.ttad!=null){
                videoBean.ttad.destroy()
            }
        }
        mPreloadManager.removeAllPreloadTask()
        ProxyVideoCacheManager.clearAllCache(activity)
    }

    /**
     * Every result is forwarded to the share API. A matching 199 request and result code carries
     * the new comment count in "num" (default 0), which is written to the playing item and the
     * counter; a null intent skips it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(requireActivity()).onActivityResult(requestCode, resultCode, data)
        if (requestCode==199 && resultCode==199){
            data?: return
            mVideoList[mCurPos].discussNumber=data.getIntExtra("num",0).toString()
            binding.tvDiscussNum.text=data.getIntExtra("num",0).toString()
        }
    }

}
