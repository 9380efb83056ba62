/*
 * Builds the dictionary screen. onCreate applies the saved theme, creates both dictionary files
 * from their SQL assets if they are missing, opens "eng.db" and binds a two-line list to it. Every
 * change to the search text clears the favourites mode and refills the list through showWords,
 * which the Favourites menu item and the entry dialog's button also call. Tapping a row passes the
 * row's id to showEntry, which loads a WordEntry and shows it in a dialog whose button switches
 * the word's favourite flag. onResume recreates the screen when the saved theme no longer matches
 * the applied one, and onDestroy releases the cursor before closing the database.
 */
package com.cyvobex.LexinSmart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

/**
 * The launcher: a search field over the list of words, each word's entry in a dialog, and the menu.
 */
public class MainActivity
extends Activity {
    /**
     * Serves every list query and the entry dialog. It is opened in onCreate and closed in
     * onDestroy.
     */
    private DictionaryDatabase database;
    private EditText search;
    private SimpleCursorAdapter adapter;
    /**
     * Set only by the Favourites menu item. Any edit of the search text clears it, so typing
     * leaves the favourites list.
     */
    private boolean favouritesShown;
    /**
     * Index into R.array.themesNames that onCreate applied. onResume compares it with the saved
     * value.
     */
    private int theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.theme = this.savedTheme();
        String themeName = this.getResources().getStringArray(R.array.themesNames)[this.theme];
        // The array holds platform style names, looked up in the "android" package. For example,
        // index 2 gives Theme_Holo, as MainActivityTest shows. The theme is set before
        // setContentView so that the views inflate with it.
        this.setTheme(this.getResources().getIdentifier(themeName, "style", "android"));
        this.setContentView(R.layout.activity_main);
        try {
            // Both files are created, although only eng.db is opened below. An IOException from
            // either one is rethrown unchecked and ends start-up.
            this.createDatabase("swe.db");
            this.createDatabase("eng.db");
        } catch (IOException e) {
            throw new IllegalStateException("The dictionary files could not be created", e);
        }
        this.database = new DictionaryDatabase(this, "eng.db");
        // The adapter starts with no cursor, and showWords supplies each one. Columns SVE and
        // TRANS fill the two text lines of each row.
        this.adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
                new String[]{"SVE", "TRANS"}, new int[]{android.R.id.text1, android.R.id.text2}, 0);
        ListView list = this.findViewById(R.id.list);
        list.setAdapter(this.adapter);
        // The id given to the listener is the adapter row id, not the list position, so showEntry
        // receives the word's id. The cast narrows it from long.
        list.setOnItemClickListener((parent, view, position, id) -> this.showEntry((int)id));
        this.search = this.findViewById(R.id.search);
        this.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MainActivity.this.favouritesShown = false;
                MainActivity.this.showWords();
            }
        });
        // Fills the list once for the initially empty search field.
        this.showWords();
    }

    private int savedTheme() {
        return PreferenceManager.getDefaultSharedPreferences(this).getInt("prefTheme", 0);
    }

    /** Creates a dictionary file in the databases folder from its SQL in the assets, unless it is there. */
    private void createDatabase(String name) throws IOException {
        File file = new File(this.getApplicationInfo().dataDir + "/databases/", name);
        // An existing file is kept, so the SQL runs only when the file is absent.
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Reads the asset with the same base name ending in .sql, for example "eng.db" becomes
        // "eng.sql", as UTF-8.
        try (Scanner sql = new Scanner(this.getAssets().open(name.replace(".db", ".sql")), "UTF-8")) {
            // Splits the SQL where a semicolon is followed by optional whitespace and a newline,
            // because execSQL runs one statement per call.
            sql.useDelimiter(";\\s*\n");
            while (sql.hasNext()) {
                db.execSQL(sql.next());
            }
        } finally {
            // Closes the database whether the statements succeed or throw. An exception then
            // propagates to onCreate.
            db.close();
        }
    }

    /** Fills the list: the favourites, the most frequent words for an empty field, else the words found. */
    private void showWords() {
        String text = this.search.getText().toString();
        Cursor cursor;
        // Favourites mode wins over any search text.
        if (this.favouritesShown) {
            cursor = this.database.getFavourites(0);
        } else if (text.trim().isEmpty()) {
            // An empty or whitespace-only field lists a fixed page. With the sample data this is 8
            // words.
            cursor = this.database.getWordsPage(1, 101);
        } else {
            cursor = this.database.searchWords(text, 0);
            // When the first search finds nothing, the containing search runs instead, so "cker"
            // finds "bok". The empty cursor is closed here because the adapter never held it.
            if (cursor.getCount() == 0) {
                cursor.close();
                cursor = this.database.searchWordsContaining(text, 0);
            }
        }
        // Swaps in the new cursor and closes the previous one.
        this.adapter.changeCursor(cursor);
    }

    private void showEntry(int id) {
        WordEntry entry = new WordEntry(id, this.database);
        View view = this.getLayoutInflater().inflate(R.layout.word_entry, null);
        ((BarsIndicator)view.findViewById(R.id.level)).setValue(entry.level);
        ((TextView)view.findViewById(R.id.text)).setText(entryText(entry));
        // entry.favourite is read once here, and both the button label and the value written come
        // from it. Pressing the button stores 1 for a word that is not a favourite and 0 for one
        // that is. showWords then refreshes the list so a removed favourite drops out of it.
        new AlertDialog.Builder(this).setTitle(entry.value).setView(view)
                .setPositiveButton(entry.favourite ? "Remove from favourites" : "Add to favourites", (dialog, which) -> {
                    this.database.setFavourite(id, entry.favourite ? 0 : 1);
                    this.showWords();
                })
                .show();
    }

    /** The parts of the entry that are not empty, one to a line. */
    static String entryText(WordEntry entry) {
        StringBuilder text = new StringBuilder();
        // Fixed order: type, translation, meaning, explanation, inflections, antonyms. The last
        // two are trimmed because their texts end in a line separator, and an antonym text made
        // only of that separator becomes empty and is skipped.
        for (String part : new String[]{entry.type, entry.translation, entry.meaning, entry.explanation,
                entry.getInflectionsText().trim(), entry.getAntonymsText().trim()}) {
            append(text, part, null);
        }
        for (Compound c : entry.compounds) append(text, c.value, c.translation);
        for (Derivation d : entry.derivations) append(text, d.value, d.translation);
        for (Example e : entry.examples) append(text, e.value, e.translation);
        for (Idiom i : entry.idioms) append(text, i.value, i.translation);
        for (String illustration : entry.illustrations) append(text, illustration, null);
        // A reference line is never empty because it always contains ": ". The entry in
        // MainActivityTest gives "se även: bostad".
        for (Reference r : entry.references) append(text, r.type + ": " + r.value, null);
        // The trim drops the final newline, and an entry with no parts yields "".
        return text.toString().trim();
    }

    private static void append(StringBuilder text, String part, String translation) {
        // A null or empty part is skipped together with its translation. A null translation prints
        // the part alone, but an empty one still appends " - ".
        if (part != null && !part.isEmpty()) {
            text.append(part).append(translation == null ? "" : " - " + translation).append('\n');
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1 to 3 are the cases handled in onOptionsItemSelected.
        menu.add(0, 1, 0, "Favourites");
        menu.add(0, 2, 0, "Settings");
        menu.add(0, 3, 0, "Help");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Favourites mode lasts until the search text changes.
                this.favouritesShown = true;
                this.showWords();
                return true;
            case 2:
                this.startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case 3:
                this.startActivity(new Intent(this, HelpActivity.class));
                return true;
        }
        // Other item ids go to the platform handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a theme chosen in Settings shows as soon as the screen comes back
        if (this.savedTheme() != this.theme) {
            this.recreate();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the adapter's cursor before closing the database it reads from.
        this.adapter.changeCursor(null);
        this.database.close();
        super.onDestroy();
    }
}
