/*
 * Launches MainActivity under Robolectric and calls SDKConnector's static methods, while the
 * HeroSdk, RecordSDK, AndroidBlock, LebianSdk and UnityPlayer stubs write what they receive to
 * ShadowLog. Each test then compares the lines logged under one tag. reset runs before every test
 * and clears the static state that SDKConnector and the HeroSdk singleton keep. Channel settings
 * are set on HeroSdk before launch(), because setup() runs create, start and resume, and the init
 * that happens then reads them. Unity's messages come back through unity() as "type|message"
 * strings.
 */
package com.meldebex.games.QTDL.SDK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;

import com.herosdk.HeroSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each feature through MainActivity, as Android starts it, and SDKConnector's static methods, as the
 * game calls them; what Unity and the stand-ins received is read from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKConnectorTest {
    /**
     * The product key every login message carries as its third field, as in "1|1|key|uid".
     */
    private static final String KEY = "YOUR_PRODUCT_KEY";
    /**
     * The prefix the UnityPlayer stub writes before each message: the receiving object and method
     * joined by ".", followed by ": ".
     */
    private static final String UNITY = "_GameManager_.SDKCallbackReceiver: ";

    /** SDKConnector's and the stand-in's statics outlive a test: each test starts before init. */
    @Before
    public void reset() throws Exception {
        // The names must match private static booleans in SDKConnector; after a rename
        // getDeclaredField throws NoSuchFieldException and every test errors here. The null
        // receiver works because the fields are static.
        for (String name : new String[]{"mIsInitSuccess", "mIsLoginSuccess"}) {
            Field field = SDKConnector.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
        // With instance null, getInstance builds a fresh HeroSdk. Listeners, the signed-in user,
        // the init error, the channel settings and the order counter from an earlier test are all
        // gone, and the pay tests rely on the first order being HO1.
        Field instance = HeroSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * setup() runs create, start and resume, so SDKConnector has seen OnCreate, onStart and
     * onResume before the caller continues.
     */
    private static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Returns the message texts logged under exactly this tag, in logging order; a tag with no
     * lines gives an empty list.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages Unity received, each "type|message". */
    private static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (String message : logs("UnityPlayer")) {
            // The message itself is the failure text, so a message sent to another object or
            // method fails the test instead of being skipped.
            assertTrue(message, message.startsWith(UNITY));
            messages.add(message.substring(UNITY.length()));
        }
        return messages;
    }

    /**
     * getUserInfo is null before Login and after Logout, so calling this then throws
     * NullPointerException.
     */
    private static String uid() {
        return HeroSdk.getInstance().getUserInfo().getUid();
    }

    /**
     * The argument order, as the expected createNewRole line shows, is roleId r1, roleName Hero,
     * create time 1700000000, level 30, VIP level 2, serverId s1, server name, party name Guild,
     * balance 100, partyId g1, power 5000.
     */
    private static void setRole() {
        SDKConnector.SetRoleInfo("r1", "Hero", "1700000000", "30", "2", "s1", "S One", "Guild", "100", "g1", "5000");
    }

    @Test
    public void startInitialisesTheSdksAndForwardsPauseAndResume() {
        // The settings go in before launch so the init during setup sees them. getOAID only posts
        // to the main looper, and idle() runs that post so oaid[0] holds the value this HeroSdk
        // instance will keep returning.
        HeroSdk.getInstance().setChannelId(27);
        HeroSdk.getInstance().setChannelName("hero");
        HeroSdk.getInstance().setProjectId("9001");
        final String[] oaid = new String[1];
        HeroSdk.getInstance().getOAID(null, result -> oaid[0] = result);
        shadowOf(Looper.getMainLooper()).idle();

        ActivityController<MainActivity> controller = launch();

        // Channel 27 reaches AndroidBlock as the id ending in 201, while the next test shows an
        // unmapped id such as 123 appended unchanged.
        assertEquals(Arrays.asList("OnCreate 130132000201"), logs("AndroidBlock"));
        // The OAID arrives after init, and is uploaded then.
        assertEquals(Arrays.asList("init hero 27 9001", "onResume", "updataOaid " + oaid[0]),
                logs("RecordSDK").subList(1, 4));
        // GetAppChannelID answers with the project id 9001, not the channel id 27.
        assertEquals("9001", SDKConnector.GetAppChannelID());
        // Pausing and resuming adds exactly one onPause and one onResume to RecordSDK, after the
        // three lines checked above.
        controller.pause().resume();
        assertEquals(Arrays.asList("onPause", "onResume"), logs("RecordSDK").subList(4, 6));
    }

    @Test
    public void unmappedChannelIdPassesThroughAndASecondOnCreateDoesNothing() {
        HeroSdk.getInstance().setChannelId(123);
        MainActivity activity = launch().get();
        // A second OnCreate with the same activity adds no AndroidBlock line.
        SDKConnector.OnCreate(activity);
        assertEquals(Arrays.asList("OnCreate 130132000123"), logs("AndroidBlock"));
    }

    @Test
    public void permissionsAreAskedForInOneRequestAndTheirResultsLogged() {
        MainActivity activity = launch().get();

        // Both permissions are asked for in one request with code 10000, camera first.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10000, request.requestCode);
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
        assertArrayEquals(both, request.requestedPermissions);

        activity.onRequestPermissionsResult(10000, both,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // A result for another request code is ignored, so only the two entries from code 10000
        // are logged under the empty tag: one granted and one denied.
        activity.onRequestPermissionsResult(1, both, new int[]{PackageManager.PERMISSION_GRANTED, 0});
        assertEquals(Arrays.asList(Manifest.permission.CAMERA + " 申請成功",
                Manifest.permission.READ_PHONE_STATE + " 申請失敗"), logs(""));
    }

    @Test
    public void onlyTheMissingPermissionIsAskedFor() {
        // With camera granted before launch, the request holds phone state alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = launch().get();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void loginSignsInThroughTheSdkAndQueriesForAnUpdate() throws InterruptedException {
        launch();
        SDKConnector.Login();
        assertEquals(Arrays.asList("1|1|" + KEY + "|" + uid()), unity());
        // The update query logs from its own thread, so this waits up to 100 polls of 50 ms, five
        // seconds in all, for its line.
        for (int i = 0; i < 100 && logs("LebianSdk").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(Arrays.asList("queryUpdate: no update offered"), logs("LebianSdk"));
    }

    @Test
    public void loginBeforeInitSucceededShowsAToastAndInitsAgain() throws InterruptedException {
        HeroSdk.getInstance().setInitError("offline");
        launch();
        // Login runs off the main thread, as Unity's calls do; the idle() below then runs the
        // toast posted to the main thread.
        Thread unity = new Thread(SDKConnector::Login); // Unity calls from its own thread
        unity.start();
        unity.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在初始化,请在初始化完成后进行登陆...", ShadowToast.getTextOfLatestToast());
        // There are two inits, the one during launch and the retry Login triggers; no login
        // reaches HeroSdk and Unity gets no message.
        assertEquals(2, logs("HeroSdk").stream().filter(m -> m.startsWith("init ")).count());
        assertTrue(!logs("HeroSdk").contains("login") && unity().isEmpty());
    }

    @Test
    public void loginWhenSignedInSendsTheSessionAgainWithoutTheSdk() {
        launch();
        SDKConnector.Login();
        // The second Login finds the session open, sends the same message again and does not call
        // HeroSdk.login.
        SDKConnector.Login();
        String message = "1|1|" + KEY + "|" + uid();
        assertEquals(Arrays.asList(message, message), unity());
        assertEquals(1, logs("HeroSdk").stream().filter("login"::equals).count());
    }

    @Test
    public void switchAccountSendsTheNewUid() {
        launch();
        SDKConnector.Login();
        HeroSdk.getInstance().switchAccount("u2");
        assertEquals("1|1|" + KEY + "|u2", unity().get(1));
    }

    @Test
    public void logoutEndsTheSession() {
        launch();
        SDKConnector.Login();
        // Logout sends "2|" and closes the session, so the following Login calls HeroSdk.login
        // again, two calls in all.
        SDKConnector.Logout();
        SDKConnector.Login();
        assertEquals("2|", unity().get(1));
        assertEquals(2, logs("HeroSdk").stream().filter("login"::equals).count());
    }

    @Test
    public void kickWithCodeZeroLogsOutAndTellsTheGame() {
        launch();
        SDKConnector.Login();
        // Code 0 ends the session. Unity first gets the logout "2|", then "14|" with the kick
        // text, and the SDK is told "1".
        HeroSdk.getInstance().kick(0, "bye");
        assertEquals(Arrays.asList("2|", "14|bye"), unity().subList(1, 3));
        assertTrue(logs("HeroSdk").contains("notifyKickResult 1"));
    }

    @Test
    public void kickWithAnotherCodeKeepsTheSession() {
        launch();
        SDKConnector.Login();
        // Any other code tells the SDK "0" and keeps the session, so the next Login resends from
        // it: one HeroSdk login and two Unity messages.
        HeroSdk.getInstance().kick(3, "warn");
        SDKConnector.Login();
        assertTrue(logs("HeroSdk").contains("notifyKickResult 0"));
        assertEquals(1, logs("HeroSdk").stream().filter("login"::equals).count());
        assertEquals(2, unity().size());
    }

    @Test
    public void quitWithTheCallersExitDialogRunsTheSdkExit() {
        launch();
        // With the caller's dialog, the SDK's exit runs and its success reaches Unity as type 6
        // with the text null.
        SDKConnector.Quit(true);
        assertEquals(Arrays.asList("6|null"), unity());
    }

    @Test
    public void quitWithoutADialogHandsTheQuitToUnityAndTheChannelsDialogCounts() {
        launch();
        // Without either dialog Unity gets type 7; once the channel reports its own exit dialog,
        // the same call gives type 6.
        SDKConnector.Quit(false);
        HeroSdk.getInstance().setChannelHasExitDialog(true);
        SDKConnector.Quit(false);
        assertEquals(Arrays.asList("7|null", "6|null"), unity());
    }

    @Test
    public void roleReportsHandTheRoleToTheSdk() {
        launch();
        setRole();
        SDKConnector.SetRegisterGameInfo();
        SDKConnector.SetLoginGameInfo();
        // The level-up report carries level 31 from this call instead of the 30 set above.
        SDKConnector.SetRoleLevelUp("31");
        String role = "roleId=r1, roleName=Hero, serverId=s1, serverName=S One, roleLevel=";
        List<String> hero = logs("HeroSdk");
        // Fields SetRoleInfo does not supply arrive with fixed defaults: 无 for gender, party role
        // name, profession and friend list, and 0 for the two ids.
        assertTrue(hero.contains("createNewRole {" + role + "30, vipLevel=2, roleBalance=100, partyName=Guild, "
                + "roleCreateTime=1700000000, partyId=g1, rolePower=5000, roleGender=无, partyRoleId=0, "
                + "partyRoleName=无, professionId=0, profession=无, friendList=无}"));
        assertTrue(hero.stream().anyMatch(m -> m.startsWith("enterGame {" + role + "30,")));
        assertTrue(hero.stream().anyMatch(m -> m.startsWith("roleLevelUp {" + role + "31,")));
    }

    @Test
    public void payUnpaidSendsTheFailureAndHandsTheOrderToTheSdk() {
        MainActivity activity = launch().get();
        setRole();
        // The stub answers this order unpaid with id HO1. Unity gets type 4 with the failure text
        // and error, type 13 with state 0, and type 8 with result -1.
        SDKConnector.Pay("cp1", "gold", "Gold", "s1", 600, "r1", "3", "900", "x");
        assertEquals(Arrays.asList("4|支付失败,unpaid", "13|0|HO1|600", "8|gold|HO1|600|-1"), unity());
        String pay = logs("HeroSdk").stream().filter(m -> m.startsWith("pay ")).findFirst().get();
        // extraParams joins, with commas, the caller's extra, the package name, role id, server id
        // and goods id: "x,<package>,r1,s1,gold".
        assertTrue(pay, pay.startsWith("pay {cpOrderId=cp1, goodsId=gold, extraParams=x,"
                + activity.getPackageName() + ",r1,s1,gold}"));
        // The role sent with a payment takes VIP level 3 and balance 900 from Pay's arguments, not
        // the 2 and 100 from SetRoleInfo.
        assertTrue(pay, pay.contains("vipLevel=3, roleBalance=900"));
    }

    @Test
    public void payPaidAndCancelledSendTheirMessages() {
        launch();
        setRole();
        HeroSdk.getInstance().setNextOrderResult("paid");
        SDKConnector.Pay("cp1", "gold", "Gold", "s1", 600, "r1", "3", "900", "x");
        HeroSdk.getInstance().setNextOrderResult("cancelled");
        SDKConnector.Pay("cp2", "gem", "Gem", "s1", 100, "r1", "3", "900", "x");
        // A paid order adds a second type 13 with state 1 and ends with result 1, while a
        // cancelled order ends with 0. The counter continues, so the second order is HO2.
        assertEquals(Arrays.asList("4|支付成功,sdk订单id:HO1", "13|0|HO1|600", "13|1|HO1|600", "8|gold|HO1|600|1",
                "4|支付取消", "13|0|HO2|100", "8|gem|HO2|100|0"), unity());
    }

    @Test
    public void accountQueriesReadTheSdksCurrentUser() {
        launch();
        SDKConnector.Login();
        // Both queries read the SDK's current user at call time, so after the switch the uid is
        // u2, not the one from login.
        assertEquals(HeroSdk.getInstance().getUserInfo().getToken(), SDKConnector.GetTokenID());
        HeroSdk.getInstance().switchAccount("u2");
        assertEquals("u2", SDKConnector.GetChannelUserId());
    }

    @Test
    public void channelQueriesAnswerFromTheChannel() {
        HeroSdk.getInstance().setChannelId(27);
        HeroSdk.getInstance().setProjectId("9001");
        HeroSdk.getInstance().setChannelMsg("{\"push_token\":\"tk\"}");
        launch();
        assertEquals("9001", SDKConnector.GetAppChannelID());
        // The BDC3 parameter is "ANDROID|" followed by the channel id; the push token is the
        // push_token field of the channel message JSON.
        assertEquals("ANDROID|27", SDKConnector.GetBDC3Param());
        assertEquals("tk", SDKConnector.GetHYPushToken());
        assertEquals(Build.MODEL, SDKConnector.GetDeviceModel());
    }

    @Test
    public void pushTokenIsNullForAnEmptyOrUnreadableChannelMessage() {
        launch();
        HeroSdk.getInstance().setChannelMsg("");
        // An empty message and unparseable JSON both give null rather than an exception.
        assertNull(SDKConnector.GetHYPushToken());
        HeroSdk.getInstance().setChannelMsg("{push");
        assertNull(SDKConnector.GetHYPushToken());
    }

    @Test
    public void recordActionHandsStringPairsToRecordSdk() {
        launch();
        // JSON values arrive as strings, the JSON's event_id is replaced by the argument, and
        // event_name is added; unparseable JSON leaves only the two arguments.
        SDKConnector.RecordAction("login", "1001", "{\"level\":5,\"name\":\"x\",\"event_id\":\"old\"}");
        SDKConnector.RecordAction("login", "1001", "{level");
        List<String> record = logs("RecordSDK");
        assertEquals(Arrays.asList("toRecordAction level=5 name=x event_id=1001 event_name=login",
                "toRecordAction event_id=1001 event_name=login"), record.subList(record.size() - 2, record.size()));
    }

    @Test
    public void lifecycleReachesTheSdkAndKeyEventsAreHandled() {
        ActivityController<MainActivity> controller = launch();
        controller.pause().stop().restart().newIntent(new Intent("again"));
        controller.get().onActivityResult(7, 1, null);
        controller.pause().stop().destroy();
        List<String> hero = logs("HeroSdk");
        for (String call : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onActivityResult 7 1"}) {
            assertTrue(call, hero.contains(call));
        }
        assertTrue(hero.stream().anyMatch(m -> m.startsWith("onNewIntent Intent { act=again")));
        // The back key is reported as consumed, because dispatchKeyEvent returns true.
        assertTrue(controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
