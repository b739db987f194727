// Stand-in for an obfuscated support-library class that can't be had: the permission rationale
// and request, handed on to the framework.
package android.support.a.a;

import android.app.Activity;

public class a {
    /** Whether an explanation should be shown before the permission is asked for. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
