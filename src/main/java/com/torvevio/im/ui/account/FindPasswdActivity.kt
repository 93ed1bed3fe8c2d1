/*
 * Password-recovery screen that binds a FindPasswdViewModel to its layout and wires a back button
 * and two show/hide toggles, one for each password field. Each toggle keeps its own boolean flag,
 * and every click flips that flag, the eye icon and the field's input type together, so the three
 * stay in step.
 */
package com.torvevio.im.ui.account

import android.os.Bundle
import android.text.InputType
import androidx.activity.viewModels
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityFindPasswdBinding
import com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel

class FindPasswdActivity : BindingBaseActivity<ActivityFindPasswdBinding>(R.layout.activity_find_passwd) {


    val viewModel by viewModels<FindPasswdViewModel>()
    /**
     * Starts false, matching the first field's hidden state; it tracks etPasswd only, while
     * isShowPasswd2 tracks etPasswd2.
     */
    var isShowPasswd = false
    var isShowPasswd2 = false

    override fun init(savedInstanceState: Bundle?) {
        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivPassVisibility.setOnClickListener {

            // When the text is shown, a click hides it by restoring class text plus the password
            // variation; otherwise it sets the visible-password variation and the crossed-out
            // icon.
            if (isShowPasswd) {
                binding.ivPassVisibility.setImageResource(R.drawable.ic_visibility)
                isShowPasswd = false
                binding.etPasswd.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                binding.ivPassVisibility.setImageResource(R.drawable.ic_visibility_off)
                isShowPasswd = true
                binding.etPasswd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
        }
        binding.ivPass2Visibility.setOnClickListener {

            // Same toggle logic as the first field, applied to etPasswd2 and its own flag.
            if (isShowPasswd2) {
                binding.ivPass2Visibility.setImageResource(R.drawable.ic_visibility)
                isShowPasswd2 = false
                binding.etPasswd2.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                binding.ivPass2Visibility.setImageResource(R.drawable.ic_visibility_off)
                isShowPasswd2 = true
                binding.etPasswd2.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
        }

    }
}
