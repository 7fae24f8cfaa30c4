/*
 * Sends one blocking HTTP request to the promo server and reports it through ResponseCallback.
 * callApi builds the URL from baseUrl and the endpoint, and read drains the reply as UTF-8.
 * Exactly one callback method runs per call, on the caller's thread, so it must not be called from
 * the UI thread.
 */
package network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP calls to the promo server. The server's base URL is a setting: the system property
 * promo.base.url, which defaults to this machine.
 */
public class WebService {

    public interface ResponseCallback {
        void onSuccess(int code, String response);

        void onFailure(int code, String response);
    }

    public static String baseUrl() {
        // The property is read on every call, so setting it later (as the tests do) takes effect.
        // Endpoints are appended directly, so the value needs its trailing slash.
        return System.getProperty("promo.base.url", "http://127.0.0.1:8080/");
    }

    /**
     * Calls endpoint under the base URL on the calling thread, with params as the query (GET) or
     * as the body (POST). A 200 reply goes to onSuccess; any other reply, or no reply (code -1),
     * goes to onFailure.
     */
    public static void callApi(String params, String endpoint, boolean post, ResponseCallback callback) {
        String url = baseUrl() + endpoint;
        // POST keeps params for the body, and empty GET params add no bare "?".
        if (!post && !params.isEmpty()) {
            url += "?" + params;
        }
        int code;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            // A timeout raises an IOException, so it reaches onFailure with code -1.
            connection.setReadTimeout(10000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            code = connection.getResponseCode();
            // Below 400 the body comes from the input stream; from 400 up it comes from the error
            // stream, which can be null and then gives an empty body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? "" : read(in);
            connection.disconnect();
        } catch (IOException e) {
            callback.onFailure(-1, String.valueOf(e.getMessage()));
            return;
        }
        // Only exactly 200 counts as success: a 204 or 302 reply goes to onFailure along with its
        // body.
        if (code == HttpURLConnection.HTTP_OK) {
            callback.onSuccess(code, body);
        } else {
            callback.onFailure(code, body);
        }
    }

    public static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
