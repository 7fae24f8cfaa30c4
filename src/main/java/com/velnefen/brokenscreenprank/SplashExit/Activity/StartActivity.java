/*
 * Fetches the promo list on a background thread and parses it on the UI thread into four static
 * lists. It then opens MainActivity whether or not the call worked. The lists are static, so they
 * outlive this activity and the home screen can read them after it has finished.
 */
package com.velnefen.brokenscreenprank.SplashExit.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velnefen.brokenscreenprank.R;

import java.util.ArrayList;

import network.WebService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen after the splash. It fetches the promo list, fills the lists that the home screen's
 * promo card reads, and leads on to MainActivity.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Parallel lists: index i of each is the same app. They are cleared and filled together.
     */
    public static ArrayList<String> appBanners = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    public static ArrayList<String> appIcons = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The call runs off the UI thread; either way the home screen opens on the UI thread.
        // On failure the lists keep what they held.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With GET, empty params add no query string. callApi blocks and calls back on
                // this worker thread, which is why each branch hops to the UI thread.
                WebService.callApi("", "start_13/841", false, new WebService.ResponseCallback() {
                    @Override
                    public void onSuccess(int code, final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Filling first means MainActivity already sees the new lists when
                                // it is created.
                                fillLists(response);
                                openHome();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openHome();
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Expects an object with a "data" array whose entries each have application_name,
     * application_link, icon and banner; icon and banner are file names under the server's
     * images/ path. An entry with a missing key stops the fill before it is added.
     */
    public final void fillLists(String response) {
        try {
            // The clears come after the data array is read, so a body that isn't JSON or has no
            // data array leaves the old lists in place.
            JSONArray data = new JSONObject(response).getJSONArray("data");
            appBanners.clear();
            appLinks.clear();
            appIcons.clear();
            appNames.clear();
            String imagePath = WebService.baseUrl() + "images/";
            for (int i = 0; i < data.length(); i++) {
                JSONObject app = data.getJSONObject(i);
                // All four reads come before any add, so an entry with a missing key throws before
                // it touches the lists. The lists then stay the same length and keep the entries
                // read before it.
                String name = app.getString("application_name");
                String link = app.getString("application_link");
                String icon = app.getString("icon");
                String banner = app.getString("banner");
                appNames.add(name);
                appLinks.add(link);
                appIcons.add(imagePath + icon);
                appBanners.add(imagePath + banner);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes this screen off the back stack, so Back from the home screen doesn't
        // come back here.
        finish();
    }
}
