/*
 * Edits an existing blind-date profile. The screen receives a BlindDateBean through its intent,
 * copies its text fields into viewModel.blindDateParams, shows its image URLs in imageSelectView
 * and checks the radio buttons that match its codes. Each radio group's listener turns the checked
 * button into a string code in blindDateParams, and tapping an image opens either a view/delete
 * dialog or an image picker. On publish, the params are checked field by field. Local images are
 * then uploaded through COSTools while existing http URLs are kept, and the joined comma-separated
 * list is stored before viewModel.publish is called.
 */
package com.torvevio.im.ui.blinddate

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import androidx.activity.viewModels
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityBlinddateModifyBinding
import com.torvevio.im.ext.selectImage
import com.torvevio.im.ext.tipError
import com.torvevio.im.ext.toast
import com.torvevio.im.tools.cos.COSTools
import com.torvevio.im.ui.blinddate.bean.BlindDateBean
import com.torvevio.im.ui.blinddate.viewmodel.ModifyBlindDateViewModel
import com.torvevio.im.ui.common.ImageActivity
import com.torvevio.im.widget.ImageSelectView
import java.io.File
import java.util.UUID

class ModifyBlindDateActivity : BindingBaseActivity<ActivityBlinddateModifyBinding>(R.layout.activity_blinddate_modify) {

    companion object{
        /**
         * Launches the editor for an existing profile; the bean travels as a Parcelable extra
         * under MODIFY_BLIND_DATE, the same key the blindDateBean property reads back.
         */
        fun start(context: Context, blindDateBean: BlindDateBean){
            val starter = Intent(context, ModifyBlindDateActivity::class.java)
            starter.putExtra("MODIFY_BLIND_DATE", blindDateBean)
            context.startActivity(starter)
        }
    }

    /**
     * Read once on first access; null when the activity was started without the extra, in which
     * case init leaves every field and radio button at its layout default.
     */
    private val blindDateBean: BlindDateBean? by lazy {
        intent.getParcelableExtra("MODIFY_BLIND_DATE")
    }

