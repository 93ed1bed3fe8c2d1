/*
 * Loads topics into LiveData for observers and sends a video publish request. Province, city and
 * area are filled from the last known location when one exists.
 */
package com.torvevio.im.ui.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.tools.AMapTools
import com.torvevio.im.ui.video.bean.TopicBean

class PublishVideoViewModel : BaseViewModel() {
    val topicList = MutableLiveData<List<TopicBean>>()

    var province = ""
    var area = ""
    var city = ""
    var coverImage = ""
    var danceCategoryId = ""
    var title = ""
    var topicId = ""
    var uploadCategory = ""
    var videoUrl = ""

    fun topicList() {
        withLoading {
            val result = api.topicList()
            result.success {
                // postValue is used here so the update is allowed off the main thread.
                topicList.postValue(it)
            }
        }
    }

    /**
     * These parameters shadow the same-named properties, so the request uses the passed values and
     * those properties stay unchanged.
     */
    fun publicVideo(coverImage: String, title: String, topicId: String, videoUrl: String, action: () -> Unit) {
        // With no last location, the earlier values are sent; they start empty.
        AMapTools.getLastLocation()?.let {
            province = it.province
            area = it.district
            city = it.city
        }

        withLoading {
            val result =
                api.releaseVideo(province, area, city, coverImage, "", title, topicId, "", videoUrl)
            result.success {
                action()
            }
        }
    }
}
