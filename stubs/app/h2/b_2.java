// Stand-in for the image-loading library: fetches a URL's bitmap off the main thread into an ImageView.
package h2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    static final ExecutorService POOL = Executors.newCachedThreadPool();
    public final Requests g = new Requests();

    public static b_2 b(Context context) {
        return INSTANCE;
    }

    public static class Requests {
        public Requests d(Activity activity) {
            return this;
        }

        public Request j(String url) {
            return new Request(url);
        }
    }

    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public void v(ImageView view) {
            POOL.execute(() -> {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = conn.getInputStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception ignored) {
                }
            });
        }
    }
}
