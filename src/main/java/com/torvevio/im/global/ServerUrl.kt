/*
 * Holds the server base address and the path strings for each request the app makes. The base
 * address comes from the generated build configuration, so it is fixed per build. Every path is a
 * compile-time constant that is inlined wherever it is used.
 */
package com.torvevio.im.global

object ServerUrl {

    /**
     * This is read from the generated BuildConfig class, so changing the server address means
     * changing the build configuration, not this object.
     */
    val BASE_URL = com.torvevio.im.BuildConfig.BASE_URL

    const val register = "register"


    /**
     * logOut and logOutAcc differ only in the extra account segment, so picking the wrong one
     * sends the request to a different path.
     */
    const val logOut: String = "logout"
    const val logOutAcc: String = "logout/account"
    const val login: String = "login"
    const val loginWX: String = "weChatLogin"
    const val senOutVerifyCode: String = "senOutVerifyCode" //发送验证码
    const val verifyCodeRegister: String = "verifyCodeRegister"
    const val getTemporaryKey: String = "getTemporaryKey"//获取key
    const val changePassWord: String = "change/passWord"
    const val userInfo: String = "user/info" //调用个人资料
    const val accountInformation: String = "account/information"

    const val releaseVideo: String = "release/video"//发布视频
    const val index: String = "index"//首页视频列表
    const val list: String = "list"
    const val flowerList: String = "flowerList"//送花列表
    const val fansList: String = "fansList"//粉丝列表
    const val concernsList: String = "concernsList"//关注列表
    const val todayStar: String = "todayStar"//今日之星
    const val concerns: String = "concerns"//点击关注
    const val cancelConcerns: String = "cancelConcerns"//点击取消关注
    const val myWorks: String = "my/works"//获取个人视频列表
    const val zan: String = "zan"//点赞
    const val cancelZan: String = "cancel/zan"//取消点赞
    const val myZanWorks: String = "my/zan/works"//获取点赞视频列表
    const val recordUseYesVideo: String = "record/user/yes/video"

    const val getMessage: String = "get/message"//获取消息


    const val becomeRegimentalCommander: String = "become/regimental/commander"//创群请求
    const val report: String = "report"//上传举报
    const val version: String = "get/version"//获取最新版本
    const val topicList: String = "topic/list"//话题列表

    const val commentInsert: String = "comment/insert"//评论
    const val commentClick: String = "comment/click"//点击评论

    /**
     * Several paths share the receive/ prefix: income, everyday, withdrawalTip, withdrawal,
     * receiveTask and withdrawalDetails. The property names do not show this, so search by the
     * string value when changing that group.
     */
    const val income:String = "receive/income"

    /**
     * The head/task/ group of list, info and step differs only in the last segment.
     */
    const val headTaskList:String = "head/task/list"

    const val headtaskInfo:String = "head/task/info"

    const val headTaskStep:String = "head/task/step"

    const val groupList:String = "group/list"

    const val blindDateSquareList:String = "blind/date/blindDateSquareList" //广场匹配

    const val everyday:String = "receive/head/task"

    const val withdrawalTip:String = "receive/rule" //取现规则

    /**
     * withdraw and withdrawal have nearly identical names but unrelated paths:
     * apply/withdraw/group versus receive/withdrawal.
     */
    const val withdraw:String = "apply/withdraw/group"

    const val applyAdditiveGroup:String = "apply/additive/group" //申请加入群

    const val withdrawal:String = "receive/withdrawal" //提现请求

    const val receiveTask:String = "receive/novice/task" //新手任务

    /**
     * Unlike the other paths, this one begins with a slash. How that joins with BASE_URL depends
     * on the code that combines them.
     */
    const val submitInvitationCode:String = "/submit/invitation/code" //绑定邀请码

    const val popularBenefitsList:String = "popular/benefits/list" //福利列表

    const val activityTaskList:String = "activity/task/list" //福利任务列表

    const val taskInfo:String = "task/info" // 任务详情

    const val reportUser:String = "report/user" // 举报用户信息

    const val withdrawalDetails:String = "receive/record" // 提现列表

    /**
     * Everything from here to the end shares the blind/date/ prefix, as does blindDateSquareList
     * above.
     */
    const val blindDateInsert:String = "blind/date/insert" // 添加约会


    const val blindDateUpdate:String = "blind/date/update"

    const val blindDateMySee:String = "blind/date/mySee" // 我看过谁的约会

    const val blindDateWhoSeenMe:String = "blind/date/whoSeenMe" // 谁看过我的

    const val blindDateGetStatus:String = "blind/date/get/status"

    const val blindDatePeopleNearby:String = "blind/date/people/nearby" // 附近的人

    const val blindDateGetInfo:String = "blind/date/getInfo" // 获取约会

    const val blindDateClose:String = "blind/date/close" // 关闭约会

    /**
     * decryptWhoSeenMe and decryptMySee insert a decrypt segment ahead of the same final segments
     * used by blindDateWhoSeenMe and blindDateMySee.
     */
    const val decryptWhoSeenMe:String = "blind/date/decrypt/whoSeenMe" // 查看谁看我的解密

    const val decryptMySee:String = "blind/date/decrypt/mySee" // 查看我看谁的解密

}
