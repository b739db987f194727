// Stand-in for an obfuscated support-library class that can't be had: an alert dialog builder,
// handed on to the framework's AlertDialog.Builder.
package android.support.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class u {
    private final AlertDialog.Builder builder;

    public u(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Title. */
    public u a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Positive button. */
    public u a(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    /** Message. */
    public u b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public u a(DialogInterface.OnDismissListener listener) {
        builder.setOnDismissListener(listener);
        return this;
    }

    /** Shows the dialog. */
    public AlertDialog c() {
        return builder.show();
    }
}
