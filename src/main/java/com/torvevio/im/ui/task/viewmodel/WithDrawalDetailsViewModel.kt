package com.torvevio.im.ui.task.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.task.bean.WithDrawalDetailsBean

class WithDrawalDetailsViewModel : BaseViewModel() {
    val loginBean: LoginBean? by lazy { LoginBean.getLoginBean() }
    val blindList = MutableLiveData<List<WithDrawalDetailsBean>>()
    val blindMoreList = MutableLiveData<List<WithDrawalDetailsBean>>()

    var pageIndex = 1

    /**
     * Restarts at page 1 with ten items per page, and results go to blindList, separate from
     * blindMoreList.
     */
    fun getList(type:String) {
        pageIndex = 1
        launch {
            api.withdrawalDetails(pageIndex,10,type).success {
                it.itemList?.let {
                    blindList.postValue(it)
                }
            }
        }
    }

    fun loadMoreList(type:String) {
        // Advanced before the request, so the first load-more after getList fetches page 2.
        pageIndex++
        launch {
            api.withdrawalDetails(pageIndex,10,type).success {
                it.itemList?.let {
                    blindMoreList.postValue(it)
                }
            }
        }
    }
}
