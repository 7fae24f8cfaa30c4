/*
 * Loads AppLinks' privacy policy URL into the layout's WebView once, in onCreate.
 */
package com.velnefen.brokenscreenprank.SplashExit.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.velnefen.brokenscreenprank.R;

import config.AppLinks;

/**
 * Shows the privacy policy page; links on it open in the same view.
 */
public class WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_privacy);
        // With no client set, a tapped link would be handed to another app; setting a plain
        // WebViewClient makes the WebView load the link itself.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppLinks.privacyPolicyUrl);
    }
}
