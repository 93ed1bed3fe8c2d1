/*
 * Builds the blind-date publish form: radio groups and the location callback write coded values
 * into the view model's blindDateParams, and an image grid collects photos. On publish, required
 * fields are checked in a fixed order, and the first empty one stops the flow with a message. If
 * any photos are attached, they are uploaded first, and the upload results are stored as one
 * comma-joined string before the view model's publish runs. The location listener is registered in
 * init under a string key and removed under the same key in onDestroy.
 */
package com.torvevio.im.ui.blinddate

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.viewModels
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityBlinddatePublishBinding
import com.torvevio.im.ext.selectImage
import com.torvevio.im.ext.tipError
import com.torvevio.im.ext.toast
import com.torvevio.im.tools.AMapTools
import com.torvevio.im.tools.cos.COSTools
import com.torvevio.im.ui.blinddate.viewmodel.PublishBlindDateViewModel
import com.torvevio.im.ui.common.ImageActivity
import com.torvevio.im.widget.ImageSelectView
import java.io.File
import java.util.UUID

class PublishBlindDateActivity :
    BindingBaseActivity<ActivityBlinddatePublishBinding>(R.layout.activity_blinddate_publish) {

    val viewModel by viewModels<PublishBlindDateViewModel>()
    var images: ArrayList<ImageSelectView.ImageBean> = arrayListOf()
    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Tapping a picture opens a two-item dialog: index 0 opens the image by its path in
        // ImageActivity, and index 1 removes the picture at the tapped position i.
        binding.imageSelectView.setOnClick { i, imageBean ->
            AlertDialog.Builder(this)
                .setItems(arrayOf("查看", "删除"),
                    DialogInterface.OnClickListener { dialog, which ->
                        when (which) {
                            0 -> {
                                ImageActivity.start(this,imageBean.image)
                            }
                            1 -> {
                                binding.imageSelectView.removeData(i)
                            }
                        }
                    }).show()
        }
        binding.imageSelectView.setOnAddClick { position ->
            selectImage {
                // Only the first picked result is used and is inserted at the add slot's position.
                // A missing realPath is stored as an empty string, which the upload step later
                // filters out.
                binding.imageSelectView.addData(
                    position, ImageSelectView.ImageBean(
                        image = it[0]?.realPath ?: ""
                    )
                )
            }
        }
        // Address and params change only when a province is present, so a fix without one leaves
        // the earlier address and values in place. The key must match the one removed in
        // onDestroy.
        AMapTools.locationHandler("PUBLISH_LOCATION") {
            if (!it.province.isNullOrEmpty()) {
                binding.tvAddress.text = it.province + it.city
                viewModel.blindDateParams.province = it.province
                viewModel.blindDateParams.city = it.city
            }
        }
        // Each option maps to a code string. Any id not listed, such as the no-selection id a
        // cleared group reports, maps to "0", which is non-empty and so passes the publish checks.
        binding.rgHeight.setOnCheckedChangeListener { group, checkedId ->
            viewModel.blindDateParams.height = when (checkedId) {
                R.id.rb_height_1 -> "1"
                R.id.rb_height_2 -> "2"
                R.id.rb_height_3 -> "3"
                R.id.rb_height_4 -> "4"
                else -> "0"
            }
        }
        binding.rgWight.setOnCheckedChangeListener { group, checkedId ->
            viewModel.blindDateParams.weight = when (checkedId) {
                R.id.rb_wight_1 -> "1"
                R.id.rb_wight_2 -> "2"
                R.id.rb_wight_3 -> "3"
                R.id.rb_wight_4 -> "4"
                else -> "0"
            }
        }
        binding.rgIncome.setOnCheckedChangeListener { group, checkedId ->
            viewModel.blindDateParams.monthlyIncome = when (checkedId) {
                R.id.rb_income_1 -> "1"
                R.id.rb_income_2 -> "2"
                R.id.rb_income_3 -> "3"
                R.id.rb_income_4 -> "4"
                else -> "0"
            }
        }
        // Marriage has two coded options; retirement and children below have one each, and every
        // other id becomes "0".
        binding.rgMarriage.setOnCheckedChangeListener { group, checkedId ->
            viewModel.blindDateParams.maritalStatus = when (checkedId) { R.id.rb_marriage_1 -> "1"; R.id.rb_marriage_2 -> "2"; else -> "0" }
        }
        binding.rgRetirement.setOnCheckedChangeListener { group, checkedId ->
            viewModel.blindDateParams.isRetire = when (checkedId) { R.id.rb_retirement_1 -> "1"; else -> "0" }
        }
        binding.rgChild.setOnCheckedChangeListener { group, checkedId ->
            viewModel.blindDateParams.isChild = when (checkedId) { R.id.rb_child_1 -> "1"; else -> "0" }
        }
        // The text fields report errors with tipError and the choice groups with toast. Each check
        // returns at the first empty value, so only one message appears per tap.
        binding.btnPublish.setOnClickListener { view ->
            if (viewModel.blindDateParams.fullName.isEmpty()) {
                tipError("请输入姓名")
                return@setOnClickListener
            }
            if (viewModel.blindDateParams.idCard.isEmpty()) {
                tipError("请输入身份证号")
                return@setOnClickListener
            }
            if (viewModel.blindDateParams.personalIntroduction.isEmpty()) {
                tipError("请输入简介")
                return@setOnClickListener
            }
            if (viewModel.blindDateParams.userName.isEmpty()) {
                tipError("请输入称呼")
                return@setOnClickListener
            }
            if (viewModel.blindDateParams.age.isEmpty()) {
                tipError("请输入年龄")
                return@setOnClickListener
            }
            if (viewModel.blindDateParams.height.isEmpty()) {
                toast("请选择身高")
                return@setOnClickListener
            }
            if (viewModel.blindDateParams.weight.isEmpty()) {
                toast("请选择体重")
                return@setOnClickListener
            }
            if (viewModel.blindDateParams.monthlyIncome.isEmpty()) {
                toast("请选择月收入")
                return@setOnClickListener
            }
            if (viewModel.blindDateParams.maritalStatus.isEmpty()) {
                toast("请选择婚姻状态")
                return@setOnClickListener
            }
            if (viewModel.blindDateParams.isRetire.isEmpty()) {
                toast("请选择是否退休")
                return@setOnClickListener
            }
            if (viewModel.blindDateParams.isChild.isEmpty()) {
                toast("请选择是否有子女")
                return@setOnClickListener
            }

            // With no pictures, publish runs at once and blindDateImage is left as it was.
            val dataNotNull = binding.imageSelectView.getDataNotNull()
            if (dataNotNull.isEmpty()) {
                viewModel.publish(view)
            } else {
                showLoad()
                // Upload the selected images, then publish with their comma-joined results
                COSTools.upLoadMultiple(
                    ArrayList(dataNotNull.filter { !it.image.isNullOrEmpty() }.map {
                        File(
                            it.image
                        )
                    }),
                    ArrayList(dataNotNull.map { "${UUID.randomUUID()}_${System.currentTimeMillis()}" })
                ) {
                    // The callback receives the upload results, and they are joined with a
                    // trailing comma.
                    val res = StringBuilder()
                    it.forEach { s ->
                        res.append("$s,")
                    }
                    // Dropping the last character removes the trailing comma, so results "a" and
                    // "b" give "a,b,", and this becomes "a,b".
                    val real = res.toString().take(res.length - 1)
                    viewModel.blindDateParams.blindDateImage = real
                    viewModel.publish(view)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the location action added in init so it no longer fires for this destroyed
        // screen.
        AMapTools.removeLocationAction("PUBLISH_LOCATION")
    }
}
