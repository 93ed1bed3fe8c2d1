/*
 * Pages through either the user's own works or their liked works, chosen by isMy, and posts each
 * page through LiveData. loadVideoList resets to the first page and fills videoList, while
 * loadMoreVideo steps pageIndex forward and posts the next page to moveVideList.
 */
package com.torvevio.im.ui.dance.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.global.Constant
import com.torvevio.im.http.api
import com.torvevio.im.ui.main.bean.VideoBean

class LikeVideoViewModel : BaseViewModel() {
    val videoList= MutableLiveData<List<VideoBean>>()
    /**
     * Receives only the pages after the first, kept apart from videoList, so an observer can tell
     * a fresh list from an extra page.
     */
    val moveVideList = MutableLiveData<List<VideoBean>>()
    var pageIndex = Constant.PageSize.DEFAULT_PAGE
    var pageSize = Constant.PageSize.DEFAULT_PAGE_SIZE

    // true: own works, false: liked works
    var isMy = true
    fun loadVideoList() {
        pageIndex = Constant.PageSize.DEFAULT_PAGE
        launch {
            if (!isMy){
                api().myZanWorks(pageIndex,pageSize).success {
                    it.itemList?.let {
                        videoList.postValue(it)
                    }
                }
            }else{
                api().myWorks(pageIndex,pageSize).success {
                    it.itemList?.let {
                        videoList.postValue(it)
                    }
                }
            }
        }
    }

    fun loadMoreVideo() {
        // Advanced before the request, so the first call after loadVideoList asks for DEFAULT_PAGE
        // + 1; a response whose itemList is null posts nothing.
        pageIndex++
        launch {
            if (!isMy){
                api().myZanWorks(pageIndex,pageSize).success {
                    it.itemList?.let {
                        moveVideList.postValue(it)
                    }
                }
            }else{
                api().myWorks(pageIndex,pageSize).success {
                    it.itemList?.let {
                        moveVideList.postValue(it)
                    }
                }
            }
        }
    }
}
