package com.cyvobex.LexinSmart;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app under Robolectric, the host here (left out of the test run): types the word given as
 * -Dword into the search field and prints the rows; given -Drow too, taps that row (from 1) and prints
 * the entry's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((EditText) main.findViewById(R.id.search)).setText(System.getProperty("word", ""));
        ListView list = main.findViewById(R.id.list);
        // The watcher refilled the list synchronously inside setText, so the rows can be read
        // right away. Without -Dword, the default words page is listed.
        for (int i = 0; i < list.getCount(); i++) {
            Cursor row = (Cursor) list.getItemAtPosition(i);
            System.out.println((i + 1) + ". " + row.getString(row.getColumnIndex("SVE")) + " - " + row.getString(row.getColumnIndex("TRANS")));
        }
        String row = System.getProperty("row");
        if (row != null) {
            // -Drow counts from 1, but list positions count from 0.
            int position = Integer.parseInt(row) - 1;
            list.performItemClick(null, position, list.getItemIdAtPosition(position));
            // The looper runs so the dialog is shown before it is fetched.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("\n" + shadowOf(dialog).getTitle() + "\n" + ((TextView) dialog.findViewById(R.id.text)).getText());
        }
    }
}
