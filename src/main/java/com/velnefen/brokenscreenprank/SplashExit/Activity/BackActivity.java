/*
 * Exit screen that lists promoted apps in a grid and asks for confirmation on Back. onCreate calls
 * refreshIfStale, which either starts fetchAppData on a background thread or fills the grid from
 * the exit_json preference through showCachedApps. A successful fetch stores the payload and its
 * time, then re-runs refreshIfStale, which now finds a fresh cache. The fetched flag stops
 * showCachedApps from fetching again once a fetch has succeeded. The three static lists hold
 * names, links and icon URLs passed to the grid adapter, while an interstitial ad loads for the
 * exit path.
 */
package com.velnefen.brokenscreenprank.SplashExit.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velnefen.brokenscreenprank.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.AppGridAdapter;
import ads.ExitAdListener;
import network.WebService;
import storage.AppPreferences;

public class BackActivity extends AppCompatActivity {
    public Uri selectedUri;
    public GridView appgrid;
    public InterstitialAd interstitialAd;
    /**
     * Whole hours between now and the stored fetch time, truncated toward zero.
     */
    public int hoursSinceLastFetch;
    public boolean fetched = false;
    /**
     * Static, so they outlive this activity and are shared by every instance; showCachedApps
     * clears and refills them together, keeping one index across all three lists.
     */
    public static ArrayList<String> images = new ArrayList<>();
    public static ArrayList<String> photo_name = new ArrayList<>();
    public static ArrayList<String> link = new ArrayList<>();
    public AppPreferences pre;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        appgrid = (GridView) findViewById(R.id.gvAppList);

        pre = AppPreferences.getInstance(this);

	    refreshIfStale();
        // Loaded up front so it may be ready when the user confirms exit.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new ExitAdListener(this));

        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

