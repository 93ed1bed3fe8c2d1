/*
 * Loads a user's videos page by page. getVideoList resets pageIndex and posts the first page to
 * videoList, while loadMoreVideo advances pageIndex and posts each next page to moveVideList. Both
 * calls share pageIndex, so getVideoList must run before paging starts again.
 */
package com.torvevio.im.ui.dance.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.global.Constant
import com.torvevio.im.ui.main.bean.VideoBean

class VideoViewModel : BaseViewModel() {

    val videoList =
        MutableLiveData<List<VideoBean>>()

    val moveVideList =
        MutableLiveData<List<VideoBean>>()

    //上滑加载更多
    var pageIndex = Constant.PageSize.DEFAULT_PAGE
    var pageSize = Constant.PageSize.DEFAULT_PAGE_SIZE
    fun getVideoList(userId : String) {
        pageIndex = Constant.PageSize.DEFAULT_PAGE
        launch {
            api.userInfo(pageIndex, pageSize,userId).success {
                it.itemList?.let {
                    videoList.postValue(it)
                }
            }
        }
    }
    //上滑加载更多
    fun loadMoreVideo(userId: String){
        // Incremented before the request starts and never rolled back in this class.
        pageIndex ++
        launch {
            api.userInfo(pageIndex, pageSize,userId).success {
                it.itemList?.let {
                    moveVideList.postValue(it)
                }
            }
        }

    }
}
