/*
 * Pages through withdrawal records of one type, sharing a single page counter: getList resets it
 * and posts to detailsList, and loadMoreList advances it and posts to detailsMoreList, so first
 * pages and later pages reach separate observers.
 */
package com.torvevio.im.ui.task.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.global.Constant
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.task.bean.WithDrawalDetailsBean

class WithDrawalDetailsViewModel : BaseViewModel() {
    val loginBean: LoginBean? by lazy { LoginBean.getLoginBean() }
    val detailsList = MutableLiveData<List<WithDrawalDetailsBean>>()
    val detailsMoreList = MutableLiveData<List<WithDrawalDetailsBean>>()

    /**
     * Shared by both loaders, so loadMoreList counts up from wherever the last getList left it.
     */
    var pageIndex = Constant.PageSize.DEFAULT_PAGE

    /**
     * Restarts at page 1 with ten items per page, and results go to detailsList, separate from
     * detailsMoreList.
     */
    fun getList(type:String) {
        pageIndex = Constant.PageSize.DEFAULT_PAGE
        launch {
            api.withdrawalDetails(pageIndex,Constant.PageSize.DEFAULT_PAGE_SIZE,type).success {
                // A null itemList posts nothing, so observers keep their previous list.
                it.itemList?.let {
                    detailsList.postValue(it)
                }
            }
        }
    }

    fun loadMoreList(type:String) {
        // This is advanced before the request and not restored, so after a failed request the next
        // call asks for the page after.
        pageIndex++
        launch {
            api.withdrawalDetails(pageIndex,Constant.PageSize.DEFAULT_PAGE_SIZE,type).success {
                it.itemList?.let {
                    detailsMoreList.postValue(it)
                }
            }
        }
    }
}
