// Stand-in for an obfuscated support-library class that can't be had: the permission check,
// handed on to the framework.
package android.support.a.b;

import android.content.Context;
import android.os.Process;

public class c {
    /** Returns 0 (PERMISSION_GRANTED) when the permission is held, -1 otherwise. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
