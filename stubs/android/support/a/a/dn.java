// Stand-in for an obfuscated support-library class that can't be had: a share intent builder
// that starts the framework's ACTION_SEND chooser.
package android.support.a.a;

import android.app.Activity;
import android.content.Intent;

public class dn {
    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_SEND);
    private CharSequence chooserTitle;

    private dn(Activity activity) {
        this.activity = activity;
    }

    public static dn a(Activity activity) {
        return new dn(activity);
    }

    /** MIME type. */
    public dn a(String type) {
        intent.setType(type);
        return this;
    }

    /** Chooser title. */
    public dn a(CharSequence title) {
        chooserTitle = title;
        return this;
    }

    /** Text to share. */
    public dn b(CharSequence text) {
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    /** Starts the chooser. */
    public void c() {
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
