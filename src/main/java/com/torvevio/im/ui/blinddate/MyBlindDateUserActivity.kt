/*
 * Shows the user's own blind-date profile for the id passed in the launch intent, loading it with
 * BlindDateUserViewModel.getUserInfo and drawing it in initUserInfo. The same load-and-draw path
 * runs on first start, on pull-to-refresh and whenever FreeSync delivers a "BLIND_DATE_UP" call,
 * and each path clears the refresh spinner when its callback runs. The title's right-hand menu is
 * set again on every draw, so it acts on the most recently loaded bean. The FreeSync callback
 * added in init is removed under the same key in onDestroy.
 */
package com.torvevio.im.ui.blinddate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityBlinddateMyBinding
import com.torvevio.im.ext.GONE
import com.torvevio.im.ext.VISIBLE
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.load
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.toast
import com.torvevio.im.tools.FreeSync
import com.torvevio.im.ui.blinddate.bean.BlindDateBean
import com.torvevio.im.ui.blinddate.viewmodel.BlindDateUserViewModel
import com.torvevio.im.ui.gift.GiftBottomSheet

class MyBlindDateUserActivity : BindingBaseActivity<ActivityBlinddateMyBinding>(R.layout.activity_blinddate_my) {

    companion object {
        /**
         * Puts the id under "BLINDDATE_USER", the key the userId property reads back.
         */
        fun start(context: Context, userId: String) {
            val intent = Intent(context, MyBlindDateUserActivity::class.java)
            intent.putExtra("BLINDDATE_USER", userId)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<BlindDateUserViewModel>()
    /**
     * Lazy, so the intent is read on first use, once the activity exists.
     */
    private val userId by lazy { intent.getString("BLINDDATE_USER") }

    override fun init(savedInstanceState: Bundle?) {
        binding.title.setRightTitle("更多")
        binding.refresh.setColorSchemeColors(mainColor)
        binding.btnSendGift.setOnClickListener {
            // Opens the gift sheet with fragment tag "11" and no arguments.
            GiftBottomSheet().show(supportFragmentManager,"11")
        }
        binding.refresh.setOnRefreshListener {
            viewModel.getUserInfo(userId){
                initUserInfo(it)
                binding.refresh.isRefreshing = false
            }
        }
        // Shows the spinner before the first load. The load callback sets it back to false.
        binding.refresh.isRefreshing = true
        viewModel.getUserInfo(userId){
            initUserInfo(it)
            binding.refresh.isRefreshing = false
        }
        // Any caller that fires "BLIND_DATE_UP" on FreeSync makes this screen reload and redraw.
        // The key must match the one removed in onDestroy.
        FreeSync.default().addCall("BLIND_DATE_UP"){
            viewModel.getUserInfo(userId){
                initUserInfo(it)
                binding.refresh.isRefreshing = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback so later "BLIND_DATE_UP" calls no longer reach this activity after it
        // is destroyed.
        FreeSync.default().remove("BLIND_DATE_UP")
    }

    private fun initUserInfo(
        blindDateBean: BlindDateBean?
    ) {
        // A null bean leaves the screen as it was, and it does not set the menu handler.
        blindDateBean?.let {
            // The handler is replaced on each draw and captures the bean from that draw.
            binding.title.rightClick {
                val builder = AlertDialog.Builder(this)
                builder.setItems(arrayOf<CharSequence>("编辑资料", "关闭相亲"))
                { dialog, which ->
                    when (which) {
                        0 -> {
                            // Item 0 opens the editor with the bean that is currently shown.
                            ModifyBlindDateActivity.start(this,blindDateBean)
                        }
                        1 -> {
                            // Item 1 closes the blind date. The toast and finish happen only when
                            // the view model calls back.
                            viewModel.closeBlindDate{
                                toast("关闭成功")
                                this.finish()
                            }
                        }
                    }
                }.show()
            }
            binding.ivImage.load(blindDateBean.image)
            binding.tvName.text = blindDateBean.userName
            binding.tvInfo.text = blindDateBean.personalIntroduction
            binding.tagUser.addTags(blindDateBean.tags)
            // Fills up to three image slots in order and hides the rest. For example, a size of 2
            // loads iv1 and iv2 and hides iv3, and a size of 5 shows only the first three images.
            when (blindDateBean.blindDateImage.size) {
                0 -> {
                    binding.iv1.GONE()
                    binding.iv2.GONE()
                    binding.iv3.GONE()
                }
                1 -> {
                    binding.iv1.VISIBLE()
                    binding.iv1.load(blindDateBean.blindDateImage[0])
                    binding.iv2.GONE()
                    binding.iv3.GONE()
                }
                2 -> {
                    binding.iv1.VISIBLE()
                    binding.iv1.load(blindDateBean.blindDateImage[0])
                    binding.iv2.VISIBLE()
                    binding.iv2.load(blindDateBean.blindDateImage[1])
                    binding.iv3.GONE()
                }
                else -> {
                    binding.iv1.VISIBLE()
                    binding.iv1.load(blindDateBean.blindDateImage[0])
                    binding.iv2.VISIBLE()
                    binding.iv2.load(blindDateBean.blindDateImage[1])
                    binding.iv3.VISIBLE()
                    binding.iv3.load(blindDateBean.blindDateImage[2])
                }
            }
        }
    }
}
