package com.torvevio.im.global

import com.torvevio.im.base.BaseListBean
import com.torvevio.im.base.BaseListExtBean
import com.torvevio.im.http.Result
import com.torvevio.im.tools.cos.CosBean
import com.torvevio.im.ui.account.bean.FollowBean
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.account.bean.MessageBean
import com.torvevio.im.ui.blinddate.bean.BlindDateBean
import com.torvevio.im.ui.blinddate.bean.TodayStarBean
import com.torvevio.im.ui.blinddate.bean.WhoSeeMeBean
import com.torvevio.im.ui.common.bean.VersionBean
import com.torvevio.im.ui.dance.bean.UserInfoBean
import com.torvevio.im.ui.main.bean.CommentBean
import com.torvevio.im.ui.main.bean.IndexBean
import com.torvevio.im.ui.main.bean.InformationBean
import com.torvevio.im.ui.main.bean.VideoBean
import com.torvevio.im.ui.money.bean.HeadTaskDetailBean
import com.torvevio.im.ui.money.bean.MoneyTask
import com.torvevio.im.ui.money.bean.MoneyTaskBean
import com.torvevio.im.ui.task.bean.TaskCommander
import com.torvevio.im.ui.task.bean.WithDrawalBean
import com.torvevio.im.ui.task.bean.WithDrawalDetailsBean
import com.torvevio.im.ui.tchat.bean.GroupBean
import com.torvevio.im.ui.video.bean.TopicBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * @description api网络接口
 */
interface Api {

    //版本更新
    @GET("get/version")
    suspend fun version(): Result<VersionBean>

