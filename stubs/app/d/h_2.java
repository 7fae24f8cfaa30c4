// Stand-in for the compat library's base activity: a plain Activity whose field f runs the default back.
package d;

public class h_2 extends android.app.Activity {
    public final Back f = new Back();

    public class Back {
        public void a() {
            finish();
        }
    }
}
