package com.torvevio.im.ui.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.torvevio.im.ext.load
import com.torvevio.im.tools.cache.PreloadManager
import com.torvevio.im.ui.main.bean.VideoBean
import com.torvevio.im.widget.TikTokView

/**
 * One page per video: a container for the shared player (or an ad view) under the cover overlay.
 * Each page root carries its ViewHolder as tag; pages are recycled, preferably at the same position.
 */
class VideoAdapter(private val mVideoBeans: ArrayList<VideoBean>) : PagerAdapter() {

    private val mViewPool = ArrayList<View>()

    override fun getCount(): Int = mVideoBeans.size

    override fun isViewFromObject(view: View, o: Any): Boolean = view === o

    override fun getItemPosition(o: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mViewPool.firstOrNull { (it.tag as ViewHolder).mPosition == position }?.also { mViewPool.remove(it) }
            ?: mViewPool.removeLastOrNull() ?: FrameLayout(container.context).also { ViewHolder(it) }
        val holder = view.tag as ViewHolder
        val item = mVideoBeans[position]
        if (holder.mPosition != position) holder.mPlayerContainer.removeAllViews()
        // Ad pages (no video url) get their ad view in the container and no cover overlay.
        holder.mTikTokView.visibility = if (item.videoUrl.isEmpty()) View.GONE else View.VISIBLE
        if (item.videoUrl.isNotEmpty()) PreloadManager.getInstance(container.context).addPreloadTask(item.videoUrl, position)
        holder.mTikTokView.thumb.load(item.coverImage)
        holder.mPosition = position
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        val view = o as View
        container.removeView(view)
        mVideoBeans.getOrNull(position)?.videoUrl?.let {
            if (it.isNotEmpty()) PreloadManager.getInstance(container.context).removePreloadTask(it)
        }
        mViewPool.add(view)
    }

    class ViewHolder(root: FrameLayout) {
        var mPosition = 0
        val mPlayerContainer = FrameLayout(root.context)
        val mTikTokView = TikTokView(root.context)

        init {
            root.addView(mPlayerContainer, FrameLayout.LayoutParams(-1, -1))
            root.addView(mTikTokView, FrameLayout.LayoutParams(-1, -1))
            root.tag = this
        }
    }
}
