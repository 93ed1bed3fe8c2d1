/*
 * Empty view model that adds nothing beyond what BaseViewModel provides.
 */
package com.torvevio.im.ui.account.viewmodel

import com.torvevio.im.base.BaseViewModel

class MyWorkViewModel :BaseViewModel() {

}
