// Stand-in for the compat library's alert dialog and its builder (a_2), over the platform AlertDialog.
package d;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AlertController;

public class g_2 extends android.app.AlertDialog {
    public final AlertController d_4 = new AlertController(this);

    public g_2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setMessage(d_4.f);
        super.onCreate(savedInstanceState);
        d_4.F = findViewById(android.R.id.message);
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public g_2 a() {
            g_2 dialog = new g_2(context);
            dialog.d_4.f = a.f;
            if (a.g != null) dialog.d_4.e(BUTTON_POSITIVE, a.g, a.h, null, null);
            if (a.i != null) dialog.d_4.e(BUTTON_NEGATIVE, a.i, a.j, null, null);
            dialog.setCancelable(a.k);
            return dialog;
        }
    }
}
