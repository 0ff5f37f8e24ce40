package com.android.BlockSDK;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the data-collection SDK: it collects nothing and logs the channel id it is given. */
public class AndroidBlock {
    public static void OnCreate(Activity activity, String channelId) {
        Log.i("AndroidBlock", "OnCreate " + channelId);
    }
}
