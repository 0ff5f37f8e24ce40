package org.jar.support.v4.app;

import android.app.Activity;

/** Replacement for the repackaged support library: hands on to Android's own Activity. */
public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
