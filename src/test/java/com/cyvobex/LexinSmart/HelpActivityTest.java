/*
 * Checks that HelpActivity loads the asset help page matching the prefUILanguage preference:
 * help_en.html with nothing saved, help_sv.html once "sv" is stored. Each loadedUrl call sets up a
 * new activity, so the second call reads the preference saved in between.
 */
package com.cyvobex.LexinSmart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private String loadedUrl() {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        return shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void loadsTheHelpPageOfTheChosenLanguage() {
        assertEquals("file:///android_asset/help_en.html", loadedUrl());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("prefUILanguage", "sv").commit();
        assertEquals("file:///android_asset/help_sv.html", loadedUrl());
    }
}
