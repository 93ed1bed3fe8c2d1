/*
 * Collects a user's profile (avatar, age, nickname, gender, introduction) into one
 * RegisteredParams, either for first registration or for editing, chosen by the MODIFY_USER extra.
 * In edit mode initUserInfo first fills the views and params from the stored LoginBean. Pickers
 * and the radio group write into registeredParams as the user acts, while submit reads the text
 * fields, checks every field, uploads a local avatar through COSTools and then calls register.
 * After the view model's callback, registration opens MainActivity as a new task, while editing
 * sends a "USER_INFO" sync.
 */
package com.torvevio.im.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityModifyUserBinding
import com.torvevio.im.ext.load
import com.torvevio.im.ext.selectImage
import com.torvevio.im.ext.startNewTask
import com.torvevio.im.ext.tipError
import com.torvevio.im.ext.toast
import com.torvevio.im.global.RegisteredParams
import com.torvevio.im.tools.FreeSync
import com.torvevio.im.tools.cos.COSTools
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.account.viewmodel.RegisteredViewModel
import com.torvevio.im.ui.main.MainActivity
import com.torvevio.im.widget.CustomPickView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File
import java.util.ArrayList
import java.util.Calendar

class ModifyUserActivity : BindingBaseActivity<ActivityModifyUserBinding>(R.layout.activity_modify_user) {

    private val viewModel: RegisteredViewModel by viewModels()
    /**
     * Shared accumulator filled by the age picker, the gender listener, initUserInfo and submit,
     * then passed whole to viewModel.register.
     */
    val registeredParams = RegisteredParams()
    /**
     * Holds either a local file path from the picker or the stored remote URL; empty blocks
     * submit, and the "http" prefix decides whether an upload happens.
     */
    var image = ""
    private var phone = ""
    val pickView = CustomPickView()
    var cal = Calendar.getInstance()
    /**
     * A missing extra reads as true, so starting the activity without it behaves as first
     * registration.
     */
    private val isFirst: Boolean by lazy {
        intent.getBooleanExtra("MODIFY_USER", true)
    }

    companion object {
        fun start(context: Context, modifyUser: Boolean) {
            context.startActivity(Intent(context, ModifyUserActivity::class.java).apply {
                putExtra("MODIFY_USER", modifyUser)
            })
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.ivLeft.setOnClickListener {
            finish()
        }

        binding.btnOk.text = if (isFirst) "进入应用" else "完成"
        binding.ivHead.setOnClickListener {
            XXPermissions.with(this)
                .permission(android.Manifest.permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request { permissions, allGranted ->
                    this.selectImage {
                        // Only the first selected item is used; a null path becomes empty, which
                        // submit rejects as no avatar.
                        image = it[0]?.realPath ?: ""
                        binding.ivHead.load(image)
                    }
                }

        }
        binding.tvAge.setOnClickListener {
            val ageItems = ArrayList<String>()
            // Index i in the picker maps to year 1960 + i, up to the current year, so no age is negative.
            for (i in 1960..cal.get(Calendar.YEAR)) {
                ageItems.add(i.toString())
            }
            pickView.pick(this, ageItems, object : CustomPickView.OnClickBottomListener {
                override fun onConfirmClick(i: Int) {
                    // The picker lists birth years; the age is the difference to the current year.
                    registeredParams.age = (cal.get(Calendar.YEAR) - ageItems[i].toInt()).toString()
                    binding.tvAge.text = (cal.get(Calendar.YEAR) - ageItems[i].toInt()).toString()
                }

            })
        }
        // An unknown id falls back to "0"; until a button is checked, gender keeps whatever
        // RegisteredParams starts with.
        binding.rgGender.setOnCheckedChangeListener { group, checkedId ->
            val gender = when (checkedId) {
                R.id.rb_gender_0 -> "0"
                R.id.rb_gender_1 -> "1"
                else -> "0"
            }
            registeredParams.gender = gender
        }
        binding.btnOk.setOnClickListener {
            submit()
        }
        // Prefill runs only when editing, after the listeners are attached, so checking a radio
        // button there reaches the gender listener.
        if (!isFirst) initUserInfo()
    }

    /**
     * Does nothing if no login bean is stored. Gender is not copied directly: checking rbGender0
     * or rbGender1 fires the listener above, which writes registeredParams.gender.
     */
    private fun initUserInfo() {
        LoginBean.getLoginBean()?.let { loginVo ->
            binding.ivHead.load(loginVo.image)
            binding.tvAge.text = loginVo.age.toString()
            binding.tvNikeName.setText(loginVo.userName)
            binding.etIntroduction.setText(loginVo.personalIntroduction)
            image = loginVo.image
            if (loginVo.gender == 0) binding.rbGender0.isChecked = true
            else binding.rbGender1.isChecked = true
            registeredParams.image = loginVo.image
            registeredParams.age = loginVo.age.toString()
            registeredParams.userName = loginVo.userName
            registeredParams.personalIntroduction = loginVo.personalIntroduction ?: ""
        }
    }

    /**
     * The nickname and introduction are read only here, not on each edit. The checks run in a
     * fixed order, and the first empty field shows its error and stops before the loading
     * indicator appears.
     */
    private fun submit() {
        val introduction = binding.etIntroduction.text.toString()
        registeredParams.personalIntroduction = introduction
        registeredParams.userName = binding.tvNikeName.text.toString()
        if (image.isEmpty()) return tipError("请选择头像")
        if (registeredParams.age.isEmpty()) return tipError("请选择年龄")
        if (registeredParams.userName.isEmpty()) return tipError("请输入昵称")
        if (registeredParams.gender.isEmpty()) return tipError("请选择性别")
        if (registeredParams.personalIntroduction.isEmpty()) return tipError("请输入简介")
        showLoad()
        // Only local file paths are uploaded; the resulting URL replaces registeredParams.image. A
        // null URL means the upload failed: nothing is sent and the error is shown.
        if (!image.startsWith("http")) COSTools.upload(
            File(image),
            "USER-IMG-${phone}${System.currentTimeMillis()}"
        ) { url ->
            if (url == null) return@upload run { hideLoad(); tipError("头像上传失败") }
            registeredParams.image = url
            register()
        } else {
            register()
        }
    }

    /**
     * The callback triggers the IM profile lookup first, then branches on isFirst: registration
     * clears the task stack into MainActivity, and editing notifies listeners of "USER_INFO".
     */
    private fun register() {
        viewModel.register(registeredParams) {
            modifyIMUserInfo()
            if (isFirst) {
                toast("注册成功")
                startNewTask(MainActivity::class.java)
            } else {
                toast("修改成功")
                FreeSync.default().call("USER_INFO")
            }
        }
    }

    /**
     * Requests the IM profile for the stored imAccount; with no login bean, no request is made.
     */
    private fun modifyIMUserInfo() {
        LoginBean.getLoginBean()?.let { loginVo ->
            V2TIMManager.getInstance()
                .getUsersInfo(arrayListOf(loginVo.imAccount), object :
                    V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    override fun onSuccess(t: List<V2TIMUserFullInfo>?) {

                    }

                    override fun onError(code: Int, desc: String?) {}

                })
        }
    }

    /**
     * Logs into the IM SDK with the stored imAccount and imSig; without a login bean nothing is
     * attempted.
     */
    fun loginIM() {
        LoginBean.getLoginBean()?.let { loginVo ->
            V2TIMManager.getInstance().login(loginVo.imAccount, loginVo.imSig, object :
                V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, msg: String?) {
                }

            })
        }
    }
}
