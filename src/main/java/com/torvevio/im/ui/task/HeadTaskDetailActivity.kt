/*
 * Shows one step of a head task and lets the user save or share its image. start() passes a pid
 * and task id as intent extras, which are read lazily when init requests the step from the API. On
 * success, the title and content fill text views and the url goes into picUrl. Glide also loads
 * that url as a bitmap into imageBitmap and the image view. The save button writes imageBitmap to
 * the album, and the share button sends picUrl through Umeng to the WEIXIN platform. Both depend
 * on the request and image load having finished first.
 */
package com.torvevio.im.ui.task

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityTaskDetailBinding
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.toast
import com.torvevio.im.http.api
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import java.io.File

class HeadTaskDetailActivity : BindingBaseActivity<ActivityTaskDetailBinding>(R.layout.activity_task_detail) {
    private val pid by lazy { intent.getString("HEAD_TASK_PID") }
    private val taskId by lazy { intent.getString("HEAD_TASK_TASKIDt") }
    var picUrl=""
    companion object {
        /**
         * The extra keys written here must match the ones the lazy pid and taskId fields read,
         * including their exact spelling.
         */
        fun start(context: Context, pid:String, taskId:String) {
            val starter = Intent(context, HeadTaskDetailActivity::class.java)
                .putExtra("HEAD_TASK_PID", pid)
                .putExtra("HEAD_TASK_TASKIDt", taskId)
            context.startActivity(starter)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        getTaskDetail()
        binding.tvSave.setOnClickListener { saveImage() }
        binding.tvShare.setOnClickListener {
            // picUrl is only set once getTaskDetail's request succeeds.
            var uMImage = UMImage(this@HeadTaskDetailActivity,picUrl)
            var shareAction = ShareAction(this@HeadTaskDetailActivity)
          shareAction.withMedia(uMImage).setPlatform(SHARE_MEDIA.WEIXIN).share()
        }
    }

    private fun getTaskDetail() {
        withLoading {
            var result = api().headTaskStep(pid, taskId)

            result.success{
                binding.tv1.setText(it.title)
                binding.tvStep1.setText(it.content)
                picUrl=it.url
                Glide.with(this@HeadTaskDetailActivity).asBitmap()
                    .load(it.url)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Keeps the decoded bitmap so saveImage can write it to the album
                            // later.
                            imageBitmap = resource
                            binding.ivCode.setImageBitmap(resource)
                        }
                    })

            }
        }
    }
    private var imageFile: File? = null
    private var imageBitmap: Bitmap? = null
    /**
     * 保存二维码
     */
    private fun saveImage() {
        // Holds the saved file, or null when the save fails; the toast below picks its message
        // from that.
        imageFile = ImageUtils.save2Album(imageBitmap, Bitmap.CompressFormat.JPEG)
        toast(if (imageFile != null) "已经保存到您的相册" else "保存失败")
    }

    /**
     * 分享
     */
    private fun shareImage() {
        imageFile = ImageUtils.save2Album(imageBitmap, Bitmap.CompressFormat.JPEG)
        startActivity(IntentUtils.getShareImageIntent(imageFile));
    }
}
