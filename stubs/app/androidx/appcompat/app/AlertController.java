// Stand-in for the compat library's alert controller: holds a dialog's message and sets its buttons.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.widget.TextView;

public class AlertController {
    public CharSequence mMessage;
    public TextView mMessageView;
    private final android.app.AlertDialog dialog;

    public AlertController(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Drops msg and icon here; the library keeps both and, given a listener, builds the click
     * Message itself.
     */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg,
            Drawable icon) {
        dialog.setButton(whichButton, text, listener);
    }

    public static class AlertParams {
        public CharSequence mMessage, mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;
        public boolean mCancelable = true;
    }
}
