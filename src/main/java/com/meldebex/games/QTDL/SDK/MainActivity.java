/*
 * Launches the game as a Unity player activity and hands every Android event it receives to
 * SDKConnector's static methods. These are the lifecycle callbacks, new intents, activity and
 * permission results, key events, and focus and configuration changes. Each override lets the
 * superclass handle the event first and then forwards it, so SDKConnector always runs after
 * Unity's own handling. Only OnCreate is given the activity itself; the later forwards carry just
 * the event data.
 */
package com.meldebex.games.QTDL.SDK;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayerActivity;

/**
 * 游戏启动Activity, 把android生命周期交给SDKConnector
 */
public class MainActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the lifecycle callbacks to call through to super and throws
        // SuperNotCalledException when one skips it, so each lifecycle forward below also calls
        // super first.
        super.onCreate(savedInstanceState);
        SDKConnector.OnCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKConnector.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKConnector.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKConnector.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKConnector.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKConnector.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKConnector.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKConnector.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKConnector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKConnector.RequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The superclass's dispatch is not run here, so whether a key event such as back counts as
        // consumed depends only on the value SDKConnector returns.
        return SDKConnector.dispatchKeyEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SDKConnector.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKConnector.onConfigurationChanged(newConfig);
    }
}
