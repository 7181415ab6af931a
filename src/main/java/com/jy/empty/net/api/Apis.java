/*
 * Declares the HTTP endpoints of one backend as a Retrofit service interface. Each method maps its
 * arguments onto a URL template, request headers and an optional request body, and returns an
 * unexecuted Call whose reply is converted into one of the model classes. The endpoints cover
 * login and verification codes, user profiles and skills, albums and their comments, coins and
 * wallet funds, messages, orders and recruits. Methods that act for a signed-in user take an
 * Authorization value and a Content-Signature value as per-call headers; the others send neither.
 * The interface holds no state, so every piece of request data must be passed in on each call.
 */
package com.jy.empty.net.api;

import com.jy.empty.model.AddAlbumClass;
import com.jy.empty.model.AlbumCommentClass;
import com.jy.empty.model.AlbumCommentPojo;
import com.jy.empty.model.AlbumContentPojo;
import com.jy.empty.model.AuthPojo;
import com.jy.empty.model.CancelClass;
import com.jy.empty.model.CommentContentPojo;
import com.jy.empty.model.CommentMessageClass;
import com.jy.empty.model.CommentOrderPojo;
import com.jy.empty.model.CommodityContactPojo;
import com.jy.empty.model.CommodityPojo;
import com.jy.empty.model.DianZanPojo;
import com.jy.empty.model.EmptyCoinReq;
import com.jy.empty.model.FeedbackPojo;
import com.jy.empty.model.GetHomeSkillPojo;
import com.jy.empty.model.GetSkillPojo;
import com.jy.empty.model.GetUserPojo;
import com.jy.empty.model.Home;
import com.jy.empty.model.Home2;
import com.jy.empty.model.HomeClassificationPojo;
import com.jy.empty.model.Info2GetTimePojo;
import com.jy.empty.model.Info2LeavingPojo;
import com.jy.empty.model.Info2SkillPojo;
import com.jy.empty.model.InfoStarPojo;
import com.jy.empty.model.KongBiClass;
import com.jy.empty.model.KongbiListPojo;
import com.jy.empty.model.LabelPojo;
import com.jy.empty.model.LeavingMessageClass;
import com.jy.empty.model.LeavingMessageListClass;
import com.jy.empty.model.LoginPojo;
import com.jy.empty.model.LoginPojo1;
import com.jy.empty.model.LoginRong;
import com.jy.empty.model.MessagePojo;
import com.jy.empty.model.ModifyPasswordClass;
import com.jy.empty.model.OneAlbumContentPojo;
import com.jy.empty.model.OrderReq;
import com.jy.empty.model.PlanGetTimeClass;
import com.jy.empty.model.ProfessionalSkillContent;
import com.jy.empty.model.ProfessionalSkillPojo;
import com.jy.empty.model.ProfessionalSkillsPojo;
import com.jy.empty.model.PushNotice;
import com.jy.empty.model.RecruitInfo;
import com.jy.empty.model.RecruitInfoa;
import com.jy.empty.model.RegisterPojo;
import com.jy.empty.model.ResponseOrdera;
import com.jy.empty.model.ResponsePayCharge;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.TurnOutFeePojo;
import com.jy.empty.model.UpdateCoorPojo;
import com.jy.empty.model.UpdateInfoPojo;
import com.jy.empty.model.UpdateSkillPojo;
import com.jy.empty.model.WalletRecordPojo;
import com.jy.empty.model.WithdrawPojo;
import com.jy.empty.model.realm.OrderDetail;
import com.jy.empty.model.realm.ResponseAvailableTheme;
import com.jy.empty.model.realm.ResponseLogin;
import com.jy.empty.model.realm.ResponseSkillDetail;
import com.jy.empty.model.realm.ResponseSkills;
import com.jy.empty.model.realm.ResponseUserInfo;
import com.jy.empty.model.realm.ResponseUserLike;
import com.jy.empty.model.realm.ResponseWalletBalance;
import com.jy.empty.model.realm.ResponseWithdraw;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface Apis {

    /**
     * 空白首页用户列表
     */
    @GET("index/location/{location}/gender/{gender}/age/{age}/like/{like}/search/{keywords}/page/{page}")
    Call<Home> home(@Path("location") String location,
                    @Path("gender") String gender,
                    @Path("age") String age,
                    @Path("like") String like,
                    @Path("keywords") String keywords,
                    @Path("page") int page);

    /**
     * 新版首页用户列表
     */
    @GET("index/new/city/{city}/skill/{skill}/location/{location}/gender/{gender}/age/{age}/like/{like}/sort/{sort}/page/{page}")
    Call<Home2> home2(@Path("city") String city,
                      @Path("skill") String theme,
                      @Path("location") String location,
                      @Path("gender") String gender,
                      @Path("age") String age,
                      @Path("like") String like,
                      @Path("sort") String sort,
                      @Path("page") int page);

    /**
     * 获取大神列表
     */
    @GET("index/userid/{userId}/skill/{skill}/city/{city}/gender/{gender}/like/{like}/sort/{sort}/userinfo/page/{page}")
    Call<HomeClassificationPojo> homeclassification(@Path("userId") int userId,
                                                    @Path("skill") String skill,
                                                    @Path("city") String city,
                                                    @Path("gender") String gender,
                                                    @Path("like") String like,
                                                    @Path("sort") String sort,
                                                    @Path("page") int page);

    /**
     * 按昵称搜索用户
     */
    @GET("index/userid/{userId}/nickname/{nickname}/userinfo/{page}")
    Call<HomeClassificationPojo> searchname(@Path("userId") int userId,
                                            @Path("nickname") String nickname,
                                            @Path("page") int page);


    /**
     * 登录
     */
    @Headers("Content-Type:application/json")
    @POST("verify/login")
    Call<ResponseLogin> login(@Body LoginPojo loginPojo);


    /**
     * 登录（密码方式）
     */
    @Headers("Content-Type:application/json")
    @POST("verify/login2")
    Call<ResponseLogin> login1(@Body LoginPojo1 loginPojo1);


    /**
     * 登出
     */
    @Headers("Content-Type:application/json")
    @POST("verify/logout/{userId}")
    Call<ResponsePojo> logout(@Header("Authorization") String token,
                              @Header("Content-Signature") String signature,
                              @Path("userId") int userId);


    /**
     * Asks for a code for the given mobile number, which goes straight into the path as one
     * segment. The method sends no Authorization or Content-Signature header, so it can be called
     * before any token exists. The reply is parsed into ResponsePojo, the generic result type that
     * most action endpoints here share. Retrofit rejects a null path value with an
     * IllegalArgumentException when the request is created, so a missing number fails locally and
     * is never sent as an empty segment.
     */
    @GET("verify/verifyCode/{mobile}")
    Call<ResponsePojo> getVerifyCode(@Path("mobile") String mobile);

    /**
     * Fetches an image verification code with no arguments and no auth headers. The reply is
     * parsed into ResponseWalletBalance, the same type that gethomeWallet and getWallet return, so
     * its fields follow that class rather than a type of its own. The static Content-Type header
     * is attached even though this GET has no body. The method takes no mobile number, unlike
     * testverificationCode, which sends a code and a mobile number together in its path.
     */
    @GET("image/verifyCode")
    @Headers("Content-Type:application/json")
    Call<ResponseWalletBalance> getverificationCode();

    /**
     * 注册
     */
    @Headers("Content-Type:application/json")
    @POST("verify/regedit")
    Call<ResponseLogin> register(@Body RegisterPojo registerPojo);


    /**
     * 获取用户信息
     *
     * @param senderUserId 当前用户id
     * @param userId       目标用户id
     */
    @GET("info/{userId}/userinfo/{targetUserId}")
    Call<ResponseUserInfo> getUserInfo(@Header("Authorization") String token,
                                       @Header("Content-Signature") String signature,
                                       @Path("userId") int senderUserId,
                                       @Path("targetUserId") int userId);

    /**
     * 喜欢用户
     */
    @Headers("Content-Type:application/json")
    @POST("info/{userId}/like/{targetUserId}")
    Call<ResponsePojo> like(@Header("Authorization") String token,
                            @Header("Content-Signature") String signature,
                            @Path("userId") int userId,
                            @Path("targetUserId") int targetUserId);


    /**
     * 获取融云token
     */
    @GET("rongcloud/{userId}/rongcloudtoken")
    @Headers("Content-Type:application/json")
    Call<LoginRong> loginrong(@Header("Authorization") String token,
                              @Header("Content-Signature") String signature,
                              @Path("userId") int userId);


    /**
     * 标签：获取用户标签
     */
    @GET("userlabel/findsuserlabel/1")
    @Headers("Content-Type:application/json")
    Call<LabelPojo> getlabel(@Header("Authorization") String token,
                             @Header("Content-Signature") String signature);


    /**
     * 根据用户id获取技能
     */
    @GET("skill/user/{userId}/skills")
    Call<ResponseSkills> getSkills(@Header("Authorization") String token,
                                   @Header("Content-Signature") String signature,
                                   @Path("userId") int userId);


    /**
     * 获取单条专业认证信息
     */
    @GET("userSkillAuthent/findskillauthent/userid/{userId}/authentid/{authentId}")
    Call<ProfessionalSkillPojo> getprofessionalskill(@Path("userId") int userId, @Path("authentId") String authentId);


    /**
     * 获取认证列表
     */
    @GET("userSkillAuthent/findskillauthent/userid/{userId}")
    @Headers("Content-Type:application/json")
    Call<ProfessionalSkillsPojo> getprofessionalskills(@Header("Authorization") String token,
                                                       @Header("Content-Signature") String signature,
                                                       @Path("userId") int userId);

    /**
     * 获取用户时间安排
     */
    @GET("plan/getPlanTime/{userId}")
    @Headers("Content-Type:application/json")
    Call<Info2GetTimePojo> getplantime(@Header("Authorization") String token,
                                       @Header("Content-Signature") String signature,
                                       @Path("userId") int userId);

    /**
     * 获取二级技能分类
     */
    @GET("themeType/getSecordTheme")
    Call<GetSkillPojo> getskills();

    /**
     * 获取用户主要技能
     */
    @GET("skill/user/{userId}/mainskills")
    @Headers("Content-Type:application/json")
    Call<Info2SkillPojo> getskill(@Header("Authorization") String token,
                                  @Header("Content-Signature") String signature,
                                  @Path("userId") int userId);

    /**
     * 获取五角星评分
     */
    @GET("star/getAvg/{userId}")
    @Headers("Content-Type:application/json")
    Call<InfoStarPojo> getstar(@Header("Authorization") String token,
                               @Header("Content-Signature") String signature,
                               @Path("userId") int userId);

    /**
     * 获取用户评价
     */
    @GET("info/comments/{targetUserId}/page/{page}")
    Call<ResponseUserLike> getComment(@Header("Authorization") String token,
                                      @Header("Content-Signature") String signature,
                                      @Path("targetUserId") int userId,
                                      @Path("page") int page);

    /**
     * 获取留言
     */
    @GET("levaing/findlevaing/userId/{userId}/page/{page}")
    @Headers("Content-Type:application/json")
    Call<Info2LeavingPojo> getleavingmessage(@Header("Authorization") String token,
                                             @Header("Content-Signature") String signature,
                                             @Path("userId") int userId,
                                             @Path("page") int page);

    /**
     * 获取详细用户信息
     */
    @GET("index/user/{userId}")
    @Headers("Content-Type:application/json")
    Call<GetUserPojo> getuser(@Path("userId") int userId);


    /**
     * 获取单条专区内容
     */
    @GET("useralbum/getuserAlbum/userid/{userId}/{albumId}")
    @Headers("Content-Type:application/json")
    Call<OneAlbumContentPojo> getuseralbum(@Header("Authorization") String token,
                                           @Header("Content-Signature") String signature,
                                           @Path("userId") int userId,
                                           @Path("albumId") int AlbumId);


    /**
     * 获取自己专区内容列表
     */
    @GET("useralbum/getuserAlbum/userid/{userId}/page/{page}")
    @Headers("Content-Type:application/json")
    Call<AlbumContentPojo> getalbum(@Header("Authorization") String token,
                                    @Header("Content-Signature") String signature,
                                    @Path("userId") int userId,
                                    @Path("page") int page);


    /**
     * 获取首页技能主题
     */
    @GET("theme/getIndexTheme")
    @Headers("Content-Type:application/json")
    Call<GetHomeSkillPojo> gethomeskills();


    /**
     * 获取空币兑换手续费
     */
    @GET("coin/user/{userId}/coinfee")
    Call<TurnOutFeePojo> getfree(@Path("userId") int userId);

    /**
     * 获取空币记录
     */
    @GET("coin/user/{userId}/emptycoinlog/page/{page}")
    Call<KongbiListPojo> kongbilist(@Path("userId") int userId, @Path("page") int page);


    /**
     * 获取充值记录数据
     */
    @GET("rechange/user/{userId}/findRecharge/{page}")
    Call<ResponseOrdera> rechargerecord(@Path("userId") int userId, @Path("page") int page);

    /**
     * 获取钱包余额
     */
    @GET("fund/user/{userId}/blance")
    @Headers("Content-Type:application/json")
    Call<ResponseWalletBalance> gethomeWallet(@Path("userId") int userId);


    /**
     * 获取空币数量
     */
    @Headers("Content-Type:application/json")
    @POST("coin/exchange/{userId}/findEmptyCoin")
    Call<KongBiClass> findkongbi(@Header("Authorization") String token,
                                 @Header("Content-Signature") String signature,
                                 @Path("userId") int userId);

    /**
     * 兑换空币
     */
    @Headers("Content-Type:application/json")
    @POST("coin/exchange/{userId}/{money}/exchangeCoin")
    Call<KongBiClass> paykongbi(@Header("Authorization") String token,
                                @Header("Content-Signature") String signature,
                                @Path("userId") int userId,
                                @Path("money") String money);


    /**
     * 生成空币订单
     */
    @Headers("Content-Type:application/json")
    @POST("emptyconin/commodity")
    Call<ResponsePayCharge> pay(@Header("Authorization") String token,
                                @Header("Content-Signature") String signature,
                                @Body EmptyCoinReq order);

    /**
     * 结束空币订单
     */
    @GET("emptyconin/user/{userId}/order/{orderId}/finish")
    @Headers("Content-Type:application/json")
    Call<ResponsePojo> payfinish(@Header("Authorization") String token,
                                 @Header("Content-Signature") String signature,
                                 @Path("userId") int userId,
                                 @Path("orderId") String orderId);


    /**
     * 校验图片验证码
     */
    @GET("image/{verifyCode}/verfy/{mobile}")
    @Headers("Content-Type:application/json")
    Call<ResponsePojo> testverificationCode(@Path("verifyCode") String verifyCode, @Path("mobile") String mobile);


    /**
     * 用户专区发布
     */
    @Headers("Content-Type:application/json")
    @POST("useralbum/addalbum/{userId}")
    Call<ResponsePojo> addalbum(@Header("Authorization") String token,
                                @Header("Content-Signature") String signature,
                                @Path("userId") int userId,
                                @Body AddAlbumClass albumClass);

    /**
     * 用户专区点赞
     */
    @GET("useralbum/updateauseralbumLike/userid/{userId}/targetuserid/{targetUserId}/albumid/{albumId}")
    @Headers("Content-Type:application/json")
    Call<ResponsePojo> dianzan(@Header("Authorization") String token,
                               @Header("Content-Signature") String signature,
                               @Path("userId") int userId,
                               @Path("targetUserId") int targetUserId,
                               @Path("albumId") int albumId);

    /**
     * 获取用户专区点赞列表
     */
    @GET("useralbum/userlikeheadimgurl/userid/{userId}/{albumId}")
    @Headers("Content-Type:application/json")
    Call<DianZanPojo> dianzanlist(@Header("Authorization") String token,
                                  @Header("Content-Signature") String signature,
                                  @Path("userId") int userId,
                                  @Path("albumId") int albumId);

    /**
     * 用户专区评论
     */
    @Headers("Content-Type:application/json")
    @POST("useralbum/addalbumevaluate")
    Call<ResponsePojo> albumcommentedit(@Header("Authorization") String token,
                                        @Header("Content-Signature") String signature,
                                        @Body AlbumCommentClass albumCommentClass);

    /**
     * 获取用户专区评论列表
     */
    @GET("useralbum/userid/{userId}/findsevaluate/targetuserid/{targetUserId}/albumid/{albumId}/page/{page}")
    @Headers("Content-Type:application/json")
    Call<AlbumCommentPojo> albumcomment(@Header("Authorization") String token,
                                        @Header("Content-Signature") String signature,
                                        @Path("userId") int userId,
                                        @Path("targetUserId") int targetUserId,
                                        @Path("albumId") int albumId,
                                        @Path("page") int page);


    /**
     * 专区打赏空币
     */
    @GET("useralbum/albumid/{albumId}/exchange/{userId}/ConsumedEmptyCoin/{targetUserId}/amount/{amount}")
    Call<ResponsePojo> reward(@Path("albumId") int albumId,
                              @Path("userId") int userId,
                              @Path("targetUserId") int targetUserId,
                              @Path("amount") int amount);

    /**
     * 获取系统消息推送
     */
    @GET("levaing/systempush/{userId}/page/{page}")
    @Headers("Content-Type:application/json")
    Call<PushNotice> pushnotice(@Header("Authorization") String token,
                                @Header("Content-Signature") String signature,
                                @Path("userId") int userId,
                                @Path("page") int page);


    /**
     * 留言（旧接口）
     */
    @Headers("Content-Type:application/json")
    @POST("levaing/findsmessage")
    Call<ResponsePojo> message(@Header("Authorization") String token,
                               @Header("Content-Signature") String signature,
                               @Path("userId") int userId,
                               @Body LeavingMessageClass leavingMessageClass);

    /**
     * 留言
     */
    @Headers("Content-Type:application/json")
    @POST("levaing/{userId}/message")
    Call<ResponsePojo> leavingmessage(@Header("Authorization") String token,
                                      @Header("Content-Signature") String signature,
                                      @Path("userId") int userId,
                                      @Body LeavingMessageClass leavingMessageClass);


    /**
     * 查找留言列表
     */
    @Headers("Content-Type:application/json")
    @POST("levaing/{userId}/findsmessage")
    Call<LeavingMessageListClass> leavingmessagelist(@Header("Authorization") String token,
                                                     @Header("Content-Signature") String signature,
                                                     @Path("userId") int userId,
                                                     @Body MessagePojo messagePojo);


    /**
     * 查找留言详情
     */
    @Headers("Content-Type:application/json")
    @POST("levaing/{userId}/findslevaingmessageid")
    Call<LeavingMessageListClass> leavingmessagelistdetails(@Header("Authorization") String token,
                                                            @Header("Content-Signature") String signature,
                                                            @Path("userId") int userId,
                                                            @Body MessagePojo messagePojo);


    /**
     * 回复订单评论
     */
    @Headers("Content-Type:application/json")
    @POST("order/replyordercomment")
    Call<ResponsePojo> commentmessage(@Header("Authorization") String token,
                                      @Header("Content-Signature") String signature,
                                      @Body CommentMessageClass commentmessageclass);


    /**
     * 查看自己的评论
     */
    @GET("order/findordercomment/userId/{userId}/page/{page}")
    @Headers("Content-Type:application/json")
    Call<CommentContentPojo> getcomment(@Header("Authorization") String token,
                                        @Header("Content-Signature") String signature,
                                        @Path("userId") int userId,
                                        @Path("page") int page);

    /**
     * 修改密码
     */
    @Headers("Content-Type:application/json")
    @POST("verify/updatepassword")
    Call<ResponsePojo> modifypassword(@Body ModifyPasswordClass modifyPasswordClass);

    /**
     * 发布专业技能认证
     */
    @POST("userSkillAuthent/update/userid/{userId}")
    Call<ResponsePojo> putskillauthentication(@Path("userId") int userId, @Body ProfessionalSkillContent skillContent);

    /**
     * 保存时间安排
     */
    @Headers("Content-Type:application/json")
    @POST("finishPlan/saveFinishPlan/{userId}")
    Call<ResponsePojo> puttime(@Header("Authorization") String token,
                               @Header("Content-Signature") String signature,
                               @Path("userId") int userId, @Body PlanGetTimeClass skillContent);

    /**
     * 钱包充值
     */
    @Headers("Content-Type:application/json")
    @POST("rechange/user/{userId}/{amount}/{chanel}/rechange")
    Call<ResponsePayCharge> paywallet(@Header("Authorization") String token,
                                      @Header("Content-Signature") String signature,
                                      @Path("userId") int userId,
                                      @Path("amount") String amount,
                                      @Path("chanel") String chanel, @Body OrderReq orderReq);


    /**
     * 反馈接口
     */
    @Headers("Content-Type:application/json")
    @POST("info/{userId}/feedback ")
    Call<ResponsePojo> feedback(@Header("Authorization") String token,
                                @Header("Content-Signature") String signature,
                                @Path("userId") int userId,
                                @Body FeedbackPojo pojo);

    /**
     * 订单评价
     */
    @Headers("Content-Type:application/json")
    @POST("order/comment")
    Call<ResponsePojo> comment(@Header("Authorization") String token,
                               @Header("Content-Signature") String signature,
                               @Body CommentOrderPojo pojo);

    /**
     * 取消订单
     */
    @Headers("Content-Type:application/json")
    @POST("order/cancelorder")
    Call<ResponsePojo> cancelOrder(@Header("Authorization") String token,
                                   @Header("Content-Signature") String signature,
                                   @Body CancelClass pojo);


    /**
     * 获取钱包信息
     */
    @GET("fund/user/{userId}/wallet")
    Call<ResponseWalletBalance> getWallet(@Header("Authorization") String token,
                              @Header("Content-Signature") String signature,
                              @Path("userId") int userId);

    /**
     * 空币兑换余额
     */
    @GET("coin/user/{userId}/{coinNumber}/{blance}/coinExchangeBlance")
    Call<ResponsePojo> turnout(@Path("userId") int userId,
                               @Path("coinNumber") String coinNumber,
                               @Path("blance") String blance);


    /**
     * 提交认证
     */
    @Headers("Content-Type:application/json")
    @POST("info/{userId}/auth")
    Call<ResponsePojo> verify(@Header("Authorization") String token,
                              @Header("Content-Signature") String signature,
                              @Path("userId") int userId,
                              @Body AuthPojo pojo);

    /**
     * 申请提现
     */
    @Headers("Content-Type:application/json")
    @POST("fund/request/user/{userId}/withdraw")
    Call<ResponsePojo> withDraw(@Header("Authorization") String token,
                                @Header("Content-Signature") String signature,
                                @Path("userId") int userId,
                                @Body WithdrawPojo pojo);


    /**
     * 获取提现信息
     */
    @GET("fund/user/{userId}/withdraw")
    Call<ResponseWithdraw> getWithdraw(@Header("Authorization") String token,
                                       @Header("Content-Signature") String signature,
                                       @Path("userId") int userId);


    /**
     * 更新个人信息
     */
    @Headers("Content-Type:application/json")
    @PUT("info/{userId}/update")
    Call<ResponsePojo> updateInfo(@Header("Authorization") String token,
                                  @Header("Content-Signature") String signature,
                                  @Path("userId") int userId,
                                  @Body UpdateInfoPojo pojo);


    /**
     * 更新坐标
     */
    @Headers("Content-Type:application/json")
    @PUT("info/{userId}/updateCoord")
    Call<ResponsePojo> updateCoor(@Header("Authorization") String token,
                                  @Header("Content-Signature") String signature,
                                  @Path("userId") int userId,
                                  @Body UpdateCoorPojo pojo);

    /**
     * 获取悬赏列表
     */
    @GET("recruit/{page}/findsrecruit")
    @Headers("Content-Type:application/json")
    Call<RecruitInfoa> recruit(@Header("Authorization") String token,
                               @Header("Content-Signature") String signature,
                               @Path("page") int page);

    /**
     * 获取悬赏详情
     */
    @GET("recruit/{userId}/{recruitId}/findenterpriserecruit")
    @Headers("Content-Type:application/json")
    Call<RecruitInfo> recruitinfo(@Header("Authorization") String token,
                                  @Header("Content-Signature") String signature,
                                  @Path("userId") int userId,
                                  @Path("recruitId") String recruitId);

    /**
     * 接受悬赏
     */
    @Headers("Content-Type:application/json")
    @POST("recruit/accept/{recruitId}/{enterpriseId}/{userId}")
    Call<ResponsePojo> recruitsign(@Header("Authorization") String token,
                                   @Header("Content-Signature") String signature,
                                   @Path("recruitId") String recruitId,
                                   @Path("enterpriseId") int enterpriseId,
                                   @Path("userId") int userId);

    /**
     * 更新悬赏
     */
    @Headers("Content-Type:application/json")
    @POST("recruit/updateenterpriserecruit/{userId}/{recruitId}/{wonPraise}")
    Call<ResponsePojo> recruitwon(@Header("Authorization") String token,
                                  @Header("Content-Signature") String signature,
                                  @Path("userId") int userId,
                                  @Path("recruitId") String recruitId,
                                  @Path("wonPraise") int wonPraise);

    /**
     * Loads one skill by its id. The id is a long written into the path in decimal, so skillId 42
     * gives skill/42/details. Unlike getSkills and getAllSkills, the URL has no user id; only the
     * two auth headers accompany the id. The reply type ResponseSkillDetail is shared with
     * getAllSkills, so the same parsing and display code can read both replies.
     */
    @GET("skill/{skillId}/details")
    Call<ResponseSkillDetail> getSkillDetail(@Header("Authorization") String token,
                                             @Header("Content-Signature") String signature,
                                             @Path("skillId") long skillId);

    /**
     * Uses HTTP DELETE, and Retrofit sends it with no body, so the owning user id and the skill id
     * must both be in the path. The skill id is a long, the same as in getSkillDetail, so an id
     * read from a detail reply can be passed here without narrowing. As with the other action
     * endpoints, the result comes back as the generic ResponsePojo, and the caller reads that
     * object to learn the outcome.
     */
    @DELETE("skill/user/{userId}/skill/{skillId}/delete")
    Call<ResponsePojo> deleteSkill(@Header("Authorization") String token,
                                   @Header("Content-Signature") String signature,
                                   @Path("userId") int userId,
                                   @Path("skillId") long skillId);

    @Headers("Content-Type:application/json")
    @PUT("skill/user/{userId}/updateSkill")
    Call<ResponsePojo> updateSkill(@Header("Authorization") String token,
                                   @Header("Content-Signature") String signature,
                                   @Path("userId") int userId,
                                   @Body UpdateSkillPojo updateSkillPojo);

    /**
     * Returns one page of a user's wallet records, with the page number as the last path segment,
     * so page 1 for user 7 becomes fund/finds/user/7/page/1. Like the other paged lists here, such
     * as getalbum, kongbilist and getcomment, paging is a single int with no size argument, so the
     * server decides the page size. To load more, issue a new call with the next number, since a
     * finished Call cannot run again.
     */
    @GET("fund/finds/user/{userId}/page/{page}")
    Call<WalletRecordPojo> getWalletRecord(@Header("Authorization") String token,
                                    @Header("Content-Signature") String signature,
                                    @Path("userId") int userId,
                                    @Path("page") int page);

    /**
     * Fetches a user's skill details in one request and reuses ResponseSkillDetail, the type
     * getSkillDetail returns for a single skill. It is a different endpoint from getSkills, which
     * reads skill/user/{userId}/skills into ResponseSkills, so swapping one call for the other
     * also changes the reply type the caller must handle. The user id is an int here, while skill
     * ids in getSkillDetail and deleteSkill are long.
     */
    @GET("skill/user/{userId}/skillDetails")
    Call<ResponseSkillDetail> getAllSkills(@Header("Authorization") String token,
                                             @Header("Content-Signature") String signature,
                                           @Path("userId") int userId);

    /**
     * Fetches available themes for the given user id, parsed into ResponseAvailableTheme, and
     * sends both auth headers. gethomeskills and getskills take no user id and no headers, so
     * their replies cannot vary by user through any request argument. This call carries the user
     * in its path, so two users may get different lists from the same method.
     */
    @GET("skill/user/{userId}/availableThemes")
    Call<ResponseAvailableTheme> getAvailableThemes(@Header("Authorization") String token,
                                             @Header("Content-Signature") String signature,
                                                    @Path("userId") int userId);

    /**
     * Marks a skill through a POST that has no body. Both ids travel in the path, and the
     * Content-Type header is only a static label with nothing to describe. skillId is an int here,
     * while getSkillDetail and deleteSkill take a long, so an id taken from those calls must fit
     * the int range, at most 2147483647, before it can be passed. Casting a larger long silently
     * wraps to a different number.
     */
    @Headers("Content-Type:application/json")
    @POST("skill/updateskillmain/user/{userId}/skill/{skillId}")
    Call<ResponsePojo> skillmain (@Header("Authorization") String token,
                               @Header("Content-Signature") String signature,
                               @Path("userId") int userId,
                               @Path("skillId") int skillId);

    /**
     * Pages through a user's orders filtered by a state string, which goes into the path as given.
     * Retrofit URL-encodes it, so a value such as a/b is sent as a%2Fb inside one segment instead
     * of adding a level to the path. Both the state and the page are required. The reply uses
     * ResponseOrdera, the same type rechargerecord returns, so one list parser can handle both.
     */
    @GET("order/new/user/{userId}/orderState/{orderState}/page/{page}")
    Call<ResponseOrdera> getOrderByState(@Header("Authorization") String token,
                                         @Header("Content-Signature") String signature,
                                         @Path("userId") int userId,
                                         @Path("orderState") String orderState,
                                         @Path("page") int page);

    /**
     * Reads one order's details. The order id is a String, as in finishOrder, acceptOrder and
     * payfinish, so ids are passed through unchanged and never parsed as numbers. The path is
     * order/user/{userId}/order/{orderId}/info. Both values and both headers are taken on every
     * call, and a null orderId makes the request fail when it is created.
     */
    @GET("order/user/{userId}/order/{orderId}/info")
    Call<OrderDetail> getOrderDetail(@Header("Authorization") String token,
                                     @Header("Content-Signature") String signature,
                                     @Path("userId") int userId,
                                     @Path("orderId") String orderId);

    /**
     * Finishes an order with a POST that has no body. The static Content-Type header is sent, but
     * the only data are the two ids in the path and the two auth headers. The path matches
     * getOrderDetail and acceptOrder except for its last segment. payfinish has a similar
     * user/order/finish shape under emptyconin and uses GET, so the two are separate endpoints and
     * not interchangeable.
     */
    @Headers("Content-Type:application/json")
    @POST("order/user/{userId}/order/{orderId}/finish")
    Call<ResponsePojo> finishOrder(@Header("Authorization") String token,
                              @Header("Content-Signature") String signature,
                              @Path("userId") int userId,
                              @Path("orderId") String orderId);

    /**
     * Accepts an order with a GET, so the whole request is the URL plus the auth headers. The
     * static Content-Type header goes out with no body to describe. The path shares the
     * order/user/{userId}/order/{orderId} prefix with getOrderDetail and finishOrder, and only the
     * final accept segment selects this action. The generic ResponsePojo reply reports the result.
     */
    @GET("order/user/{userId}/order/{orderId}/accept")
    @Headers("Content-Type:application/json")
    Call<ResponsePojo> acceptOrder(@Header("Authorization") String token,
                              @Header("Content-Signature") String signature,
                              @Path("userId") int userId,
                              @Path("orderId") String orderId);

    /**
     * Creates a contact order from a CommodityContactPojo body, which the Retrofit converter
     * serializes. The method returns ResponsePayCharge, the same reply type as pay, paywallet and
     * createOrder, so code that handles the charge reply can serve all four. No id appears in the
     * path, so whatever names the user and the target must be carried in the body object.
     */
    @POST("order/contact")
    @Headers("Content-Type:application/json")
    Call<ResponsePayCharge> createContactOrder(@Header("Authorization") String token,
                                               @Header("Content-Signature") String signature,
                              @Body CommodityContactPojo commodityContactPojo);

    @POST("order/commodity")
    @Headers("Content-Type:application/json")
    Call<ResponsePayCharge> createOrder(@Header("Authorization") String token,
                                           @Header("Content-Signature") String signature,
                              @Body CommodityPojo commodityPojo);
}
