package com.torvevio.im.tools

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

/**
 * Center-crops to the target size first, then applies a stack blur of the given radius (default
 * 90).
 */
class BlurTransformation(val radius: Int = 90) : CenterCrop() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val transform = super.transform(pool, toTransform, outWidth, outHeight)
        // Blurring the cropped bitmap keeps the radius relative to output-size pixels.
        return ImageUtils.stackBlur(transform, radius)
    }

    // The key, equals and hashCode carry the radius, so a blurred image is cached apart from a plain
    // center crop and from other radii.
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("${javaClass.name}$radius".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius

    override fun hashCode() = javaClass.name.hashCode() * 31 + radius
}
