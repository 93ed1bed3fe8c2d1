/*
 * Shows a web page in a WebView, taking its URL from the WEB_URL extra that start puts in the
 * intent. init configures the view and installs a client that titles the screen after each load
 * and handles in-page navigation, then loads the URL. onBackPressed uses the same starting URL to
 * decide whether to step back or leave.
 */
package com.torvevio.im.ui.money.bean

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityWebBinding
import com.torvevio.im.ext.getString

class WebActivity : BindingBaseActivity<ActivityWebBinding>(R.layout.activity_web) {
    /**
     * Lazy, so the intent is read on first use after the activity exists; a missing extra gives an
     * empty string.
     */
    private val url: String by lazy {
        intent.getString("WEB_URL", "")
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.wvWeb.settings.apply {
            // Wide viewport with overview mode lays the page out at its own width and zooms out to
            // fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }
        binding.wvWeb.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            }

            override fun onPageFinished(view: WebView, url: String) {
                view.title?.let { binding.title.setTitle(it) }
            }

            // Returning true always cancels the WebView's own handling. Only URLs beginning with
            // http or www are loaded here, so a tel: link does nothing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.indexOf("http") == 0 || url.indexOf("https") == 0 || url.indexOf("www") == 0) {
                    view.loadUrl(url)
                }
                return true
            }
        }
        binding.wvWeb.loadUrl(url)
    }

    override fun onBackPressed() {
        // Leaves when the page shown is the starting URL or there is no history to step back in.
        // Any other page steps back in history first.
        if (binding.wvWeb.url == url || !binding.wvWeb.canGoBack()) {
            super.onBackPressed()
        } else {
            binding.wvWeb.goBack()
        }
    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("WEB_URL", url)
            context.startActivity(intent)
        }
    }
}
