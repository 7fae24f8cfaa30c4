// Stand-in for the ads SDK's ad request.
package m3;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public static class Data { public final List<String> d = new ArrayList<>(); }

    public static class a_2 {
        public final Data a = new Data();
        public e_2 b() { return new e_2(); }
    }
}
