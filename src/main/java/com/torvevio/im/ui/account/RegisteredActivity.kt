/*
 * One Activity switches between the two step layouts and binds the same ViewModel fields each
 * time, so typed values survive the switch. Back on step two returns to step one instead of
 * leaving. On recreation only the step and the phone number come from the saved bundle.
 * Registering passes the launch intent's open id and the trimmed invitation code to the ViewModel.
 * On success it opens ModifyUserActivity and finishes.
 */
package com.torvevio.im.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.torvevio.im.R
import com.torvevio.im.base.BaseActivity
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.toast
import com.torvevio.im.global.Constant
import com.torvevio.im.global.RegisteredParams
import com.torvevio.im.ui.account.viewmodel.RegisteredViewModel

/**
 * 注册: step one takes phone and SMS code (activity_registered), step two password and invitation
 * code (activity_registered_next); then the profile is completed in ModifyUserActivity.
 */
class RegisteredActivity : BaseActivity() {

    companion object {
        fun start(context: Context, openId: String, inviteCode: String) {
            context.startActivity(
                Intent(context, RegisteredActivity::class.java)
                    .putExtra("OPEN_ID", openId).putExtra("INVITE_CODE", inviteCode)
            )
        }
    }

    private val viewModel: RegisteredViewModel by viewModels()
    private val invite = ObservableField("")
    private var isNext = false
    /**
     * Copies the ViewModel's countdown text into the code button of the current layout. A layout
     * without that id is ignored.
     */
    private val timerText = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            findViewById<TextView?>(R.id.tv_get_code)?.text = viewModel.codeTimer.get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invite.set(intent.getString("INVITE_CODE"))
        val params = savedInstanceState?.getParcelable<RegisteredParams>(Constant.REGISTER_PARAMS)
        params?.let { viewModel.account.set(it.phone) }
        // Added once here and removed in onDestroy, because the ViewModel can outlive this
        // Activity and would otherwise keep it referenced.
        viewModel.codeTimer.addOnPropertyChangedCallback(timerText)
        // With no saved state, the flow starts at step one.
        showStep(params?.isNext == true)
    }

    private fun showStep(next: Boolean) {
        isNext = next
        setContentView(if (next) R.layout.activity_registered_next else R.layout.activity_registered)
        // setContentView replaced every view, so each field is bound again. bindText skips ids
        // missing from the current layout.
        bindText(R.id.et_phone, viewModel.account)
        bindText(R.id.et_code, viewModel.code)
        bindText(R.id.et_passwd, viewModel.passwd)
        bindText(R.id.et_passwd2, viewModel.passwd2)
        bindText(R.id.et_invite, invite)
        findViewById<TextView?>(R.id.tv_get_code)?.apply {
            text = viewModel.codeTimer.get()
            setOnClickListener { viewModel.getCode(it) }
        }
        findViewById<View?>(R.id.iv_back)?.setOnClickListener { onBackPressed() }
        findViewById<View?>(R.id.btn_next)?.setOnClickListener { toNext() }
        findViewById<View?>(R.id.btn_register)?.setOnClickListener { register() }
    }

    private fun bindText(id: Int, field: ObservableField<String>) {
        findViewById<EditText?>(id)?.apply {
            setText(field.get())
            // The listener is attached after setText, so filling in the stored value does not
            // write back into the field.
            doAfterTextChanged { field.set(it?.toString() ?: "") }
        }
    }

    private fun toNext() {
        when {
            // Exactly 11 characters are required. The characters are not checked to be digits.
            viewModel.account.get()!!.length != 11 -> toast("请输入手机号")
            viewModel.code.get()!!.isEmpty() -> toast("请输入验证码")
            else -> showStep(true)
        }
    }

    private fun register() {
        // The open id from start() and the trimmed invitation code are passed along with the
        // ViewModel's own fields.
        viewModel.next(intent.getString("OPEN_ID"), invite.get()!!.trim()) {
            ModifyUserActivity.start(this, true)
            finish()
        }
    }

    override fun onBackPressed() {
        // On step two, Back shows step one again, and the entered values are kept.
        if (isNext) showStep(false) else super.onBackPressed()
    }

    override fun onDestroy() {
        viewModel.codeTimer.removeOnPropertyChangedCallback(timerText)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the step and the phone number go into the bundle. Passwords and the code are not
        // saved.
        outState.putParcelable(
            Constant.REGISTER_PARAMS,
            RegisteredParams(isNext = isNext, phone = viewModel.account.get()!!)
        )
    }
}
