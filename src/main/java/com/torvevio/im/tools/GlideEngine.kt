/*
 * Supplies PictureSelector with image loading through Glide, as one lazily created instance.
 * Plain, folder and grid loads go straight into the ImageView. Folder loads are decoded as 180×180
 * bitmaps and grid cells as 200×200, both centre-cropped. The preview load decodes a bitmap
 * itself, then puts it either in the normal ImageView or in the subsampling view used for long
 * images, and shows the caller's loading indicator while it works.
 */
package com.torvevio.im.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector v2 image engine over Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // The indicator is hidden again both when the bitmap is ready and when the load fails.
        callback?.onShowLoading()
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                // Without a long-image view, each bitmap goes to the plain ImageView.
                // MediaUtils.isLongImg decides from width and height alone.
                val long = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                // Exactly one of the two views ends up visible, so switching between long and
                // normal images needs no other reset.
                longImageView?.visibility = if (long) View.VISIBLE else View.GONE
                imageView.visibility = if (long) View.GONE else View.VISIBLE
                if (long) longImageView?.setImage(ImageSource.cachedBitmap(resource)) else imageView.setImageBitmap(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            // Nothing to release here: the bitmap is handed to the views, and this target keeps no
            // reference to it.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    companion object {
        private val instance by lazy { GlideEngine() }
        fun createGlideEngine(): GlideEngine = instance
    }
}
