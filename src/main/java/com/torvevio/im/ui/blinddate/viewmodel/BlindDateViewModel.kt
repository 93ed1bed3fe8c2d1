/*
 * Loads data for a blind-date screen and publishes it through LiveData via postValue inside launch
 * blocks: today's star list, a first page of square entries, and later pages kept in a separate
 * list. The square loaders share pageIndex and isNear. getBlindDateSquareList resets the page, so
 * it must run before loadMoreBlindDateSquareList advances it. isNear chooses between the general
 * square request and the location-based nearby request.
 */
package com.torvevio.im.ui.blinddate.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.global.Constant
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.blinddate.bean.BlindDateBean
import com.torvevio.im.ui.blinddate.bean.TodayStarBean

class BlindDateViewModel : BaseViewModel() {

    /**
     * Lazy, so the login data is read once on first use, and later changes to the stored login are
     * not seen.
     */
    val loginBean: LoginBean? by lazy { LoginBean.getLoginBean() }

    val todayStarList = MutableLiveData<List<TodayStarBean>>()
    val blindDateSquareList = MutableLiveData<List<BlindDateBean>>()
    /**
     * Holds appended pages apart from the first page, so observers can tell a refresh from a
     * load-more.
     */
    val blindDateSquareMoreList = MutableLiveData<List<BlindDateBean>>()

    var pageIndex = Constant.PageSize.DEFAULT_PAGE

    /**
     * Both square loaders read this when they run, so it should be set before a refresh and kept
     * the same across its load-mores.
     */
    var isNear: Boolean = false

    fun getToDayStar() {
        launch {
            api.todayStar(loginBean?.userId ?: "")
                .success {
                    todayStarList.postValue(it)
                }
        }
    }

    fun getBlindDateSquareList(latitude: Double, longitude: Double) {
        pageIndex = Constant.PageSize.DEFAULT_PAGE
        launch {
            if (!isNear) {
                api.blindDateSquareList(pageIndex, 20, loginBean?.userId ?: "")
                    .success {
                        // A null itemList posts nothing, so observers keep their previous list.
                        it.itemList?.let { list -> blindDateSquareList.postValue(list) }
                    }
            } else {
                api.blindDatePeopleNearby(
                    latitude,
                    longitude,
                    pageIndex,
                    20,
                    loginBean?.userId ?: ""
                ).success {
                    it.itemList?.let { list -> blindDateSquareList.postValue(list) }
                }
            }
        }
    }

    fun loadMoreBlindDateSquareList(latitude: Double, longitude: Double) {
        // Advances before the request, so the first load-more after a refresh asks for
        // DEFAULT_PAGE + 1.
        pageIndex++
        launch {
            if (!isNear) {
                api.blindDateSquareList(pageIndex, 20, loginBean?.userId ?: "")
                    .success {
                        it.itemList?.let { list -> blindDateSquareMoreList.postValue(list) }
                    }
            } else {
                api.blindDatePeopleNearby(
                    latitude,
                    longitude,
                    pageIndex,
                    20,
                    loginBean?.userId ?: ""
                ).success {
                    it.itemList?.let { list -> blindDateSquareMoreList.postValue(list) }
                }
            }
        }
    }

    /**
     * The callback runs only when the request succeeds, with the returned status value.
     */
    fun blindDateGetStatus( action: (status: Int) -> Unit) {
        launch {
            api.blindDateGetStatus()
                .success {
                    action(it)
                }
        }
    }
}
