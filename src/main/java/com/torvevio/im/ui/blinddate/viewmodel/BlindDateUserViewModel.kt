package com.torvevio.im.ui.blinddate.viewmodel

import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ui.blinddate.bean.BlindDateBean

class BlindDateUserViewModel : BaseViewModel() {

    /**
     * The callback always runs, with null on any failure, so callers can stop their spinner.
     */
    fun getUserInfo(userId: String, action: (BlindDateBean?) -> Unit) {
        launch({
            val result = api.blindDateGetInfo(userId)
            result.error { }
            action(if (result.isSuccess()) result.data else null)
        }) { action(null) }
    }

    fun closeBlindDate(action: () -> Unit) {
        withLoading {
            api.blindDateClose().successNull { action() }
        }
    }
}
