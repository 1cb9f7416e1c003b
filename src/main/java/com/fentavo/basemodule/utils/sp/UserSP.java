/*
 * Reads and writes string values and one Long id under fixed keys through SPUtils, each getter or
 * setter touching exactly one key. Every method calls SPUtils.getInstance first. The account,
 * agreement and push-token methods pass their key constant as the name instead of SP_NAME, but
 * because SPUtils keeps the file opened by its first call, that name matters only if one of these
 * runs first. String getters return "" when the key is missing.
 */
package com.fentavo.basemodule.utils.sp;

public class UserSP {
    public static final String SP_NAME = "userInfo";

    public static final String PUSHTOKEN = "pushToken";
    public static final String USER_NAME = "userName";
    public static final String NICK_NAME = "nickName";
    public static final String PHOTO = "photo";
    public static final String TOKEN = "Token";
    public static final String USER_ID = "userID";
    public static final String USER_MOBILE = "mobile";
    public static final String IS_OK_ACCOUNT = "isAccount";
    public static final String IS_OK_AGREEMENT = "isAgreement";

    public static String getAccount() {
        // The returned value is whatever string setAccount stored, or "" when none was stored.
        SPUtils.getInstance(IS_OK_ACCOUNT);
        return (String) SPUtils.getData(IS_OK_ACCOUNT, "");
    }

    public static void setAccount(String res) {
        SPUtils.getInstance(IS_OK_ACCOUNT);
        SPUtils.putData(IS_OK_ACCOUNT, res);
    }

    public static String getAgreement() {
        SPUtils.getInstance(IS_OK_AGREEMENT);
        return (String) SPUtils.getData(IS_OK_AGREEMENT, "");
    }

    public static void setAgreement(String res) {
        SPUtils.getInstance(IS_OK_AGREEMENT);
        SPUtils.putData(IS_OK_AGREEMENT, res);
    }

    public static String getPushtoken() {
        SPUtils.getInstance(PUSHTOKEN);
        return (String) SPUtils.getData(PUSHTOKEN, "");
    }

    public static void setPushtoken(String pushtoken) {
        SPUtils.getInstance(PUSHTOKEN);
        SPUtils.putData(PUSHTOKEN, pushtoken);

    }

    public static String getUserName() {
        SPUtils.getInstance(SP_NAME);
        return (String) SPUtils.getData(USER_NAME, "");
    }

    public static void setUserName(String res) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(USER_NAME, res);
    }

    public static String getNickName() {
        SPUtils.getInstance(SP_NAME);
        return (String) SPUtils.getData(NICK_NAME, "");
    }

    public static void setNickName(String res) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(NICK_NAME, res);
    }

    public static String getPhoto() {
        SPUtils.getInstance(SP_NAME);
        return (String) SPUtils.getData(PHOTO, "");
    }

    public static void setPhoto(String res) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(PHOTO, res);
    }

    public static String getToken() {
        SPUtils.getInstance(SP_NAME);
        return (String) SPUtils.getData(TOKEN, "");
    }

    public static void setToken(String res) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(TOKEN, res);
    }

    public static void removeToken() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(TOKEN);
    }

    /**
     * putData dispatches on the Long class, so the id is written with putLong and must be read
     * with a Long default.
     */
    public static void setUserId(Long res) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(USER_ID, res);
    }

    public static Long getUserId() {
        SPUtils.getInstance(SP_NAME);
        // The 0L default makes getData read with getLong. A missing key gives 0 and a failed read
        // gives null, and both come back as null, so a stored id of 0 cannot be told apart from no
        // id.
        Long userId = (Long) SPUtils.getData(USER_ID, 0L);
        if (userId != null && userId != 0)
            return userId;
        return null;
    }

    public static void removeUserId() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(USER_ID);
    }

    public static void setUserMobile(String res) {
        SPUtils.getInstance(SP_NAME);
        SPUtils.putData(USER_MOBILE, res);
    }

    public static String getUserMobile() {
        SPUtils.getInstance(SP_NAME);
        return (String) SPUtils.getData(USER_MOBILE, "");
    }

    public static void removeUserMobile() {
        SPUtils.getInstance(SP_NAME);
        SPUtils.remove(USER_MOBILE);
    }

    /**
     * 清空用户信息；协议、账号标记与推送 token 同在一个文件，保留不删
     */
    public static void removeUserInfo() {
        SPUtils.getInstance(SP_NAME);
        // Each key is removed with its own commit, six writes in all.
        for (String key : new String[]{USER_NAME, NICK_NAME, PHOTO, TOKEN, USER_ID, USER_MOBILE}) {
            SPUtils.remove(key);
        }
    }
}
