// Stand-in for the compat library's alert dialog and its builder, over the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController alertController = new AlertController(this);

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setMessage(alertController.mMessage);
        super.onCreate(savedInstanceState);
        alertController.mMessageView = findViewById(android.R.id.message);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Applies only the message, the two buttons and cancelable; the library's create applies
         * the rest of AlertParams too.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.alertController.mMessage = P.mMessage;
            if (P.mPositiveButtonText != null) {
                dialog.alertController.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener, null, null);
            }
            if (P.mNegativeButtonText != null) {
                dialog.alertController.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener, null, null);
            }
            dialog.setCancelable(P.mCancelable);
            return dialog;
        }
    }
}
