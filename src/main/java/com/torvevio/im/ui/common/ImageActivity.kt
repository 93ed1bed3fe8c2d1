/*
 * Shows one image full screen. start puts the image string into the intent under "IMAGE", init
 * loads it into the photo view once binding exists, and any tap on the photo closes the screen.
 */
package com.torvevio.im.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityImageBinding
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.load

class ImageActivity : BindingBaseActivity<ActivityImageBinding>(R.layout.activity_image) {
    companion object {
        fun start(context: Context, img: String) {
            val intent = Intent(context, ImageActivity::class.java)
            intent.putExtra("IMAGE", img)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily, so the intent is read on first use in init rather than at construction.
     */
    private val image by lazy { intent.getString("IMAGE") }

    override fun init(savedInstanceState: Bundle?) {
        binding.image.load(image)
        binding.image.setOnPhotoTapListener { _, _, _ ->
            finish()
        }
    }
}
