/*
 * Builds a flat vertical list of money tasks directly in this LinearLayout: for each MoneyTaskBean
 * a title row, then one row per MoneyTask. setTaskList copies the input and rebuilds all children
 * through loadView. The action button label on every row comes from type, and a row click reports
 * the group bean, the task and both indices through onItemClick. Because type is read only while
 * rows are built, changing it affects rows only after the next setTaskList.
 */
package com.torvevio.im.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torvevio.im.R
import com.torvevio.im.ext.autoInvisible
import com.torvevio.im.ext.load
import com.torvevio.im.ui.money.bean.MoneyTask
import com.torvevio.im.ui.money.bean.MoneyTaskBean

class MoneyTaskListView : LinearLayout {
    //标签类型 0 活动 1 群友 2 热门
    var type: Int = TYPE_ACTIVITY
    /**
     * Read at click time, so it can be set before or after setTaskList.
     */
    private var onItemClick: ((taskBean: MoneyTaskBean, task: MoneyTask, index: Int, subIndex: Int) -> Unit)? =
        null

    companion object {
        const val TYPE_ACTIVITY = 0
        const val TYPE_GROUP = 1
        const val TYPE_HOT = 2
    }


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
        orientation = VERTICAL
    }

    fun setTaskList(taskList: List<MoneyTaskBean>) {
        this.taskList.clear()
        this.taskList.addAll(taskList)
        loadView()
    }

    private fun getTitleView(title: String, image: String): View {
        val titleView = LayoutInflater.from(context).inflate(R.layout.view_task_title, null)

        val ivPic = titleView.findViewById<ImageView>(R.id.iv_title_img)

        Glide.with(this).load(image).error(R.mipmap.ic_launcher).into(ivPic)
        titleView.findViewById<TextView>(R.id.tv_task_title).text = title
        return titleView
    }

    private fun getTaskView(task: MoneyTask, index: Int, subIndex: Int): View {
        val taskView = LayoutInflater.from(context).inflate(R.layout.view_task_content, null)
        taskView.setBackgroundColor(Color.WHITE)

        // The tag's visibility follows whether category is non-empty; how it is hidden is left to
        // autoInvisible.
        taskView.findViewById<TextView>(R.id.tv_tag).autoInvisible(!task.category.isNullOrEmpty())
        taskView.findViewById<TextView>(R.id.tv_tag).text = task.category

        taskView.findViewById<TextView>(R.id.tv_task_name).text = task.title
        taskView.findViewById<TextView>(R.id.tv_task_info).text = task.illustrate


        val image = taskView.findViewById<ImageView>(R.id.iv_img)


        image.load(task.icon)

        // TYPE_ACTIVITY and TYPE_GROUP share one label; TYPE_HOT and any other value get the
        // second label.
        taskView.findViewById<TextView>(R.id.btn_makeMoney).text = when (type) {
            TYPE_ACTIVITY -> "去领取"
            TYPE_GROUP -> "去领取"
            else -> "去看看"
        }

        taskView.setOnClickListener {
            // The group bean is looked up by index at click time, which stays in step because each
            // setTaskList rebuilds every row.
            onItemClick?.invoke(taskList[index], task, index, subIndex)
        }



        return taskView
    }

    private fun loadView() {
        // Drops the previous rows so repeated setTaskList calls do not append duplicates.
        removeAllViews()
        taskList.forEachIndexed { index, taskBean ->
            addView(getTitleView(taskBean.name, taskBean.image))
            // A null list yields a title with no task rows; for beans with 1 and 2 tasks the
            // children are title0, task(0,0), title1, task(1,0), task(1,1).
            taskBean.list?.forEachIndexed { indexSub, task ->
                addView(getTaskView(task, index, indexSub))
            }
        }
    }


    fun onItemClick(onItemClick: (taskBean: MoneyTaskBean, task: MoneyTask, index: Int, subIndex: Int) -> Unit) {
        this.onItemClick = onItemClick
    }

}
