package com.cyvobex.LexinSmart;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

public class HelpActivity
extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help);
        WebView webView = this.findViewById(R.id.webView);
        String language = PreferenceManager.getDefaultSharedPreferences(this).getString("prefUILanguage", "en");
        // The language preference picks the asset help_<code>.html, falling back to "en" when the
        // preference is unset.
        webView.loadUrl(String.format("file:///android_asset/help_%s.html", language));
    }
}
