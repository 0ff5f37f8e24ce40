/*
 * Bridges a Unity game to an Android login, payment and analytics SDK through static methods that
 * Unity calls directly and lifecycle hooks that the host activity forwards. OnCreate must run
 * first: it requests runtime permissions, starts the SDK and stores the activity and context that
 * later calls pass on. SDK events arrive through listeners registered in InitListener. These
 * listeners update the shared init and login flags and report back to Unity as "type|payload"
 * strings through SendCallbackMessage. Pay keeps the item id and price in static fields so the pay
 * listener can echo them, and event reporting turns a JSON string into a map for the analytics
 * SDK.
 */
package com.meldebex.games.QTDL.SDK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.android.BlockSDK.AndroidBlock;
import com.excelliance.lbsdk.LebianSdk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.herosdk.HeroSdk;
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
import com.unity3d.player.UnityPlayer;
import com.yingxiong.recordsdk.RecordSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Unity游戏引擎SDK连接器
 */
public class SDKConnector {
    /**
     * Request code passed with the permission request; RequestPermissionsResult only reacts to
     * results that carry this value.
     */
    private static final int unityRequestPermission = 10000;

    /**
     * Gates every LogMsg call; when false, nothing reaches SDKInfo.LogMsg.
     */
    static boolean isLog = true;

    /**
     * Both are set only in Init, and every method that forwards to the SDKs uses them, so calls
     * made before OnCreate pass null.
     */
    @SuppressLint("StaticFieldLeak")
    private static Activity currentActivity = null;//android主窗口
    @SuppressLint("StaticFieldLeak")
    private static Context currentContext = null;

    private static String AppChannelID;
    private static String oaid;
    /**
     * Only the init listener writes this, so it turns true asynchronously after HeroSdk init
     * reports success; OnCreate and Login test it.
     */
    private static boolean mIsInitSuccess;//是否初始化SDK成功
    /**
     * Set true by login and switch-account success, and set false by login failure or cancel,
     * logout, exit and a kick with code 0. Login uses it to resend the cached uid instead of
     * opening the login UI again.
     */
    private static boolean mIsLoginSuccess;//是否登录成功
    /**
     * Built by SetRoleInfo, then reused and modified by SetRegisterGameInfo, SetLoginGameInfo,
     * SetRoleLevelUp and Pay; it stays null until SetRoleInfo runs.
     */
    private static RoleInfo mRoleInfo;
    private static String uToken;
    private static String uId;
    /**
     * Both hold the values of the most recent Pay call and are read by the pay listener, so a new
     * Pay made before an earlier result arrives makes that result report the newer item and price.
     */
    private static String payItemId;//支付项目id
    private static int payItemPrice;//支付金额
    /**
     * Sent to HeroSdk init and embedded in every login message to Unity, which reads
     * "1|1|<productKey>|<uid>".
     */
    private static String productKey = "YOUR_PRODUCT_KEY";

    private static String RoleID;
    private static String ServerID;
    private static String UserID;
    private static String getServerID()
    {
        return ServerID;
    }
    public static void setServerID(String serverID)
    {
        ServerID = serverID;
    }
    private static String getRoleID()
    {
        return RoleID;
    }
    public static void setRoleID(String roleID)
    {
        RoleID = roleID;
    }
    private static String getUserID()
    {
        return UserID;
    }
    public static void setUserID(String userID)
    {
        UserID = userID;
    }
    public static void OnCreate(Activity activity)
    {
        // mIsInitSuccess only becomes true when the init listener fires, so a second OnCreate
        // before that point runs the whole sequence again.
        if(mIsInitSuccess)
        {
            return;
        }
        // The permission request is asynchronous, so SDK start and Init go ahead without waiting
        // for the user's answer.
        RequestPermissions(activity);
        HeroSdk.getInstance().onCreate(activity);
        Init(activity, activity);
    }

