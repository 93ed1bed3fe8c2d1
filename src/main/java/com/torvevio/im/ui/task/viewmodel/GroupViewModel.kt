/*
 * Wraps two server calls in withLoading: one publishes its result through taskCommander, and the
 * other reports back through a callback from the caller.
 */
package com.torvevio.im.ui.task.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ext.toast
import com.torvevio.im.ui.task.bean.TaskCommander

class GroupViewModel : BaseViewModel() {
    val taskCommander = MutableLiveData<TaskCommander>()

    fun becomeRegimentalCommander() {
        withLoading {
            api.becomeRegimentalCommander().success {
                // postValue lets this run off the main thread; observers get the value later on
                // the main thread.
                taskCommander.postValue(it)
            }
        }
    }

    fun submitInvitationCode(code: String, action: (Boolean) -> Unit) {
        withLoading {
            api.submitInvitationCode(code).result {
                // The server message is shown on success and on failure, before the callback runs.
                toast(it.message)
                action(it.isSuccess())
            }
        }
    }
}
