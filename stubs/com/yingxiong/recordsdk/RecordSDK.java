package com.yingxiong.recordsdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics SDK: no analytics server stands behind it. It logs what it is given
 * under the tag "RecordSDK".
 */
public class RecordSDK {
    private static final String TAG = "RecordSDK";
    private static final RecordSDK instance = new RecordSDK();

    public static RecordSDK getInstance() {
        return instance;
    }

    public void updataOaid(String oaid) {
        Log.i(TAG, "updataOaid " + oaid);
    }

    public void init(Activity activity, String channel, String channelId, String appChannelId) {
        Log.i(TAG, "init " + channel + " " + channelId + " " + appChannelId);
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void toRecordAction(Map<String, String> event) {
        StringBuilder pairs = new StringBuilder("toRecordAction");
        for (Map.Entry<String, String> pair : event.entrySet()) {
            String value = pair.getValue();
            pairs.append(' ').append(pair.getKey()).append('=').append(value);
        }
        Log.i(TAG, pairs.toString());
    }
}