    /**
     * 初始化
     */
    private static void Init(Activity activity,Context context) {
        // Stored first because InitListener, getOAID and the kick listener all read
        // currentActivity.
        currentActivity = activity;
        currentContext = context;
        // Reads the SDK channel id and maps it to the 12-digit string that AndroidBlock receives
        // below.
        String channelId = GetChannelId();//获取渠道id
        // Listeners are registered before HeroSdk init so that its result and later login events
        // have handlers to reach.
        InitListener();
        HeroSdk.getInstance().init(currentActivity, "YOUR_APP_ID",  productKey);
        getOAID();
        AndroidBlock.OnCreate(activity, channelId);
        String channel = HeroSdk.getInstance().getChannelName(); //获取渠道名称
        String vid = String.valueOf(HeroSdk.getInstance().getChannelId());
        // The project id becomes AppChannelID, which GetAppChannelID returns to Unity and
        // RecordSDK init receives.
        AppChannelID = HeroSdk.getInstance().getProjectId(currentActivity);
        setAppChannelID(AppChannelID);
        // oaid is only assigned when the getOAID callback fires. If that has not happened yet,
        // this passes the value already held, null on the first run; the callback uploads it then.
        RecordSDK.getInstance().updataOaid(oaid); //上传oaid
        RecordSDK.getInstance().init(currentActivity, channel, vid, AppChannelID);

    }

