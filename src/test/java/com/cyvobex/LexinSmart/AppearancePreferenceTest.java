/*
 * Drives the theme preference's dialog under Robolectric. open() sets up SettingsActivity, clicks
 * the screen's first item, which is expected to be prefTheme, and returns that preference's
 * dialog. The left and right views step through theme names shown in the dialog title. The
 * positive button stores the index under prefTheme and updates the summary, while the negative
 * button leaves both as they were.
 */
package com.cyvobex.LexinSmart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppearancePreferenceTest {
    private AppearancePreference preference;

    private AlertDialog open() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        PreferenceScreen screen = settings.getPreferenceScreen();
        this.preference = (AppearancePreference) screen.findPreference("prefTheme");
        // Clicking position 0 opens the first preference's dialog.
        screen.onItemClick(null, null, 0, 0);
        return (AlertDialog) this.preference.getDialog();
    }

    private String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.pref_theme_title)).getText().toString();
    }

    private void close(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the main looper's pending tasks so that work posted by the click finishes before
        // the asserts read the preference.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheSavedThemeAndSavePersistsTheChoice() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Saved before opening, so the dialog starts at index 3, Theme.Holo.Light.
        prefs.edit().putInt("prefTheme", 3).commit();
        AlertDialog dialog = open();
        assertEquals("Theme.Holo.Light", title(dialog));
        // Two steps right end on Theme.DeviceDefault, which the positive button then stores as 4.
        dialog.findViewById(R.id.pref_theme_right).performClick();
        dialog.findViewById(R.id.pref_theme_right).performClick();
        assertEquals("Theme.DeviceDefault", title(dialog));
        close(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, prefs.getInt("prefTheme", -1));
        assertEquals("Theme.DeviceDefault", this.preference.getSummary());
    }

    @Test
    public void leftStopsAtTheFirstThemeAndCancelKeepsTheSavedOne() {
        // Nothing is saved, so the dialog starts at index 0, Theme.Material.
        AlertDialog dialog = open();
        assertEquals("Theme.Material", this.preference.getSummary());
        // Left at index 0 stays on the first theme.
        dialog.findViewById(R.id.pref_theme_left).performClick();
        assertEquals("Theme.Material", title(dialog));
        dialog.findViewById(R.id.pref_theme_right).performClick();
        assertEquals("Theme.Material.Light", title(dialog));
        // Although the title moved to index 1, the negative button keeps the stored 0, the summary
        // and the selected index.
        close(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("prefTheme", -1));
        assertEquals("Theme.Material", this.preference.getSummary());
        assertEquals(0, this.preference.getSelectedIndex());
    }
}
