/*
 * Writes one info-level log line, with any extra arguments appended in array form.
 */
package com.meldebex.games.QTDL.SDK;

import android.util.Log;

import java.util.Arrays;

/**
 * log输出工具
 */
public class SDKInfo {
    /**
     * log控制台信息
     * @param tag     log标签
     * @param msg     log信息
     * @param message 合并参数, 为null时只输出msg
     */
    public static void LogMsg(String tag, String msg, Object... message) {
        // A call with no extra arguments passes an empty array, not null, so LogMsg(t, "a") logs
        // "a []".
        if (message == null) {
            Log.i(tag, msg);
        } else {
            Log.i(tag, msg + " " + Arrays.toString(message));
        }
    }
}
