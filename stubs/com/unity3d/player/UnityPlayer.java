package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine: no game scene runs here. A message sent to the game is logged
 * under the tag "UnityPlayer" as "gameObject.method: message", as the game would receive it.
 */
public class UnityPlayer {
    /**
     * Real Unity hands the string to the named method of the named GameObject in the running
     * scene; here no method is called.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
    }
}
