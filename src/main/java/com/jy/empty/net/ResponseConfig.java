/*
 * Turns numeric status codes from server replies into on-device feedback and a success flag. Each
 * code is paired with a message constant. config switches on the code and, for a known error, does
 * one of three things: shows a Toast or SpecialToast, writes an error log, or for 401 opens a
 * dialog that goes back to login and clears the session fields on AppEmpty.instance. Only code 0
 * yields true, and every other code, known or not, yields false. The three JSON strings are
 * ready-made bodies in a statusCode/statusInfo shape, carrying codes 4001, 401 and 4017.
 */
package com.jy.empty.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.activities.LoginActivity;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.weidget.CustomDialog;

/**
 * Holds only static members and keeps no state of its own; the single piece of state it changes
 * lives on AppEmpty.instance, and only in the 401 branch.
 */
public class ResponseConfig {
    // 操作成功
    public static final int REQ_SUCCEED_CODE = 0;
    /**
     * Zero is the only code config treats as success, and no message is shown for it.
     */
    public static final String REQ_SUCCEED_INFO = "请求成功";

    //------------------------------------------------------------------------------------------------
    // 手机号码或者验证码错误
    public static final int MOBILE_OR_CODE_ERROR_CODE = 4002;
    public static final String MOBILE_OR_CODE_ERROR_INFO = "手机号码或者验证码错误,请核对后重试。";
    // 公众号没有返回openid
    public static final int OPENID_NULL_ERROR_CODE = 4003;
    /**
     * OPENID_NULL, ACCOUNT_ALREADY_BIND, ACCOUNT_INFO and ACCOUNT_NOTBIND_MOBILE have no case in
     * config, so codes 4003 to 4006 reach the default branch: nothing is shown and false is
     * returned.
     */
    public static final String OPENID_NULL_ERROR_INFO = "请求出错，请回到公众号重新进入绑定号码或者重新关注公众号。";
    // 账号等参数错误,请重试
    public static final int PARAMETER_ERROR_CODE = 4001;
    /**
     * config only logs 4001 under TAG and shows nothing, while NOT_ACQUIRE_USERID below reuses the
     * same code with a longer statusInfo text.
     */
    public static final String PARAMETER_ERROR_INFO = "请求参数错误";
    // 账号已经绑定手机号码
    public static final int ACCOUNT_ALREADY_BIND_ERROR_CODE = 4004;
    public static final String ACCOUNT_ALREADY_BIND_ERROR_INFO = "账号已经绑定其它手机号码";
    // 账号信息出错，请重新关注公众号重试。
    public static final int ACCOUNT_INFO_ERROR_CODE = 4005;
    public static final String ACCOUNT_INFO_ERROR_INFO = "账号信息出错，请重新关注本公众号重试。";
    // 账号未绑定手机号码，请绑定后重试
    public static final int ACCOUNT_NOTBIND_MOBILE_ERROR_CODE = 4006;
    public static final String ACCOUNT_NOTBIND_MOBILE_ERROR_INFO = "未绑定手机号码，请绑定后重试";
    // 手机号码未注册
    public static final int MOBILE_ERROR_CODE = 4007;
    public static final String MOBILE_ERROR_INFO = "手机号码未注册";
    // 验证码错误
    public static final int VERIFYCODE_ERROR_CODE = 4012;
    public static final String VERIFYCODE_ERROR_INFO = "验证码错误";
    // 账号不存在
    public static final int ACCOUNT_NONENTITY_ERROR_CODE = 4016;
    public static final String ACCOUNT_NONENTITY_ERROR_INFO = "账号不存在";
    // 服务器发生错误
    public static final int SERVER_ERROR_CODE = 4017;
    public static final String SERVER_ERROR_INFO = "服务器发生错误，请稍后重试";
    // 获取验证码次数超过限额
    public static final int VERIFYCODE_LIMIT_ERROR_CODE = 4019;
    public static final String VERIFYCODE_LIMIT_ERROR_INFO = "获取验证码次数超过限额，请稍后重试。";
    // 用户未认证
    public static final int USER_NOT_AUTH_CODE = 4020;
    /**
     * config does not display this text for 4020; it shows its own literal that asks the user to
     * verify before buying, so editing this constant changes nothing on screen.
     */
    public static final String USER_NOT_AUTH_INFO = "用户未认证";
    // 已经点赞
    public static final int ALREADY_LIKE_ERROR_CODE = 4021;
    public static final String ALREADY_LIKE_ERROR_INFO = "已经点赞，请不要重复点赞";
    // 账号被冻结
    public static final int ACCOUNT_FREEZE_ERROR_CODE = 4022;
    public static final String ACCOUNT_FREEZE_ERROR_INFO = "账号被冻结";
    // 对方未认证
    public static final int TARGET_USER_NOT_AUTH_CODE = 4023;
    /**
     * As with 4020, config shows a separate literal for 4023, saying the other side is unverified
     * and cannot be bought from yet, so this constant is not what the user reads.
     */
    public static final String TARGET_USER_NOT_AUTH_INFO = "对方未认证";

