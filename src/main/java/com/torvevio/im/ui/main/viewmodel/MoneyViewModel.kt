package com.torvevio.im.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ui.main.bean.InformationBean
import com.torvevio.im.ui.money.bean.MoneyTaskBean

/**
 * The three task boards come back from the server as one group each and are posted as a list.
 */
class MoneyViewModel : BaseViewModel() {

    val headTaskList = MutableLiveData<List<MoneyTaskBean>>()
    val activityTaskList = MutableLiveData<List<MoneyTaskBean>>()
    val popularBenefitsList = MutableLiveData<List<MoneyTaskBean>>()
    val informationBean = MutableLiveData<InformationBean>()

    fun headTaskList() = launch { api.headTaskList().success { headTaskList.postValue(listOf(it)) } }

    fun activityTaskList() = launch { api.activityTaskList().success { activityTaskList.postValue(listOf(it)) } }

    fun popularBenefitsList() = launch { api.popularBenefitsList().success { popularBenefitsList.postValue(listOf(it)) } }

    fun accountInformation() = launch { api.accountInformation().success { informationBean.postValue(it) } }
}
