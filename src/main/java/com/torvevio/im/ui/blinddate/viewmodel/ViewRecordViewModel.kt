package com.torvevio.im.ui.blinddate.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.global.Constant
import com.torvevio.im.ui.blinddate.bean.WhoSeeMeBean

class ViewRecordViewModel : BaseViewModel(){
    val blindDateWhoSeenMeList = MutableLiveData<List<WhoSeeMeBean>>()

    val blindDateMySeeList = MutableLiveData<List<WhoSeeMeBean>>()

    /**
     * Fixed value 1, sent as the first argument of both decrypt requests.
     */
    private val decryptGoldNumber = 1

    fun getWhoSeenMe(){
        launch {
            api.blindDateWhoSeenMe(Constant.PageSize.DEFAULT_PAGE,20).success {
                // A null itemList leaves the LiveData as it was, so observers keep the previous
                // list.
                it.itemList?.let {
                    blindDateWhoSeenMeList.postValue(it)
                }
            }
        }
    }

    fun getBlindDateMySee(){
        launch {
            api.blindDateMySee(Constant.PageSize.DEFAULT_PAGE,20).success {
                it.itemList?.let {
                    blindDateMySeeList.postValue(it)
                }
            }
        }
    }

    fun decryptMySee(id:String,action: () -> Unit){
        withLoading {
            api.decryptMySee(decryptGoldNumber,id).success {
                action()
            }
        }
    }

    fun decryptWhoSeenMe(id:String,action: () -> Unit){
        withLoading {
            api.decryptWhoSeenMe(decryptGoldNumber,id).success {
                action()
            }
        }
    }
}
