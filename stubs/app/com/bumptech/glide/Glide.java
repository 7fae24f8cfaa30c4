// Stand-in for the image-loading library: fetches a URL's bitmap off the main thread into an ImageView.
package com.bumptech.glide;

import android.app.Activity;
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

public class Glide {
    private static final RequestManager REQUESTS = new RequestManager();
    static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static RequestManager with(Activity activity) {
        return REQUESTS;
    }

    public static class RequestManager {
        public RequestBuilder load(String url) {
            return new RequestBuilder(url);
        }
    }

    public static class RequestBuilder {
        private final String url;

        RequestBuilder(String url) {
            this.url = url;
        }

        /**
         * No cache, no cancelling of an earlier load into the same view, and errors are dropped;
         * the library clears the view's previous request.
         */
        public void into(ImageView view) {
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
