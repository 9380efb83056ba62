/*
 * Exercises MainActivity end to end over the sample dictionary. Each test gets a fresh activity
 * from the field initialisers. type() sets the search text, which fires the text watcher and
 * refills the list before it returns. rows() reads the SVE column of each row. tap() clicks a row
 * with its adapter id and returns the newest dialog, and press() clicks that dialog's positive
 * button and then idles the main looper.
 */
package com.cyvobex.LexinSmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);
    private final ListView list = this.main.findViewById(R.id.list);

    private List<String> rows() {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < this.list.getCount(); i++) {
            Cursor row = (Cursor) this.list.getItemAtPosition(i);
            words.add(row.getString(row.getColumnIndex("SVE")));
        }
        return words;
    }

    private void type(String text) {
        ((EditText) this.main.findViewById(R.id.search)).setText(text);
    }

    private AlertDialog tap(int position) {
        // Passes the adapter's row id, as a real click would, because showEntry treats it as the
        // word id.
        this.list.performItemClick(null, position, this.list.getItemIdAtPosition(position));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typingAWordListsItsRowsAndFallsBackToTheContainingSearch() {
        type("hus");
        assertEquals(List.of("hus", "husa"), rows());
        // "cker" has no direct match, so the containing search finds "bok".
        type("cker");
        assertEquals(List.of("bok"), rows());
        type("");
        // An empty field shows the default page of 8 words.
        assertEquals(8, rows().size());
    }

    @Test
    public void tappingARowShowsItsEntry() {
        type("hus");
        AlertDialog dialog = tap(0);
        assertEquals("hus", shadowOf(dialog).getTitle().toString());
        String text = ((TextView) dialog.findViewById(R.id.text)).getText().toString();
        // Parts are joined by newlines, a compound is written as value - translation, and a
        // reference as type: value.
        assertTrue(text, text.contains("house\n") && text.contains("hus|bil - motorhome") && text.contains("se även: bostad"));
        assertEquals(1, ((BarsIndicator) dialog.findViewById(R.id.level)).value);
    }

    @Test
    public void theDialogsButtonAddsToTheFavouritesAndTakesOff() {
        type("bok");
        // Pressing the button on a word that is not a favourite marks it.
        press(tap(0));
        // Item 1 is Favourites.
        shadowOf(this.main).clickMenuItem(1);
        assertEquals(List.of("bok"), rows());
        AlertDialog dialog = tap(0);
        assertEquals("Remove from favourites", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The button now removes the word, and the refresh empties the favourites list.
        press(dialog);
        assertEquals(List.of(), rows());
    }

    @Test
    public void theChosenThemeIsAppliedOnReturnFromSettings() {
        // With nothing saved, theme index 0 gives Theme_Material.
        assertEquals(android.R.style.Theme_Material, this.main.getThemeResId());
        PreferenceManager.getDefaultSharedPreferences(this.main).edit().putInt("prefTheme", 2).commit();
        // A new activity started after 2 is saved applies Theme_Holo.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(android.R.style.Theme_Holo, controller.get().getThemeResId());
        PreferenceManager.getDefaultSharedPreferences(this.main).edit().putInt("prefTheme", 3).commit();
        // On resume the saved 3 differs from the applied 2, so the activity recreates itself.
        // Idling lets that finish before the theme is read.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.R.style.Theme_Holo_Light, controller.get().getThemeResId());
    }
}
