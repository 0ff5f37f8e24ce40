package com.herosdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.herosdk.bean.OrderInfo;
import com.herosdk.bean.RoleInfo;
import com.herosdk.bean.UserInfo;
import com.herosdk.listener.IExitListener;
import com.herosdk.listener.IInitListener;
import com.herosdk.listener.IKickListener;
import com.herosdk.listener.ILoginListener;
import com.herosdk.listener.ILogoutListener;
import com.herosdk.listener.IPayListener;
import com.herosdk.listener.IResultListener;
import com.herosdk.listener.ISwitchAccountListener;

import java.util.UUID;

/**
 * Stand-in for the channel sign-in and billing SDK: no channel, account or billing server stands
 * behind it. It signs in new accounts on this device, answers every order unpaid unless a test's own
 * call says otherwise, and logs what it is given under the tag "HeroSdk". The channel's settings
 * (id, name, project id, message, exit dialog) are what the test or example sets.
 */
public class HeroSdk {
    private static final String TAG = "HeroSdk";
    private static HeroSdk instance;

    private IInitListener initListener;
    private ILoginListener loginListener;
    private ISwitchAccountListener switchAccountListener;
    private ILogoutListener logoutListener;
    private IPayListener payListener;
    private IExitListener exitListener;
    private IKickListener kickListener;

    private final String oaid = UUID.randomUUID().toString();
    private UserInfo userInfo;
    private int orders;
    private String initError;
    private String nextOrderResult;
    private int channelId;
    private String channelName;
    private String projectId;
    private String channelMsg;
    private boolean channelHasExitDialog;

    public static HeroSdk getInstance() {
        if (instance == null) {
            instance = new HeroSdk();
        }
        return instance;
    }

    public HeroSdk setInitListener(IInitListener listener) {
        initListener = listener;
        return this;
    }

    public HeroSdk setLoginListener(ILoginListener listener) {
        loginListener = listener;
        return this;
    }

    public HeroSdk setSwitchAccountListener(ISwitchAccountListener listener) {
        switchAccountListener = listener;
        return this;
    }

    public HeroSdk setLogoutListener(ILogoutListener listener) {
        logoutListener = listener;
        return this;
    }

    public HeroSdk setPayListener(IPayListener listener) {
        payListener = listener;
        return this;
    }

    public HeroSdk setExitListener(IExitListener listener) {
        exitListener = listener;
        return this;
    }

    public HeroSdk setKickListener(IKickListener listener) {
        kickListener = listener;
        return this;
    }

    public void init(Activity activity, String appId, String productKey) {
        Log.i(TAG, "init " + appId + " " + productKey);
        if (initError == null) {
            initListener.onSuccess();
        } else {
            initListener.onFailed(initError);
        }
    }

    /** For a test: init fails with this error until it is set to null. */
    public void setInitError(String error) {
        initError = error;
    }

    /** Answers later on the main thread, as the device's OAID lookup does. */
    public void getOAID(Activity activity, IResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRet(oaid));
    }

    public void login(Activity activity) {
        Log.i(TAG, "login");
        userInfo = new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        loginListener.onSuccess(userInfo);
    }

    /** The service's own event: the user switched to the account uid. */
    public void switchAccount(String uid) {
        userInfo = new UserInfo(uid, UUID.randomUUID().toString());
        switchAccountListener.onSuccess(userInfo);
    }

    /** The service's own event: the user is kicked with this code and message. */
    public void kick(int code, String msg) {
        kickListener.onKick(code, msg);
    }

    public void notifyKickResult(String result) {
        Log.i(TAG, "notifyKickResult " + result);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void logout(Activity activity) {
        Log.i(TAG, "logout");
        userInfo = null;
        logoutListener.onSuccess();
    }

    public void exit(Activity activity) {
        Log.i(TAG, "exit");
        exitListener.onSuccess();
    }

    public void pay(Activity activity, OrderInfo order, RoleInfo role) {
        Log.i(TAG, "pay " + order + " " + role);
        String orderId = "HO" + ++orders;
        String result = nextOrderResult;
        nextOrderResult = null;
        if ("paid".equals(result)) {
            payListener.onSuccess(orderId, order.getCpOrderId(), order.getExtraParams());
        } else if ("cancelled".equals(result)) {
            payListener.onCancel(orderId);
        } else {
            payListener.onFailed(orderId, "unpaid");
        }
    }

    /** For a test only: the next order is "paid" or "cancelled"; any other is unpaid. */
    public void setNextOrderResult(String result) {
        nextOrderResult = result;
    }

    public void createNewRole(Activity activity, RoleInfo role) {
        Log.i(TAG, "createNewRole " + role);
    }

    public void enterGame(Activity activity, RoleInfo role) {
        Log.i(TAG, "enterGame " + role);
    }

    public void roleLevelUp(Activity activity, RoleInfo role) {
        Log.i(TAG, "roleLevelUp " + role);
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getProjectId(Activity activity) {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getChannelMsg() {
        return channelMsg;
    }

    public void setChannelMsg(String channelMsg) {
        this.channelMsg = channelMsg;
    }

    public boolean isChannelHasExitDialog() {
        return channelHasExitDialog;
    }

    public void setChannelHasExitDialog(boolean channelHasExitDialog) {
        this.channelHasExitDialog = channelHasExitDialog;
    }
}
