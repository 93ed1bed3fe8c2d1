/*
 * Data holder for an app update, where only version must be given because log and url have
 * defaults.
 */
package com.torvevio.im.ui.common.bean

data class VersionBean(

    //服务器上最新的版本号
    val version: Int,

    //更新的日志
    val log: String = "",

    //APK下载地址
    val url: String = "https://downloads.example/apk/app-publish-release.apk",
)
