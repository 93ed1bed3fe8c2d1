/*
 * Screen for publishing a short video: it takes the local video path from the intent's "file"
 * extra, lets the user pick a cover image and a topic from a horizontal list, and shows the
 * current address from a location callback. On publish it checks that a video path and title
 * exist. It then uploads the video, uploads the cover inside the video's callback, and only inside
 * the cover's callback sends the cover URL, title, selected topic id and video URL through the
 * view model, finishing on success. The location callback is registered under a key that onDestroy
 * removes.
 */
package com.torvevio.im.ui.video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityPublishVideoBinding
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.load
import com.torvevio.im.ext.selectImage
import com.torvevio.im.ext.toast
import com.torvevio.im.tools.AMapTools
import com.torvevio.im.tools.cos.COSTools
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.video.adapter.TopicListAdapter
import com.torvevio.im.ui.video.viewmodel.PublishVideoViewModel
import java.io.File

/**
 * 发布短视频
 */
class PublishVideoActivity : BindingBaseActivity<ActivityPublishVideoBinding>(R.layout.activity_publish_video) {

    val viewModel: PublishVideoViewModel by viewModels()

    val adapter: TopicListAdapter by lazy { TopicListAdapter() }

    var videoFile: String? = ""
    var coverImage: String? = ""

    val loginBean: LoginBean? by lazy { LoginBean.getLoginBean() }

    override fun init(savedInstanceState: Bundle?) {
        binding.rvTopic.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvTopic.adapter = adapter
        
        // Each emission replaces the whole adapter list rather than appending to it.
        viewModel.topicList.observe(this) {
            adapter.data.clear()
            adapter.addData(it)
            adapter.notifyDataSetChanged()
        }
        
        viewModel.topicList()
        
        videoFile = intent.getString("file", "")
        
        // 255 * 0.4 = 102, so the cover background is drawn at about 40% opacity.
        binding.tvCoverBg.background.alpha = (255 * 0.4f).toInt()

        binding.ivCover.setOnClickListener {
            selectImage { list ->
                coverImage = list[0]?.realPath
                coverImage?.let { binding.ivCover.load(it) }
            }
        }

        AMapTools.locationHandler("PUBLISH_LOCATION") {
            binding.tvLocation.text = it.address
        }

        binding.btnPublish.setOnClickListener {
            if (videoFile.isNullOrEmpty()){
                toast("请选择视频")
                return@setOnClickListener
            }
            if(binding.etTitle.text.toString().isEmpty()){
                toast("请输入标题")
                return@setOnClickListener
            }
            upLoadVideo()
        }
    }

    /**
     * 上传视频
     */
    fun upLoadVideo(){
        showLoad("上传中")
        // One timestamp is shared by the video key and the cover key, so both uploads of a post
        // carry the same suffix; a null loginBean puts "null" into the cover key.
        val time = System.currentTimeMillis()
        // 上传视频，再上传封面
        COSTools.uploadFile(File(videoFile),"video-$time") { videoUrl ->
            COSTools.upload(File(coverImage),"video-cover-${loginBean?.id}${time}") { imageUrl ->
                //上传到服务器
                viewModel.publicVideo(imageUrl ?: "",
                    binding.etTitle.text.toString(),
                    adapter.getSelectId(),videoUrl ?: ""
                ) { toast("上传成功!");finish() }
            }
        }
    }

    /**
     * 获取视频缩略图
     * 通过 MediaMetadataRetriever 取视频中的一帧
     */
    fun getVideoThumbnail(videoPath: String): Bitmap? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(videoPath)
        // The retriever is released once the frame is read, before the frame is returned.
        return mediaMetadataRetriever.frameAtTime.also { mediaMetadataRetriever.release() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same key as the one registered in init, so the callback stops updating this screen after
        // it is destroyed.
        AMapTools.removeLocationAction("PUBLISH_LOCATION")
    }
}
