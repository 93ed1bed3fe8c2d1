package com.torvevio.im.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.global.Constant
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.main.bean.IndexBean

class MainFragmentViewModel : BaseViewModel() {

    /**
     * Each page is set on its own, on the main thread, so none is merged away; the card stack appends what it receives.
     */
    val indexBeanList = MutableLiveData<List<IndexBean>>()

    private var pageIndex = Constant.PageSize.DEFAULT_PAGE

    fun getIndex() {
        pageIndex = Constant.PageSize.DEFAULT_PAGE
        load()
    }

    fun loadMore() {
        pageIndex++
        load()
    }

    private fun load() {
        launch {
            api.index(pageIndex, Constant.PageSize.DEFAULT_PAGE_SIZE, LoginBean.getLoginBean()?.userId ?: "")
                .success { it.itemList?.let { list -> indexBeanList.value = list } }
        }
    }
}
