package com.torvevio.im.ui.money.bean

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torvevio.im.R
import com.torvevio.im.base.BaseActivity
import com.torvevio.im.ext.getString
import com.torvevio.im.widget.TitleView

/**
 * WebActivity with a fixed title: extras WEB_URL and TASK_TITLE (the page title when absent).
 */
class WebViewActivity : BaseActivity() {

    private val url by lazy { intent.getString("WEB_URL") }
    private val webView by lazy { findViewById<WebView>(R.id.wv_web) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web1)
        val titleView = findViewById<TitleView>(R.id.title)
        val fixedTitle = intent.getString("TASK_TITLE")
        titleView.setTitle(fixedTitle)
        webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                if (fixedTitle.isEmpty()) view.title?.let { titleView.setTitle(it) }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("http") || url.startsWith("www")) view.loadUrl(url)
                return true
            }
        }
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        if (webView.canGoBack() && webView.url != url) webView.goBack() else super.onBackPressed()
    }
}
