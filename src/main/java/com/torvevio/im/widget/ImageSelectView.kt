/*
 * A three-column image picker: the view owns data, and its inner adapter draws one tile per entry.
 * An entry with isAdd shows the add icon, and tapping it reports its position through onAddClick.
 * That position is also remembered as the default index for later addData and removeData calls.
 * addData and removeData keep at most one add tile, and only while fewer than maxImage real images
 * are present.
 */
package com.torvevio.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvevio.im.R
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.load

class ImageSelectView : RecyclerView {

    private val imageSelectAdapter: ImageSelectAdapter by lazy {
        ImageSelectAdapter()
    }
    /**
     * Pixel sizes are computed once at construction from dp values, so they follow the screen
     * density.
     */
    private val padding16: Int = dp2px(16f, context)
    private val padding8: Int = dp2px(8f, context)
    private val imageSize: Int = dp2px(110f, context)
    /**
     * Receives the tapped position and its bean for real images only; add-tile taps go to
     * onAddClick instead.
     */
    private var onClick: ((Int, ImageBean) -> Unit)? = null
    private var onAddClick: ((Int) -> Unit)? = null
    val data: ArrayList<ImageBean> = arrayListOf()
    private var onAddPosition: Int = 0
    var maxImage: Int = 3

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        setPadding(padding16, 0, padding16, 0)
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, 3)
        adapter = imageSelectAdapter
        // add_img
        initAddImg()
    }

    /**
     * Both branches of the position expression equal data.size, so the add tile is always appended
     * last. Nothing is added if one already exists.
     */
    private fun initAddImg() {
        if (data.none { it.isAdd }) addData(
            if (data.isNotEmpty()) data.size else 0,
            ImageBean(isAdd = true)
        )
    }

    fun setOnClick(onClick: (Int, ImageBean) -> Unit) {
        this.onClick = onClick
    }

    fun setOnAddClick(onAddClick: (Int) -> Unit) {
        this.onAddClick = onAddClick
    }

    /**
     * The add tile has an empty image, so this returns only picked or remote images.
     */
    fun getDataNotNull(): List<ImageBean> {
        return data.filter {
            it != null && it.image.isNotEmpty()
        }
    }

    /**
     * Example with maxImage 3: data [a, b, add] and addData(2, c) gives [a, b, c, add]. That is
     * three real images, which reaches the limit, so the add tile is removed, leaving [a, b, c].
     */
    fun addData(position: Int = onAddPosition, imageBean: ImageBean) {
        data.add(position, imageBean)
        imageSelectAdapter.notifyDataSetChanged()
        // 图片数量达到上限时就不需要展示添加图
        if (data.count { !it.isAdd } >= maxImage) data.removeIf {
            it.isAdd
        }
    }

    /**
     * Example: [a, b, c] and removeData(1) gives [a, c]. Two real images is below 3, so initAddImg
     * appends the tile, giving [a, c, add].
     */
    fun removeData(position: Int = onAddPosition) {
        data.removeAt(position)
        // 图片数量未达到上限时需要展示添加图
        if (data.count { !it.isAdd } < maxImage) {
            initAddImg()
        }
        imageSelectAdapter.notifyDataSetChanged()
    }

    /**
     * The add tile comes back at the start, where the default insert position now points.
     */
    fun clearData() {
        data.clear()
        onAddPosition = 0
        initAddImg()
        imageSelectAdapter.notifyDataSetChanged()
    }

    data class ImageBean(
        var isRemote: Boolean = false,
        var isAdd: Boolean = false,
        var image: String = ""
    )

    /**
     * Every data change calls notifyDataSetChanged. All tiles are therefore rebound, which keeps
     * the positions captured in onBindViewHolder current.
     */
    inner class ImageSelectAdapter : Adapter<ImageSelectAdapter.ImageSelectViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageSelectViewHolder {
            val imageView = ImageView(this@ImageSelectView.context)
            // LayoutParams resolves to RecyclerView.LayoutParams here: full column width and a
            // fixed 110dp height.
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, imageSize
            )
            imageView.layoutParams = layoutParams
            imageView.setPadding(padding8, padding8, padding8, padding8)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return ImageSelectViewHolder(imageView)
        }

        override fun onBindViewHolder(holder: ImageSelectViewHolder, position: Int) {
            val imageBean = data[position]
            if (imageBean.isAdd) {
                holder.imageView.load(R.drawable.ic_img_add)
            } else {
                holder.imageView.load(imageBean.image)
            }
            // The listener captures position and bean as of this bind, so a tap reports the index
            // the tile had when last bound.
            holder.imageView.setOnClickListener {
                if (imageBean.isAdd) {
                    onAddClick?.invoke(position)
                    onAddPosition = position
                } else {
                    onClick?.invoke(position, imageBean)
                }
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        inner class ImageSelectViewHolder(itemView: View) : ViewHolder(itemView) {
            var imageView: ImageView

            init {
                // The cast holds because onCreateViewHolder always passes a bare ImageView.
                imageView = itemView as ImageView
            }
        }
    }
}