    static void getOAID(){
        // Asynchronous: the callback stores the id in oaid and uploads it, so oaid keeps its
        // previous value until the callback runs.
        HeroSdk.getInstance().getOAID(currentActivity, new IResultListener() {
            @Override
            public void onRet(String oaId) {
                //oaId 获取到的oaid
                oaid=oaId;
                RecordSDK.getInstance().updataOaid(oaid); //上传oaid
            }
        });
    }
    /**
     * 请求权限
     * @param activity
     */
    private static void RequestPermissions(Activity activity) {
        try {

            // Permissions are only requested when the app targets API 23 or later, where dangerous
            // permissions are granted at run time.
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            if (pi.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> permissions = new ArrayList<>();
                // Each permission is added only if not yet granted, so an app that already holds
                // both sends no request.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_PHONE_STATE);
                }
                // The missing permissions are requested together, as Android drops a request made
                // while another is pending. The results come back through RequestPermissionsResult
                // under unityRequestPermission.
                if (!permissions.isEmpty()) {
                    ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), unityRequestPermission);
                }
            }

        }
        catch (Exception e)
        {
            // An exception from the package lookup or the request is caught here, so OnCreate
            // still goes on to start the SDK.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Log.e("SDKInfo", "请求权限异常:  " + Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * 请求权限结果
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public static void RequestPermissionsResult(int requestCode, String[] permissions,
                                                      int[] grantResults)
    {
        // Results that carry any other request code are ignored.
        switch (requestCode) {
            case unityRequestPermission: {
                // grantResults and permissions are parallel arrays, so index i pairs each result
                // with its permission name; an empty array, as Android returns when the request is
                // interrupted, logs nothing.
                for(int i = 0; i < grantResults.length; i++)
                {
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    {
                        Log.w("", permissions[i] + " 申請成功");
                    }else
                    {
                        Log.w("", permissions[i] + " 申請失敗");
                    }
                }
                break;
            }
        }
    }

    /**
     * 初始化监听器
     */
    private static void InitListener() {
        // Each setter returns the builder, so all seven listeners are chained on the one SDK
        // instance.
        HeroSdk.getInstance().setInitListener(new IInitListener() {
            @Override
            public void onSuccess() {
                mIsInitSuccess = true;
                LogMsg("初始化成功");
            }

            @Override
            public void onFailed(String error) {
                mIsInitSuccess = false;
                LogMsg("初始化失败 ", error);
            }
        })
                .setLoginListener(new ILoginListener() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // The cached uId is what Login resends when a session already exists,
                        // without reopening the SDK login.
                        uToken = userInfo.getToken();
                        uId = userInfo.getUid();
                        // With the "1|" prefix added by SendCallbackMessage, Unity receives
                        // "1|1|<productKey>|<uid>".
                        SendCallbackMessage(1, "1|" + productKey + "|" + uId);//登录成功
                        mIsLoginSuccess = true;
                        LogMsg("登录成功", uId);

                    }

                    @Override
                    public void onFailed(String error) {
                        mIsLoginSuccess = false;
                        LogMsg("登录失败 ", error);
                    }

                    @Override
                    public void onCancel() {
                        mIsLoginSuccess = false;
                        LogMsg("登录取消");
                    }
                })
                .setSwitchAccountListener(new ISwitchAccountListener() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A switched account is reported to Unity exactly like a fresh login, with
                        // the same type 1 message and a refreshed cached uid.
                        uToken = userInfo.getToken();
                        uId = userInfo.getUid();
                        SendCallbackMessage(1, "1|" + productKey + "|" + uId);//登录成功
                        mIsLoginSuccess = true;
                        LogMsg("切换账号成功", uId);
                    }

                    // A failed or cancelled switch leaves the login flag and the cached uid of the
                    // previous account untouched.
                    @Override
                    public void onFailed(String error) {
                        LogMsg("切换账号失败 ", error);
                    }

                    @Override
                    public void onCancel() {
                        LogMsg("切换账号取消");
                    }
                })
                .setLogoutListener(new ILogoutListener() {
                    @Override
                    public void onSuccess() {
                        // Type 2 carries an empty payload, so Unity receives "2|".
                        SendCallbackMessage(2, "");//注销成功
                        mIsLoginSuccess = false;
                        LogMsg("注销成功");
                    }

                    @Override
                    public void onFailed(String error) {
                        LogMsg("注销失败 ", error);
                    }
                })
                .setPayListener(new IPayListener() {
                    @Override
                    public void onSuccess(String orderId, String cpOrderId, String extraParams) {
                        // On success Unity gets four messages in this order: a type 4 text, type
                        // 13 with "0" and then with "1", and type 8 with status 1. With item "g1",
                        // order "o5" and price 6, the last one is "8|g1|o5|6|1".
                        SendCallbackMessage(4, "支付成功,sdk订单id:" + orderId);//支付成功
                        SendCallbackMessage(13, "0" +"|"+orderId+"|"+payItemPrice);
                        SendCallbackMessage(13, "1" +"|"+orderId+"|"+payItemPrice);
                        SendCallbackMessage(8, payItemId + "|" + orderId + "|" + payItemPrice + "|1");
                        LogMsg("支付成功", orderId, cpOrderId);
                    }

                    @Override
                    public void onFailed(String orderId, String error) {
                        // Failure sends type 13 only with "0" and ends the type 8 message with -1,
                        // while cancel below ends it with 0. The trailing field therefore tells
                        // Unity 1 for success, -1 for failure and 0 for cancel.
                        SendCallbackMessage(4, "支付失败," + error);//支付失败
                        SendCallbackMessage(13, "0" +"|"+orderId+"|"+payItemPrice);
                        SendCallbackMessage(8, payItemId + "|" + orderId + "|" + payItemPrice + "|-1");
                        LogMsg("支付失败", orderId, error);
                    }

                    @Override
                    public void onCancel(String orderId) {
                        SendCallbackMessage(4, "支付取消");//支付取消
                        SendCallbackMessage(13, "0" +"|"+orderId+"|"+payItemPrice);
                        SendCallbackMessage(8, payItemId + "|" + orderId + "|" + payItemPrice + "|0");
                        LogMsg("支付取消", orderId);
                    }
                })
                .setExitListener(new IExitListener() {
                    @Override
                    public void onSuccess() {
                        // A null payload is concatenated as text, so Unity receives "6|null".
                        SendCallbackMessage(6, null);//退出成功
                        mIsLoginSuccess = false;
                        LogMsg("退出成功");
                    }

                    @Override
                    public void onFailed(String error) {
                        LogMsg("退出失败");
                    }
                })
                .setKickListener(new IKickListener() {
                    @Override
                    public void onKick(int code, String msg) {
                        // Only code 0 logs the session out, tells Unity with type 14 and answers
                        // the SDK "1"; any other code answers "0" and leaves the session as it is.
                        if (code == 0) {
                            mIsLoginSuccess = false;
                            HeroSdk.getInstance().logout(currentActivity);
                            SendCallbackMessage(14, msg);//通知游戏处理下线
                            HeroSdk.getInstance().notifyKickResult("1");
                        } else {
                            HeroSdk.getInstance().notifyKickResult("0");
                        }
                    }
                });
    }

    //以下是unity代码可以直接调用的方法
    /**
     * 登录
     */
    public static void Login() {
        // Without a successful init, the call shows a notice, starts Init again and returns
        // without sending any login message. Unity must then call Login again once init succeeds.
        if(!mIsInitSuccess)
        {
            // Unity calls from its own thread, which has no Looper: the toast is shown on the UI thread.
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(currentContext, "正在初始化,请在初始化完成后进行登陆...",  Toast.LENGTH_SHORT).show();
                }
            });
            Init(currentActivity, currentContext);
            return;
        }
        // An existing session is reported straight back with the cached uid rather than opening
        // the SDK login again.
        if (mIsLoginSuccess) {
            SendCallbackMessage(1, "1|" + productKey + "|" + uId);//上报登录成功
        } else {
            LogMsg("hersdk: 调用了Login");
            HeroSdk.getInstance().login(currentActivity);
        }
        //查询更新
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                LebianSdk.queryUpdate(currentContext, null, null);
                Looper.loop();
            }
        }).start();
        LogMsg("Login ");
    }

    /**
     * 退出
     * 渠道无退出弹窗时通知unity自行处理退出,否则调用渠道退出
     * @param channelHasDialog
     */
    public static void Quit(boolean channelHasDialog) {
        // Either the caller's flag or the SDK's own report routes the exit through the SDK, whose
        // exit listener answers with type 6. Otherwise Unity gets type 7 and closes the game
        // itself.
        if(channelHasDialog || HeroSdk.getInstance().isChannelHasExitDialog()) {
            HeroSdk.getInstance().exit(currentActivity);
        }
        else {
            SendCallbackMessage(7, null);
        }
        LogMsg("quit");
    }
    /**
     * 登出账号
     */
    public static void Logout() {
        // The result arrives through the logout listener, which sends type 2 to Unity on success.
        HeroSdk.getInstance().logout(currentActivity);
        LogMsg("Logout");
    }
    /**
     * 游戏定制角色数据,非扩展信息
     * @param roleId              角色id
     * @param roleName            角色名
     * @param roleCreateTime      角色创建时间
     * @param roleLevel           角色等级
     * @param vipLevel            vip等级
     * @param serverId            服务器id
     * @param serverName          服务器名
     * @param partyName           帮派名
     * @param roleBalance         交易货币
     * @param partyId             帮派ID
     * @param rolePower           角色战力
     */
    public static void SetRoleInfo(String roleId, String roleName, String roleCreateTime, String roleLevel, String vipLevel, String serverId, String serverName,
                                   String partyName, String roleBalance, String partyId, String rolePower) {
        // Each call replaces the old RoleInfo with a new one, so fields changed later by Pay or
        // SetRoleLevelUp are reset to these arguments.
        mRoleInfo = new RoleInfo();
        mRoleInfo.setRoleId(roleId); // 设置角色id
        mRoleInfo.setRoleName(roleName); // 设置角色名
        mRoleInfo.setServerId(serverId); // 设置区服id
        mRoleInfo.setServerName(serverName); // 设置区服名
        mRoleInfo.setRoleLevel(roleLevel); // 设置角色等级
        mRoleInfo.setVipLevel(vipLevel); // 设置vip等级
        mRoleInfo.setRoleBalance(roleBalance); // 设置交易货币
        mRoleInfo.setPartyName(partyName); // 设置国家/帮派/帮会等
        mRoleInfo.setRoleCreateTime(roleCreateTime); // 设置角色创建时间
        mRoleInfo.setPartyId(partyId); // 设置帮派id
        mRoleInfo.setRolePower(rolePower); // 设置角色战力
        //以下字段填默认值
        mRoleInfo.setRoleGender("无"); // 设置性别
        mRoleInfo.setPartyRoleId("0"); // 设置国家/帮派/帮会职位id
        mRoleInfo.setPartyRoleName("无"); // 设置国家/帮派/帮会职位
        mRoleInfo.setProfessionId("0"); // 设置职业id
        mRoleInfo.setProfession("无"); // 设置职业
        mRoleInfo.setFriendList("无"); // 设置好友列表
        LogMsg("SetRoleInfo", roleId, roleName, roleCreateTime, roleLevel, vipLevel, serverId, serverName, partyName, roleBalance, partyId, rolePower);
    }
    /**
     * 游戏定制注册角色数据
     */
    public static void SetRegisterGameInfo() {
        try {
            // Needs SetRoleInfo to have run first, since mRoleInfo is null until then; any
            // exception from the call is logged and not rethrown to Unity.
            HeroSdk.getInstance().createNewRole(currentActivity,mRoleInfo);
            LogMsg("SetRegisterGameInfo");
        } catch (Exception ex) {
            Log.e("SDKInfo", "SetRegisterGameInfo", ex);
        }
    }
    /**
     * 游戏定制登陆角色数据
     */
    public static void SetLoginGameInfo() {
        try {
            // Has the same mRoleInfo precondition as SetRegisterGameInfo, and exceptions are only
            // logged.
            HeroSdk.getInstance().enterGame(currentActivity,mRoleInfo);
        } catch (Exception ex) {
            Log.e("SDKInfo", "SetLoginGameInfo", ex);
        }
    }

    /**
     * 角色升级
     * @param roleLevel 角色等级
     */
    public static void SetRoleLevelUp(String roleLevel) {
        // Updates the level on the shared mRoleInfo in place, so SetRoleInfo must have run first;
        // with no try block here, a null mRoleInfo throws a NullPointerException back to the
        // caller.
        mRoleInfo.setRoleLevel(roleLevel);
        HeroSdk.getInstance().roleLevelUp(currentActivity,mRoleInfo);
    }
    /**
     * 支付
     * @param serialNumber       序列号
     * @param itemId             物品ID
     * @param itemName           物品名称
     * @param serverId           服务器ID
     * @param itemPrice          物品价格
     * @param roleId             角色ID
     * @param vipLevel           VIP等级
     * @param roleBalance        游戏币
     * @param appendString       附加透传数据
     */
    public static void Pay(String serialNumber, String itemId, String itemName, String serverId, int itemPrice, String roleId, String vipLevel, String roleBalance,String appendString) {
        // Stored for the pay listener, whose callbacks do not receive the item id or price.
        payItemId = itemId;
        payItemPrice = itemPrice;
        OrderInfo order = new OrderInfo();
        order.setCpOrderId(serialNumber);//设置自定义订单号
        order.setGoodsId(payItemId);//购买的商品ID
        // The extra params are comma-joined: appendString "x", role "r1", server "s1" and item
        // "g1" give "x,<package name>,r1,s1,g1". If GetPackageName fails, that field is empty.
        order.setExtraParams(appendString+","+GetPackageName()+","+roleId+","+serverId+","+ itemId);
        // The VIP level and balance are written into the shared mRoleInfo, so they persist for
        // later SDK calls; SetRoleInfo must have run first.
        mRoleInfo.setVipLevel(vipLevel);
        mRoleInfo.setRoleBalance(roleBalance);
        HeroSdk.getInstance().pay(currentActivity, order,mRoleInfo);
        LogMsg("Pay", serialNumber, itemId, serverId, itemPrice, roleId, roleBalance,appendString);
    }
    /**
     * 获取渠道的UserToken
     *
     * @return 用户token
     */
    public static String GetTokenID() {
        // Reads the current user from the SDK rather than the uToken cached by the login listener.
        return HeroSdk.getInstance().getUserInfo().getToken();
    }

    /**
     * 获取渠道的UserId
     *
     * @return 用户Id
     */
    public static String GetChannelUserId() {
        return HeroSdk.getInstance().getUserInfo().getUid();
    }
    /**
     * 获取程序包名称
     *
     * @return package's name
     */
    private static String GetPackageName()
    {
        try
        {
            // Any exception, such as a null currentActivity before Init, is caught and leads to
            // the empty string below.
            return currentActivity.getPackageName();
        }
        catch(Exception ep)
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Log.e("GetPackageName异常:", ep.getMessage());
            }
        }
        return "";
    }
    /**
     * 获得设备型号名称
     * @return
     */
    public static String GetDeviceModel()
    {
        try
        {
            return Build.MODEL;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 发送回调消息
     *
     * @param messageType 消息类型
     * @param message     消息
     */
    private static void SendCallbackMessage(Integer messageType, String message) {
        // Messages go to the method SDKCallbackReceiver on the Unity object _GameManager_ as
        // "type|message"; for example, type 4 with "支付取消" becomes "4|支付取消".
        UnityPlayer.UnitySendMessage("_GameManager_", "SDKCallbackReceiver", messageType.toString() + "|" + message);
    }

    public static boolean dispatchKeyEvent(KeyEvent event) {
        // Reports every key event as consumed without looking at it.
        return true;
    }
    //以下为android生命周期
    public static void onStart() {
        // These lifecycle hooks forward currentActivity to the SDKs, so they depend on OnCreate
        // having stored it.
        HeroSdk.getInstance().onStart(currentActivity);
    }
    public static void onRestart() {
        HeroSdk.getInstance().onRestart(currentActivity);
    }
    public static void onDestroy() {
        HeroSdk.getInstance().onDestroy(currentActivity);
    }
    public static void onPause() {
        HeroSdk.getInstance().onPause(currentActivity);
        // Pause and resume are also passed on to RecordSDK.
        RecordSDK.getInstance().onPause(); //游戏暂停时调用sdk暂停方法
    }
    public static void onResume() {
        HeroSdk.getInstance().onResume(currentActivity);
        RecordSDK.getInstance().onResume();
    }
    public static void onStop() {
        HeroSdk.getInstance().onStop(currentActivity);
    }
    public static void onNewIntent(Intent intent) {
        HeroSdk.getInstance().onNewIntent(currentActivity, intent);
    }
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        HeroSdk.getInstance().onActivityResult(currentActivity, requestCode, resultCode, data);
    }
    public static void onWindowFocusChanged(boolean hasFocus) {
    }
    public static void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * 获取bdc3渠道id
     *
     * @return 游戏控制台配置的渠道id
     */
    @SuppressLint("DefaultLocale")
    private static String GetChannelId() {
        // Ids listed in the switch are remapped, and any other id falls through unchanged.
        int herosdkchannelId =HeroSdk.getInstance().getChannelId();
        // The result is the fixed prefix plus the id zero-padded to six digits. For example, 27
        // maps to 201 and gives "130132000201", while an unlisted 3 gives "130132000003".
        switch (herosdkchannelId)
        {
            case 27:
                herosdkchannelId=201;
                break;
            case 90:
                herosdkchannelId=201102;
                break;
            case 140:
                herosdkchannelId=312108;
                break;
            case 454:
                herosdkchannelId=312209;
                break;
            case 85:
                herosdkchannelId=1;
                break;
            case 28:
                herosdkchannelId=159;
                break;
            case 43:
                herosdkchannelId=137;
                break;
            case 16:
                herosdkchannelId=3234;
                break;
            case 138:
                herosdkchannelId=3234;
                break;
            case 200:
                herosdkchannelId=2295;
                break;
            case 68:
                herosdkchannelId=2223;
                break;
            case 407:
                herosdkchannelId=27700;
                break;
            case 7:
                herosdkchannelId=2281;
                break;
            case 15:
                herosdkchannelId=5400;
                break;
            case 10:
                herosdkchannelId=11000;
                break;
            case 11:
                herosdkchannelId=3800;
                break;
            case 53:
                herosdkchannelId=16200;
                break;
            case 119:
                herosdkchannelId=11100;
                break;
            case 21:
                herosdkchannelId=16000;
                break;
            case 52:
                herosdkchannelId=17500;
                break;
            case 29:
                herosdkchannelId=4900;
                break;
            case 33:
                herosdkchannelId=12600;
                break;
            case 6:
                herosdkchannelId=43300;
                break;
            case 12:
                herosdkchannelId=1300;
                break;
            case 26:
                herosdkchannelId=1272;
                break;
            case 102:
                herosdkchannelId=13400;
                break;
            case 23:
                herosdkchannelId=12700;
                break;
            case 24:
                herosdkchannelId=22000;
                break;
            case 4:
                herosdkchannelId=5600;
                break;
            case 14:
                herosdkchannelId=23500;
                break;
            case 9:
                herosdkchannelId=1500;
                break;
            case 66:
                herosdkchannelId=15800;
                break;
            case 32:
                herosdkchannelId=24000;
                break;
            case 70:
                herosdkchannelId=15200;
                break;
            case 75:
                herosdkchannelId=1335;
                break;
            case 5:
                herosdkchannelId=164;
                break;
        }
        //前缀加6位补零的渠道id
        return "130132" + String.format("%06d", herosdkchannelId);
    }

    /**
     * log控制台信息
     * @param msg log信息
     */
    private static void LogMsg(String msg) {
        // Passes null as the varargs array, so SDKInfo.LogMsg gets a null array rather than an
        // empty one.
        LogMsg(msg, null);
    }

    /**
     * log控制台信息
     * @param msg     log信息
     * @param message 合并参数
     */
    private static void LogMsg(String msg, Object... message) {
        if (!isLog)
            return;
        // Tagged "SDKConnector"; how msg and message are formatted is left to SDKInfo.LogMsg.
        SDKInfo.LogMsg("SDKConnector", msg, message);
    }

    public static String getAppChannelID() {
        return AppChannelID;
    }

    public static void setAppChannelID(String appChannelID) {
        AppChannelID = appChannelID;
    }

    //region  华为相关
    /**
     * 获取华为pushtoken
     * @return PushToken
     */
    public static String GetHYPushToken() {
        Gson gson = new Gson();
        String token=null;
        // The channel message is parsed as JSON with a push_token field; a parse error is logged
        // and leaves hwToken null.
        String tokenJson=HeroSdk.getInstance().getChannelMsg();
        HWToken hwToken = null;
        try {
            hwToken = gson.fromJson(tokenJson, HWToken.class);
        } catch (Exception e) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Log.e("GetHYPushToken方法出错", e.getMessage());
            }
        }
        // Null is returned when parsing fails or yields nothing; otherwise the push_token field is
        // returned, and it may itself be null.
        if(hwToken!=null) {
            token = hwToken.push_token;
        }
        return token;
    }
    public static String GetBDC3Param(){
        // Uses the raw SDK channel id, not the value remapped by GetChannelId, so 27 gives
        // "ANDROID|27".
        return "ANDROID"+"|"+HeroSdk.getInstance().getChannelId();
    }
    /**
     * 华为聚合sdk监听token
     */
    class HWToken {
        /**
         * Gson fills this field by name from the push_token key.
         */
        String push_token;
    }
    //endregion

    public static void UserCenter(){

    }
    public static void ShowNotice() {

    }
    /**
     * Returns the project id that Init stores, or null before Init runs.
     */
    public static String GetAppChannelID(){
        return getAppChannelID();
    }
    public static void HideFloatButton() {

    }

    /**
     * 公共参数收集方法
     */
    public static void RecordCommonValue(String infoJson){
    }

    /**
     * 用户信息上报方法
     */
    public static void RecordUserInfoAction(String infoJson){

    }
    /**
     * 事件上报
     * @param eventName   事件名
     * @param eventId     事件id
     * @param infoJson    信息json
     */
    public static void RecordAction(String eventName,String eventId,String infoJson) {
        // The map is never null, so the puts need no check. event_id and event_name are written
        // after parsing and replace any keys of the same name from the JSON.
        Map<String, String> map = GetMapByJsonString(infoJson);
        map.put("event_id", eventId);
        map.put("event_name", eventName);
        RecordSDK.getInstance().toRecordAction(map);
        // Logs the final map at error level after it has been handed to RecordSDK.
        Log.e("========>", map.toString());
    }
    /**
     * 根据json生成map对象
     *
     * @param jsonString json文字内容
     * @return <string,string>map
     */
    private static Map<String, String> GetMapByJsonString(String jsonString) {
        // Starts empty, so a parse exception returns an empty map.
        Map<String, String> tempMap = new HashMap<>();
        try
        {
            Gson gson = new Gson();
            // Values are read as String, so a JSON number such as 5 arrives as "5". JSON whose
            // values are not plain, such as a nested object, fails here and leaves the map empty.
            tempMap = gson.fromJson(jsonString, new TypeToken<Map<String, String>>() {}.getType());
        }
        catch (Exception ignored)
        {}
        // Gson yields null for empty input, and this check keeps the result non-null for
        // RecordAction.
        if (tempMap == null) {
            //空内容解析结果为null
            tempMap = new HashMap<>();
        }
        return tempMap;
    }
}
