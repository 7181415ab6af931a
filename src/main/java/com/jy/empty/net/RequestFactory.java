/*
 * Every server request goes through one shared Retrofit Apis proxy. Each request method forwards
 * its arguments unchanged, in the same order, to the same-named Apis method and enqueues the
 * returned Call with the caller's CallBack. The method therefore returns at once, and the outcome
 * arrives later through CallBack.success or CallBack.error. RequestMaker.createApi builds the
 * proxy once and it is kept in a static field; the factory itself is a lazily created singleton
 * obtained through getInstance. Most calls take a security and sign pair first, while the home
 * listings, login, registration and several wallet and skill calls omit them.
 */
package com.jy.empty.net;

import android.content.Context;
import android.util.Log;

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
import com.jy.empty.net.api.Apis;

public class RequestFactory {

    /**
     * Shared by all instances and only assigned while null, so it is built once. The Context
     * passed to that first construction is the one RequestMaker receives.
     */
    private static Apis service;
    /**
     * Marked volatile so that a thread seeing a non-null reference in the unlocked first check
     * also sees a fully constructed object.
     */
    private static volatile RequestFactory instance;

    /**
     * Private, so instances come only from getInstance. The null check means the proxy is never
     * rebuilt.
     */
    private RequestFactory(Context ctx) {
        if (service == null) {
            service = RequestMaker.createApi(ctx, Apis.class);
        }
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each constructing one. ctx matters
     * only on the very first call; later calls ignore it.
     */
    public static RequestFactory getInstance(Context ctx) {
        if (instance == null) {
            synchronized (RequestFactory.class) {
                if (instance == null) {
                    instance = new RequestFactory(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Needs no security or sign. All filter strings and pageIndex are forwarded as given, since
     * nothing here checks or defaults them.
     */
    public void home(String location, String sex, String age, String like, String keywords, int pageIndex, CallBack<Home> callBack) {
        service.home(location, sex, age, like, keywords, pageIndex).enqueue(callBack);
    }

    /**
     * Like home but with city, skill and sort added. city and skill come before location, and the
     * reply is parsed as Home2.
     */
    public void home2(String city, String skill, String location, String sex, String age, String like, String sort, int pageIndex, CallBack<Home2> callBack) {
        service.home2(city, skill, location, sex, age, like, sort, pageIndex).enqueue(callBack);
    }

    /**
     * login and login1 differ only in the request body type. Both parse the reply as
     * ResponseLogin, as register does, so one handler type serves all three.
     */
    public void login(LoginPojo loginPojo, CallBack<ResponseLogin> callback) {
        service.login(loginPojo).enqueue(callback);
    }

    public void login1(LoginPojo1 loginPojo, CallBack<ResponseLogin> callback) {
        service.login1(loginPojo).enqueue(callback);
    }
    /**
     * The signed calls share one shape: security and sign first, then usually the acting userId,
     * then call-specific values, all forwarded in that order.
     */
    public void pushnotice(String security, String sign, int userId,int page, CallBack<PushNotice> callback) {
        service.pushnotice(security, sign, userId,page).enqueue(callback);
    }
    /**
     * Writes a fixed marker to the error log before enqueueing; otherwise this is a plain signed
     * call parsed as LoginRong.
     */
    public void loginrong(String security, String sign, int userId , CallBack<LoginRong> callback) {
        Log.e("result","ttttttttttttt");
        service.loginrong(security, sign, userId).enqueue(callback);
    }

    public void register(RegisterPojo registerPojo, CallBack<ResponseLogin> callback) {
        service.register(registerPojo).enqueue(callback);
    }

    /**
     * Sent without security or sign, carrying only the phone number; the reply is parsed as the
     * generic ResponsePojo.
     */
    public void getVerifyCode(String phoneNum, CallBack<ResponsePojo> callback) {
        service.getVerifyCode(phoneNum).enqueue(callback);
    }

    /**
     * Because the call is only enqueued, returning from logout does not mean the server has
     * finished. Anything that depends on the result belongs in the callback.
     */
    public void logout(String security, String sign, int userId, CallBack<ResponsePojo> callback) {
        service.logout(security, sign, userId).enqueue(callback);
    }

    /**
     * The UpdateInfoPojo is passed through untouched. No field is checked here, so any validation
     * must happen before the call.
     */
    public void updateInfo(String security, String sign, int userId, UpdateInfoPojo updateInfoPojo, CallBack<ResponsePojo> callback) {
        service.updateInfo(security, sign, userId, updateInfoPojo).enqueue(callback);
    }

    public void verify(String security, String sign, int userId, AuthPojo authPojo, CallBack<ResponsePojo> callback) {
        service.verify(security, sign, userId, authPojo).enqueue(callback);
    }

    /**
     * leavingmessagelist and leavingmessagelistdetails take identical arguments and both parse
     * LeavingMessageListClass; only the Apis method differs.
     */
    public void leavingmessagelist(String security, String sign,int userId, MessagePojo messagepojo,CallBack<LeavingMessageListClass> callback) {
        service.leavingmessagelist(security,sign,userId, messagepojo).enqueue(callback);

    }

    public void leavingmessagelistdetails(String security, String sign,int userId, MessagePojo messagepojo,CallBack<LeavingMessageListClass> callback) {
        service.leavingmessagelistdetails(security,sign,userId, messagepojo).enqueue(callback);

    }

    /**
     * userId and targetUserId are two ints in a row. Swapping them still compiles, so callers must
     * keep this order.
     */
    public void getUserInfo(String security, String sign, int userId, int targetUserId, CallBack<ResponseUserInfo> callback) {
        service.getUserInfo(security, sign, userId, targetUserId).enqueue(callback);
    }

    /**
     * Unlike most signed calls there is no userId here, only targetUserId and pageIndex.
     */
    public void getComment(String security, String sign, int targetUserId, int pageIndex, CallBack<ResponseUserLike> callback) {
        service.getComment(security, sign, targetUserId, pageIndex).enqueue(callback);
    }

    public void feedback(String security, String sign, int userId, FeedbackPojo feedback, CallBack<ResponsePojo> callback) {
        service.feedback(security, sign, userId, feedback).enqueue(callback);
    }

    public void like(String security, String sign, int userId, int targetUserId, CallBack<ResponsePojo> callback) {
        service.like(security, sign, userId, targetUserId).enqueue(callback);
    }

    public void leavingmessage(String security, String sign, int userId, LeavingMessageClass leavingMessageClass, CallBack<ResponsePojo> callback) {
        service.leavingmessage(security, sign, userId, leavingMessageClass).enqueue(callback);

    }

    /**
     * Takes no userId argument, only security, sign and the CommentMessageClass body.
     */
    public void commentmessage(String security, String sign, CommentMessageClass commentMessageClass, CallBack<ResponsePojo> callback) {
        service.commentmessage(security, sign, commentMessageClass).enqueue(callback);

    }

    public void updateCoor(String security, String sign, int userId, UpdateCoorPojo updateCoorPojo, CallBack<ResponsePojo> callback) {
        service.updateCoor(security, sign, userId, updateCoorPojo).enqueue(callback);
    }

    /**
     * getSkills and getAllSkills take the same arguments, but getSkills parses ResponseSkills.
     * getAllSkills parses ResponseSkillDetail, as getSkillDetail does.
     */
    public void getSkills(String security, String sign, int usrId, CallBack<ResponseSkills> callback) {
        service.getSkills(security, sign, usrId).enqueue(callback);
    }

    /**
     * skillId is a long here and in deleteSkill but an int in skillmain, so an id held as a long
     * must be cast before calling skillmain.
     */
    public void getSkillDetail(String security, String sign, long skillId, CallBack<ResponseSkillDetail> callback) {
        service.getSkillDetail(security, sign, skillId).enqueue(callback);
    }

    public void getAllSkills(String security, String sign, int usrId, CallBack<ResponseSkillDetail> callback) {
        service.getAllSkills(security, sign, usrId).enqueue(callback);
    }

    public void getAvailableThemes(String security, String sign, int usrId, CallBack<ResponseAvailableTheme> callback) {
        service.getAvailableThemes(security, sign, usrId).enqueue(callback);
    }

    public void updateSkill(String security, String sign, int userId, UpdateSkillPojo updateSkillPojo, CallBack<ResponsePojo> callback) {
        service.updateSkill(security, sign, userId, updateSkillPojo).enqueue(callback);
    }

    public void deleteSkill(String security, String sign, int userId, long skillId, CallBack<ResponsePojo> callback) {
        service.deleteSkill(security, sign, userId, skillId).enqueue(callback);
    }

    /**
     * createOrder, createContactOrder, pay and paywallet all parse ResponsePayCharge. createOrder
     * and createContactOrder carry everything in their body, with no separate userId.
     */
    public void createOrder(String security, String sign, CommodityPojo commodityPojo, CallBack<ResponsePayCharge> callback) {
        service.createOrder(security, sign, commodityPojo).enqueue(callback);
    }

    public void skillmain(String security, String sign, int userId,int skillId, CallBack<ResponsePojo> callback) {
        service.skillmain(security, sign, userId,skillId).enqueue(callback);
    }

    public void createContactOrder(String security, String sign, CommodityContactPojo commodityContactPojo, CallBack<ResponsePayCharge> callback) {
        service.createContactOrder(security, sign, commodityContactPojo).enqueue(callback);
    }

    public void comment(String security, String sign, CommentOrderPojo commentOrderPojo, CallBack<ResponsePojo> callback) {
        service.comment(security, sign, commentOrderPojo).enqueue(callback);
    }

    /**
     * state is a free String passed as is; nothing here checks it against allowed values.
     */
    public void getOrderByState(String security, String sign, int userId, String state,int pageIndex, CallBack<ResponseOrdera> callback) {
        service.getOrderByState(security, sign, userId, state,pageIndex).enqueue(callback);
    }

    /**
     * orderId is a String here and in finishOrder, acceptOrder and payfinish.
     */
    public void getOrderDetail(String security, String sign, int userId, String orderId, CallBack<OrderDetail> callback) {
        service.getOrderDetail(security, sign, userId, orderId).enqueue(callback);
    }

    /**
     * getWallet and getWalletRecord write the same fixed marker to the error log before sending,
     * so the log alone cannot tell which of the two ran.
     */
    public void getWallet(String security, String sign, int usrId, CallBack<ResponseWalletBalance> callback) {
        Log.e("result","qqqqqqqqqqqqq");
        service.getWallet(security, sign, usrId).enqueue(callback);
    }
    public void getWalletRecord(String security, String sign, int userId,int pageID, CallBack<WalletRecordPojo> callback) {
        Log.e("result","qqqqqqqqqqqqq");
        service.getWalletRecord(security, sign, userId,pageID).enqueue(callback);
    }

    /**
     * getWithdraw sends no body and parses ResponseWithdraw. withDraw, below, sends a WithdrawPojo
     * and parses ResponsePojo.
     */
    public void getWithdraw(String security, String sign, int usrId, CallBack<ResponseWithdraw> callback) {
        service.getWithdraw(security, sign, usrId).enqueue(callback);
    }

    public void withDraw(String security, String sign, int userId, WithdrawPojo withdrawPojo, CallBack<ResponsePojo> callback) {
        service.withDraw(security, sign, userId, withdrawPojo).enqueue(callback);
    }

    public void finishOrder(String security, String sign,int userId, String orderId, CallBack<ResponsePojo> callback) {
        service.finishOrder(security, sign, userId,orderId).enqueue(callback);
    }

    /**
     * cancelOrder takes a CancelClass body instead of the separate userId and orderId that
     * finishOrder and acceptOrder use.
     */
    public void cancelOrder(String security, String sign, CancelClass cancelClass, CallBack<ResponsePojo> callback) {
        service.cancelOrder(security, sign, cancelClass).enqueue(callback);
    }

    public void acceptOrder(String security, String sign,int userId, String orderId, CallBack<ResponsePojo> callback) {
        service.acceptOrder(security, sign,userId,orderId).enqueue(callback);
    }

    public void pay(String security, String sign, EmptyCoinReq emptyCoinReq, CallBack<ResponsePayCharge> callback) {
        service.pay(security, sign, emptyCoinReq).enqueue(callback);
    }
    public void payfinish(String security, String sign,int userid,String orderId, CallBack<ResponsePojo> callback){
        service.payfinish(security,sign,userid,orderId).enqueue(callback);
    }
    /**
     * num and paytype are Strings passed as is alongside the OrderReq body, so formatting num is
     * left to the caller.
     */
    public void paywallet(String security, String sign,int userid,String num,String paytype, OrderReq orderReq, CallBack<ResponsePayCharge> callback){
        service.paywallet(security,sign,userid,num,paytype,orderReq).enqueue(callback);
    }
    /**
     * paykongbi and findkongbi both parse KongBiClass, and findkongbi logs a fixed marker at error
     * level first.
     */
    public void paykongbi(String security, String sign, int userId, String num, CallBack<KongBiClass> callback) {
        service.paykongbi(security, sign, userId, num).enqueue(callback);
    }
    public void findkongbi(String security, String sign, int userId, CallBack<KongBiClass> callback) {
        Log.e("result","kkkkkkkkkk333");
         service.findkongbi(security, sign, userId).enqueue(callback);
    }
  /**
   * Needs only userId, with no security or sign, yet parses the same ResponseWalletBalance as
   * getWallet.
   */
  public void gethomeWallet( int userId, CallBack<ResponseWalletBalance> callback){
      service.gethomeWallet(userId).enqueue(callback);
  }
  /**
   * Takes nothing but the callback and also parses ResponseWalletBalance. testverificationCode,
   * below, parses ResponsePojo instead.
   */
  public void getverificationCode( CallBack<ResponseWalletBalance> callback){
      service.getverificationCode().enqueue(callback);
  }
  /**
   * verifyCode comes before mobile. Both are Strings, so swapping them compiles silently.
   */
  public void testverificationCode( String verifyCode,String mobile,CallBack<ResponsePojo> callback){
      service.testverificationCode(verifyCode,mobile).enqueue(callback);
  }

    /**
     * recruit pages by page and takes no userId.
     */
    public void recruit(String security, String sign, int page, CallBack<RecruitInfoa> callback) {
        service.recruit(security, sign,page).enqueue(callback);
    }
    public void recruitinfo(String security, String sign, int userId, String recruitId, CallBack<RecruitInfo> callback) {
        service.recruitinfo(security, sign,userId,recruitId).enqueue(callback);
    }
    /**
     * The order here is recruitId, enterpriseId, userId, while recruitwon below uses userId,
     * recruitId, wonPraise. Each is forwarded in its own order, so mixing them up sends ids into
     * the wrong parameters.
     */
    public void recruitsign(String security, String sign, String recruitId, int enterpriseId, int userId, CallBack<ResponsePojo> callback) {
        service.recruitsign(security, sign,recruitId,enterpriseId,userId).enqueue(callback);
    }
    public void recruitwon(String security, String sign, int userId,String recruitId, int wonPraise, CallBack<ResponsePojo> callback) {
        service.recruitwon(security, sign,userId,recruitId,wonPraise).enqueue(callback);
    }

    /**
     * Sent with no security or sign; everything travels in ModifyPasswordClass.
     */
    public void modifypassword(ModifyPasswordClass modifyPasswordClass, CallBack<ResponsePojo> callback){
        service.modifypassword(modifyPasswordClass).enqueue(callback);
    }
    public void getstar(String security, String sign,int userid , CallBack<InfoStarPojo> callback){
        service.getstar(security,sign,userid).enqueue(callback);
    }
    public void  getskill(String security, String sign, int userid, CallBack<Info2SkillPojo> callback){
        service.getskill(security,sign,userid).enqueue(callback);
    }
    /**
     * getplantime sends only userId after the signature pair. puttime, below, sends a
     * PlanGetTimeClass body and parses ResponsePojo.
     */
    public void getplantime(String security, String sign, int userid, CallBack<Info2GetTimePojo> callback){

        service.getplantime(security,sign,userid).enqueue(callback);
    }
    public void puttime(String security, String sign,int userid, PlanGetTimeClass planGetTimeClass, CallBack<ResponsePojo> callback){
        service.puttime(security,sign,userid,planGetTimeClass).enqueue(callback);
    }

    /**
     * getalbum and getcomment are paged by page, while getuseralbum below addresses one album by
     * albumId instead.
     */
    public void getalbum(String security, String sign,int userid ,int page, CallBack<AlbumContentPojo> callback){
        service.getalbum(security,sign,userid,page).enqueue(callback);
    }

    /**
     * This lowercase getcomment parses CommentContentPojo and is a separate method from getComment
     * above, which parses ResponseUserLike; the two names differ only in case.
     */
    public void getcomment(String security, String sign,int userid , int page,CallBack<CommentContentPojo> callback) {
        service.getcomment(security, sign, userid,page).enqueue(callback);
    }
    public void addalbum(String security, String sign, int userId, AddAlbumClass addAlbumClass, CallBack<ResponsePojo> callback){
        service.addalbum(security,sign,userId,addAlbumClass).enqueue(callback);
    }
    /**
     * Needs no security or sign: userId, then the filters skill, city, sex, like and sort, then
     * page. searchname below parses the same HomeClassificationPojo, so results from both share
     * one type.
     */
    public void homeclassification(int userId, String skill, String city, String sex, String like, String sort, int page, CallBack<HomeClassificationPojo> callback) {
        service.homeclassification(userId, skill, city, sex, like, sort, page).enqueue(callback);
    }
    public void searchname(int userId, String nickname, int page, CallBack<HomeClassificationPojo> callback) {
        service.searchname(userId, nickname, page).enqueue(callback);
    }
    /**
     * getskills and gethomeskills take nothing but the callback.
     */
    public void getskills(CallBack<GetSkillPojo> callback) {
        service.getskills().enqueue(callback);
    }
    public void gethomeskills(CallBack<GetHomeSkillPojo> callback) {
        service.gethomeskills().enqueue(callback);
    }
    public void getuser(int userId, CallBack<GetUserPojo> callback) {
        service.getuser(userId).enqueue(callback);
    }


    public void getleavingmessage(String security,String sign, int userId,int page,CallBack<Info2LeavingPojo> callback){
        service.getleavingmessage(security,sign,userId,page).enqueue(callback);
    }

    public void getuseralbum(String security, String sign, int userId, int albumId, CallBack<OneAlbumContentPojo> callback){
        service.getuseralbum(security,sign,userId,albumId).enqueue(callback);
    }

    /**
     * userId, targetUserId and albumId are three consecutive ints. Their order matters, and the
     * compiler cannot catch a swap.
     */
    public void dianzan(String security,String sign, int userId, int targetUserId, int albumId,CallBack<ResponsePojo> callback){
        service.dianzan(security,sign,userId, targetUserId, albumId).enqueue(callback);
    }
    public void dianzanlist(String security,String sign, int userId, int albumId,CallBack<DianZanPojo> callback){
        service.dianzanlist(security,sign,userId, albumId).enqueue(callback);
    }

    /**
     * Takes the same three ids as dianzan, followed by page.
     */
    public void albumcomment(String security,String sign, int userId, int targetUserId, int albumId,int page,CallBack<AlbumCommentPojo> callback){
        service.albumcomment(security,sign, userId, targetUserId, albumId,page).enqueue(callback);
    }

    public void albumcommentedit(String security, String sign, AlbumCommentClass albumCommentClass, CallBack<ResponsePojo> callback){
        service.albumcommentedit(security,sign,albumCommentClass).enqueue(callback);
    }


    /**
     * Takes only security and sign, with no user or paging arguments.
     */
    public void getlabel(String security,String sign,CallBack<LabelPojo> callback){
        service.getlabel(security,sign).enqueue(callback);
    }

    public void getprofessionalskills(String security, String sign, int userId, CallBack<ProfessionalSkillsPojo> callback){
        service.getprofessionalskills(security,sign,userId).enqueue(callback);
    }

    /**
     * Needs no security or sign, is paged, and parses ResponseOrdera, the same body type as
     * getOrderByState.
     */
    public void rechargerecord(int userId, int pageIndex, CallBack<ResponseOrdera> callback){
        service.rechargerecord(userId,pageIndex).enqueue(callback);
    }

    public void getprofessionalskill(int userId,String authentId, CallBack<ProfessionalSkillPojo> callback){
        service.getprofessionalskill(userId,authentId).enqueue(callback);
    }

    /**
     * Takes userId only and parses TurnOutFeePojo. turnout, below, sends coinNumber and blance as
     * Strings.
     */
    public void getfree(int userId,CallBack<TurnOutFeePojo> callback){
        service.getfree(userId).enqueue(callback);
    }

    public void turnout(int userId,String coinNumber,String blance,CallBack<ResponsePojo> callback){
        service.turnout(userId,coinNumber,blance).enqueue(callback);
    }

    /**
     * albumId comes first, then userId, targetUserId and amount, four ints in a row. amount is an
     * int, so fractional values cannot be sent through this method.
     */
    public void reward(int albumId, int userId, int targetUserId, int amount, CallBack<ResponsePojo> callback){
        service.reward(albumId,userId,targetUserId,amount).enqueue(callback);
    }

    /**
     * A paged list with no security or sign, parsed as KongbiListPojo.
     */
    public void kongbilist(int userId,int page,CallBack<KongbiListPojo> callback){
        service.kongbilist(userId,page).enqueue(callback);
    }

    /**
     * Needs no security or sign. The ProfessionalSkillContent body is forwarded with userId, and
     * the reply is parsed as ResponsePojo.
     */
    public void putskillauthentication(int userId, ProfessionalSkillContent professionalSkillContent,CallBack<ResponsePojo> callback){
        service.putskillauthentication(userId, professionalSkillContent).enqueue(callback);
    }
}