    //------------------------------------------------------------------------------------------------
    // 你已经购买过此联系方式，请刷新页面查看.
    public static final int ALLOW_VIEW_CONTACT_ERROR_CODE = 4101;
    public static final String ALLOW_VIEW_CONTACT_ERROR_INFO = "你已经购买过此联系方式，请刷新页面查看";
    // 创建订单失败,请核对您的订单参数后重试。
    public static final int CREATE_ORDER_FAIL_ERROR_CODE = 4102;
    public static final String CREATE_ORDER_FAIL_ERROR_INFO = "创建订单失败,请核对您的订单参数后重试。";
    // 手机号码不合法，请核对后重试
    public static final int MOBILE_ILLEGAL_ERROR_CODE = 4103;
    public static final String MOBILE_ILLEGAL_ERROR_INFO = "手机号码不合法，请核对后重试";
    // 经纬度坐标不正确，请核对后重试
    public static final int COORD_ILLEGAL_ERROR_CODE = 4104;
    public static final String COORD_ILLEGAL_ERROR_INFO = "经纬度坐标不正确，请核对后重试";
    // 订单不存在
    public static final int ORDER_CANNOT_ERROR_CODE = 4105;
    public static final String ORDER_CANNOT_ERROR_INFO = "订单不存在";
    // 订单不是自己
    public static final int ORDER_NOT_ONESELF_ERROR_CODE = 4106;
    public static final String ORDER_NOT_ONESELF_ERROR_INFO = "订单不是自己的";
    // 创建支付出错，请稍后重试，或者联系客服人员
    public static final int CHARGE_CREATE_ERROR_CODE = 4107;
    public static final String CHARGE_CREATE_ERROR_INFO = "创建支付出错，请稍后重试，或者联系客服人员";
    // 订单编号错误
    public static final int ORDER_ID_ERROR_CODE = 4108;
    public static final String ORDER_ID_ERROR_INFO = "订单编号错误，请重试";
    // 订单评价失败，请回到公众号查看订单重试
    public static final int ORDER_EXTERNAL_COMMENT_ERROR_CODE = 4109;
    /**
     * 4109 has no case in config and falls to default, returning false with no message or log.
     */
    public static final String ORDER_EXTERNAL_COMMENT_ERROR_INFO = "订单评价失败，请回到公众号查看订单重试";
    // 订单已经评价
    public static final int ORDER_ALREADY_COMMENT_ERROR_CODE = 4110;
    public static final String ORDER_ALREADY_COMMENT_ERROR_INFO = "订单已经评价，不能重复评价";
    // 订单已经支付，请刷新你的订单查看
    public static final int ORDER_ALREADY_PAYMENT_ERROR_CODE = 4111;
    public static final String ORDER_ALREADY_PAYMENT_ERROR_INFO = "订单已经支付，请刷新你的订单信息查看吧";
    // 订单评价失败
    public static final int ORDER_COMMENT_FAIL_PAYMENT_ERROR_CODE = 4112;

