/*
 * Runs one whole session against the stubs and prints it, with nothing asserted, so the output is
 * read by eye. Settings go on the HeroSdk singleton before setup(). The calls then follow the
 * order a game uses: login, role reports, a payment, an analytics event, the account and channel
 * queries, logout and quit.
 */
package com.meldebex.games.QTDL.SDK;

import com.herosdk.HeroSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Example, not a test: Android (Robolectric) launches MainActivity, then this plays the game's C#
 * scripts, calling SDKConnector as Unity's AndroidJavaClass.CallStatic would. The log, printed to the
 * console, shows each message Unity receives (tag UnityPlayer) and what each stand-in was given.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void session() throws InterruptedException {
        // Sends every log line to standard output as it is written, so the stubs' lines and
        // Unity's messages interleave with the printed query results.
        ShadowLog.stream = System.out;
        HeroSdk.getInstance().setChannelId(27);
        HeroSdk.getInstance().setChannelName("hero");
        HeroSdk.getInstance().setProjectId("9001");
        HeroSdk.getInstance().setChannelMsg("{\"push_token\":\"push-1\"}");
        Robolectric.buildActivity(MainActivity.class).setup();

        SDKConnector.Login();
        SDKConnector.SetRoleInfo("r1", "Hero", "1700000000", "30", "2", "s1", "Server One", "Guild", "100", "g1", "5000");
        SDKConnector.SetRegisterGameInfo();
        SDKConnector.SetLoginGameInfo();
        SDKConnector.SetRoleLevelUp("31");
        SDKConnector.Pay("cp-1", "gold60", "60 Gold", "s1", 600, "r1", "2", "100", "extra");
        SDKConnector.RecordAction("level_up", "1001", "{\"level\":31}");
        System.out.println("GetTokenID: " + SDKConnector.GetTokenID());
        System.out.println("GetChannelUserId: " + SDKConnector.GetChannelUserId());
        System.out.println("GetAppChannelID: " + SDKConnector.GetAppChannelID());
        System.out.println("GetBDC3Param: " + SDKConnector.GetBDC3Param());
        System.out.println("GetHYPushToken: " + SDKConnector.GetHYPushToken());
        System.out.println("GetDeviceModel: " + SDKConnector.GetDeviceModel());
        SDKConnector.Logout();
        // With no exit dialog set on the channel, this hands the quit to Unity as message type 7.
        SDKConnector.Quit(false);
        Thread.sleep(500); // the update query runs on its own thread
    }
}
