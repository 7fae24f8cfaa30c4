/*
 * Home menu screen: taps on its images lead to a chooser screen, a store page, a privacy page, an
 * image share, a rating page and two web pages opened in Chrome. onCreate starts an interstitial
 * and a native ad loading. When a network is up, it fills a house-ad panel from StartActivity's
 * static lists using one random index; otherwise the banner layout shows instead. The interstitial
 * is only shown after openChooseScreen has started Choose_Act. Back leads to BackActivity when
 * exit content or a network exists; otherwise it needs a double press within two seconds.
 */
package com.velnefen.brokenscreenprank.SplashExit.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientSingletons;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsWrapper;
import com.velnefen.brokenscreenprank.Activities.Choose_Act;
import com.velnefen.brokenscreenprank.R;

import config.AppLinks;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.Random;

import listeners.InstallClickListener;
import listeners.MainInterstitialListener;
import listeners.NativeAdListener;
import listeners.NativeAdLoadedListener;

import storage.AppPreferences;

/**
 * One onClick serves the five menu images registered in onCreate and tells them apart by view id.
 * The game and quiz images get their own anonymous listeners instead.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView adAppIcon;
    public TextView adAppName, adCallToInstall;
    public ImageView adBanner;
    public RatingBar adStars;
    public ImageView rateImage;
    public TextView appName;
    public LinearLayout bannerLayout;
    public LinearLayout adLayout;
    public LinearLayout nativeAdContainer;
    public ImageView startImage;
    public ImageView moreImage;
    public ImageView privacyImage;
    public ImageView shareImage;
    /**
     * Set in onCreate to 0..9 and then reduced by appNames.size(). It is a public field, so code
     * outside this class can read the same index that chose the panel's entry.
     */
    public int randomIndex;
    /**
     * The only key read here is "exit_json", which decides where back goes.
     */
    public AppPreferences remoteConfig;
    public ImageView gameImage;
    public ImageView gifQuiz;
    public InterstitialAd interstitialAd;
    /**
     * Only used on the offline, no-exit-content back path. The first press arms it, and a task
     * posted 2000 ms later clears it.
     */
    public boolean backPressedOnce = false;

    public static final int NO_FLAGS = 0;


    @Override
    public void onBackPressed() {
        // Either condition sends the user to BackActivity and finishes this screen: a stored
        // exit_json string, even when offline, or a live network, even when exit_json is empty.
        // The double-press path runs only when both fail.
        if (!TextUtils.isEmpty(remoteConfig.getString("exit_json")) || isNetworkConnected()) {
            Intent intent = new Intent(MainActivity.this, BackActivity.class);
            startActivity(intent);
            finish();

        } else {
            if (backPressedOnce) {
                // The second press inside the window goes to the default back handling through the
                // dispatcher, and the return skips re-arming the flag.
                getOnBackPressedDispatcher().onBackPressed();
                return;
            } else {
                // The first press arms the flag, and the posted task clears it after 2000 ms, so
                // only a second press inside that window reaches the default back. For example, presses at 0
                // ms and 1500 ms exit, while presses at 0 ms and 2500 ms just show the toast
                // twice.
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // new Handler() binds to the calling thread's looper, here the main thread, so the
                // reset runs on the same thread that reads the flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Read once for the start case; the share case below reads Build.VERSION.SDK_INT directly,
        // with the same effect.
        int SDK_INT = Build.VERSION.SDK_INT;
        switch (view.getId()) {
            case R.id.img_start:
                if (SDK_INT >= Build.VERSION_CODES.M) {
                    // From API 23 the storage grant is checked at run time. Without it, the tap
                    // only requests it with request code 3 and does not open the screen. Below API
                    // 23 the screen opens directly.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        }
                    } else {
                        openChooseScreen();
                    }
                } else {
                    openChooseScreen();
                }
                break;

            case R.id.img_more:
                // If no installed app can handle this URL, startActivity throws
                // ActivityNotFoundException, which the catch turns into a toast.
                Uri uri = Uri.parse(AppLinks.moreAppsUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.img_privacy:
                // Started with no extras, so what the page shows is decided inside WebActivity.
                startActivity(new Intent(getApplicationContext(), WebActivity.class));
                break;

            case R.id.img_share:
                // Uses the same gating as the start case, because shareAppImage writes into
                // external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        }
                    } else {
                        shareAppImage();
                    }
                } else {
                    shareAppImage();
                }
                break;


            case R.id.img_rate:
                // The store link is only tried while a network is active. The market scheme opens
                // a store app if one is installed; otherwise the catch shows a toast.
                if (isNetworkConnected()) {
                    Uri url = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, url);
                    try {
                        startActivity(intent2);
                    } catch (ActivityNotFoundException e1) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else
                    Toast.makeText(this, "Chek Your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would return null against an unset
        // layout.
        setContentView(R.layout.activity_main1);

        remoteConfig = AppPreferences.getInstance(this);

        // Loading starts here so the ad may be ready by the time openChooseScreen checks
        // isLoaded(). MainInterstitialListener receives its load and close events.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        interstitialAd.setAdListener(new MainInterstitialListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());


        rateImage = (ImageView) findViewById(R.id.img_rate);
        appName = (TextView) findViewById(R.id.txt_appname);


        adLayout = (LinearLayout) this.findViewById(R.id.llAd);
        bannerLayout = (LinearLayout) this.findViewById(R.id.banner_layout);
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        startImage = (ImageView) findViewById(R.id.img_start);
        startImage.setOnClickListener(this);

        moreImage = (ImageView) findViewById(R.id.img_more);
        moreImage.setOnClickListener(this);

        privacyImage = (ImageView) findViewById(R.id.img_privacy);
        privacyImage.setOnClickListener(this);

        shareImage = (ImageView) findViewById(R.id.img_share);
        shareImage.setOnClickListener(this);


        rateImage.setOnClickListener(this);

        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        String admobNativeId = getString(R.string.admob_native);

        // Build the native ad loader.
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        Preconditions.checkNotNull(this, "context cannot be null");
        // Uses the same process-wide ClientSingletons.instance whose flags SplashActivity reads
        // during SDK setup.
        ClientFactory apiBroker = ClientSingletons.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();

        // This throws NullPointerException here if ClientSingletons.instance.clientFactory is null,
        // before the value reaches AdLoaderBuilderFactory.
        Objects.requireNonNull(apiBroker);
        // Builds a loader builder for the admob_native unit. Each setter below is a remote call
        // that may throw RemoteException, which is logged and skipped so the rest of the setup
        // still runs.
        AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilderFactory(apiBroker, this, admobNativeId, adapterCreator).create(this, false);

        try {
            adLoaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(nativeAdLoadedListener));

        } catch (RemoteException e) {
            AdsLog.error("Failed to add google native ad listener", e);
        }
        VideoOptions videoOptions =
                new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
        // Default VideoOptions are put straight into the builder's field, and build() then
        // captures them in the NativeAdOptions.
        nativeOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeOptions = nativeOptionsBuilder.build();

        try {
            adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsWrapper(nativeOptions));

        } catch (RemoteException e) {
            AdsLog.error("Failed to specify native ad options", e);
        }

        NativeAdListener nativeAdListener =
                new NativeAdListener(
                        this
                );

        try {
            adLoaderBuilder.setAdListener(new AdListenerWrapper(nativeAdListener));

        } catch (RemoteException e) {
            AdsLog.error("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        AdLoader builtLoader = null;
        try {
            // If build() throws, builtLoader stays null and the null check below skips loadAd, so
            // no native ad is requested.
            builtLoader = new AdLoader(this, adLoaderBuilder.build());

        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
        }
        adLoader = builtLoader;

        if (adLoader != null)
            adLoader.loadAd(new AdRequest.Builder().build());

        // Online, the house-ad panel replaces the banner layout; offline it is the reverse.
        // Offline, the ad views are never looked up, so adAppIcon and the other ad fields stay
        // null.
        if (isNetworkConnected()) {
            bannerLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);

            adAppIcon = (ImageView) findViewById(R.id.ad_app_icon);
            adStars = (RatingBar) findViewById(R.id.ad_stars);
            adBanner = (ImageView) findViewById(R.id.ad_banner);
            adCallToInstall = (TextView) findViewById(R.id.ad_call_to_install);
            adAppName = (TextView) findViewById(R.id.ad_appname);

            // nextInt(100000) % 10 yields 0..9, e.g. 48317 % 10 = 7. Lists shorter than ten wrap
            // the index to their size below.
            randomIndex = new Random().nextInt(100000) % 10;
            randomIndex = new Random().nextInt(100000) % 10;
            randomIndex = new Random().nextInt(100000) % 10;
            randomIndex = new Random().nextInt(100000) % 10;

            // Falls back to the banner only when all four lists are empty. The index is reduced by
            // appNames.size() but also indexes appIcons and appBanners, so those lists need at
            // least as many entries as appNames. For example, with three names an index of 7
            // becomes 7 % 3 = 1, and slot 1 is read from every list.
            if (StartActivity.appBanners.isEmpty() && StartActivity.appLinks.isEmpty() && StartActivity.appIcons.isEmpty() && StartActivity.appNames.isEmpty()) {
                adLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.VISIBLE);
            } else {
                randomIndex %= StartActivity.appNames.size();
                // Glide loads the images asynchronously and ties each request to this activity's
                // lifecycle.
                Glide.with(this).load(StartActivity.appIcons.get(randomIndex)).into(adAppIcon);
                Glide.with(this).load(StartActivity.appBanners.get(randomIndex)).into(adBanner);
                adAppName.setText(StartActivity.appNames.get(randomIndex));
                // The rating is fixed at four stars whichever entry was picked.
                adStars.setRating(4.0f);
                adCallToInstall.setOnClickListener(new InstallClickListener(this));
            }

        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
        }

        // createFromAsset throws if main_font.ttf is not in the assets folder.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "main_font.ttf");
        appName.setTypeface(typeface);

        gifQuiz = findViewById(R.id.gif_quiz);
        gameImage = (ImageView) findViewById(R.id.iv_game);

        // Builds a Chrome custom tab intent from raw extras, without the browser helper library.
        gameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = MainActivity.this;

                String url = "https://www.gamezop.com/?id=YOUR_PARTNER_ID";
                String packageName = "com.android.chrome";

                // open as a Chrome custom tab
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                // A SESSION extra, even one holding a null binder, marks the intent as a custom
                // tab request; without it Chrome opens an ordinary tab.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);

                // toolbar color
                int toolbarColor = ContextCompat.getColor(context, R.color.colorPrimary);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);

                // enabling instant apps
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                // Pinning the package means no other browser can take the intent, and when Chrome
                // is absent startActivity throws ActivityNotFoundException.
                intent.setPackage(packageName);
                Uri uri = Uri.parse(url);
                intent.setData(uri);

                context.startActivity(intent, null);
            }
        });

        // Same custom tab construction as the game image, with a different URL.
        gifQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = MainActivity.this;

                String url = "https://250.win.qureka.com";
                String packageName = "com.android.chrome";

                // open as a Chrome custom tab
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);

                // toolbar color
                int toolbarColor = ContextCompat.getColor(context, R.color.colorPrimary);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);

                // enabling instant apps
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                intent.setPackage(packageName);
                Uri uri = Uri.parse(url);
                intent.setData(uri);

                context.startActivity(intent, null);
            }
        });
    }


    /**
     * Choose_Act is launched before the interstitial check, so navigation does not depend on the
     * ad. The check only skips show() when isLoaded() is false.
     */
    public final void openChooseScreen() {
        Intent chooseActivityOpenIntent = new Intent(getApplicationContext(), Choose_Act.class);
        startActivity(chooseActivityOpenIntent);
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Writes the bundled banner to the external cache as image.png, overwriting the previous
     * share, and sends it with the store link. Any failure, including the file write, is shown in a
     * toast.
     */
    public final void shareAppImage() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.banner);


        File file = new File(getExternalCacheDir() + "/" + "image" + ".png");
        try {

            FileOutputStream outputStream = new FileOutputStream(file);
            // The quality argument of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            outputStream.flush();
            // Closing before the share intent is sent means the receiving app reads a complete
            // file.
            outputStream.close();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 a FileProvider content URI is used. The authority packageName +
                // ".provider" must match a provider declared in the manifest, or getUriForFile
                // throws IllegalArgumentException, which the catch turns into a toast.
                fileUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startActivity(Intent.createChooser(shareIntent, "Share Image using"));
        } catch (Exception e) {
            Toast.makeText(this, "Could not share the image", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isNetworkConnected() {
        // A network still connecting counts as connected, so true can come before traffic flows; a
        // null active network gives false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
