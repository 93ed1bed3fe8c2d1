/*
 * Sends the edited blind-date fields in blindDateParams to the update endpoint, after stamping
 * them with the stored login's user id. The successNull callback closes the hosting screen and
 * then fires the BLIND_DATE_UP key through FreeSync.
 */
package com.torvevio.im.ui.blinddate.viewmodel

import android.view.View
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ext.convertToMap
import com.torvevio.im.ext.finishActivity
import com.torvevio.im.global.BlindDateParams
import com.torvevio.im.tools.FreeSync
import com.torvevio.im.ui.account.bean.LoginBean

class ModifyBlindDateViewModel : BaseViewModel() {
    val blindDateParams = BlindDateParams()

    /**
     * Read once, on first access, and kept for the rest of the view model's life.
     */
    val loginBean: LoginBean? by lazy {
        LoginBean.getLoginBean()
    }

    fun publish(view: View) {
        withLoading {
            blindDateParams.userId = loginBean?.userId.toString()
            api.blindDateUpdate(blindDateParams.convertToMap()).successNull {
                view.finishActivity()
                FreeSync.default().call("BLIND_DATE_UP")
            }
        }
    }
}
