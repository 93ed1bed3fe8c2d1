/*
 * Loads a user's profile and paged works from the api, follows or unfollows that user, and sends
 * an IM friend request. The first page posts both the works and the profile from one response.
 * Later pages go to a separate LiveData, so observers can tell a first load from an added page.
 * The caller supplies page numbers; no paging state is kept here.
 */
package com.torvevio.im.ui.dance.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ui.dance.bean.UserInfoBean
import com.torvevio.im.ui.main.bean.VideoBean
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class UserWorksViewModel : BaseViewModel() {

    val userWorkBeanList =
        MutableLiveData<List<VideoBean>>()

    /**
     * Filled only by loadMore, one post per later page.
     */
    val userWorkBeanListMore =
        MutableLiveData<List<VideoBean>>()

    //用户信息
    val userInfoBean = MutableLiveData<UserInfoBean>()

    fun getUserInfo(page: Int, size: Int, userId: String) {
        launch {
            // One response carries both the works (itemList) and the profile (ext); a null part is
            // skipped, so its LiveData keeps the previous value.
            api.userInfo(page, size, userId).success {
                it.itemList?.let {
                    userWorkBeanList.postValue(it)
                }
                it.ext?.let {
                    userInfoBean.postValue(it)
                }
            }
        }
    }
    fun loadMore( page: Int, size: Int, userId: String){
        withLoading {
            api.userInfo(page, size, userId).success {
                it.itemList?.let {
                    userWorkBeanListMore.postValue(it)
                }
            }
        }
    }

    fun concerns(userId: String, action: (Boolean) -> Unit) {
        withLoading {
            api.concerns(userId).result {
                // Only the success flag reaches the caller; the response body is not passed on.
                action.invoke(it.isSuccess())
            }
        }
    }
    fun cancelConcerns(userId: String, action: (Boolean) -> Unit) {
        withLoading {
            api.cancelConcerns(userId).result {
                action.invoke(it.isSuccess())
            }
        }
    }

    /**
     * Builds a friend request with a fixed source and greeting and hands it to the Tencent IM
     * friendship manager.
     */
    fun addFriend(userId : String) {
        val application = V2TIMFriendAddApplication(userId)
        application.setAddSource("关注")
        application.setAddWording("你好啊，我关注了你")
        V2TIMManager.getFriendshipManager().addFriend(application,object :
            V2TIMValueCallback<V2TIMFriendOperationResult?> {
            override fun onError(code: Int, desc: String) {
            }

            override fun onSuccess(v2TIMFriendOperationResult: V2TIMFriendOperationResult?) {
            }
        })
    }
}