    //登录
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("phone") phone: String,
        @Field("passWord") pwd: String,
    ): Result<LoginBean>


    //微信登录
    @FormUrlEncoded
    @POST("weChatLogin")
    suspend fun loginWx(
        @Field("openId") openId: String,
    ): Result<LoginBean>

    //注册
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @FieldMap forms: MutableMap<String, String>
    ): Result<LoginBean>

    //发送验证码
    @FormUrlEncoded
    @POST("senOutVerifyCode")
    suspend fun senOutVerifyCode(@Field("phone") phone: String): Result<String>

    //修改密码
    @FormUrlEncoded
    @POST("change/passWord")
    suspend fun changePassWord(
        @Field("phone") phone: String,
        @Field("passWord") pwd: String,
        @Field("verifyCode") code: String
    ): Result<LoginBean>

    //验证码登录
    @FormUrlEncoded
    @POST("verifyCodeRegister")
    suspend fun verifyCodeRegister(
        @Field("phone") phone: String,
        @Field("passWord") pwd: String,
        @Field("verifyCode") code: String,
        @Field("openId") openId: String,
        @Field("invitationCode") umCode: String,
    ): Result<LoginBean>

    //获取tencent cos 临时密钥
    @GET("getTemporaryKey")
    fun getCosSecret(): Call<Result<CosBean>>

    //获取视频地址列表
    @GET
    suspend fun videoList(@Url url: String = System.getProperty("im.server", "https://video-bucket.cos.example/") + "list/videoList"): List<String>

    //插入视频
    @POST("release/video")
    @FormUrlEncoded
    suspend fun releaseVideo(
        @Field("province") province: String,
        @Field("area") area: String,
        @Field("city") city: String,
        @Field("coverImage") img: String,
        @Field("danceCategoryId") id: String,
        @Field("title") title: String,
        @Field("topicId") topicId: String,
        @Field("uploadCategory") location: String,
        @Field("videoUrl") url: String,
    ): Result<String>

    //查询自己发布的视频
    @POST("my/works")
    @FormUrlEncoded
    suspend fun myWorks(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
    ): Result<BaseListBean<VideoBean>>

    //查询用户喜欢的视频
    @POST("my/zan/works")
    @FormUrlEncoded
    suspend fun myZanWorks(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
    ): Result<BaseListBean<VideoBean>>

    //获取话题
    @POST("topic/list")
    suspend fun topicList(): Result<List<TopicBean>>

    //点赞
    @POST("zan")
    @FormUrlEncoded
    suspend fun zan(
        @Field("id") id: String,
        @Field("userId") userId: String,
    ): Result<Int>

    //取消点赞
    @POST("cancel/zan")
    @FormUrlEncoded
    suspend fun cancelZan(
        @Field("id") id: String,
        @Field("userId") userId: String,
    ): Result<Int>

    //获取视频评论
    @POST("comment/click")
    @FormUrlEncoded
    suspend fun commentClick(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
        @Field("id") id: String,
    ): Result<BaseListBean<CommentBean>>

    //插入评论
    @POST("comment/insert")
    @FormUrlEncoded
    suspend fun commentInsert(
        @Field("answerId") id: String,
        @Field("content") content: String,
    ): Result<BaseListBean<CommentBean>>

    //页面刷新
    @FormUrlEncoded
    @POST("index")
    suspend fun index(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
        @Field("userId") userId: String,
    ): Result<BaseListBean<IndexBean>>

    //记录关注及粉丝 id拼接字符串
    @POST("account/information")
    suspend fun accountInformation(
    ): Result<InformationBean>

    //关注
    @POST("concerns")
    @FormUrlEncoded
    suspend fun concerns(
        @Field("otherUserId") otherUserId: String,
    ): Result<String>

    //取消关注
    @POST("cancelConcerns")
    @FormUrlEncoded
    suspend fun cancelConcerns(
        @Field("otherUserId") otherUserId: String,
    ): Result<String>

    //关注列表
    @POST("concernsList")
    @FormUrlEncoded
    suspend fun concernsList(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
    ): Result<BaseListBean<FollowBean>>

    //粉丝列表
    @POST("fansList")
    @FormUrlEncoded
    suspend fun fansList(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
    ): Result<BaseListBean<FollowBean>>

    //记录观看产品数量
    @POST("record/user/yes/video")
    @FormUrlEncoded
    suspend fun recordUseYesVideo(
        @Field("id") id: String,
    ): Result<String>

    //举报
    @POST("report")
    @FormUrlEncoded
    suspend fun report(
        @Field("id") id: String,
        @Field("content") content: String,
        @Field("image") image: String = "",
    ): Result<String>

    //举报用户
    @POST("report/user")
    @FormUrlEncoded
    suspend fun reportUser(
        @Field("reportedId") id: String,
        @Field("content") content: String
    ): Result<String>

    //插入相亲
    @POST("blind/date/insert")
    @FormUrlEncoded
    suspend fun blindDateInsert(@FieldMap forms: MutableMap<String, String>): Result<String>

    //更新相亲
    @POST("blind/date/update")
    @FormUrlEncoded
    suspend fun blindDateUpdate(@FieldMap forms: MutableMap<String, String>): Result<String>

    //关闭相亲
    @POST("blind/date/close")
    suspend fun blindDateClose(): Result<String>

    //获取相亲信息
    @POST("blind/date/getInfo")
    @FormUrlEncoded
    suspend fun blindDateGetInfo(
        @Field("otherUserId") otherUserId: String,
    ): Result<BlindDateBean>

    //获取自己相亲状态
    @POST("blind/date/get/status")
    suspend fun blindDateGetStatus(): Result<Int>


    //相亲广场列表
    @POST("blind/date/blindDateSquareList")
    @FormUrlEncoded
    suspend fun blindDateSquareList(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
        @Field("userId") userId: String,
    ): Result<BaseListBean<BlindDateBean>>

    //谁看过我列表
    @POST("blind/date/whoSeenMe")
    @FormUrlEncoded
    suspend fun blindDateWhoSeenMe(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
    ): Result<BaseListBean<WhoSeeMeBean>>

    //我看过谁列表
    @POST("blind/date/mySee")
    @FormUrlEncoded
    suspend fun blindDateMySee(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
    ): Result<BaseListBean<WhoSeeMeBean>>

    //钻石查看微信号
    @POST("blind/date/decrypt/whoSeenMe")
    @FormUrlEncoded
    suspend fun decryptWhoSeenMe(
        @Field("goldNumber") goldNumber: Int,
        @Field("otherUserId") otherUserId: String,
    ): Result<String>

    //钻石查看微信号
    @POST("blind/date/decrypt/mySee")
    @FormUrlEncoded
    suspend fun decryptMySee(
        @Field("goldNumber") goldNumber: Int,
        @Field("otherUserId") otherUserId: String,
    ): Result<String>

    //今日之星
    @POST("todayStar")
    @FormUrlEncoded
    suspend fun todayStar(
        @Field("userId") userId: String,
    ): Result<List<TodayStarBean>>

    //附近的人
    @POST("blind/date/people/nearby")
    @FormUrlEncoded
    suspend fun blindDatePeopleNearby(
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
        @Field("userId") userId: String,
    ): Result<BaseListBean<BlindDateBean>>

    //用户信息
    @POST("user/info")
    @FormUrlEncoded
    suspend fun userInfo(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
        @Field("otherUserId") userId: String,
    ): Result<BaseListExtBean<VideoBean, UserInfoBean>>

    //视频列表
    @POST("list")
    @FormUrlEncoded
    suspend fun list(
        @Field("isFollow") isFollow: String,
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
        @Field("uploadCategory") location: String,
        @Field("userId") userId: String = "1",
        @Field("area") area: String = "",
        @Field("city") city: String = "",
        @Field("isPopular") isPopular: String = "1",
        @Field("province") province: String = "",
    ): Result<BaseListBean<VideoBean>>

    //注销
    @POST("logout")
    suspend fun logOut(): Result<String>

    //注销账号
    @POST("logout/account")
    suspend fun logOutAcc(): Result<String>


    //花列表
    @POST("flowerList")
    @FormUrlEncoded
    suspend fun flowerList(
        @Field("page") page: Int,
        @Field("size") size: Int,
    ): Result<BaseListBean<String>>

    //送花
    @POST("give/flower")
    @FormUrlEncoded
    suspend fun giveFlower(@Field("otherUserId") otherUserId: String, @Field("name") name: String): Result<String>

    //提交邀请码
    @POST("/submit/invitation/code")
    @FormUrlEncoded
    suspend fun submitInvitationCode(@Field("invitationCode") code: String): Result<String>

    //新手任务
    @POST("task/info")
    @FormUrlEncoded
    suspend fun taskInfo(@Field("taskId") taskId: String): Result<List<MoneyTaskBean>>

    //接受新手任务
    @POST("receive/novice/task")
    @FormUrlEncoded
    suspend fun receiveTask(@Field("taskId") taskId: String): Result<String>

    //提现
    @POST("receive/withdrawal")
    @FormUrlEncoded
    suspend fun withdrawal(
        @Field("alipayAccount") account: String,
        @Field("realName") userName: String,
        @Field("amount") total: String,
        @Field("useNumber") useNumber: String,
        @Field("type") type: String,
    ): Result<String>

    //提现记录
    @POST("receive/record")
    @FormUrlEncoded
    suspend fun withdrawalDetails(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
        @Field("type") type: String,
    ): Result<BaseListBean<WithDrawalDetailsBean>>

    //提现流水提醒
    @GET("receive/rule")
    suspend fun withdrawalTip(): Result<List<WithDrawalBean>>

    //领取佣金
    @POST("receive/income")
    @FormUrlEncoded
    suspend fun income(
        @Field("type") type: String,
    ): Result<String>

    //热门任务
    @POST("popular/benefits/list")
    suspend fun popularBenefitsList(): Result<MoneyTaskBean>

    //成为军团长
    @POST("become/regimental/commander")
    suspend fun becomeRegimentalCommander(): Result<TaskCommander>

    //组队佣金
    @POST("activity/task/list")
    suspend fun activityTaskList(): Result<MoneyTaskBean>

    //伯乐佣金
    @POST("head/task/list")
    suspend fun headTaskList(): Result<MoneyTaskBean>

    //每日任务
    @FormUrlEncoded
    @POST("head/task/info")
    suspend fun headtaskInfo(
        @Field("taskId") taskId: String,
    ): Result<List<MoneyTask>>

    //领取每日任务
    @FormUrlEncoded
    @POST("receive/head/task")
    suspend fun everyday(
        @Field("taskId") taskId: String,
    ): Result<String>

    //获取每日任务流程
    @FormUrlEncoded
    @POST("head/task/step")
    suspend fun headTaskStep(
        @Field("pid") pid: String,
        @Field("taskId") taskId: String,
    ): Result<HeadTaskDetailBean>


    //群列表集合
    @POST("group/list")
    suspend fun groupList(): Result<GroupBean>

    //申请退群
    @FormUrlEncoded
    @POST("apply/withdraw/group")
    suspend fun withdraw(@Field("id") groupId: String): Result<String>

    //申请入群
    @FormUrlEncoded
    @POST("apply/additive/group")
    suspend fun applyAdditiveGroup(@Field("id") groupId: String): Result<String>

    //获取通知
    @FormUrlEncoded
    @POST("get/message")
    suspend fun getMessage(
        @Field("pageIndex") index: Int,
        @Field("pageSize") size: Int,
        @Field("category") category: Int,
    ): Result<BaseListBean<MessageBean>>

}
