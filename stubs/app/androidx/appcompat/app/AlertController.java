// Stand-in for the compat library's alert controller: holds a dialog's message and sets its buttons.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.widget.TextView;

public class AlertController {
    public CharSequence f;
    public TextView F;
    private final AlertDialog dialog;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void e(int which, CharSequence text, DialogInterface.OnClickListener listener, Message msg, Drawable icon) {
        dialog.setButton(which, text, listener);
    }

    public static class b_2 {
        public CharSequence f, g, i;
        public DialogInterface.OnClickListener h, j;
        public boolean k = true;
    }
}
