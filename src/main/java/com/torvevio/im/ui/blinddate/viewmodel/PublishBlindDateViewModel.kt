package com.torvevio.im.ui.blinddate.viewmodel

import android.view.View
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ext.convertToMap
import com.torvevio.im.ext.finishActivity
import com.torvevio.im.global.BlindDateParams
import com.torvevio.im.ui.account.bean.LoginBean

class PublishBlindDateViewModel : BaseViewModel() {
    val  blindDateParams = BlindDateParams()

    /**
     * Read once per view model, so a later login change is not seen.
     */
    val loginBean: LoginBean? by lazy {
        LoginBean.getLoginBean()
    }

    fun publish(view: View) {
        val register = blindDateParams
        withLoading {
            register.userId = loginBean?.userId.toString()
            // The name falls back to empty. With no login, userId becomes the text "null".
            register.userName = loginBean?.userName?:""
            val convertToMap = blindDateParams.convertToMap()
            api.blindDateInsert(convertToMap).successNull {
                view.finishActivity()
            }
        }
    }
}
