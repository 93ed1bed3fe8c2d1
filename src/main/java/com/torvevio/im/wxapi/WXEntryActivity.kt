/*
 * Declares an activity that takes all of its behavior from Umeng's WeChat callback activity.
 */
package com.torvevio.im.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * The empty body adds no overrides, so every callback is handled by the inherited class.
 */
class WXEntryActivity : WXCallbackActivity()
