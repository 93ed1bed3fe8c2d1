/*
 * Gathers app-wide constants: a notification id, intent extra keys, paging defaults and status
 * codes. It also holds one mutable list of error messages that is seeded on first access.
 */
package com.torvevio.im.global

object Constant {

    /**
     * 该常量用于自定义通知
     */
    const val NOTIFICATION_ID = 998877


    //******************** 错误信息集合 ********************//
    val errorMessages = arrayListOf<String>()


    /**
     * The init block runs when the object is first accessed, so errorMessages already holds its
     * single entry before any reader sees it.
     */
    init {
        errorMessages.add("服务异常")
    }

    //******************** PageParams ********************//
    object PageSize {
        const val DEFAULT_PAGE = 1
        const val DEFAULT_PAGE_SIZE = 10
    }

    //******************** Intent Extra Name ********************//
    const val USER_WORK_ID = "USER_WORK_ID"
    const val IMAGE = "IMAGE"
    const val WEB_URL = "WEB_URL"
    /**
     * The stored key is VIDEO_URL rather than URL, so any code that reads this extra by its
     * literal string must use VIDEO_URL.
     */
    const val URL = "VIDEO_URL"
    const val IM_ACCOUNT = "IM_ACCOUNT"
    const val BLINDDATE_USER = "BLINDDATE_USER"

    //******************** Intent extra key ********************//
    const val WORK_IS_MY = "WORK_IS_MY"
    const val VIDEO_ID = "VIDEO_ID"
    const val COMMENT_ID = "COMMENT_ID"

    const val MODIFY_BLIND_DATE = "MODIFY_BLIND_DATE"
    const val MODIFY_USER = "MODIFY_USER"

    const val CHAT_USER_ID = "CHAT_USER_ID"
    const val CHAT_INFO = "CHAT_INFO"
    const val CHAT_IS_GROUP = "CHAT_IS_GROUP"
    const val PUBLISH_LOCATION = "PUBLISH_LOCATION"

    const val TASK_ID = "TASK_ID"

    const val TASK_TITLE = "TASK_TITLE"

    const val HEAD_TASK_PID = "HEAD_TASK_PID"
    const val HEAD_TASK_TASKIDt = "HEAD_TASK_TASKIDt"


    /**
     * These three codes, 0, 1 and 2, must stay distinct so they can be told apart.
     */
    const val BLIND_DATE_GET_STATUS_NEW = 0
    const val BLIND_DATE_GET_STATUS_EDIT = 1
    const val BLIND_DATE_GET_STATUS_NO = 2

    const val REGISTER_PARAMS = "REGISTER_PARAMS"
}
