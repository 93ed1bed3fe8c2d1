/*
 * Backs a short-video screen, loading paged video lists for a tag and upload category from the
 * server api and handling likes, play counts, follows, reports, income requests and video
 * downloads. Results are posted to LiveData fields for the UI to observe. getVideoList restarts
 * paging and posts to videoList, while loadMoreVideo posts later pages to moveVideList, so the
 * screen has to watch both lists. getLocation starts a single high-accuracy AMap fix, which comes
 * back through onLocationChanged into mLocation.
 */
package com.torvevio.im.ui.main.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.LogUtils
import com.torvevio.im.App
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.global.Constant
import com.torvevio.im.ext.toast
import com.torvevio.im.http.api
import com.torvevio.im.tools.Downloader
import com.torvevio.im.ui.main.bean.VideoBean
import java.io.File

/**
 * Registers itself as the AMap listener, so location fixes come back here rather than through a
 * separate callback object.
 */
class DanceViewModel : BaseViewModel(), AMapLocationListener {
    //关注列表tag=0 ；分类tag =1
    var isFollow = false

    //当前的位置信息
    val mLocation = MutableLiveData<AMapLocation>()

    val videoList = MutableLiveData<List<VideoBean>>()
    val moveVideList = MutableLiveData<List<VideoBean>>()

    //变现的结果
    var incomeResult = MutableLiveData<String>()

    /**
     * Both zan and cancelZan post here, so one observer gets the server's new like count together
     * with the flag that says which action produced it.
     */
    val likeStatus = MutableLiveData<LikeStatus>()

    var pageIndex = Constant.PageSize.DEFAULT_PAGE
    var pageSize = Constant.PageSize.DEFAULT_PAGE_SIZE
    var uploadCategory = "舞蹈"

    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * Resetting pageIndex before the request means a refresh always reloads the first page, and
     * any later loadMoreVideo counts up from there.
     */
    fun getVideoList() {
        pageIndex = Constant.PageSize.DEFAULT_PAGE
        launch {
            val tag = if (isFollow) "0" else "1"
            api.list(tag, pageIndex, pageSize, uploadCategory)
                .success {
                    val data = it.itemList!!
                    videoList.postValue(data)
                }
        }
    }


    fun loadMoreVideo() {
        // The page number advances before the request, so each call asks for the next page.
        // getVideoList resets it to 1.
        pageIndex++
        launch {
            val tag = if (isFollow) "0" else "1"
            api.list(tag, pageIndex, pageSize, uploadCategory)
                .success {
                    val data = it.itemList!!
                    // Kept apart from videoList so the observer can append these items instead of
                    // replacing the list it already shows.
                    moveVideList.postValue(data)
                }
        }

    }

    /**
     * 变现
     */
    fun income(type: String) {
        launch {
            api.income(type)
                .success {
                    incomeResult.postValue(it)
                }
        }
    }

    /**
     * 视频点赞
     */
    fun zan(videoId: String) {
        launch {
            api.zan(videoId, "1")
                .success {
                    val like = LikeStatus()
                    like.likeStatus = true
                    like.likeNum = it
                    likeStatus.postValue(like)
                }
        }
    }

    /**
     * 取消点赞
     */
    fun cancelZan(videoId: String) {
        launch {
            api.cancelZan(videoId, "1")
                .success {
                    val like = LikeStatus()
                    like.likeStatus = false
                    like.likeNum = it
                    likeStatus.postValue(like)
                }
        }
    }


    /**
     * 统计播放量
     */
    fun recordUseYesVideo(videoId: String) {
        launch {
            // No success handler is attached, so the response is ignored and nothing is posted.
            api.recordUseYesVideo(videoId)
        }
    }

    /**
     * 关注
     */
    fun concerns(userId: String, action: (success: Boolean) -> Unit) {
        this.withLoading {
            api()
                .concerns(userId)
                .result {
                    // The caller gets only the Boolean from isSuccess(), not the response data.
                    action(it.isSuccess())
                }
        }
    }

    /**
     * 取消关注
     */
    fun cancelConcerns(userId: String, action: (success: Boolean) -> Unit) {
        this.withLoading {
            api()
                .cancelConcerns(userId)
                .result {
                    action(it.isSuccess())
                }
        }

    }

    /**
     * 获取位置信息
     */
    fun getLocation() {
        // Each call builds a new client and replaces the stored reference. With isOnceLocation
        // set, one fix is requested and handed to onLocationChanged.
        mLocationClient = AMapLocationClient(App.app)
        //设置定位参数
        val amapLocationOption = AMapLocationClientOption()
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        amapLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置是否只定位一次,默认为false
        amapLocationOption.isOnceLocation = true
        amapLocationOption.isOnceLocationLatest = true
        //设置是否返回地址信息（默认返回地址信息）
        amapLocationOption.isNeedAddress = true
        mLocationOption = amapLocationOption
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(amapLocationOption)
        //定位结果回调到onLocationChanged
        mLocationClient?.setLocationListener(this)
        //启动定位
        mLocationClient?.startLocation()
    }

    /**
     * 视频举报
     */
    fun report(id: String, content: String, action: (success: Boolean) -> Unit) {
        // An empty reason stops here with a toast and action(false), and no request is sent. A
        // reason made only of spaces is not empty, so it still goes to the server.
        if (content.isEmpty()) {
            toast("请输入举报理由")
            action(false)
            return
        }
        withLoading {
            api
                .report(id, content)
                .success {
                    toast("举报成功")
                    action(true)
                }
        }
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        LogUtils.i("定位信息:${amapLocation?.address}")
        // A null fix is logged and then dropped, so mLocation keeps whatever value it had before.
        amapLocation ?: return
        // postValue lets this callback update LiveData from any thread.
        mLocation.postValue(amapLocation)
    }

    /**
     * Plain holder for the like count and state. It starts at 0 and false until one of the like
     * calls fills it in.
     */
    class LikeStatus {
        var likeNum = 0
        var likeStatus = false
    }

    /**
     * 下载视频
     */
    fun downVideo(activity: Activity, videoUrl: String, function: (file: File) -> Unit) {

        val cacheDir = activity.cacheDir
        // The output path comes from the activity cache directory and the video URL through
        // Downloader.getVideoFile.
        val outputFile = Downloader.getVideoFile(cacheDir, videoUrl)
        Downloader.downVideoHttp(videoUrl, outputFile, object : Downloader.DownloadApkListener {
            override fun onStart() {

            }

            override fun onError(message: String?) {
            }

            override fun onFinish() {
            }

            override fun onProgress(byteProgress: Int) {
            }

            // The only event that reaches the caller. It fires just when a non-null path comes
            // back, and it wraps that path in a File.
            override fun onSuccess(result: String?) {
                toast("")
                result?.let {
                    function.invoke(File(it))
                }

            }

        })

    }


}
