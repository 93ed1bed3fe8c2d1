/*
 * Screen for changing the password directly. It gives the layout a ModifyPasswdViewModel through
 * data binding. It also gives each of two password fields its own show/hide toggle, which switches
 * the field's input type and icon. The two toggles keep separate flags, so each field's visibility
 * changes without touching the other.
 */
package com.torvevio.im.ui.account

import android.os.Bundle
import android.text.InputType
import androidx.activity.viewModels
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityModifyPasswdBinding
import com.torvevio.im.ui.account.viewmodel.ModifyPasswdViewModel

/**
 * 直接修改密码
 */
class ModifyPasswdActivity: BindingBaseActivity<ActivityModifyPasswdBinding>(R.layout.activity_modify_passwd) {
    /**
     * Tracks whether etPasswd shows plain text; it starts false, which means hidden.
     */
    var isShowPasswd: Boolean=false
    /**
     * Tracks whether etPasswd2 shows plain text, apart from the first field.
     */
    var isShowPasswd2: Boolean=false
    val viewModel: ModifyPasswdViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        // The layout binds its fields and actions to this view model.
        binding.viewModel =viewModel
        binding.ivPassVisibility.setOnClickListener {
            // Shown to hidden restores the text-or-password input type and the "visibility" icon;
            // hidden to shown sets the visible-password type.
            if (isShowPasswd){
                binding.ivPassVisibility.setImageResource(R.drawable.ic_visibility)
                isShowPasswd=false

                binding.etPasswd.setInputType(
                    InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }else{
                binding.ivPassVisibility.setImageResource(R.drawable.ic_visibility_off)
                isShowPasswd=true
                binding.etPasswd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            }
        }
        binding.ivPass2Visibility.setOnClickListener {
            // Same swap for the second field, driven by isShowPasswd2 and ivPass2Visibility.
            if (isShowPasswd2){
                binding.ivPass2Visibility.setImageResource(R.drawable.ic_visibility)
                isShowPasswd2=false
                binding.etPasswd2.setInputType(
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }else{
                binding.ivPass2Visibility.setImageResource(R.drawable.ic_visibility_off)
                isShowPasswd2=true

                binding.etPasswd2.setInputType(
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            }
        }
    }
}