    //------------------------------------------------------------------------------------------------
    // 订单取消失败
    public static final int ORDER_CANCEL_FAIL_CODE = 4114;
    public static final String ORDER_CANCEL_FAIL_INFO = "订单取消失败";
    // 订单评价失败
    public static final int ORDER_COMMENT_FAIL_CODE = 4115;
    public static final String ORDER_COMMENT_FAIL_INFO = "订单评价失败";
    // 订单请求支付失败
    public static final int ORDER_PAYMENT_FAIL_CODE = 4116;
    public static final String ORDER_PAYMENT_FAIL_INFO = "订单请求支付失败";
    // 主题无效或者用户已经移除此主题
    public static final int COMMODITY_INVALID_ERROR_CODE = 4117;
    public static final String COMMODITY_INVALID_ERROR_INFO = "主题无效或者用户已经移除此主题";
    // 订单未支付
    public static final int ORDER_NOT_PAYMENT_ERROR_CODE = 4118;
    public static final String ORDER_NOT_PAYMENT_ERROR_INFO = "订单未支付";
    // 订单信息错误
    public static final int ORDER_INFO_ERROR_CODE = 4119;
    public static final String ORDER_INFO_ERROR_INFO = "订单信息错误";
    // 订单状态错误
    public static final int ORDER_STATE_ERROR_CODE = 4120;
    public static final String ORDER_STATE_ERROR_INFO = "订单状态错误";
    // 订单创建失败，预约时间不能早于当前时间
    public static final int ORDER_TIME_ERROR_CODE = 4121;
    public static final String ORDER_TIME_ERROR_INFO = "订单创建失败，预约时间不能早于当前时间";
    //------------------------------------------------------------------------------------------------

    // 证件号码与真实姓名不符
    public static final int IDCARD_REANNAM_DISCREPANCY_CODE = 4201;
    public static final String IDCARD_REANNAM_DISCREPANCY_INFO = "证件号码与真实姓名不符";
    // 你的身份认证已经完成或者你还有进行中的认证，请不要重复申请。
    public static final int AUTH_UNDERWAY_CODE = 4202;
    public static final String AUTH_UNDERWAY_INFO = "你的身份认证已经完成或者你还有进行中的认证，请不要重复申请";

    //------------------------------------------------------------------------------------------------
    // 主题错误
    public static final int THEME_ERROR_CODE = 4301;
    public static final String THEME_ERROR_INFO = "主题信息错误或者主题不存在";
    // 价格错误
    public static final int PRICE_ERROR_CODE = 4302;
    public static final String PRICE_ERROR_INFO = "价格错误";
    // 主题已经被使用
    public static final int THEME_USED_CODE = 4303;
    public static final String THEME_USED_INFO = "主题已经被使用";
    // 技能不存在
    public static final int SKILL_NONENTITY_ERROR_CODE = 4304;
    public static final String SKILL_NONENTITY_ERROR_INFO = "技能不存在";
    // 技能不是自己的
    public static final int SKILL_NOT_OWN_ERROR_CODE = 4305;
    public static final String SKILL_NOT_OWN_ERROR_INFO = "技能不是自己的";
    //------------------------------------------------------------------------------------------------
    // 相同价格的技能请点击原有技能添加哟
    public static final int SKILL_PRICE_CONFLICT_ERROR_CODE = 4307;
    public static final String SKILL_PRICE_CONFLICT_ERROR_INFO = "相同价格的技能请点击原有技能添加哟";
    // 技能审核中
    public static final int SKILL_COUNT_OVERFLOW_ERROR_CODE = 43061;
    /**
     * The value is 43061, and config matches that exact number; the text shown for it comes from a
     * literal equal to this constant, not from the constant itself.
     */
    public static final String SKILL_COUNT_OVERFLOW_ERROR_INFO = "技能审核中";

    //------------------------------------------------------------------------------------------------
    // 提现金额错误
    public static final int WITHDRAW_AMOUNT_ERROR_CODE = 4401;
    /**
     * 4401 is the only 44xx code here, and config shows its text as a short Toast.
     */
    public static final String WITHDRAW_AMOUNT_ERROR_INFO = "提现金额错误";

    /**
     * Ready-made reply body with statusCode 4001, the same number as PARAMETER_ERROR_CODE, and a
     * message about user information not being obtained.
     */
    public static final String NOT_ACQUIRE_USERID = "{\"statusCode\":4001,\"statusInfo\":\"请求参数错误，未获取到用户信息\"}";
    /**
     * Reply body with statusCode 401; a code parsed from it and passed to config opens the
     * re-login dialog.
     */
    public static final String FAIL_TOKEN_INVALID = "{\"statusCode\":401,\"statusInfo\":\"token失效，或在其他设备登录，请重新登录\"}";
    /**
     * Reply body with statusCode 4017, matching SERVER_ERROR_CODE, so config would show
     * SERVER_ERROR_INFO for it, not this statusInfo text.
     */
    public static final String SERVER_HANDLE_FAIL = "{\"statusCode\":4017,\"statusInfo\":\"服务器出错，请稍后重试\"}";
    /**
     * Log tag used only by the cases that log a message instead of showing it.
     */
    private static final String TAG = "STATUS_CODE";

