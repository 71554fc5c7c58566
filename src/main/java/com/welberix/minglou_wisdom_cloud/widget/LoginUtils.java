/*
 * Keeps the login session in SharedPreferences through SPUtils and caches the menu permissions in
 * a static field. setLoginInfo writes the token, user id, user JSON, permissions, a random push
 * alias and the login time. The getters read these keys back, and clearUserInfo blanks them.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.welberix.common.app.BCApplication;
import com.welberix.common.util.SPUtils;
import com.welberix.minglou_wisdom_cloud.bean.AppMenuPermissionModel;
import com.welberix.minglou_wisdom_cloud.bean.LoginModel;
import com.welberix.minglou_wisdom_cloud.bean.UserBean;

public class LoginUtils {

    /**
     * Eagerly created singleton. The instance is needed only for getUserId, getToken, isLogin and
     * setAppPermission; the other members are static.
     */
    private static LoginUtils instance = new LoginUtils();
    /**
     * Replaced on every getLoginModel call and never read as a cache.
     */
    private static LoginModel mLoginModel;
    /**
     * Shared cache for setLoginInfo, setAppPermission and getAppMenuPermission; null means it has
     * not been loaded from storage yet.
     */
    private static AppMenuPermissionModel mAppMenuPermission;

    public static LoginUtils getInstance() {
        return instance;
    }

    /**
     * userBean must not be null. Its permissions are both cached and stored as JSON, so later
     * reads need no parsing.
     */
    public static void setLoginInfo(LoginModel userBean) {

        mAppMenuPermission = userBean.appMenuPermission;
        String menuPermissionStr = new Gson().toJson(mAppMenuPermission);
        SPUtils.putString("appMenuPermission", menuPermissionStr);


        SPUtils.putBoolean(BCApplication.mContext, "IS_LOGIN", true);
        SPUtils.putString("TOKEN", userBean.token);
        SPUtils.putString("USER_ID", userBean.userId);
        SPUtils.putString("USER_BEAN", new Gson().toJson(userBean.user));
        long currentTimeMillis = System.currentTimeMillis();
        // Math.random() falls in [0,1), so the alias falls in 1..100000. For example, 0.42 gives 1
        // + 42000, which is 42001.
        int random = (int) (1 + Math.random() * 100000);
        SPUtils.putInt(BCApplication.mContext, "PUSH_ALIAS", random);
        SPUtils.putLong(BCApplication.mContext, "time", currentTimeMillis);
    }


    /**
     * Keys are overwritten with empty strings rather than removed, so readers get "" after logout.
     */
    public static void clearUserInfo() {
        SPUtils.putString("TOKEN", "");
        SPUtils.putString("USER_ID", "");
        SPUtils.putString("USER_BEAN", "");
        SPUtils.putString("appMenuPermission", "");
        SPUtils.putBoolean(BCApplication.mContext, "IS_LOGIN", false);
        //清空推送别名
        JPushInterface.deleteAlias(BCApplication.mContext,SPUtils.getInt(BCApplication.mContext, "PUSH_ALIAS",0));
    }


    public String getUserId() {
        return SPUtils.getString("USER_ID");
    }

    public String getToken() {
        return SPUtils.getString("TOKEN");
    }

    public boolean isLogin() {
        return SPUtils.getBoolean(BCApplication.mContext, "IS_LOGIN");
    }


    /**
     * Builds a new model on each call from the stored token and user JSON; the userId and
     * permissions are not filled in. After clearUserInfo the user JSON is empty, and Gson returns
     * null for it.
     */
    public static LoginModel getLoginModel() {
            mLoginModel = new LoginModel();
            mLoginModel.token = SPUtils.getString("TOKEN");
            String userStr = SPUtils.getString("USER_BEAN");
            mLoginModel.user = new Gson().fromJson(userStr, UserBean.class);
        return mLoginModel;
    }

    /**
     * 设置权限
     */
    public void setAppPermission(AppMenuPermissionModel appPermission) {
        //存储权限数据到SP里面
        SPUtils.putString("appMenuPermission", new Gson().toJson(appPermission));
        // Updating the cache keeps getAppMenuPermission from rereading the stored JSON.
        mAppMenuPermission = appPermission;
    }


    public static AppMenuPermissionModel getAppMenuPermission() {

        // Loads lazily on first access. An empty or missing stored string parses to null, and an
        // empty model is used instead, so callers never receive null.
        if (mAppMenuPermission == null) {
            String menuPermissionStr = SPUtils.getString("appMenuPermission");
            AppMenuPermissionModel appMenuPermissionModel = new Gson().fromJson(menuPermissionStr, AppMenuPermissionModel.class);
            if(appMenuPermissionModel==null){
                mAppMenuPermission=new AppMenuPermissionModel();
            }else{
                mAppMenuPermission=appMenuPermissionModel;
            }
        }

        return mAppMenuPermission;
    }


}
