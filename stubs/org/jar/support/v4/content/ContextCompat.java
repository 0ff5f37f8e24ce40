package org.jar.support.v4.content;

import android.content.Context;

/** Replacement for the repackaged support library: hands on to Android's own Context. */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