    /**
     * Returns true only for 0 and false for everything else, after first giving the feedback
     * chosen by the switch. For example, 4012 shows VERIFYCODE_ERROR_INFO and returns false, and
     * 4003 shows nothing and returns false. Toasts and the dialog are shown directly from here, so
     * callers need a Looper thread, normally the main thread.
     */
    public static boolean config(Context c, int status) {
        switch (status) {
            case REQ_SUCCEED_CODE:
                // Success returns at once, so the trailing return false below is never reached for
                // code 0.
                return true;
            case MOBILE_ERROR_CODE:
                Toast.makeText(c, MOBILE_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ALLOW_VIEW_CONTACT_ERROR_CODE:
                Toast.makeText(c, ALLOW_VIEW_CONTACT_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case MOBILE_OR_CODE_ERROR_CODE:
                Toast.makeText(c, MOBILE_OR_CODE_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case PARAMETER_ERROR_CODE:
                // Logged only, so the user sees nothing for 4001; the same holds for 4016, 4104,
                // 4108 and 4120 below.
                Log.e(TAG, PARAMETER_ERROR_INFO);
                break;
            case VERIFYCODE_ERROR_CODE:
                Toast.makeText(c, VERIFYCODE_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ACCOUNT_NONENTITY_ERROR_CODE:
                Log.e(TAG, ACCOUNT_NONENTITY_ERROR_INFO);
                break;
            case SERVER_ERROR_CODE:
                Toast.makeText(c, SERVER_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case VERIFYCODE_LIMIT_ERROR_CODE:
                Toast.makeText(c, VERIFYCODE_LIMIT_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case USER_NOT_AUTH_CODE:
                // Shows a literal rather than USER_NOT_AUTH_INFO, so the wording here and the
                // constant can differ.
                Toast.makeText(c, "您未认证，请认证后再购买", Toast.LENGTH_SHORT).show();
                break;
            case ALREADY_LIKE_ERROR_CODE:
                Toast.makeText(c, ALREADY_LIKE_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ACCOUNT_FREEZE_ERROR_CODE:
                // Goes through SpecialToast with a type argument of 1 instead of a plain Toast;
                // 4307 below passes 2.
                SpecialToast.init(c, 1, ACCOUNT_FREEZE_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case TARGET_USER_NOT_AUTH_CODE:
                Toast.makeText(c, "对方未认证，暂时不能购买", Toast.LENGTH_SHORT).show();
                break;
            case CREATE_ORDER_FAIL_ERROR_CODE:
                Toast.makeText(c, CREATE_ORDER_FAIL_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case MOBILE_ILLEGAL_ERROR_CODE:
                Toast.makeText(c, MOBILE_ILLEGAL_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case COORD_ILLEGAL_ERROR_CODE:
                Log.e(TAG, COORD_ILLEGAL_ERROR_INFO);
                break;
            case ORDER_CANNOT_ERROR_CODE:
                Toast.makeText(c, ORDER_CANNOT_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ORDER_NOT_ONESELF_ERROR_CODE:
                Toast.makeText(c, ORDER_NOT_ONESELF_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case CHARGE_CREATE_ERROR_CODE:
                Toast.makeText(c, CHARGE_CREATE_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ORDER_ID_ERROR_CODE:
                Log.e(TAG, ORDER_ID_ERROR_INFO);
                break;
            case ORDER_ALREADY_COMMENT_ERROR_CODE:
                Toast.makeText(c, ORDER_ALREADY_COMMENT_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ORDER_ALREADY_PAYMENT_ERROR_CODE:
                Toast.makeText(c, ORDER_ALREADY_PAYMENT_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ORDER_COMMENT_FAIL_PAYMENT_ERROR_CODE:
                // 4112 has no INFO constant, so its text is a literal, identical to
                // ORDER_COMMENT_FAIL_INFO used for 4115.
                Toast.makeText(c, "订单评价失败", Toast.LENGTH_SHORT).show();
                break;
            case ORDER_CANCEL_FAIL_CODE:
                Toast.makeText(c, ORDER_CANCEL_FAIL_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ORDER_COMMENT_FAIL_CODE:
                Toast.makeText(c, ORDER_COMMENT_FAIL_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ORDER_PAYMENT_FAIL_CODE:
                Toast.makeText(c, ORDER_PAYMENT_FAIL_INFO, Toast.LENGTH_SHORT).show();
                break;
            case COMMODITY_INVALID_ERROR_CODE:
                Toast.makeText(c, COMMODITY_INVALID_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ORDER_NOT_PAYMENT_ERROR_CODE:
                Toast.makeText(c, ORDER_NOT_PAYMENT_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ORDER_INFO_ERROR_CODE:
                Toast.makeText(c, ORDER_INFO_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case ORDER_STATE_ERROR_CODE:
                Log.e(TAG, ORDER_STATE_ERROR_INFO);
                break;
            case ORDER_TIME_ERROR_CODE:
                Toast.makeText(c, ORDER_TIME_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            // 401 is written as a bare number rather than a named constant; a reply like
            // FAIL_TOKEN_INVALID lands here.
            case 401:
                // The reset runs only inside the confirm button's handler, so until the user
                // confirms, AppEmpty.instance keeps its login flag, user id, token and vcode. The
                // method still returns false at once.
                new CustomDialog.Builder(c).setTitle("警告").setMessage("登录信息失效，请重新登录")
                        .setPositiveButton("确定", (dialog, which) -> {
                            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity Context,
                            // and FLAG_ACTIVITY_CLEAR_TASK removes the activities already in the
                            // task, so back does not return to screens from the expired session.
                            c.startActivity(new Intent(c, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            // Puts the session back to logged-out values: login flag false, user
                            // id 0, and token and vcode set to empty strings.
                            AppEmpty.instance.setLogin(false);
                            AppEmpty.instance.setUserId(0);
                            AppEmpty.instance.setToken("");
                            AppEmpty.instance.setVcode("");
                            dialog.dismiss();
                        }).create().show();
                break;
            case SKILL_NONENTITY_ERROR_CODE:
                Toast.makeText(c, SKILL_NONENTITY_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case SKILL_NOT_OWN_ERROR_CODE:
                Toast.makeText(c, SKILL_NOT_OWN_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case SKILL_PRICE_CONFLICT_ERROR_CODE:
                // Same SpecialToast path as 4022, but with a type argument of 2.
                SpecialToast.init(c, 2, SKILL_PRICE_CONFLICT_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case SKILL_COUNT_OVERFLOW_ERROR_CODE:
                // Text is a literal equal to SKILL_COUNT_OVERFLOW_ERROR_INFO, so changing the
                // constant alone does not change what is shown.
                Toast.makeText(c, "技能审核中", Toast.LENGTH_SHORT).show();
                break;
            case THEME_ERROR_CODE:
                Toast.makeText(c, THEME_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case PRICE_ERROR_CODE:
                Toast.makeText(c, PRICE_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            case THEME_USED_CODE:
                Toast.makeText(c, THEME_USED_INFO, Toast.LENGTH_SHORT).show();
                break;
            case IDCARD_REANNAM_DISCREPANCY_CODE:
                Toast.makeText(c, IDCARD_REANNAM_DISCREPANCY_INFO, Toast.LENGTH_SHORT).show();
                break;
            case AUTH_UNDERWAY_CODE:
                Toast.makeText(c, AUTH_UNDERWAY_INFO, Toast.LENGTH_SHORT).show();
                break;
            case WITHDRAW_AMOUNT_ERROR_CODE:
                Toast.makeText(c, WITHDRAW_AMOUNT_ERROR_INFO, Toast.LENGTH_SHORT).show();
                break;
            // Code 5 has no named constant in this class; it shows a wrong-password message.
            case 5:
                Toast.makeText(c, "密码错误", Toast.LENGTH_SHORT).show();
                break;
            default:
                // Any code without a case, such as 4003 or 4109, returns false with no feedback,
                // so a caller cannot tell it apart from a handled error by the return value.
                return false;
        }
        // Every handled error breaks to here, so every non-zero code returns false after its
        // toast, log or dialog has been started.
        return false;
    }
}