	public final void refreshIfStale() {
		Calendar calendar = Calendar.getInstance();
		// Both times pass through this second-precision pattern, so the stored and current values
		// compare on equal terms.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String currentDateandTime = simpleDateFormat.format(calendar.getTime());

		String old_date_t = pre.getString("time_of_get_app_EXIT");
		Date d1;
		Date d2;
		try {
			d1 = simpleDateFormat.parse(currentDateandTime);
			// Parsing fails when the stored value is missing or malformed; the catch then sets 0,
			// which counts as fresh and leads to the cached list.
			d2 = simpleDateFormat.parse(old_date_t);
			long diff = d1.getTime() - d2.getTime();
			// Example: stored 08:00:00 and now 14:30:00 the same day give 6.5 hours, truncated to
			// 6, so a fetch is due; at 13:59:59 it gives 5. A stored time 30 minutes ahead gives
			// -0.5, truncated to 0, so it is not treated as future.
			hoursSinceLastFetch = (int) (diff / (60 * 60 * 1000));
		} catch (Exception e) {
			e.printStackTrace();
			hoursSinceLastFetch = 0;
		}

		// Fetch again when the last fetch is 6 or more hours old (or lies in the future)
		// and a network is available; otherwise show the cached list.
		boolean staleOrMissing = (hoursSinceLastFetch < 0) || (hoursSinceLastFetch >= 6);
		boolean hasInternet = false;
		if (staleOrMissing) {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			hasInternet = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
		}

		// Without a network a stale cache is still shown rather than nothing.
		if (staleOrMissing && hasInternet) {
			fetchAppData();
		} else {
			showCachedApps();
		}
	}
    @Override
    public void onBackPressed() {
        // The dialog is built anew on each Back press.
        final Dialog dialog = new Dialog(BackActivity.this, R.style.MyDialog);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.back_dailog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView yes = dialog.findViewById(R.id.img_exit_yes);
        ImageView no = dialog.findViewById(R.id.img_exit_no);
        TextView rateus = dialog.findViewById(R.id.txt_rateus);
        LinearLayout main = dialog.findViewById(R.id.ll_main);
        LinearLayout main1 = dialog.findViewById(R.id.ll_rate);
        main1.setBackground(getResources().getDrawable(R.drawable.exit_dailog_bg));
        rateus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The market URI opens the store listing for this app's own package; with no
                // handler a toast is shown.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The no button cancels the dialog and opens StartActivity instead of exiting.
                dialog.cancel();
                Intent go = new Intent(BackActivity.this, StartActivity.class);

                startActivity(go);
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
	        @SuppressLint("NewApi")
	        @Override
	        public void onClick(View view) {
		        dialog.dismiss();
		        // When interstitialAd.isLoaded() holds, ThankyouActivity starts before show() is called.
		        // Otherwise finishAffinity closes this task's activities.
		        if (interstitialAd.isLoaded()) {
			        startActivity(new Intent(getApplicationContext(), ThankyouActivity.class));
			        InterstitialAd interstitialAd1 = BackActivity.this.interstitialAd;
			        if (interstitialAd1 != null && interstitialAd1.isLoaded()) {
				        BackActivity.this.interstitialAd.show();
			        }
		        } else {
			        finishAffinity();
		        }

	        }
        });
        dialog.show();
    }

	// Fetch the exit list in the background, cache it together with the fetch time
	// and check again.
	public final void fetchAppData() {
		// Network work runs off the main thread, and showCachedApps may then run off it too, which
		// is why it sets the adapter through runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WebService.callApi("", "exit_13/841",
						false, new WebService.ResponseCallback() {
							@Override
							public void onSuccess(int code, String response) {
								// Set before re-checking so that an empty data array in this
								// response does not start another fetch.
								fetched = true;
								System.out.println("Response-" + response);
								System.out.println("Code-" + code);
								pre.putString("exit_json", response);
								Calendar calendar = Calendar.getInstance();
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
								String strDate = simpleDateFormat.format(calendar.getTime());
								// Storing the time here makes the following refreshIfStale compute
								// about 0 hours and read the new exit_json.
								pre.putString("time_of_get_app_EXIT", strDate);
								refreshIfStale();
							}

							// A failed fetch leaves the grid as it was and is not retried here.
							@Override
							public void onFailure(int code, String response) {

							}
						});
			}
		}).start();
	}

	// Fill the grid from the cached exit_json payload; fetch it when nothing is cached.
	public final void showCachedApps() {
		String listDate = pre.getString("exit_json");
		if (!TextUtils.isEmpty(listDate)) {
			try {
				JSONObject jSONObject = new JSONObject(listDate);
				JSONArray jsonArray = jSONObject.getJSONArray("data");

				// Lists are cleared only when new entries exist, so an empty data array keeps the
				// previous entries.
				if (jsonArray.length() > 0) {
					images.clear();
					photo_name.clear();
					link.clear();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jSONObject1 = jsonArray.getJSONObject(i);
						String name = jSONObject1.getString("application_name");
						String url = jSONObject1.getString("application_link");
						String logo = jSONObject1.getString("icon");
						System.out.println("photo_name -" + name);
						System.out.println("photo_link -" + url);
						System.out.println("photo_icon -" + logo);
						// The icon value is a file name under the promo server's images/ path.
						images.add(WebService.baseUrl() + "images/" + logo);
						photo_name.add(name);
						link.add(url);
					}
					final AppGridAdapter adp = new AppGridAdapter(BackActivity.this, link, images, photo_name);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							appgrid.setAdapter(adp);
						}
					});
				} else if (!fetched) {
					fetchAppData();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (!fetched) {
			fetchAppData();
		}
		// The listener is attached on every call, even when no entries were loaded.
		appgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions beyond the list wrap around: with 4 links, position 9 gives 9 / 4 = 2
				// and 9 - 8 = 1, the second link.
				if ((position / link.size()) >= 1) {
					position = position - ((position / link.size()) * link.size());
					selectedUri = Uri.parse(link.get(position));
				}
				selectedUri = Uri.parse(link.get(position));
				Intent intent = new Intent(Intent.ACTION_VIEW, selectedUri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

}
