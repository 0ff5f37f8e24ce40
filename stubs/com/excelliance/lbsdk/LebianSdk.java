package com.excelliance.lbsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the update SDK: no update server stands behind it, so no update is offered. */
public class LebianSdk {
    public static void queryUpdate(Context context, Object callback, Object extra) {
        Log.i("LebianSdk", "queryUpdate: no update offered");
    }
}
