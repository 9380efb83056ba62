/*
 * Shows the preferences from R.xml.preferences, including prefTheme, which MainActivity reads on
 * start and resume.
 */
package com.cyvobex.LexinSmart;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingsActivity
extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource(R.xml.preferences);
    }
}
