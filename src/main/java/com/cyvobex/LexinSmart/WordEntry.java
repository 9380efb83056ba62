/*
 * Loads one dictionary entry in full when constructed: the base row, the translation row with the
 * same id, each detail list, and the ids of other entries spelled the same way, all through
 * DictionaryDatabase. Every field is final, so the object is a snapshot, and later changes such as
 * setFavourite do not show up in it. Helpers turn the inflection and antonym lists into
 * comma-separated text and turn a stored sound file name into an audio path.
 */
package com.cyvobex.LexinSmart;

import android.database.Cursor;

import java.util.ArrayList;

public class WordEntry {
    private int id;
    /**
     * Platform line separator that joinLines appends to its result.
     */
    private static final String lineSeparator = System.getProperty("line.separator");
    public final String value;
    public final String type;
    public final String variant;
    public final Integer wordId;
    public final String alternate;
    public final String comment;
    public final String explanation;
    public final String meaning;
    public final String phonetic;
    public final String phoneticFile;
    public final Integer wpm;
    public final Integer level;
    public final boolean favourite;
    public final String translationComment;
    public final String translationExplanation;
    public final String translation;
    public final String synonym;
    public final String antonym;
    public final ArrayList<Compound> compounds;
    public final ArrayList<Derivation> derivations;
    public final ArrayList<Example> examples;
    public final ArrayList<Idiom> idioms;
    public final ArrayList<String> inflections;
    public final ArrayList<String> antonymList;
    public final ArrayList<String> illustrations;
    public final ArrayList<Reference> references;
    public final ArrayList<Integer> similarWordIds;

    /**
     * Neither moveToFirst result is checked, so the id must exist in both BWORDS and TWORDS; on an
     * empty cursor the first getString throws.
     */
    public WordEntry(int id, DictionaryDatabase db) {
        this.id = id;

        Cursor cursor = db.getBaseWord(this.id);
        cursor.moveToFirst();
        this.value = cursor.getString(cursor.getColumnIndex("Value"));
        this.type = cursor.getString(cursor.getColumnIndex("Type"));
        this.variant = cursor.getString(cursor.getColumnIndex("Variant"));
        this.wordId = cursor.getInt(cursor.getColumnIndex("WordID"));
        this.alternate = cursor.getString(cursor.getColumnIndex("Alternate"));
        this.comment = cursor.getString(cursor.getColumnIndex("Comment"));
        this.explanation = cursor.getString(cursor.getColumnIndex("Explanation"));
        this.meaning = cursor.getString(cursor.getColumnIndex("Meaning"));
        this.phonetic = cursor.getString(cursor.getColumnIndex("Phonetic"));
        this.phoneticFile = toAudioPath(cursor.getString(cursor.getColumnIndex("PhoneticFile")));
        // A null WPM becomes 0 instead of staying null.
        this.wpm = cursor.isNull(cursor.getColumnIndex("WPM")) ? 0 : cursor.getInt(cursor.getColumnIndex("WPM"));
        // Level inverts CEFR: a stored 1 gives 6 and a stored 6 gives 1, while a null CEFR gives
        // 0.
        this.level = cursor.isNull(cursor.getColumnIndex("CEFR")) ? 0 : (7 - cursor.getInt(cursor.getColumnIndex("CEFR")));
        // Only a stored value of exactly 1 counts as favourite; other positive values read as
        // false.
        this.favourite = (cursor.getInt(cursor.getColumnIndex("Favourite")) == 1);
        cursor.close();

        cursor = db.getTranslationWord(this.id);
        cursor.moveToFirst();
        this.translationComment = cursor.getString(cursor.getColumnIndex("Comment"));
        this.translationExplanation = cursor.getString(cursor.getColumnIndex("Explanation"));
        this.translation = cursor.getString(cursor.getColumnIndex("Translation"));
        this.synonym = cursor.getString(cursor.getColumnIndex("Synonym"));
        this.antonym = cursor.getString(cursor.getColumnIndex("Antonym"));
        cursor.close();

        this.compounds = db.getCompounds(this.id);
        this.derivations = db.getDerivations(this.id);
        this.examples = db.getExamples(this.id);
        this.idioms = db.getIdioms(this.id);
        this.inflections = db.getInflections(this.id);
        this.antonymList = db.getAntonyms(this.id);
        this.illustrations = db.getIllustrations(this.id);
        this.references = db.getReferences(this.id);
        // Matches on this entry's own spelling and excludes the entry itself.
        this.similarWordIds = db.findSimilarWordIds(this.id, this.value);
    }

    // Turns a stored phonetic file name into the mp3 name with its special characters encoded.
    public static String toAudioPath(String phoneticFile) {
        // The .swf extension becomes .mp3, each listed accented letter becomes a fixed four-digit
        // code, and spaces become %20; for example, "hus dörr.swf" becomes "hus%20d0366rr.mp3". A
        // null input throws.
        String s = phoneticFile.replace(".swf", ".mp3");
            s = s.replace("å", "0345");
            s = s.replace("ö", "0366");
            s = s.replace("ä", "0344");
            s = s.replace("é", "0351");
            s = s.replace("à", "0340");
            s = s.replace("Ö", "0326");
            s = s.replace("Å", "0305");
            s = s.replace("Ä", "0304");
            s = s.replace(" ", "%20");
        return s;
    }

    public String getInflectionsText() {
        return joinLines(inflections);
    }

    public String getAntonymsText() {
        return joinLines(antonymList);
    }

    /**
     * Joins items with commas and always ends with the line separator: ["a","b"] gives "a,b" plus
     * the separator, and an empty list gives the separator alone.
     */
    private String joinLines(ArrayList<String> list) {
        String text = "";

        for(String item : list) {
            text += item + ",";
        }

        // The last character is cut only when a comma exists past index 0, which removes the
        // trailing comma for any list whose first item is non-empty.
        if(text.indexOf(",") > 0) {
            text = text.substring(0, text.length() - 1);
        }

        return text + lineSeparator;
    }
}
