/*
 * Shows a scrollable, grouped list of money tasks: each MoneyTaskBean becomes a title row followed
 * by one row per MoneyTask in its list. setTaskList copies the input and calls loadView, which
 * rebuilds every row from scratch inside a single vertical LinearLayout that is the ScrollView's
 * only child. Rows call back through onItemClick and onButtonItemClick with the group bean, the
 * task and both indices. The button callback must be registered before setTaskList, because its
 * listener is attached only while rows are built.
 */
package com.torvevio.im.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torvevio.im.R
import com.torvevio.im.ext.load
import com.torvevio.im.ui.money.bean.MoneyTask
import com.torvevio.im.ui.money.bean.MoneyTaskBean

class MoneyTaskInfoListView : ScrollView {
    /**
     * Read when a row is clicked, so it may be set before or after setTaskList.
     */
    private var onItemClick: ((taskBean: MoneyTaskBean, task: MoneyTask, index: Int, subIndex: Int) -> Unit)? =
        null


    private var onItemButtonClick: ((taskBean: MoneyTaskBean, task: MoneyTask, index: Int, subIndex: Int) -> Unit)? =
        null


    /**
     * Created once and reused on every rebuild; a ScrollView may hold only one direct child, so
     * all rows go in here.
     */
    private val contentView: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }


    /**
     * Own copy of the caller's list, so later changes to that list do not shift the indices
     * captured by row click handlers.
     */
    private var taskList = arrayListOf<MoneyTaskBean>()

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
    }

    fun setTaskList(taskList: List<MoneyTaskBean>) {
        this.taskList.clear()
        this.taskList.addAll(taskList)
        loadView()

    }

    private fun getTitleView(title: String, image: String): View {
        val titleView = LayoutInflater.from(context).inflate(R.layout.view_task_info_title, null)

        val ivPic = titleView.findViewById<ImageView>(R.id.iv_title_img)

        // A failed image load falls back to the launcher icon.
        Glide.with(this).load(image).error(R.mipmap.ic_launcher).into(ivPic)
        titleView.findViewById<TextView>(R.id.tv_task_title).text = title
        return titleView
    }

    private fun getTaskView(task: MoneyTask, index: Int, subIndex: Int): View {
        val taskView = LayoutInflater.from(context).inflate(R.layout.view_task_info_content, null)
        taskView.setBackgroundColor(Color.WHITE)


        taskView.findViewById<TextView>(R.id.tv_task_name).text = task.title
        taskView.findViewById<TextView>(R.id.tv_task_info).text = "奖励${task.goldNumber}相思豆"



        val image = taskView.findViewById<ImageView>(R.id.iv_img)


        image.load(task.icon)

        taskView.findViewById<TextView>(R.id.btn_makeMoney).text = task.getStatusText()


        // Checked at build time: if no button callback is set yet, the button gets no listener
        // until the next setTaskList.
        if (onItemButtonClick != null) {
            taskView.findViewById<TextView>(R.id.btn_makeMoney).setOnClickListener {
                // Looks up the group bean by index at click time; the index stays valid because
                // every setTaskList rebuilds all rows.
                onItemButtonClick?.invoke(taskList[index], task, index, subIndex)
            }
        }

        taskView.setOnClickListener {
            onItemClick?.invoke(taskList[index], task, index, subIndex)
        }
        return taskView
    }

    private fun loadView() {
        // Clearing both levels keeps the ScrollView at one child; adding contentView again while
        // it still had a parent would throw.
        removeAllViews()
        contentView.removeAllViews()
        // For two beans with 2 and 0 tasks the children are title0, task(0,0), task(0,1), title1.
        taskList.forEachIndexed { index, taskBean ->
            contentView.addView(getTitleView(taskBean.name, taskBean.image))
            // A null list yields a title with no task rows under it.
            taskBean.list?.forEachIndexed { indexSub, task ->
                contentView.addView(getTaskView(task, index, indexSub))
            }
        }

        addView(contentView)
    }


    fun onItemClick(onItemClick: (taskBean: MoneyTaskBean, task: MoneyTask, index: Int, subIndex: Int) -> Unit) {
        this.onItemClick = onItemClick
    }


    fun onButtonItemClick(onItemButtonClick: (taskBean: MoneyTaskBean, task: MoneyTask, index: Int, subIndex: Int) -> Unit) {
        this.onItemButtonClick = onItemButtonClick
    }

}
