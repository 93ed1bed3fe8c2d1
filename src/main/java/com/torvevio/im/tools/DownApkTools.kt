/*
 * Shows a progress dialog while Downloader fetches a URL into a file, then passes that file to a
 * callback. downApk stores the callback and target file in shared fields, builds the dialog and
 * starts the download with mListener, whose callbacks update or dismiss the dialog inside ui
 * blocks. A second call replaces the previous call's callback, file and dialog.
 */
package com.torvevio.im.tools

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.torvevio.im.R
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.ui
import java.io.File
import java.lang.ref.WeakReference

/**
 * @description 更新工具类
 */
object DownApkTools {

    private lateinit var mContext :WeakReference<Context>
    private var action:((File) -> Unit)? = null
    private var apkFile:File? = null

    fun downApk(
        context: Context, url: String, file: File, action: (File) -> Unit
    ) {
        this.action = action
        mContext = WeakReference(context)
        // A new dialog for each call, on the calling screen's window.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_down, null)
        downDialog = Dialog(context).apply { setContentView(dialogView) }
        downDialog?.show()
        ui {
            progressBar.progress = 0
            tvProgress.text = "0 %"
        }
        downDialog?.window?.apply {
            attributes = attributes.apply {
                // The width is 95% of the shared width value, so 1080 gives 1026.
                width = (com.torvevio.im.ext.width * 0.95).toInt()
                height = 160f.dp2px(context)
                gravity = Gravity.CENTER
            }
        }
        apkFile = file
        // The action, apkFile and dialog fields must already be set here, because mListener's
        // callbacks read them.
        Downloader.downFileHttp(url, file,mListener)
    }

    private var downDialog: Dialog? = null

    /**
     * Until downApk assigns this, the progressBar and tvProgress getters throw; each access
     * repeats findViewById.
     */
    private lateinit var dialogView: View

    private val progressBar
        get() = dialogView.findViewById<ProgressBar>(R.id.progress_down)

    private val tvProgress
        get() = dialogView.findViewById<TextView>(R.id.tv_progress)

    private val mListener = object :Downloader.DownloadApkListener{
        override fun onStart() {
            ui {
                progressBar.progress = 0
                tvProgress.text = "0 %"
            }
        }

        override fun onProgress(progress: Int) {
            ui {
                progressBar.progress = progress
                tvProgress.text = (progress.toString() + " %")
            }
        }

        override fun onFinish() {
            ui {
                downDialog?.run {
                    dismiss()
                }
            }
        }

        // The callback gets the stored apkFile, not path.
        override fun onSuccess(path: String) {
            ui {
                apkFile?.let {
                    action?.invoke(it)
                }
                downDialog?.run {
                    dismiss()
                }
            }
        }

        // Progress resets to zero, but the dialog stays open.
        override fun onError(msg: String) {
            ui {
                progressBar.progress = 0
                tvProgress.text = "0 %"
            }
        }

    }

}