    val viewModel: ModifyBlindDateViewModel by viewModels()
    /**
     * initViews runs before the pre-fill so the radio group listeners are already attached when
     * the buttons below are checked; checking a button then fires its group listener, which writes
     * the height, weight, income, marital, retirement and child codes into blindDateParams. Only
     * userName, age and personalIntroduction are copied directly, and age is turned into a string.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        initViews()
        blindDateBean?.let {
            viewModel.blindDateParams.userName = it.userName
            viewModel.blindDateParams.age = it.age.toString()
            viewModel.blindDateParams.personalIntroduction = it.personalIntroduction
            it.blindDateImage.forEach { url ->
                binding.imageSelectView.addData(0, ImageSelectView.ImageBean(image = url))
            }
            // Each when maps the bean's code to its button, so isRetire 1 checks rb_retirement_1;
            // height, weight and income use the string codes "0" to "4" instead of numbers.
            findViewById<RadioButton>(when(it.isRetire){
                0 -> R.id.rb_retirement_0
                1 -> R.id.rb_retirement_1
                else -> 0
            }).isChecked = true
            findViewById<RadioButton>(when(it.isChild){
                0 -> R.id.rb_child_0
                1 -> R.id.rb_child_1
                else -> 0
            }).isChecked = true
            findViewById<RadioButton>(when(it.maritalStatus){
                0 -> R.id.rb_marriage_0
                1 -> R.id.rb_marriage_1
                2 -> R.id.rb_marriage_2
                else -> 0
            }).isChecked = true
            findViewById<RadioButton>(when(it.heightCode){
                "0" -> R.id.rb_height_0
                "1" -> R.id.rb_height_1
                "2" -> R.id.rb_height_2
                "3" -> R.id.rb_height_3
                "4" -> R.id.rb_height_4
                else -> 0
            }).isChecked = true
            findViewById<RadioButton>(when(it.weightCode){
                "0" -> R.id.rb_wight_0
                "1" -> R.id.rb_wight_1
                "2" -> R.id.rb_wight_2
                "3" -> R.id.rb_wight_3
                "4" -> R.id.rb_wight_4
                else -> 0
            }).isChecked = true
            findViewById<RadioButton>(when(it.monthlyIncomeCode){
                "0" -> R.id.rb_income_0
                "1" -> R.id.rb_income_1
                "2" -> R.id.rb_income_2
                "3" -> R.id.rb_income_3
                "4" -> R.id.rb_income_4
                else -> 0
            }).isChecked = true
        }
    }

    var images:ArrayList<ImageSelectView.ImageBean> = ArrayList()

    private fun initViews(){
        // Tapping an existing image offers two items, view and delete: index 0 opens ImageActivity
        // on the image path or URL, and index 1 removes the entry at position i from the view.
        binding.imageSelectView.setOnClick { i, imageBean ->
            AlertDialog.Builder(this).setItems(arrayOf("查看", "删除")){ _, which ->
                when(which){
                    0->{
                        //大图查看
                        ImageActivity.start(this, imageBean.image)
                    }
                    1->{
                        binding.imageSelectView.removeData(i)
                    }
                }
            }.show()
        }
        // Only the first selected media item is used; a null item or a null realPath adds an empty
        // image string at the tapped position.
        binding.imageSelectView.setOnAddClick { imagePosition ->
            selectImage { mediaList ->
                binding.imageSelectView.addData(imagePosition, ImageSelectView.ImageBean(image = mediaList[0]?.realPath?:""))
            }
        }
        // Any checked ID not listed, including rb_height_0, maps to "0", and picking rb_height_3
        // stores "3". The weight, income and marital groups below follow the same pattern.
        binding.rgHeight.setOnCheckedChangeListener { group, checkedId ->
            viewModel.blindDateParams.height = when(checkedId){
                R.id.rb_height_1 -> "1"
                R.id.rb_height_2 -> "2"
                R.id.rb_height_3 -> "3"
                R.id.rb_height_4 -> "4"
                else -> "0"
            }
        }
        binding.rgWight.setOnCheckedChangeListener { group, checkedId ->
            viewModel.blindDateParams.weight = when(checkedId){
                R.id.rb_wight_1 -> "1"
                R.id.rb_wight_2 -> "2"
                R.id.rb_wight_3 -> "3"
                R.id.rb_wight_4 -> "4"
                else -> "0"
            }
        }
        binding.rgIncome.setOnCheckedChangeListener { radioGroup, checkedId ->
            viewModel.blindDateParams.monthlyIncome = when (checkedId) {
                R.id.rb_income_1 -> "1"
                R.id.rb_income_2 -> "2"
                R.id.rb_income_3 -> "3"
                R.id.rb_income_4 -> "4"
                else -> "0"
            }
        }
        binding.rgMarriage.setOnCheckedChangeListener { radioGroup, checkedId ->
            viewModel.blindDateParams.maritalStatus = when (checkedId) {
                R.id.rb_marriage_1 -> "1"
                R.id.rb_marriage_2 -> "2"
                else -> "0"
            }
        }
        // Retirement and child are yes/no groups: only the _1 button gives "1", and anything else
        // gives "0".
        binding.rgRetirement.setOnCheckedChangeListener { radioGroup, checkedId ->
            viewModel.blindDateParams.isRetire = when (checkedId) {
                R.id.rb_retirement_1 -> "1"
                else -> "0"
            }
        }
        binding.rgChild.setOnCheckedChangeListener { radioGroup, checkedId ->
            viewModel.blindDateParams.isChild = when (checkedId) {
                R.id.rb_child_1 -> "1"
                else -> "0"
            }
        }
        // Checks run in this order and stop at the first empty field. The five text fields report
        // through tipError and the six radio-based codes through toast. init never copies fullName
        // or idCard from blindDateBean.
        binding.btnPublish.setOnClickListener {
            if(viewModel.blindDateParams.fullName.isEmpty()){
                tipError("请输入姓名")
                return@setOnClickListener
            }
            if(viewModel.blindDateParams.idCard.isEmpty()){
                tipError("请输入身份证号")
                return@setOnClickListener
            }
            if(viewModel.blindDateParams.personalIntroduction.isEmpty()){
                tipError("请输入简介")
                return@setOnClickListener
            }
            if(viewModel.blindDateParams.userName.isEmpty()){
                tipError("请输入称呼")
                return@setOnClickListener
            }
            if(viewModel.blindDateParams.age.isEmpty()){
                tipError("请输入年龄")
                return@setOnClickListener
            }
            if(viewModel.blindDateParams.height.isEmpty()){
                toast("请选择身高")
                return@setOnClickListener
            }
            if(viewModel.blindDateParams.weight.isEmpty()){
                toast("请选择体重")
                return@setOnClickListener
            }
            if(viewModel.blindDateParams.monthlyIncome.isEmpty()){
                toast("请选择月收入")
                return@setOnClickListener
            }
            if(viewModel.blindDateParams.maritalStatus.isEmpty()){
                toast("请选择婚姻状态")
                return@setOnClickListener
            }
            if(viewModel.blindDateParams.isRetire.isEmpty()){
                toast("请选择是否退休")
                return@setOnClickListener
            }
            if(viewModel.blindDateParams.isChild.isEmpty()){
                toast("请选择是否有子女")
                return@setOnClickListener
            }
            // Collects the entries currently in imageSelectView; with none, publish goes ahead
            // without touching blindDateImage.
            val images = binding.imageSelectView.getDataNotNull()
            if(images.isEmpty()){
                //无需上传图片
                viewModel.publish(it)
            }else{
                //有图片，上传图片
                showLoad()
                val uploadFiles = ArrayList<File>()
                val fileNames = ArrayList<String>()
                val oldImages = StringBuilder()
                val newImages = StringBuilder()
                // Entries whose string contains http are treated as already uploaded and kept with
                // a trailing comma. Every other entry is a local path queued for upload, named
                // from a random UUID and the current time in milliseconds, with uploadFiles and
                // fileNames kept index-aligned.
                for (index in images.indices) {
                    val item = images[index].image
                    if(item.contains("http")) {
                        //如果已经是Url不需要上传
                        oldImages.append("${item},")
                    }else{
                        uploadFiles.add(File(item))
                        fileNames.add("${UUID.randomUUID()}_${System.currentTimeMillis()}")
                    }
                }
                if(uploadFiles.size != 0)
                    // The callback's URLs are comma-joined and the final comma is cut by
                    // take(length - 1), so oldImages "a," plus uploaded b and c gives "a,b,c".
                    // oldImages keeps its trailing comma here because the new URLs follow it.
                    COSTools.upLoadMultiple(uploadFiles, fileNames) { urls ->
                        urls.forEach { url ->
                            newImages.append("${url},")
                        }
                        viewModel.blindDateParams.blindDateImage =
                            oldImages.toString() + newImages.toString().take(newImages.length - 1)
                        viewModel.publish(it)
                    }
                else{
                    // No uploads means every image was a URL, so oldImages is non-empty and
                    // dropping its last character removes only the trailing comma, turning "a,b,"
                    // into "a,b".
                    viewModel.blindDateParams.blindDateImage = oldImages.toString().take(oldImages.length - 1)
                    viewModel.publish(it)
                }
            }
        }
    }

}
