/*
 * Creates a new blind-date entry. The view fills blindDateParams, and publish adds the login's
 * user id and name, sends the map to the insert endpoint and finishes the screen through the view.
 */
package com.torvevio.im.ui.blinddate.viewmodel

import android.view.View
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ext.convertToMap
import com.torvevio.im.ext.finishActivity
import com.torvevio.im.global.BlindDateParams
import com.torvevio.im.ui.account.bean.LoginBean

class PublishBlindDateViewModel : BaseViewModel() {
    val  blindDateParams = BlindDateParams()

    val loginBean: LoginBean? by lazy {
        LoginBean.getLoginBean()
    }

    fun publish(view: View) {
        withLoading {
            blindDateParams.userId = loginBean?.userId.toString()
            // A missing login or user name gives an empty name rather than null.
            blindDateParams.userName = loginBean?.userName?:""
            api.blindDateInsert(blindDateParams.convertToMap()).successNull {
                view.finishActivity()
            }
        }
    }
}
