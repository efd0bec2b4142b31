/*
 * Declares the HTTP contract between the app and its backend as a Retrofit interface, with one
 * abstract method per endpoint and no behavior of its own. A caller gets an implementation from a
 * configured Retrofit instance, calls a method, and receives an RxJava 1 Observable (or a Call for
 * the PDF download) that sends the request only when subscribed or executed. The response body is
 * converted into a ResultResponse wrapper around the listed bean type, or into a raw body type
 * where one is declared. The endpoints cover accounts, companies and departments, live and audio
 * sessions, courses, questions, tasks, documents and payment. Several server paths, such as
 * updateUserMessage, updateCompanyMessage, getCourseList and getFolderListRole, are each reached
 * by more than one method, and each of those methods sends a different set of parameters. The only
 * shared state is the string constants at the top.
 */
package com.altebex.main.activity.http;

import com.altebex.main.activity.audioLive.bean.CloseBean;
import com.altebex.main.activity.audioLive.bean.SecurityTokenBean;
import com.altebex.main.activity.audioLive.vp.MsgListSocketBean;
import com.altebex.main.activity.audioLive.vp.SaveResultBean;
import com.altebex.main.activity.m.GroupBean;
import com.altebex.main.activity.m.LiveBean;
import com.altebex.main.activity.m.LoginBean;
import com.altebex.main.activity.m.SelectUnBean;
import com.altebex.main.activity.moduler.answer.answerlist.AnswerListBean;
import com.altebex.main.activity.moduler.answer.detaillist.QuesInfoBean;
import com.altebex.main.activity.moduler.answer.detaillist.ReplyListBean;
import com.altebex.main.activity.moduler.answer.postquestions.ResultIntBean;
import com.altebex.main.activity.moduler.commitment.bean.BasicCountBean;
import com.altebex.main.activity.moduler.commitment.bean.CommitmentBean;
import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;
import com.altebex.main.activity.moduler.course.m.CourseShopBean;
import com.altebex.main.activity.moduler.course.m.CourseTypeBean;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.log.modle.ChooseBena;
import com.altebex.main.activity.moduler.course.model.EvaulateBean;
import com.altebex.main.activity.moduler.course.model.RecordCourseBean;
import com.altebex.main.activity.moduler.course.model.WatchBean;
import com.altebex.main.activity.moduler.document.data.DynamicStateBean;
import com.altebex.main.activity.moduler.document.data.EntryDocumentBean;
import com.altebex.main.activity.moduler.document.data.ReadBean;
import com.altebex.main.activity.moduler.document.ui.activity.FileUrlBean;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.moduler.document.ui.model.StudyTaskBean;
import com.altebex.main.activity.moduler.document.ui.model.TaskLBean;
import com.altebex.main.activity.moduler.document.ui.model.WorkBean;
import com.altebex.main.activity.moduler.home.model.AdPageBean;
import com.altebex.main.activity.moduler.home.model.AllTaskBean;
import com.altebex.main.activity.moduler.home.model.ArticleBean;
import com.altebex.main.activity.moduler.home.model.HomePopUpBean;
import com.altebex.main.activity.moduler.home.model.PhoneBean;
import com.altebex.main.activity.moduler.home.model.SecollectBean;
import com.altebex.main.activity.moduler.home.model.TimeCurveBean;
import com.altebex.main.activity.moduler.home.model.TimeRankBean;
import com.altebex.main.activity.moduler.home.model.UpdateBean;
import com.altebex.main.activity.moduler.home.model.UserMessageBean;
import com.altebex.main.activity.moduler.home.model.YinSiBean;
import com.altebex.main.activity.moduler.live.modle.AddLogoBean;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.moduler.live.modle.CommNumber;
import com.altebex.main.activity.moduler.live.modle.ExpersienceBean;
import com.altebex.main.activity.moduler.live.modle.LiveExplainBean;
import com.altebex.main.activity.moduler.live.modle.LivePersonBean;
import com.altebex.main.activity.moduler.live.modle.SetExperBena;
import com.altebex.main.activity.moduler.live.modle.ShutUpBean;
import com.altebex.main.activity.moduler.live.modle.SpeakstateBean;
import com.altebex.main.activity.moduler.log.modle.ChooseBena;
import com.altebex.main.activity.moduler.log.modle.CoidBean;
import com.altebex.main.activity.moduler.log.modle.ImBean;
import com.altebex.main.activity.moduler.log.modle.IntResultBean;
import com.altebex.main.activity.moduler.log.modle.SignUpBean;
import com.altebex.main.activity.moduler.mine.modle.AddbmBean;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;
import com.altebex.main.activity.moduler.mine.modle.AllOrderListBean;
import com.altebex.main.activity.moduler.mine.modle.CompBean;
import com.altebex.main.activity.moduler.mine.modle.CompanyBean;
import com.altebex.main.activity.moduler.mine.modle.CompanyBeantwo;
import com.altebex.main.activity.moduler.mine.modle.CreditBean;
import com.altebex.main.activity.moduler.mine.modle.EdiPersonBean;
import com.altebex.main.activity.moduler.mine.modle.ExchangeBean;
import com.altebex.main.activity.moduler.mine.modle.ExchangeTwoBean;
import com.altebex.main.activity.moduler.mine.modle.FileBean;
import com.altebex.main.activity.moduler.mine.modle.HelpBean;
import com.altebex.main.activity.moduler.mine.modle.JSBean;
import com.altebex.main.activity.moduler.mine.modle.LiShiBean;
import com.altebex.main.activity.moduler.mine.modle.MenuRoleabean;
import com.altebex.main.activity.moduler.mine.modle.NoticeAllBean;
import com.altebex.main.activity.moduler.mine.modle.OrderBean;
import com.altebex.main.activity.moduler.mine.modle.OrderListBean;
import com.altebex.main.activity.moduler.mine.modle.PerBean;
import com.altebex.main.activity.moduler.mine.modle.PersonBean;
import com.altebex.main.activity.moduler.mine.modle.RankBean;
import com.altebex.main.activity.moduler.mine.modle.RecharBean;
import com.altebex.main.activity.moduler.mine.modle.UpDataBean;
import com.altebex.main.activity.moduler.mine.modle.ZYbean;
import com.altebex.main.activity.moduler.mine.pay.PayResultIntBean;
import com.altebex.main.activity.moduler.mine.pay.PayTwoBean;
import com.altebex.main.activity.moduler.mine.pay.Paycheck;
import com.altebex.main.activity.moduler.mine.pay.PaywxBean;
import com.altebex.main.activity.moduler.mine.pay.csPayWXBean;
import com.altebex.main.activity.moduler.msgList.MsgResultBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.DetailsBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineDetailBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineRecordBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLinesBeanTwo;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskDetailsBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskListBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskLookBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;
import com.altebex.main.activity.moduler.study.inform.NotifiDetailsBena;
import com.altebex.main.activity.moduler.study.record.RecordBean;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TaskBean;
import com.altebex.main.activity.moduler.task.TaskInfoPartBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.bean.CommentBean;
import com.altebex.main.activity.moduler.videolive.bean.CommentLiveBean;
import com.altebex.main.activity.moduler.videolive.bean.JoinBean;
import com.altebex.main.activity.moduler.videolive.bean.NotalkBean;
import com.altebex.main.activity.moduler.videolive.bean.PicBean;
import com.altebex.main.activity.moduler.videolive.bean.TitleNumbean;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.bean.VideodiscussBean;
import com.altebex.main.activity.response.ResultResponse;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import org.json.JSONObject;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    //支付测试地址
    public static final String ceshi_pay_wx = "https://pay-test.example/yunxue_pay/cu/wxBuyCuTopicOrder";

    public static final String ceshi_pay_zfb = "https://api.example/yunxue_pay/alipay/buyCuTopicOrder";

    /**
     * This is a compile-time constant String, so javac copies its value into every class that
     * reads ApiService.ZSTentcent. If the value changes, those classes must be recompiled to see
     * it. Nothing in this interface sends it in a request.
     */
    public static final String ZSTentcent = "zhengshi.txt";

    //个人中心更改图像
    @FormUrlEncoded
    @POST("/yunxue_co_api/user/updateUserMessage")
    Observable<ResultResponse<JSONObject>> updateUserMessageuserpic(@FieldMap Map<String, Object> stringObjectMap);

    //更改用户信息
    @GET("/yunxue_cu_api/user/updateuserinfo/{userid}/{type}/{info}")
    Observable<ResultResponse<JSONObject>> updatauserinfo(@Path("userid") String userid,
                                                   @Path("type") String type,
                                                   @Path("info") String info);

    //更改头像
    @FormUrlEncoded
    @POST("/yunxue_co_api/user/updateUserMessage")
    Observable<ResultResponse<JSONObject>> uploadpersonFiles(@FieldMap Map<String, String> stringObjectMap);

    //更改班级头像和学堂名称
    @FormUrlEncoded
    @POST("/yunxue_co_api/company/updateCompanyMessage")
    Observable<ResultResponse<JSONObject>> uploadFiles(@FieldMap Map<String, String> stringObjectMap);

    //标记本地消息已读
    @GET("/yunxue_co_api/audio/readLocalMsg")
    Observable<ResultResponse<JSONObject>> readLocalMsg(@Query("localmsgId") String localmsgId, @Query("memberId") String memberId);

    /*查询用户信息*/
    @GET("/yunxue_co_api/user/getUserMessage")
    Observable<ResultResponse<UserMessageBean>> getUserMessage(@Query("COID") String COID, @Query("userId") String userId);

    /*
     * 保存直播消息
     */


    @POST("/yunxue_co_api/audio/saveAudioMsg")
    Observable<ResultResponse<SaveResultBean>> saveAudioMsg(@Query("msMsType") int msMsType,
                                                                     @Query("msClassType") int msClassType,
                                                                     @Query("msContent") String msContent,
                                                                     @Query("msSecond") int msSecond,
                                                                     @Query("msClassId") String msClassId,
                                                                     @Query("msMemberId") String msMemberId,
                                                                     @Query("msUserName") String msUserName,
                                                                     @Query("msUserHeadPic") String msUserHeadPic);

    /*
     * 获取直播消息列表
     */


    @GET("/yunxue_co_api/audio/getAudioMsgList")
    Observable<ResultResponse<MsgListSocketBean>> getAudioMsgList(@Query("msClassId") int msClassId,
                                                                               @Query("msClassType") int msClassType,
                                                                               @Query("lastId") int lastId,
                                                                               @Query("pageSize") int pageSize,
                                                                               @Query("type") int type,
                                                                               @Query("memberId") String memberId);

    //获取消息列表
    @GET
    Observable<ResultResponse<MsgResultBean>> getMsgList(@Url String url);

    ///直播结束获取录像流地址
    @GET
    Observable<ResultResponse<JSONObject>> Recordlive(@Url String url);

    //开始推流
    @GET
    Observable<ResultResponse<JSONObject>> startlive(@Url String url);

    //结束推流
    @GET
    Observable<ResultResponse<JSONObject>> endlive(@Url String url);

    //录录状态
    @GET
    Observable<ResultResponse<JSONObject>> recordinout(@Url String url);

    //语音直播关闭
    @GET
    Observable<CloseBean> close(@Url String url);

    //开启语音推流
    @GET
    Observable<ResultResponse<JSONObject>> startAudio(@Url String url);

    //语音结束推流
    @GET
    Observable<ResultResponse<JSONObject>> endAudio(@Url String url);

    //开启语音禁言
    @GET
    Observable<ResultResponse<JSONObject>> speakstate(@Url String url);

    //删除评论
    @GET
    Observable<ResultResponse<JSONObject>> delComment(@Url String url);

    //获取安全令牌
    @GET
    Observable<SecurityTokenBean> getSecurityToken(@Url String url);

    //设置全体禁言
    @GET
    Observable<ResultResponse<JSONObject>> setspeakstate(@Url String url);

    //获取全部禁言名单
    @GET
    Observable<ResultResponse<SaveResultBean>> getnospeak(@Url String url);

    //获取全部禁言名单
    @GET
    Observable<ResultResponse<NotalkBean.BodyBean>> getallnospeak(@Url String url);

    //获取直播在线人列表
    @GET
    Observable<ResultResponse<LivePersonBean.BodyBean>> getOnAndOffLineUsers(@Url String url);

    //下载PDF文件
    @GET
    @Streaming
    Call<ResponseBody> loadPdfFile(@Url String url);

    /*
     * @param code
     */
    @GET("/yunxue_co_api/company/getRedeemCode")
    Observable<ResultResponse<ExchangeBean.BodyBean>> getRedeemCode(@Query("code") String code);

    /*
     * 注册企业
     */
    @GET("/yunxue_co_api/company/registryEnterprise")
    Observable<ResultResponse<Object>> registryEnterprise(@Query("ename") String ename,
                                                                      @Query("pwd") String pwd,
                                                                      @Query("source") int source,
                                                                      @Query("shortEName") String shortEName,
                                                                      @Query("phone") String phone,
                                                                      @Query("name") String name,
                                                                      @Query("oneIndustry") String oneIndustry,
                                                                      @Query("twoIndustry") String twoIndustry,
                                                                      @Query("invitor") String invitor);

    /*
     * @param phone
     */
    @GET("/yunxue_co_api/company/checkPhone")
    Observable<ResultResponse<Object>> checkPhone(@Query("phone") String phone);

    /*
     * @param phone
     * @param code
     */
    @GET("yunxue_co_api/company/checkEnterpriseAdmin")
    Observable<ResultResponse<JSONObject>> checkEnterpriseAdmin(@Query("phone") String phone,
                                                                            @Query("code") String code,
                                                                            @Query("type") int type);

    /*
     * @param COID
     * @param code
     */
    @GET("/yunxue_co_api/company/exchangeCoupon")
    Observable<ResultResponse<ExchangeTwoBean.BodyBean>> getexchangeCoupon(@Query("coid") String COID,
                                                                                       @Query("memberId") String memberId,
                                                                                       @Query("code") String code);

    /*
     * 获取商城课程分类
     */
    @GET("/yunxue_co_api/course/getShopType")
    Observable<ResultResponse<ChooseBena>> getShopType();

    /*
     * 登录账号
     * @param phone
     * @param pwd
     */
    @FormUrlEncoded
    @POST("/yunxue_co_api/login/loginByPwd")
    Observable<ResultResponse<LoginBean.BodyBean>> postLogin(@Field("phone") String phone, @Field("pwd") String pwd);

    /*
     * 登录账号
     */
    @FormUrlEncoded
    @POST("/yunxue_co_api/login/loginByPwd")
    Observable<ResultResponse<LoginBean.BodyBean>> postLogin(@FieldMap HashMap<String, String> stringMap);

    /*
     * 获取客服电话
     */
    @GET("/yunxue_co_api/systemConfig/getServicePhone")
    Observable<ResultResponse<PhoneBean.BodyBean>> getsystemConfigphone();

    //获取排名
    @GET("/yunxue_co_api/user/getSeniority")
    Observable<ResultResponse<RankBean>> getSeniority(@Query("coId") int coId,
                                                                  @Query("type") int type,
                                                                  @Query("pageSize") Integer pageSize);

    //获取隐私协议内容
    @GET
    Observable<ResultResponse<YinSiBean.BodyBean>> gettext(@Url String url);
    //更改用户名
    @FormUrlEncoded
    @POST("/yunxue_co_api/user/updateUserMessage")
    Observable<ResultResponse<JSONObject>> updateUserMessageuserName(@FieldMap Map<String, Object> stringObjectMap);

    //更改性别
    @FormUrlEncoded
    @POST("/yunxue_co_api/user/updateUserMessage")
    Observable<ResultResponse<JSONObject>> updateUserMessageuserSex(@FieldMap Map<String, Object> stringObjectMap);

    //更改出生日期
    @FormUrlEncoded
    @POST("/yunxue_co_api/user/updateUserMessage")
    Observable<ResultResponse<JSONObject>> updateUserMessageuserBirthday(@FieldMap Map<String, Object> stringObjectMap);


    //忘记密码
    @GET("/yunxue_co_api/login/updatePwd")
    Observable<ResultResponse<JSONObject>> updatePwd(@Query("phone") String phone,
                                                             @Query("deviceId") String deviceId,
                                                             @Query("deviceToken") String deviceToken,
                                                             @Query("pwd") String pwd,
                                                             @Query("twoPwd") String twoPwd);

    // 获取直播课程列表
    @GET("/yunxue_co_api/live/getLiveList")
    Observable<ResultResponse<AllLiveBean.BodyBean>> getLiveList(@Query("memberId") int memberId,
                                                            @Query("COID") int COID,
                                                            @Query("type") int type,
                                                            @Query("state") @Nullable String state,
                                                            @Query("pageIndex") int pageindex,
                                                            @Query("pageSize") int pageSize);

    // 获取个人中心课程
    @GET("/yunxue_co_api/live/getLiveInfo")
    Observable<ResultResponse<AllLiveBean.BodyBean>> getLiveInfo(@Query("memberId") int memberId,
                                                            @Query("coId") int COID,
                                                            @Query("state") @Nullable int state,
                                                            @Query("pageIndex") int pageindex,
                                                            @Query("pageSize") int pageSize);

    //关闭直播
    @POST("/yunxue_co_api/live/closeLive")
    Observable<ResultResponse<JSONObject>> closeLive(@Query("liId") int liId);

    //添加直播封面
    @FormUrlEncoded
    @POST("/yunxue_co_api/live/addLogo")
    Observable<ResultResponse<AddLogoBean.BodyBean>> addLogo(@FieldMap Map<String, Object> stringObjectMap);

    //直播已读状态
    @GET("/yunxue_co_api/live/readStatus")
    Observable<ResultResponse<PVNumBean>> readLiveStatus(@Query("memberId") int memberId, @Query("tiId") int tiId);


    //获取团队信息
    @GET("/yunxue_co_api/company/getCompany")
    Observable<ResultResponse<CompanyBean>> getCompany(@Query("COID") String COID,
                                                                   @Query("memberId") String memberId);

    //获取团队信息
    @GET("/yunxue_co_api/company/getCompany")
    Observable<ResultResponse<CompanyBeantwo.BodyBean>> getCompanytwo(@Query("COID") String COID,
                                                                              @Query("memberId") String memberId);

    //职位
    @GET("/yunxue_co_api/company/getPostList")
    Observable<ResultResponse<ZYbean.BodyBean>> getPostList(@Query("COID") String coid);

    //职位
    @GET("/yunxue_co_api/company/getPostList")
    Observable<ResultResponse<ZYbean.BodyBean>> getPostListserach(@Query("COID") String coid, @Query("keywords") String keywords);

    //角色
    @GET("/yunxue_co_api/company/getRoleList")
    Observable<ResultResponse<JSBean.BodyBean>> getRoleList(@Query("COID") String coid);

    //角色
    @GET("/yunxue_co_api/company/getRoleList")
    Observable<ResultResponse<JSBean.BodyBean>> getRoleListsearch(@Query("COID") String coid, @Query("keywords") String keywords);


    //获取团队人员
    @GET("/yunxue_co_api/company/getAllEmployee")
    Observable<ResultResponse<PersonBean.BodyBean>> getAllEmployee(@Query("COID") int COID);

    //获取团队信息
    @GET("/yunxue_co_api/company/getAllCompany")
    Observable<ResultResponse<AllCompBeantwo.BodyBean>> getAllCompany(@Query("userId") int userId);

    //获取团队成员列表
    @GET("/yunxue_co_api/company/getDeptMember")
    Observable<ResultResponse<PerBean.BodyBean>> getDeptMember(@Query("COID") String COID,
                                                                           @Query("DeptId") int DeptId,
                                                                           @Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("keywords") String keywords);

    //锁定/解锁账户
    @GET("/yunxue_co_api/company/lockPerson")
    Observable<ResultResponse<JSONObject>> lockPerson(@Query("memberId") String memberId,
                                                              @Query("state") Integer state);

    //移动到部门
    @GET("/yunxue_co_api/company/movePerson")
    Observable<ResultResponse<JSONObject>> movePerson(@Query("oldDeptId") String oldDeptId,
                                                              @Query("deptId") int deptId,
                                                              @Query("ids") String ids);

    //删除部门
    @GET("/yunxue_co_api/company/delDepartment")
    Observable<ResultResponse<JSONObject>> delDepartment(@Query("depId") Integer depId,
                                                                 @Query("memberId") String memberId);

    //删除人员
    @GET("/yunxue_co_api/company/delPerson")
    Observable<ResultResponse<JSONObject>> delPerson(@Query("memberId") String memberId);

    //获取菜单权限
    @POST("/yunxue_co_api/user/getMenuRole")
    Observable<ResultResponse<MenuRoleabean.BodyBean>> getMenuRole(@Query("memberId") String memberId);

    //获取直播详情
    @GET("/yunxue_co_api/live/getLiveMessage")
    Observable<ResultResponse<LiveExplainBean.BodyBean>> getLiveMessage(@Query("liId") int liId,
                                                                                    @Query("memberId") int memberId);

    //获取禁言状态
    @GET("/yunxue_co_api/live/getLiveSpeakState")
    Observable<ResultResponse<SpeakstateBean.BodyBean>> getLiveSpeakState(@Query("liId") int liId,
                                                                                     @Query("memberId") String member_id);

    /*
     * sendCode
     */
    @GET("/yunxue_co_api/login/sendSMS/{phone}/{token}/{secrect}")
    Observable<ResultResponse<JSONObject>> sendSMS(@Path("phone") String phone,
                                                           @Path("token") String token,
                                                           @Path("secrect") String secrect);

    /*
     * 发送验证码
     * @param phoneNo 手机号
     */

    @GET("/yunxue_co_api/login/sendSmsCode")
    Observable<ResultResponse<IntResultBean>> sendSmsCode(@Query("phoneNo") String phoneNo);


    /*
     * 验证验证码
     * @param phone 手机号
     * @param code 手机验证码
     */

    @GET("/yunxue_co_api/login/validateCode")
    Observable<ResultResponse<JSONObject>> validateCode(@Query("phone") String phone,
                                                                    @Query("identCodeSMS") String identCodeSMS);

    /*
     * 用户通过手机号登陆
     * @param phone 手机号
     * @param identCodeSMS 验证码
     * @param deviceId 设备号
     * @param deviceToken 手机token
     */

    @POST("/yunxue_co_api/login/loginBySMS")
    Observable<ResultResponse<LoginBean.BodyBean>> loginBySMS(@Query("phone") String phone,
                                                                         @Query("identCodeSMS") String identCodeSMS,
                                                                         @Query("deviceId") String deviceId,
                                                                         @Query("deviceToken") String deviceToken);

    /*
     * 用户通过手机号注册
     * @param phoneNo 手机号
     * @param smsCode 手机验证码
     * @param inviteCode 邀请码
     * @param name 姓名
     */

    @GET("/yunxue_co_api/login/signUp")
    Observable<ResultResponse<SignUpBean>> signUp(@Query("name") String name,
                                                          @Query("phoneNo") String phoneNo,
                                                          @Query("inviteCode") String inviteCode,
                                                          @Query("smsCode") String smsCode);


    /*
     * 获取主信息
     */
    @GET("/yunxue_co_api/systemConfig/getMainMessage")
    Observable<ResultResponse<GroupBean>> getMainMessage(@Query("memberId") String memberId, @Query("COID") String coid);


    /*
     * 根据手机号获取用户最新COID
     * @param phone
     */
    @GET("/yunxue_co_api/company/getUserNewCOID")
    Observable<ResultResponse<CoidBean.BodyBean>> getUserNewCOID(@Query("phone") String phone);

    /*
     * 获取字典信息
     * @param description
     */
    @GET("/yunxue_co_api/dictionary/diction/getdictionaryswithpid/{description}")
    Observable<ResultResponse<ChooseBena>> getdiction(@Path("description") String description);

    //版本更新检测
    @GET
    Observable<ResultResponse<UpDataBean.BodyBean>> getYunxueUpgradeNum(@Url String url);

    //获取升级信息
    @GET("/yunxue_co_api/systemConfig/getYunxueUpgrade")
    Observable<ResultResponse<UpdateBean.BodyBean>> getYunxueUpgrade(@Query("device") String device, @Query("level") String level);

    //建议反馈
    @FormUrlEncoded
    @POST("/yunxue_co_api/systemConfig/addAdvise")
    Observable<ResultResponse<JSONObject>> addAdvise(@FieldMap Map<String, Object> stringObjectMap);

    //获取公告
    @GET("/yunxue_co_api/notice/getAllNotice")
    Observable<ResultResponse<NoticeAllBean.BodyBean>> getAllNotice(@Query("COID") int COID,
                                                               @Query("memberId") int memberId,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize);

    //获取公告详情
    @GET("/yunxue_co_api/notice/getNotice")
    Observable<ResultResponse<NotifiDetailsBena>> getNotice(@Query("noId") int noId, @Query("memberId") int memberId);

    //阅读公告
    @GET("/yunxue_co_api/notice/readNotice")
    Observable<ResultResponse<JSONObject>> getreadNotice(@Query("noId") int noId, @Query("memberId") int memberId);

    /*
     * 新建公告
     * @param 公告
     */

    @FormUrlEncoded
    @POST("/yunxue_co_api/notice/addNotice")
    Observable<ResultResponse<JSONObject>> getaddNotice(@FieldMap Map<String, String> params);


    /*
     * 删除公告
     * @param id
     */

    @GET("/yunxue_co_api/notice/deleteNotice/{ID}")
    Observable<ResultResponse<JSONObject>> getdeleteNotice(@Path("ID") String id);

    /*
     * 更改企业名称
     * @param 名称
     */

    @POST("/yunxue_co_api/company/updateCompanyMessage")
    Observable<ResultResponse<JSONObject>> updateCompanyMessageConame(@Query("COID") String coid, @Query("coName") String coName);

    /*
     * 更改企业简称
     * @param 名称
     */

    @POST("/yunxue_co_api/company/updateCompanyMessage")
    Observable<ResultResponse<JSONObject>> updateCompanyMessageCoSname(@Query("COID") String coid, @Query("coSname") String coSname);

    /*
     * 更改联系方式
     */

    @FormUrlEncoded
    @POST("/yunxue_co_api/company/updateCompanyMessage")
    Observable<ResultResponse<JSONObject>> updateCompanyMessagecoPhone(@FieldMap Map<String, Object> params);

    /*
     * 编辑联系地址
     */

    @FormUrlEncoded
    @POST("/yunxue_co_api/company/updateCompanyMessage")
    Observable<ResultResponse<JSONObject>> updateCompanyMessageaddress(@FieldMap Map<String, Object> params);

    //账号切换更新
    @GET("/yunxue_co_api/company/updateMainCompany")
    Observable<ResultResponse<JSONObject>> updateMainCompany(@Query("userId") int userId,
                                                                @Query("COID") int Coid);


    /*
     * 超级管理员转让请求验证码
     */

    @GET("/yunxue_co_api/company/updateSuperManager")
    Observable<ResultResponse<JSONObject>> updateSuperManager(@Query("phone") String phone, @Query("identCodeSMS") String identCodeSMS,
                                                                      @Query("memberId") String memberId, @Query("whenMemberId") int whenMemberId);


    //往课堂评论数据
    @GET("/yunxue_co_api/course/addClassComment")
    Observable<ResultResponse<JSONObject>> addClassComment(@Query("courseId") int courseId,
                                                                  @Query("memberId") String memberId,
                                                                  @Query("content") String content,
                                                                  @Query("coid") int coid);

    //获取作业
    @GET("/yunxue_co_api/work/getWork")
    Observable<ResultResponse<WorkBean>> getWork(@Query("workId") int workId,
                                          @Query("memberId") int memberId,
                                          @Query("taskId") int taskId);

    //提交作业
    @Multipart
    @POST("/yunxue_co_api/work/addWorkapp")
    Observable<ResultResponse<PVNumBean>> addWorkapp(@QueryMap Map<String, Object> map,
                                                                @Part List<MultipartBody.Part> bodys);

    //上传图片上传文件
    @Multipart
    @POST("/yunxue_co_api/work/addWorkappPic")
    Observable<ResultResponse<FileUrlBean>> addWorkappPic(@Part MultipartBody.Part file);

    //提交作业文件路径
    @FormUrlEncoded
    @POST("/yunxue_co_api/work/addWorkapppath")
    Observable<ResultResponse<PVNumBean>> addWorkapppath(@FieldMap Map<String, Object> map);

    ///问题类---------------------------------------

    //获取问题列表
    @GET("/yunxue_co_api/problem/getProblem")
    Observable<ResultResponse<AnswerListBean>> getProblem(@Query("userid") int userid,
                                                                        @Query("coid") int coid,
                                                                        @Query("pageIndex") int pageIndex,
                                                                        @Query("pageSize") int pageSize
    );

    //我的提问
    @GET("/yunxue_co_api/problem/myQuiz")
    Observable<ResultResponse<AnswerListBean>> myQuiz(@Query("userid") int userid,
                                                                    @Query("coid") int coid,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize
    );

    //删除问题
    @GET("/yunxue_co_api/problem/delProblem")
    Observable<ResultResponse<ResultIntBean>> delProblem(@Query("proId") int proId);

    //删除回复
    @GET("/yunxue_co_api/problem/delReply")
    Observable<ResultResponse<ResultIntBean>> delReply(@Query("proId") int proId, @Query("repId") int repId);

    //问题详情
    @GET("/yunxue_co_api/problem/getProblemDetail")
    Observable<ResultResponse<QuesInfoBean>> getProblemDetail(@Query("id") int id);

    //获取回复列表
    @GET("/yunxue_co_api/problem/getReply")
    Observable<ResultResponse<ReplyListBean>> getReply(@Query("id") int id,
                                                                  @Query("userid") int userid,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    //提交问题
    @Headers("Content-type: application/json")
    @POST("/yunxue_co_api/problem/saveProblem")
    Observable<ResultResponse<ResultIntBean>> saveProblem(@Body RequestBody object);

    //提交回复
    @Headers("Content-type: application/json")
    @POST("/yunxue_co_api/problem/saveReply")
    Observable<ResultResponse<ResultIntBean>> saveReply(@Body RequestBody object);

    //取消赞
    @GET("/yunxue_co_api/problem/delpraise")
    Observable<ResultResponse<ResultIntBean>> delpraise(@Query("userId") int userId, @Query("replyId") int replyId);

    //给赞
    @GET("/yunxue_co_api/problem/praise")
    Observable<ResultResponse<ResultIntBean>> praise(@Query("userId") int userId, @Query("replyId") int replyId);


    // 获取课堂列表
    @GET("/yunxue_co_api/course/getCourseList")
    Observable<ResultResponse<NewCourseBean>> getCourseList(@Query("COID") int COID,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("memberId") int memberId);

    /////首页=========================================================================================================

    /*
        首页滚动列表
     */

    @GET("/yunxue_co_api/login/getSecollect")
    @Headers({"CONNECT_TIMEOUT:1", "READ_TIMEOUT:1", "WRITE_TIMEOUT:1"})
    Observable<ResultResponse<SecollectBean>> getSecollect(@Query("userId") int userId);

    //首页广告
    @GET("/yunxue_co_api/systemConfig/indexAD")
    @Headers({"CONNECT_TIMEOUT:1", "READ_TIMEOUT:1", "WRITE_TIMEOUT:1"})
    Observable<ResultResponse<AdPageBean>> indexAD();

    //学习时长曲线
    @GET("/yunxue_co_api/user/getTimeCurve")
    Observable<ResultResponse<TimeCurveBean>> getTimeCurve(@Query("memberId") int memberId);

    //学习时长排名
    @GET("/yunxue_co_api/user/getTimeRank")
    Observable<ResultResponse<TimeRankBean>> getTimeRank(@Query("memberId") int memberId, @Query("coId") int coId);

    //更新帮助显示状态
    @GET("/yunxue_co_api/user/updateHelpDisplay")
    Observable<ResultResponse<IntResultBean>> updateHelpDisplay(@Query("userId") int userId);

    //===团队--------------------------------------------------------------------

    //创建部门
    @FormUrlEncoded
    @POST("/yunxue_co_api/company/addDepartment")
    Observable<ResultResponse<AddbmBean.BodyBean>> addDepartment(@FieldMap Map<String, Object> stringObjectMap);

    //编辑部门
    @FormUrlEncoded
    @POST("/yunxue_co_api/company/editDepartment")
    Observable<ResultResponse<JSONObject>> editDepartment(@FieldMap Map<String, Object> stringObjectMap);

    //编辑成员
    @FormUrlEncoded
    @POST("/yunxue_co_api/company/editPerson")
    Observable<ResultResponse<JSONObject>> editPerson(@FieldMap Map<String, Object> stringObjectMap);

    //添加人员
    @FormUrlEncoded
    @POST("/yunxue_co_api/company/addPerson")
    Observable<ResultResponse<AddbmBean.BodyBean>> addPerson(@FieldMap Map<String, Object> stringObjectMap);

    //根据memberId获取用户信息
    @GET("/yunxue_co_api/company/getMemberInfo")
    Observable<ResultResponse<EdiPersonBean.BodyBean>> getMemberInfo(@Query("memberId") String memberId);

    //获取部门信息
    @GET("/yunxue_co_api/live/getdeptList")
    Observable<ResultResponse<CompBean.BodyBean>> getdeptList(@Query("coid") String coid,
                                                                  @Query("parentId") String parentId);


    //课堂播放数据添加
    @GET("/yunxue_co_api/course/addWatchClass")
    Observable<ResultResponse<PVNumBean>> addWatchClass(@Query("partId") int partId,
                                                                   @Query("memberId") int memberId,
                                                                   @Query("watchTime") int watchTime,
                                                                   @Query("watchType") int watchType,
                                                                   @Query("taskId") int taskId,
                                                                   @Query("whClassType") int whClassType,
                                                                   @Query("whTotalTime") int whTotalTime,
                                                                   @Query("whSource") String whSource);

    //课堂播放数据添加
    @GET("/yunxue_co_api/course/addWatchClass")
    Observable<ResultResponse<PVNumBean>> addWatchClassone(@Query("partId") int partId,
                                                                      @Query("memberId") int memberId,
                                                                      @Query("watchTime") int watchTime,
                                                                      @Query("taskItemId") int taskItemId,
                                                                      @Query("watchType") int watchType,
                                                                      @Query("taskId") int taskId,
                                                                      @Query("whClassType") int whClassType,
                                                                      @Query("whTotalTime") int whTotalTime,
                                                                      @Query("whSource") String whSource);

    //课堂播放数据添加
    @GET("/yunxue_co_api/course/addWatchClass")
    Observable<ResultResponse<PVNumBean>> addWatchClassLive(@Query("partId") int partId,
                                                                       @Query("memberId") String memberId,
                                                                       @Query("watchTime") int watchTime,
                                                                       @Query("watchType") int watchType,
                                                                       @Query("whClassType") int whClassType,
                                                                       @Query("whTotalTime") int whTotalTime,
                                                                       @Query("whSource") String whSource);

    //课堂播放数据添加
    @GET("/yunxue_co_api/course/addWatchClass")
    Observable<ResultResponse<PVNumBean>> addWatchClassDocument(@Query("partId") int partId,
                                                                           @Query("memberId") String memberId,
                                                                           @Query("watchTime") int watchTime,
                                                                           @Query("watchType") int watchType,
                                                                           @Query("whClassType") int whClassType,
                                                                           @Query("whTotalTime") int whTotalTime,
                                                                           @Query("whSource") String whSource,
                                                                           @Query("taskId") int taskId);

    //课堂播放数据添加
    @Headers("Content-type: application/json")
    @POST("/yunxue_co_api/course/addWatchClass")
    Observable<ResultResponse<PVNumBean>> addWatchClass(@Body RequestBody object);


    //删除消息
    @GET("/yunxue_co_api/audio/delMessage")
    Observable<ResultResponse<PVNumBean>> delMessage(@Query("msId") int msId);

    //添加课堂播放量
    @GET("/yunxue_co_api/course/addClassPV")
    Observable<ResultResponse<PVNumBean>> addClassPV(@Query("courseId") int courseId, @Query("userId") int userId);

    //获取指南说明
    @GET("/yunxue_cu_api/help/list/")
    @Headers("urlname:yunxue")
    Observable<ResultResponse<HelpBean>> getHelplist();


    //开始或停止直播
    @GET("/yunxue_co_api/live/startandstop")
    Observable<ResultResponse<SetExperBena.BodyBean>> startandstop(@Query("id") int id,
                                                                           @Query("type") int type,
                                                                           @Query("status") boolean status);

    //开始或停止公开课
    @GET("/yunxue_co_api/audio/startandstop")
    Observable<ResultResponse<JSONObject>> startandstopvideo(@Query("id") int id,
                                                      @Query("type") int type,
                                                      @Query("status") boolean status);

    //首页弹窗
    @GET("/yunxue_co_api/systemConfig/homePopUp")
    Observable<ResultResponse<HomePopUpBean>> homePopUp(@Query("memberId") String memberId);

    //检查操作权限
    @GET("/yunxue_co_api/msg/checkPowerAction")
    Observable<ResultResponse<PVNumBean>> checkPowerAction(@Query("actionId") int actionId, @Query("memberId") int memberId);

    ///////////////////各种支付总接口地址=========================================================================================================

    //查询订单
    @POST("/yunxue_co_pay/wxPay/checkOrder")
    @Headers("urlname:wxpay")
    @FormUrlEncoded
    Observable<ResultResponse<PayResultIntBean>> checkOrder(@FieldMap Map<String, Object> params);

    //充值订单
    @FormUrlEncoded
    @POST("/yunxue_co_pay/wxPay/rechargeOrder")
    @Headers("urlname:wxpay")
    Observable<ResultResponse<csPayWXBean>> rechargeOrder(@FieldMap Map<String, Object> params);

    //查询订单支付状态
    @FormUrlEncoded
    @POST("https://pay-test.example/yunxue_co_pay/wxPay/checkOrder")
    Observable<ResultResponse<Paycheck.BodyBean>> payOrder(
            @FieldMap Map<String, Object> params
    );

    //===================切换登录课堂交互========================
    //IM登录
    @GET
    Observable<ResultResponse<ImBean.BodyBean>> getimlogin(@Url String url);

    //查询其它课学习
    @Headers("urlname:yunxue")
    @GET("/yunxue_cu_api/im/getcu/{userid}")
    Observable<ResultResponse<SelectUnBean>> getselectUn(@Path("userid") String userid);

    @GET("/yunxue_cu_api/im/studyhelper/{userid}/{cuid}")
    @Headers("urlname:yunxue")
    Observable<ResultResponse<LiveBean.BodyBean>> getLive(@Path("userid") String userid, @Path("cuid") String cuid);
    //me---------------------------------------------------

    //积分历史
    @GET("/yunxue_co_api/user/getUserScore")
    Observable<ResultResponse<CreditBean>> getUserScore(@Query("memberId") int memberId,
                                                                   @Query("coid") int coid,
                                                                   @Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);


    //企业信息全部订单
    @GET("/yunxue_co_api/company/getOrderList")
    Observable<ResultResponse<AllOrderListBean.BodyBean>> getOrderList(@Query("coid") int coId,
                                                                              @Query("type") int type,
                                                                              @Query("pageIndex") int pageIndex,
                                                                              @Query("pageSize") int pageSize);

    //积分全部订单
    @GET("yunxue_co_api/user/getUserScoreOrder")
    Observable<ResultResponse<OrderBean>> getUserScoreOrder(@Query("coid") int coId,
                                                                    @Query("memberId") int memberId,
                                                                    @Query("type") int type,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize);

    //我的订单
    @GET("/yunxue_co_api/user/getOrderList")
    Observable<ResultResponse<OrderListBean>> getOrderList(@Query("memberId") int memberId,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize);

    //充值列表
    @GET("/yunxue_co_api/company/getRechargeList")
    Observable<ResultResponse<RecharBean.BodyBean>> getRechargeList(@Query("type") int type);

    //充值
    @GET("/yunxue_co_api/company/rechargeYunMoney")
    Observable<ResultResponse<PayTwoBean.BodyBean>> rechargeYunMoneyzfb(@Query("coid") String coid,
                                                                                       @Query("memberId") String memberId,
                                                                                       @Query("rechargeId") int rechargeId,
                                                                                       @Query("payType") int payType,
                                                                                       @Query("couponID") int couponID,
                                                                                       @Query("customPrice") int customPrice);

    //充值
    @GET("/yunxue_co_api/company/rechargeYunMoney")
    Observable<ResultResponse<PaywxBean.BodyBean>> rechargeYunMoneywx(@Query("coid") String coid,
                                                                                     @Query("memberId") String memberId,
                                                                                     @Query("rechargeId") int rechargeId,
                                                                                     @Query("payType") int payType,
                                                                                     @Query("couponID") int couponID,
                                                                                     @Query("customPrice") int customPrice);

    //首页数据
    @GET("/yunxue_co_api/course/getCourseList")
    Observable<ResultResponse<NewCourseBean>> getNewCourseList(@Query("COID") int coid,
                                                                      @Query("memberId") int memberId,
                                                                      @Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("courseType") int courseType);

    //新信息
    @GET("/yunxue_co_api/msg/getNewMessage")
    @Headers("Cache-Control: public, max-age=0")
    Observable<ResultResponse<ArticleBean>> getNewMessage(@Query("memberId") int memberId,
                                                                     @Query("COID") int coid,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    //====================================任务模块==========================================

    //获取任务列表
    @GET("/yunxue_co_api/task/getStudyTask")
    Observable<ResultResponse<TaskLBean>> getStudyTask(@Query("memberId") int memberId,
                                                                  @Query("COID") int coid,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    //获取任务列表
    @GET("/yunxue_co_api/task/getStudyTask")
    Observable<ResultResponse<StudyTaskBean>> getStudyTasktwo(@Query("memberId") int memberId,
                                                                       @Query("COID") int coid,
                                                                       @Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("orderNum") int orderNum,
                                                                       @Query("progressNum") int progressNum,
                                                                       @Query("taskState") int taskState);

    /**
     * This method, setFeelGood and setFeel take the same two int query parameters and decode the
     * same SetExperBena.BodyBean. They differ only in the server path they call. Both values are
     * primitives, so they are always sent, zero included. For example, feelid 5 and state 1
     * produce "/yunxue_co_api/live/setFeelTop?feelid=5&state=1". Only the server decides what each
     * state value means.
     */
    @GET("/yunxue_co_api/live/setFeelTop")
    Observable<ResultResponse<SetExperBena.BodyBean>> setFeelTop(@Query("feelid") int feelid,
                                                                         @Query("state") int state);

    /**
     * This method is shaped like setFeelTop but targets setFeelGood. For example, feelid 5 and
     * state 0 give "/yunxue_co_api/live/setFeelGood?feelid=5&state=0". Because both parameters are
     * int, neither can be left off the query string.
     */
    @GET("/yunxue_co_api/live/setFeelGood")
    Observable<ResultResponse<SetExperBena.BodyBean>> setFeelGood(@Query("feelid") int feelid,
                                                                          @Query("state") int state);

    /**
     * This is the third member of the feel-setting group and shares its parameters and result
     * type. For example, feelid 9 and state 2 give "/yunxue_co_api/live/setFeel?feelid=9&state=2".
     * Moving a call between these three methods only changes the endpoint, not the arguments or
     * the parsing.
     */
    @GET("/yunxue_co_api/live/setFeel")
    Observable<ResultResponse<SetExperBena.BodyBean>> setFeel(@Query("feelid") int feelid,
                                                                      @Query("state") int state);

    //设置取消禁言
    @GET("/yunxue_co_api/live/setNoSpeakStateList")
    Observable<ResultResponse<JSONObject>> setNoSpeakStateList(@Query("liveid") String liveid,
                                                                       @Query("managerMemberid") String managerMemberid,
                                                                       @Query("memberIds") String memberIds);

    //承诺列表
    @GET("/yunxue_co_api/commitment/getBasicList")
    Observable<ResultResponse<CommitmentBean>> getBasicList(@Query("type") int type,
                                                                    @Query("memberId") int memberId,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize
    );

    //承诺列表数量
    @GET("/yunxue_co_api/commitment/getBasicListCount")
    Observable<ResultResponse<BasicCountBean>> getBasicListCount(
            @Query("memberId") int memberId
    );


    //获取全部离线培训
    @GET("/yunxue_co_api/offlineTrain/getAllOffLine")
    Observable<ResultResponse<OffLineBean>> getAllOffLine(@Query("memberId") int memberId,
                                                                     @Query("COID") int coid,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    //获取线下培训信息
    @GET("/yunxue_co_api/offlineTrain/getMessage")
    Observable<ResultResponse<DetailsBean>> getMessage(@Query("offlineTrainId") int offlineTrainId,
                                                @Query("memberId") int memberId,
                                                @Query("taskId") int taskId);

    //获取任务详情
    @GET("/yunxue_co_api/task/getTaskMessage")
    Observable<ResultResponse<EntryDocumentBean>> getTaskMessage(@Query("taskId") int taskid,
                                                                         @Query("memberId") int memberId);


    //获取任务描述
    @GET("/yunxue_co_api/task/getTaskInfo")
    Observable<ResultResponse<TaskBean>> getTaskInfo(@Query("taskId") int taskId,
                                                             @Query("memberId") int memberId);

    //签到详情信息
    @GET("/yunxue_co_api/signature/getSignatureMessage")
    Observable<ResultResponse<RecordBean>> getSignatureMessage(@Query("signatureId") int signatureId,
                                                                       @Query("memberId") int memberId,
                                                                       @Query("taskId") int taskId);

    //删除签到记录
    @GET("/yunxue_co_api/signature/deleteSignatureHistory")
    Observable<ResultResponse<PVNumBean>> deleteSignatureHistory(@Query("signatureHistoryId") int signatureHistoryId,
                                                          @Query("taskId") int taskId);


    ////文档相关接口===========================================================================================================

    //删除文件夹
    @GET("/yunxue_co_api/document/deleteFlodersOrFiles")
    Observable<ResultResponse<PVNumBean>> deleteFlodersOrFiles(@Query("idList") String idlist,
                                                                           @Query("operator") int operator);

    //移动文件夹
    @GET("/yunxue_co_api/document/moveFoldersOrFiles")
    Observable<ResultResponse<PVNumBean>> moveFoldersOrFiles(@Query("idList") String idlist,
                                                                         @Query("targetFolderId") int targetFolderId, @Query("operator") int operator);

    //重命名文件
    @GET("/yunxue_co_api/document/renameFolderOrFile")
    Observable<ResultResponse<PVNumBean>> renameFolderOrFile(@Query("id") int id,
                                                                         @Query("newName") String newName, @Query("operator") int operator);

    //创建文件夹
    @GET("/yunxue_co_api/document/craeteFolder")
    Observable<ResultResponse<PVNumBean>> craeteFolder(@Query("coid") int coid,
                                                                   @Query("parentId") int parentId, @Query("name") String name, @Query("operator") int operator);

    //文件动态记录
    @GET("/yunxue_co_api/document/getFileStatusHistroy")
    Observable<ResultResponse<DynamicStateBean>> getFileStatusHistroy(@Query("coid") int coid,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("memberid") int memberid);

    //获取直播全部图片
    @GET("/yunxue_co_api/audio/getAudioAllPic")
    Observable<ResultResponse<PicBean>> getAudioAllPic(@Query("audioId") String audioId, @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    //图片排序
    @GET("/yunxue_co_api/audio/sortPic")
    Observable<ResultResponse<PVNumBean>> sortPic(@Query("audioId") String audioId,
                                                              @Query("audioPicIds") String audioPicIds);

    //删除图片
    @GET("/yunxue_co_api/audio/delPic")
    Observable<ResultResponse<PVNumBean>> delPic(@Query("audioPicIds") String audioPicIds);

    //获取评论总数
    @GET("/yunxue_co_api/audio/getCommentTotal")
    Observable<ResultResponse<TitleNumbean.BodyBean>> getCommentTotal(@Query("audioId") int audioId);


    //评论人员列表
    @GET("/yunxue_co_api/audio/getCommentMemList")
    Observable<ResultResponse<CommentBean>> getCommentMemList(@Query("audioId") String audioId,
                                                                      @Query("isComment") int isComment,
                                                                      @Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize);

    /**
     * This method mirrors getCommentMemList above: audioId is sent as a String and the paging is
     * the same. It filters on isLook instead of isComment and decodes JoinBean instead of
     * CommentBean. For example, audioId "31", isLook 1, pageIndex 1 and pageSize 20 give
     * "/yunxue_co_api/audio/getMsgMemList?audioId=31&isLook=1&pageIndex=1&pageSize=20". A null
     * audioId is dropped from the query. The three int values are always present.
     */
    @GET("/yunxue_co_api/audio/getMsgMemList")
    Observable<ResultResponse<JoinBean>> getMsgMemList(@Query("audioId") String audioId,
                                                                  @Query("isLook") int isLook,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    /*
     * 获取直播感想人员列表
     */
    @GET("/yunxue_co_api/live/getLIveFeelMemberList")
    Observable<ResultResponse<CommentLiveBean>> getLIveFeelMemberList(@Query("liveid") String liveid, @Query("isFeel") boolean isFeel);


    //直播感想列表
    @GET("/yunxue_co_api/live/selectFeelList")
    Observable<ResultResponse<ExpersienceBean.BodyBean>> selectFeelList(@Query("liveid") int liveid, @Query("state") int state,
                                                                                   @Query("pageIndex") int pageIndex,
                                                                                   @Query("pageSize") int pageSize);

    //标记消息已读
    @GET("/yunxue_co_api/audio/readMssage")
    Observable<ResultResponse<PVNumBean>> readMssage(@Query("mrMessageId") String mrMessageId,
                                                                 @Query("mrMemberId") String mrMemberId);

    //获取直播详情
    @GET("/yunxue_co_api/audio/getAudioMessage")
    Observable<ResultResponse<VideoDetailsBean.BodyBean>> getAudioMessage(@Query("audioId") int audioId,
                                                                                    @Query("memberId") int memberId);

    //获取全部禁言状态
    @GET("/yunxue_co_api/live/getAllBanSpeak")
    Observable<ResultResponse<ShutUpBean.BodyBean>> getAllBanSpeak(@Query("liveid") String liveid,
                                                                             @Query("state") int state,
                                                                             @Query("search") @Nullable String search,
                                                                             @Query("pageIndex") int pageIndex,
                                                                             @Query("pageSize") int pageSize);


    //添加签到记录
    @POST("/yunxue_co_api/signature/addSignatureHistory")
    @Multipart
    Observable<ResultResponse<PVNumBean>> addSignatureHistory(@QueryMap Map<String, Object> map,
                                                                         @Part MultipartBody.Part file);

    /*
     * 获取直播评论数
     */
    @GET("/yunxue_co_api/live/getLiveCommentNumber")
    Observable<ResultResponse<CommNumber.BodyBean>> getLiveCommentNumber(@Query("liveid") int liveid);

    //感想列表
    @GET("/yunxue_co_api/Feel/getFeelList")
    Observable<ResultResponse<FeelListBean>> getFeelList(@Query("pageSize") int pageSize,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("parentId") int parentID,
                                                                    @Query("modType") int modType,
                                                                    @Query("modId") int modId,
                                                                    @Query("coid") int coid);

    /*
     * 添加感想
     * @param memberId
     *  @param liveid
     *  @param context
     *  @param parentId
     */
    @POST("/yunxue_co_api/live/addFeel")
    Observable<ResultResponse<JSONObject>> addFeel(@Query("memberId") String memberId,
                                                          @Query("liveid") int liveid,
                                                          @Query("context") String context,
                                                          @Query("parentID") int parentID);

    /*
     * 保存感想
     */
    @GET("/yunxue_co_api/Feel/saveFeelInfo")
    Observable<ResultResponse<TskResultIntBean>> saveFeelInfo(@Query("memberId") int memberId,
                                                                     @Query("parentId") int parentID,
                                                                     @Query("modType") int modType,
                                                                     @Query("modId") int modId,
                                                                     @Query("content") String content,
                                                                     @Query("coid") int coid);

    //发布离线评论
    @GET("/yunxue_co_api/offlineTrain/addOffLineRemark")
    Observable<ResultResponse<JSONObject>> addOffLineRemark(@Query("otid") int otid,
                                                                    @Query("coid") int coid,
                                                                    @Query("content") String content,
                                                                    @Query("memberId") int memberId);

    //课堂添加收藏
    @GET("/yunxue_co_api/course/saveCourseCollect")
    Observable<ResultResponse<TskResultIntBean>> saveCourseCollect(@Query("COID") String coid,
                                                                          @Query("memberId") String memberId,
                                                                          @Query("courseClass") String courseClass);

    //获取文件信息
    @GET("/yunxue_co_api/document/getFile")
    Observable<ResultResponse<FileBean.BodyBean>> getFile(@Query("id") int id);

    //获取文件阅读人员
    @GET("/yunxue_co_api/document/getReadFilePerson")
    Observable<ResultResponse<ReadBean>> getReadFilePerson(@Query("coid") int coid,
                                                                      @Query("fileId") int fileId);

    // 搜索课堂列表
    @GET("/yunxue_co_api/course/getCourseList")
    Observable<ResultResponse<NewCourseBean>> getCourseNameList(@Query("COID") int COID,
                                                                       @Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("courseName") String courseName,
                                                                       @Query("memberId") int memberId);

    // 搜索课堂列表
    @GET("/yunxue_co_api/course/getCourseList")
    Observable<ResultResponse<NewCourseBean>> getCourseNameListtypeId(
            @Query("COID") int COID,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("courseType") int courseType,
            @Query("memberId") int memberId);

    //课程商城
    @GET("/yunxue_co_api/course/getCourseMall")
    Observable<ResultResponse<CourseShopBean>> getCourseMall(@Query("COID") int COID,
                                                                    @Query("memberId") int memberId,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("className") String className,
                                                                    @Query("classType") Integer classType);

    // 筛选课堂类型列表
    @GET("/yunxue_co_api/course/getCourseType")
    Observable<ResultResponse<CourseTypeBean>> getCourseType(@Query("COID") int COID, @Query("memberId") int memberId);

    //任务详情结果
    @GET("/yunxue_co_api/task/getTaskInfoResult")
    Observable<ResultResponse<TaskInfoPartBean>> getTaskInfoResult(@Query("COID") int COID,
                                                              @Query("taskId") int taskId,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize);

    //离线课堂

    //离线课程评论
    @GET("/yunxue_co_api/offlineTrain/getOffLineRemarkList")
    Observable<ResultResponse<TaskRemarkBean.BodyBean>> getOffLineRemarkList(@Query("otid") int otid,
                                                                                            @Query("pageIndex") int pageIndex,
                                                                                            @Query("pageSize") int pageSize);

    //任务线下课堂查看记录
    @GET("/yunxue_co_api/offlineTrain/getOffLineLookList")
    Observable<ResultResponse<OffLineRecordBean.BodyBean>> getOffLineLookList(@Query("otid") int otid,
                                                                                         @Query("search") @Nullable String search,
                                                                                         @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Fetches one course's details into CourseDetalisBean, sending four primitive ints as query
     * parameters. Because they are primitives, none of them can be left out: a caller with no task
     * still sends taskItemId, for example 0. For example, courseId 88, memberId 42, watchType 1
     * and taskItemId 0 give
     * "/yunxue_co_api/course/getCourseMessage?courseId=88&memberId=42&watchType=1&taskItemId=0".
     * Parameter order in the URL follows the declaration order.
     */
    @GET("/yunxue_co_api/course/getCourseMessage")
    Observable<ResultResponse<CourseDetalisBean>> getCourseMessage(@Query("courseId") int courseId,
                                                                          @Query("memberId") int memberId
            , @Query("watchType") int watchType, @Query("taskItemId") int taskItemId);

    /*
     * 播放量数据
     * @param COID
     */
    @GET("/yunxue_co_api/course/getClassPVList")
    Observable<ResultResponse<RecordCourseBean.BodyBean>> getClassPVList(@Query("courseId") int courseId,
                                                                                    @Query("coid") String coid);

    //课程评论列表
    @GET("/yunxue_co_api/course/getClassCommentList")
    Observable<ResultResponse<EvaulateBean.BodyBean>> getClassCommentList(@Query("courseId") int courseId,
                                                                                     @Query("coid") String coid,
                                                                                     @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    //课程评论人员列表
    @GET("/yunxue_co_api/course/getClassCommentMemberList")
    Observable<ResultResponse<WatchBean.BodyBean>> getClassCommentMemberList(@Query("courseId") int courseId,
                                                                                        @Query("coid") String coid,
                                                                                        @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    //感想人员列表
    @GET("/yunxue_co_api/Feel/getFeelMemberList")
    Observable<ResultResponse<WatchBean.BodyBean>> getFeelMemberList(@Query("modId") int modId,
                                                                          @Query("modType") int modType,
                                                                          @Query("isCommented") boolean isCommented
            , @Query("coid") String coid, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //搜索直播列表
    @GET("/yunxue_co_api/audio/getAudioList")
    Observable<ResultResponse<VideoBean.BodyBean>> getSearchAudioList(@Query("memberId") int memberId, @Query("COID") int COID,
                                                                                 @Query("name") String name, @Query("pageIndex") int pageindex,
                                                                                 @Query("pageSize") int pageSize);

    //获得办公文稿文件夹
    @GET("/yunxue_co_api/document/getFolderListRole")
    Observable<ResultResponse<FolderDocumentOneBean>> getFolderListkey(@Query("coid") int coid,
                                                                            @Query("key") String key,
                                                                            @Query("parentId") int parentId,
                                                                            @Query("memberId") int memberId);

    //排序
    @GET("/yunxue_co_api/document/getFolderListRole")
    Observable<ResultResponse<FolderDocumentOneBean>> getFolderListorder(@Query("coid") int coid,
                                                                              @Query("memberId") int memberId,
                                                                              @Query("parentId") int parentId,
                                                                              @Query("orderType") int orderType,
                                                                              @Query("fileType") Integer fileType
    );

    //获得办公文稿文件夹
    @GET("/yunxue_co_api/document/getFolderListRole")
    Observable<ResultResponse<FolderDocumentOneBean>> getFolderList(@Query("coid") int coid,
                                                                         @Query("memberId") int memberId,
                                                                         @Query("parentId") int parentId);

    //获得办公文稿文件夹
    @GET("/yunxue_co_api/document/getFolderListRole")
    Observable<ResultResponse<FolderDocumentOneBean>> getFolderListtype(@Query("coid") int coid,
                                                                             @Query("memberId") int memberId,
                                                                             @Query("parentId") int parentId,
                                                                             @Query("fileType") int fileType);

    /**
     * Takes memberId as an int, where many other methods here take it as a String. Retrofit turns
     * either one into text with toString, so int 42 and String "42" both send "memberId=42". The
     * result is read as LiShiBean.BodyBean from "/yunxue_co_api/task/myStudyHistory". No paging
     * parameters are sent.
     */
    @GET("/yunxue_co_api/task/myStudyHistory")
    Observable<ResultResponse<LiShiBean.BodyBean>> getmyStudyHistory(@Query("memberId") int memberId);

    //查询任务
    @GET("/yunxue_co_api/surveyTask/getSurveyTaskList")
    Observable<ResultResponse<TaskListBean.BodyBean>> getSurveyTaskList(@Query("memberId") String memberId,
                                                                                @Query("COID") String coid,
                                                                                @Query("state") int state,
                                                                                @Query("order") int order
            , @Query("search") @Nullable String search, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //获取调研任务详情
    @GET("/yunxue_co_api/surveyTask/getSurveyTaskInfo")
    Observable<ResultResponse<TaskDetailsBean.BodyBean>> getSurveyTaskInfo(@Query("memberId") String memberId,
                                                                                      @Query("stid") int stid);

    //获取调研任务查看记录
    @GET("/yunxue_co_api/surveyTask/getSurveyTaskLookList")
    Observable<ResultResponse<TaskLookBean.BodyBean>> getSurveyTaskLookList(@Query("otid") int otid,
                                                                                        @Query("search") @Nullable String search,
                                                                                        @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    //获取调研任务评论列表
    @GET("/yunxue_co_api/surveyTask/getSurveyTaskRemarkList")
    Observable<ResultResponse<TaskRemarkBean.BodyBean>> getSurveyTaskRemarkList(@Query("otid") int otid,
                                                                                          @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //添加任务反馈
    @GET("/yunxue_co_api/surveyTask/addSurveyTaskRemark")
    Observable<ResultResponse<JSONObject>> addSurveyTaskRemark(@Query("otid") int otid, @Query("coid") int coid,
                                                                       @Query("content") String content, @Query("memberId") int memberid);


    //查询线下培训列表
    @GET("/yunxue_co_api/offlineTrain/getAllOffLineList")
    Observable<ResultResponse<OffLinesBeanTwo.BodyBean>> getAllOffLineList(@Query("memberId") String memberId,
                                                                                      @Query("COID") String coid,
                                                                                      @Query("state") int state,
                                                                                      @Query("order") int order
            , @Query("search") @Nullable String search, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //获取线下培训详情
    @GET("/yunxue_co_api/offlineTrain/getOffLineInfo")
    Observable<ResultResponse<OffLineDetailBean.BodyBean>> getOffLineInfo(@Query("otid") int otid,
                                                                                      @Query("memberId") String memberId);

    //获取最全任务
    @GET("/yunxue_co_api/task/getAllTask")
    Observable<ResultResponse<AllTaskBean.BodyBean>> getAllTask(@Query("memberId") String memberId,
                                                                        @Query("COID") String coid,
                                                                        @Query("pageIndex") int pageIndex,
                                                                        @Query("pageSize") int pageSize);

    //强制阅读
    @GET("/yunxue_co_api/document/readStatus")
    Observable<ResultResponse<PVNumBean>> readStatus(@Query("id") int id,
                                                                 @Query("memberId") int memberId,
                                                                 @Query("readType") int readType,
                                                                 @Query("taskId") int taskId);

    // 开放课堂---------------------

    //开放课堂列表
    @GET("/yunxue_co_api/audio/getAudioList")
    Observable<ResultResponse<VideoBean.BodyBean>> getALlAudioList(@Query("memberId") int memberId, @Query("COID") int COID,
                                                                              @Query("pageIndex") int pageindex, @Query("pageSize") int pageSize);

    //公开课列表
    @GET("/yunxue_co_api/audio/getAudioList")
    Observable<ResultResponse<VideoBean.BodyBean>> getAudioList(@Query("memberId") int memberId, @Query("COID") int COID
            , @Query("state") @Nullable int state, @Query("name") @Nullable String name, @Query("pageIndex") int pageindex
            , @Query("pageSize") int pageSize);

    //公开课评论
    @GET("/yunxue_co_api/audio/selectCommentList")
    Observable<ResultResponse<VideodiscussBean.BodyBean>> selectCommentList(@Query("audioId") String audioId,
                                                                                        @Query("pageIndex") int pageIndex,
                                                                                        @Query("pageSize") int pageSize);

    //公开课提问列表
    @GET("/yunxue_co_api/audio/selectCommentList")
    Observable<ResultResponse<VideodiscussBean.BodyBean>> selectCommentListquest(@Query("audioId") String audioId
            , @Query("isQuestion") int isQuestion, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /*
     * 回复评论
     */
    @FormUrlEncoded
    @POST("/yunxue_co_api/audio/replyComment")
    Observable<ResultResponse<JSONObject>> replyComment(@FieldMap Map<String, String> params);

    //删除公开课
    @GET("/yunxue_co_api/audio/deleteAudioLive")
    Observable<ResultResponse<JSONObject>> deleteAudioLive(@Query("liId") int liid);

    //删除直播
    @GET("/yunxue_co_api/live/deleteLive")
    Observable<ResultResponse<JSONObject>> deleteLive(@Query("liId") int liid);

    //添加评论
    @POST("/yunxue_co_api/audio/addComment")
    Observable<ResultResponse<JSONObject>> addComment(@Query("audioId") int audioId, @Query("isQuestion") boolean isQuestion
            , @Query("memberId") int memberId, @Query("content") String content);
}
