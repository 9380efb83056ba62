/*
 * Pins the query rules of DictionaryDatabase and WordEntry against the sample dictionary. The test
 * connection opens eng.db, which exists because setting up MainActivity creates it from its SQL
 * asset. column() drains and closes a cursor into strings, and the key "_id:Rank" pairs the first
 * two columns as integers. The asserts record ids, ranks, orders and file names exactly as the
 * sample data yields them.
 */
package com.cyvobex.LexinSmart;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules under the jobs, over the sample dictionary that MainActivity creates on start. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryDatabaseTest {
    /**
     * Setting up MainActivity first creates eng.db, then this second connection opens it.
     */
    private final DictionaryDatabase db = new DictionaryDatabase(Robolectric.setupActivity(MainActivity.class), "eng.db");
    /**
     * Expected inflection and antonym texts end in the platform line separator.
     */
    private static final String LS = System.lineSeparator();

    @After
    public void close() {
        this.db.close();
    }

    /** Each row as its column's value; "_id:Rank" for the column "_id:Rank". */
    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        // The loop starts before the first row, and the cursor is closed after the last one.
        while (cursor.moveToNext()) {
            values.add(name.equals("_id:Rank") ? cursor.getInt(0) + ":" + cursor.getInt(1) : cursor.getString(cursor.getColumnIndex(name)));
        }
        cursor.close();
        return values;
    }

    @Test
    public void searchWordsRanksExactPrefixAndIndexHits() {
        // Surrounding spaces are ignored: " hus " matches id 1 at rank 0 and id 2 at rank 2. The
        // other queries show one rank each, for example "huse" gives 1:301. A query with an
        // apostrophe returns no rows and does not throw.
        assertEquals(List.of("1:0", "2:2"), column(this.db.searchWords(" hus ", 0), "_id:Rank"));
        assertEquals(List.of("1:1"), column(this.db.searchWords("house", 0), "_id:Rank"));
        assertEquals(List.of("1:3"), column(this.db.searchWords("hou", 0), "_id:Rank"));
        assertEquals(List.of("5:202"), column(this.db.searchWords("böcker", 0), "_id:Rank"));
        assertEquals(List.of("1:301"), column(this.db.searchWords("huse", 0), "_id:Rank"));
        assertEquals(List.of(), column(this.db.searchWords("o'clock", 0), "_id"));
    }

    @Test
    public void searchWordsOrders() {
        // The second argument picks the order. Order 0 gives bok, stor, vara, and order 3 sorts by
        // WPM descending: 5000, 1500, 700.
        assertEquals(List.of("bok", "stor", "vara"), column(this.db.searchWords("b", 0), "SVE"));
        assertEquals("0", column(this.db.searchWords("b", 1), "Origin").get(0));
        assertEquals("bok", column(this.db.searchWords("b", 2), "SVE").get(2));
        assertEquals(List.of("5000", "1500", "700"), column(this.db.searchWords("b", 3), "WPM"));
    }

    @Test
    public void wordsPageKeepsTheWpmRangeOneRowASpellingAndPages() {
        List<String> all = column(this.db.getWordsPage(1, 101), "SVE");
        // Eight distinct spellings; "husa" and "god morgon" fall outside the page.
        assertEquals(8, all.size());
        assertEquals(8, Set.copyOf(all).size());
        assertEquals(false, all.contains("husa") || all.contains("god morgon"));
        // Page (3, 5) returns the third and fourth rows of the full list.
        assertEquals(all.subList(2, 4), column(this.db.getWordsPage(3, 5), "SVE"));
    }

    @Test
    public void favouritesAudioNamesEncodeSwedishLettersAndSpaces() {
        // Ids 6, 7, 8 and 11 are marked, then 8 is unmarked, which leaves three file names. Spaces
        // are written as %20, and the Swedish letters appear as the codes shown.
        for (int id : new int[]{6, 7, 8, 11}) this.db.setFavourite(id, 1);
        this.db.setFavourite(8, 0);
        assertEquals(Set.of("l0344sa.mp3", "0345r.mp3", "god%20morgon.mp3"), Set.copyOf(this.db.getFavouritePhoneticFiles()));
    }

    @Test
    public void wordIdsBySpellingAndSimilarIds() {
        // "VARA" in capitals still finds ids 9 and 10. Entry 9 lists only 10 as similar, leaving
        // itself out.
        assertEquals(List.of(9, 10), this.db.findWordIds("VARA"));
        assertEquals(List.of(10), new WordEntry(9, this.db).similarWordIds);
        assertEquals(List.of(), new WordEntry(1, this.db).similarWordIds);
    }

    @Test
    public void entryLevelAndTexts() {
        WordEntry hus = new WordEntry(1, this.db);
        assertEquals(Integer.valueOf(1), hus.level);
        assertEquals("huset,hus,husen" + LS, hus.getInflectionsText());
        // A word with no antonyms gives the separator alone, which entryText trims away.
        assertEquals(LS, hus.getAntonymsText());
        WordEntry stor = new WordEntry(3, this.db);
        assertEquals("liten" + LS, stor.getAntonymsText());
        // Levels read back as 0 and 5 for these entries.
        assertEquals(Integer.valueOf(0), new WordEntry(11, this.db).level);
        assertEquals(Integer.valueOf(5), new WordEntry(10, this.db).level);
    }
}
