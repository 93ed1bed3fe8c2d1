/*
 * Walks a server-supplied list of video URLs one at a time, playing each, capturing a frame as a
 * JPEG cover and uploading it. getVideoList fills the shared urls queue and calls start, which
 * plays the queue's first entry. The STATE_PLAYING listener captures, saves, previews and uploads
 * the cover, then removes that URL and calls start again, so the loop ends with a completion toast
 * once urls is empty. currentUrl is the only link between the video that is playing and the cover
 * being built.
 */
package com.torvevio.im.ui.test

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityVideoTestBinding
import com.torvevio.im.ext.delay
import com.torvevio.im.ext.toast
import com.torvevio.im.http.api
import com.torvevio.im.tools.cos.COSTools

import java.io.File

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoCoverCreatorActivity : BindingBaseActivity<ActivityVideoTestBinding>(R.layout.activity_video_test) {

    var currentUrl: String = ""
    val urls = arrayListOf<String>()

    override fun init(savedInstanceState: Bundle?) {
        binding.btnStart.setOnClickListener {
            getVideoList()
        }
        initView()
    }

    private fun initView() {

        binding.videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {

            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    VideoView.STATE_PLAYING -> {
                        delay(1000L) {
                            //生成封面
                            val cover = File(thisActivity.cacheDir, "/cover/${currentUrl.split("/").last().split(".").first()}.jpg")
                            val videoBitmap = binding.videoView.doScreenShot()
                                ?: MediaMetadataRetriever().run { setDataSource(currentUrl, HashMap()); getFrameAtTime(1_000_000L) }
                            saveCoverImg(videoBitmap, cover)
                            // The preview loads the cover once it is saved.
                            Glide.with(thisActivity).load(cover).into(binding.ivCover)
                            COSTools.uploadFile(cover, "/cover/${currentUrl.split("/").last().split(".").first()}.jpg") {
                                toast("成功上传:$it")
                                // Removing the URL before start lets start pick the next first
                                // entry.
                                urls.remove(currentUrl)
                                binding.videoView.pause()
                                start()
                            }
                        }

                    }
                }
            }
        })
    }

    fun start() {
        if (urls.isNotEmpty()) {
            currentUrl = urls.first()
            binding.videoView.release()
            binding.videoView.setUrl(currentUrl)
            binding.videoView.start()
        } else {
            toast("上传完毕")
        }
    }

    fun saveCoverImg(bitmap: Bitmap?, file: File): Boolean {
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)
    }

    private fun getVideoList() {
        launch {
            val list =api().videoList()
            urls.clear()
            urls.addAll(list)
            delay(1000L){
               start()
            }
        }
    }
}
