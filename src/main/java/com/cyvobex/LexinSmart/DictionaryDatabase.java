/*
 * Wraps one SQLite connection that opens swe.db from the app's databases directory read-write and
 * attaches a second file from the same directory, so every query here sees both files; unqualified
 * table names resolve against the main file first, then the attached one. Search and listing
 * methods return raw cursors that the caller must close. The per-entry detail methods run a query
 * keyed by an entry _id, copy each row into a list and close their own cursor. The constructor
 * opens the connection, and after close() the other methods fail because nothing reopens it.
 */
package com.cyvobex.LexinSmart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class DictionaryDatabase {
    /**
     * Single connection shared by all methods; open() sets it once and nothing replaces it
     * afterwards.
     */
    private SQLiteDatabase database;
    private String databasePath;
    private String attachedPath;

    /**
     * dict names a file in the same databases directory as swe.db; open() runs right away, so a
     * constructed instance is ready to query and the attach has already happened.
     */
    public DictionaryDatabase(Context context, String dict) {
        String dir = context.getApplicationInfo().dataDir + "/databases/";
        databasePath = dir + "swe.db";
        attachedPath = dir + dict;
        open();
    }

    private void open(){

        database = SQLiteDatabase.openDatabase(
                databasePath, null, SQLiteDatabase.OPEN_READWRITE);
        // Write-ahead logging is switched off on this connection before the attach runs, and it
        // stays off for the connection's lifetime.
        database.disableWriteAheadLogging();
        // The path is inlined between single quotes; no query below names TARGET, so attached
        // tables are reached only by unqualified names.
        database.execSQL("ATTACH '"+ attachedPath +"' AS TARGET");
    }

    /**
     * Synchronized and null-checked; it does not clear the field, and no other method here is
     * synchronized.
     */
    public synchronized void close(){
        if(database!=null) database.close();
    }


    /**
     * Ranks matches in tiers: an exact base word is rank 0, an exact translation 1, a base prefix
     * 2 and a translation prefix 3, then index-table hits at their stored Rank plus 201 for exact
     * and plus 301 for prefix. GROUP BY T._id with min(T.Rank) keeps one row per entry, and SQLite
     * takes the bare Origin from the row holding that minimum. For example, searching "hus" where
     * entry 7 is exactly "hus" yields rank 0 from the exact branch and rank 2 from the prefix
     * branch, and the row keeps 0 with origin 0.
     */
    public Cursor searchWords(String word,int order){
        // quotes are doubled so the word stays inside the SQL string literals
        word = word.trim().replace("'", "''");
        // BWORDS and TWORDS are both joined on T's _id, so a base entry and its translation share
        // one id; either side's columns are null when only the other table has that id.
        String query = "SELECT  T._id AS _id," +
                "min(T.Rank) As Rank," +
                "BWORDS.Value AS SVE," +
                "BWORDS.Type AS Type," +
                "TWORDS.Translation AS TRANS," +
                "TWORDS.Synonym AS TSYN," +
                "BWords.Favourite As Fav," +
                "BWORDS.CEFR AS CEFR," +
                "BWORDS.WPM AS WPM," +
                "T.Origin AS Origin FROM " +
            "(SELECT _id,0 AS Rank,0 AS origin FROM BWORDS WHERE BWORDS.Value LIKE '"+word+"' " +
                "UNION SELECT _id,1 AS Rank,1 AS origin FROM TWORDS WHERE TWORDS.Translation LIKE '"+word+"' " +
                " UNION SELECT _id,2 AS Rank,0 AS origin FROM BWORDS WHERE BWORDS.Value LIKE '"+word+"%' " +
                "UNION SELECT _id,3 AS Rank,1 AS origin FROM TWORDS WHERE TWORDS.Translation LIKE '"+word+"%' " +
                "UNION SELECT _id,Rank + 201 AS Rank,0 AS origin FROM BINDEX WHERE BINDEX.Value LIKE '"+word+"' " +
                " UNION SELECT _id,Rank + 201 AS Rank,1 AS origin FROM TINDEXER WHERE TINDEXER.Value LIKE '"+word+"' " +
                " UNION SELECT _id,Rank + 301 AS Rank,0 AS origin FROM BINDEX WHERE BINDEX.Value LIKE '"+word+"%' " +
            "UNION SELECT _id,Rank + 301 AS Rank,1 AS origin FROM TINDEXER WHERE TINDEXER.Value LIKE '"+word+"%' ) AS T LEFT JOIN BWORDS ON BWORDS._id = T._id " +
            "LEFT JOIN TWORDS ON TWORDS._id = T._id Group BY T._id ";
        // Order codes: 0 sorts by rank then base word, 1 puts base-side matches before
        // translation-side ones, 2 does the reverse, and 3 sorts by WPM highest first; any other
        // value adds no ORDER BY and leaves row order to SQLite.
        switch (order){
            case 0:query += " ORDER BY T.Rank ASC,BWORDS.Value ASC ";break;
            case 1:query += " ORDER BY T.Origin ASC,T.Rank ASC";break;
            case 2:query += " ORDER BY T.Origin DESC,T.Rank ASC";break;
            case 3:query += " ORDER BY BWORDS.WPM DESC";break;
        }

        // The cap applies after sorting, so with order 3 the 100 highest-WPM matches are the ones
        // kept.
        query += " LIMIT 100";
        return database.rawQuery(query,null);
    }

    /**
     * Searches only the two index tables, in three tiers on each: exact at the stored Rank, prefix
     * at Rank plus 100 and substring anywhere at Rank plus 200. An index row with Rank 4 that
     * matches exactly also matches as prefix (104) and substring (204), and grouping by _id keeps
     * 4. The column set and order codes are the same as in searchWords, so both cursors are read
     * the same way.
     */
    public Cursor searchWordsContaining(String word,int order){
        // quotes are doubled so the word stays inside the SQL string literals
        word = word.trim().replace("'", "''");
                String query = "SELECT  T._id AS _id," +
                "min(T.Rank) As Rank," +
                "BWORDS.Value AS SVE," +
                "BWORDS.Type AS Type," +
                "TWORDS.Translation AS TRANS," +
                "TWORDS.Synonym AS TSYN," +
                "BWords.Favourite As Fav," +
                "BWORDS.CEFR AS CEFR," +
                "BWORDS.WPM AS WPM," +
                "T.Origin AS Origin FROM (" +
                "SELECT _id,Rank,0 As Origin FROM BINDEX WHERE BINDEX.Value LIKE '"+word+"' " +
                " UNION SELECT _id,Rank,1 As Origin FROM TINDEXER WHERE TINDEXER.Value LIKE '"+word+"' " +
                " UNION SELECT _id,Rank + 100 AS Rank,0 As Origin FROM BINDEX WHERE BINDEX.Value LIKE '"+word+"%' " +
                "UNION SELECT _id,Rank +100 AS Rank,1 As Origin FROM TINDEXER WHERE TINDEXER.Value LIKE '"+word+"%' " +
                "UNION SELECT _id,Rank + 200 AS Rank,0 As Origin FROM BINDEX WHERE BINDEX.Value LIKE '%"+word+"%' " +
                " UNION SELECT _id,Rank + 200 AS Rank,1 As Origin FROM TINDEXER WHERE TINDEXER.Value Like '%"+word+"%' " +
                "  ) AS T LEFT JOIN BWORDS ON BWORDS._id = T._id " +
                "LEFT JOIN TWORDS ON TWORDS._id = T._id Group BY T._id ";


        switch (order){
            case 0:query += " ORDER BY T.Rank ASC,BWORDS.Value  ASC"; break;
            case 1:query += " ORDER BY T.Origin ASC,T.Rank ASC"; break;
            case 2:query += " ORDER BY T.Origin DESC,T.Rank ASC"; break;
            case 3:query += " ORDER BY BWORDS.WPM DESC";break;
        }
        query += " LIMIT 100";
        return database.rawQuery(query,null);
    }

    /**
     * Returns every entry whose Favourite is above zero, ascending by that value, with constant
     * Rank and Origin of 0 so the cursor has the same columns as the search results; unlike the
     * searches it has no row limit.
     */
    public Cursor getFavourites(int order){
        String query = "SELECT  BWORDS._id AS _id,BWORDS.Value AS SVE,BWORDS.Type AS Type,TWORDS.Translation AS TRANS,TWORDS.Synonym AS TSYN,BWords.Favourite As Fav,BWORDS.CEFR AS CEFR,0 AS Rank,BWORDS.WPM AS WPM,0 AS Origin FROM BWORDS LEFT JOIN TWORDS ON BWORDS._id = TWORDS._id WHERE BWords.Favourite > 0 ORDER BY BWords.Favourite";
        return database.rawQuery(query,null);
    }

    /**
     * startID is 1-based and endID exclusive: startID 1 and endID 51 give LIMIT 50 OFFSET 0, rows
     * 1 to 50. Only entries with WPM from 1 to 29999 qualify, GROUP BY SVE collapses entries with
     * the same spelling into one row, and rows are sorted by WPM, highest first. SQLite treats a
     * negative LIMIT, from endID below startID, as no limit.
     */
    public Cursor getWordsPage(int startID,int endID){
        String query = "SELECT  BWORDS._id AS _id,BWORDS.Value AS SVE,BWORDS.Type AS Type,TWORDS.Translation AS TRANS,TWORDS.Synonym AS TSYN,BWords.Favourite As Fav,BWORDS.CEFR AS CEFR,0 AS Rank,BWORDS.WPM AS WPM,0 AS Origin FROM BWORDS LEFT JOIN TWORDS ON BWORDS._id = TWORDS._id WHERE WPM < 30000 AND WPM > 0 GROUP BY SVE ORDER BY WPM DESC";
        query += String.format(" LIMIT %s OFFSET %s",endID-startID, startID-1);
        return database.rawQuery(query,null);
    }

    /**
     * Writes the value into Favourite for one base entry; the affected count is only logged, so an
     * unknown id changes nothing and raises no error. getFavourites lists any positive value,
     * while WordEntry treats only 1 as favourite.
     */
    public void setFavourite(int id,long favourite){
        ContentValues values = new ContentValues();
        values.put("Favourite", favourite);
        int affected  = database.update("BWORDS",values,"_id="+id,null);
        Log.d("UPDATE BWORDS", "Affected " + affected);
    }

    /**
     * The LEFT JOIN keeps compounds without a translation, giving null tComp and tDesc, and a
     * CompoundID with several translation rows yields one Compound per pair. Column positions 0 to
     * 4 must stay in the order that the Compound constructor expects.
     */
    public ArrayList<Compound> getCompounds(int id){
        ArrayList<Compound> compounds = new ArrayList<>();
        String query = "SELECT BCOMPOUND.Value as bComp , BCOMPOUND.Description AS bDesc,BCOMPOUND.Inflection AS bInflect , TCOMPOUND.Value AS tComp,TCOMPOUND.Description AS tDesc FROM BCOMPOUND LEFT JOIN TCOMPOUND ON BCOMPOUND.CompoundID = TCOMPOUND.CompoundID WHERE BCOMPOUND._id = "+id;
        Cursor cursor = database.rawQuery(query,null);
        while( cursor.moveToNext()){
            compounds.add(new Compound(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4)));
        }
        cursor.close();
        return  compounds;
    }

    public ArrayList<Derivation> getDerivations(int id){
        ArrayList<Derivation> derivations = new ArrayList<>();
        // Inflection is selected last here, after the translation, and it is passed to Derivation
        // in that third position.
        String query = "SELECT BDERIVATION.Value as bDer , TDERIVATION.Value AS tDer,BDERIVATION.Inflection AS bInflect  FROM BDERIVATION LEFT JOIN TDERIVATION ON BDERIVATION.DerivationID = TDERIVATION.DerivationID WHERE BDERIVATION._id = "+id;
        Cursor cursor = database.rawQuery(query,null);
        while( cursor.moveToNext()){
            derivations.add(new Derivation(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.getString(2)));
        }
        cursor.close();
        return  derivations;
    }

    public ArrayList<Example> getExamples(int id){
        ArrayList<Example> examples = new ArrayList<>();
        // Examples are paired with translations by ExampleID; an untranslated example gets a null
        // translation.
        String query = "SELECT BEXAMPLE.Value as b1 , TEXAMPLE.Value AS t1 FROM BEXAMPLE LEFT JOIN TEXAMPLE ON BEXAMPLE.ExampleID = TEXAMPLE.ExampleID WHERE BEXAMPLE._id = "+id;
        Cursor cursor = database.rawQuery(query,null);
        while( cursor.moveToNext()){
            examples.add(new Example(
                    cursor.getString(0),
                    cursor.getString(1)));
        }
        cursor.close();
        return  examples;
    }

    public ArrayList<Idiom> getIdioms(int id){
        ArrayList<Idiom> idioms = new ArrayList<>();
        // Pairs idioms with translations the same way, keyed by IDIOMID.
        String query = "SELECT BIDIOM.Value as b1 , TIDIOM.Value AS t1 FROM BIDIOM LEFT JOIN TIDIOM ON BIDIOM.IDIOMID = TIDIOM.IDIOMID WHERE BIDIOM._id = "+id;
        Cursor cursor = database.rawQuery(query,null);
        while( cursor.moveToNext()){
            idioms.add(new Idiom(
                    cursor.getString(0),
                    cursor.getString(1)));
        }
        cursor.close();
        return  idioms;
    }

    /**
     * Gives an empty list when the entry has no rows; getAntonyms and getIllustrations follow the
     * same pattern on their own tables.
     */
    public ArrayList<String> getInflections(int id){
        ArrayList<String> inflections = new ArrayList<>();
        String query = "SELECT BINFLECT.Value FROM BINFLECT WHERE BINFLECT._id = "+id;
        Cursor cursor = database.rawQuery(query,null);
        while( cursor.moveToNext()) inflections.add(cursor.getString(0));
        cursor.close();
        return  inflections;
    }

    public ArrayList<String> getAntonyms(int id){
        ArrayList<String> antonyms = new ArrayList<>();
        String query = "SELECT BANTONYM.Value FROM BANTONYM WHERE BANTONYM._id = "+id;
        Cursor cursor = database.rawQuery(query,null);
        while( cursor.moveToNext()) antonyms.add(cursor.getString(0));
        cursor.close();
        return  antonyms;
    }

    public ArrayList<String> getIllustrations(int id){
        ArrayList<String> illustrations = new ArrayList<>();
        String query = "SELECT BILLUSTR.Value FROM BILLUSTR WHERE BILLUSTR._id = "+id;
        Cursor cursor = database.rawQuery(query,null);
        while( cursor.moveToNext()) illustrations.add(cursor.getString(0));
        cursor.close();
        return  illustrations;
    }

    public ArrayList<Reference> getReferences(int id){
        ArrayList<Reference> refs = new ArrayList<>();
        // Columns are read as value, then type, which matches the Reference constructor's
        // parameter order.
        String query = "SELECT BREF.Value,BREF.Type FROM BREF WHERE BREF._id = "+id;
        Cursor cursor = database.rawQuery(query,null);
        while( cursor.moveToNext())refs.add(new Reference(cursor.getString(0),cursor.getString(1)));
        cursor.close();
        return  refs;
    }

    /**
     * SELECT * lets callers read columns by name; the cursor starts before the first row and the
     * caller must close it, as WordEntry does.
     */
    public Cursor getBaseWord(int id){
        return database.rawQuery("SELECT * FROM BWORDS WHERE _id="+id,null);
    }

    public Cursor getTranslationWord(int id){
        return database.rawQuery("SELECT * FROM TWORDS WHERE _id="+id,null);
    }

    /**
     * Finds other entries spelled like word and excludes id itself; unlike the searches, the word
     * is not trimmed here, and LIKE lets ASCII letters match regardless of case.
     */
    public ArrayList<Integer> findSimilarWordIds(int id, String word) {
        String query = String.format("SELECT _id FROM BWORDS WHERE _id != %s AND BWORDS.Value LIKE '%s'  ", id, word.replace("'", "''"));
        return queryWordIds(query);
    }

    public ArrayList<Integer> findWordIds(String word) {
        String query = String.format("SELECT _id FROM BWORDS WHERE BWORDS.Value LIKE '%s' ", word.replace("'", "''"));
        return queryWordIds(query);
    }

    /**
     * Collects the integer in the first column of each row; an empty result gives an empty list.
     */
    private ArrayList<Integer> queryWordIds(String query) {
        ArrayList<Integer> wordIds = new ArrayList<>();
        Cursor cursor = database.rawQuery(query,null);
        while(cursor.moveToNext())wordIds.add(cursor.getInt(0));
        cursor.close();
        return wordIds;
    }

    /**
     * Maps each favourite's PhoneticFile through WordEntry.toAudioPath; every favourite row needs
     * a non-null PhoneticFile, because toAudioPath calls replace on it.
     */
    public ArrayList<String> getFavouritePhoneticFiles() {
        ArrayList<String> phoneticFiles = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM BWORDS WHERE BWords.Favourite > 0", null);
        while(cursor.moveToNext()) {
            int columnIndex = cursor.getColumnIndex("PhoneticFile");
            phoneticFiles.add(WordEntry.toAudioPath(cursor.getString(columnIndex)));
        }
        cursor.close();
        return phoneticFiles;
    }


}
