/*
 * Wraps a dictionary database that SQLiteAssetHelper opens from the app's assets, and answers the
 * app's word queries. Searches, counts and id lookups read DATABASE_TABLE1, while favourite state
 * is stored as a favflag code in the wordlist table. getFavFlag and updateFavState choose the
 * column to match (wordfrom or wordto) and the code to write from the lang argument. Every method
 * that returns a Cursor first moves it to its first row, and the caller must close it.
 */
package com.obbelix.ferhenggerku;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper {
    /**
     * File name of the asset database that SQLiteAssetHelper opens; it goes with DATABASE_VERSION
     * 1 in the constructor.
     */
    private static final String DATABASE_NAME = "dictionarywordskuger";
    // Table Names
    public static String DATABASE_TABLE1 = "wordlistordered1";
    private static final String DATABASE_TABLE2 = "wordlist";
    private static final String DATABASE_TABLE3 = "wordlistordered2";
    /**
     * Column names; the id, wordfrom and wordto columns drive the searches, and favflag holds the
     * favourite code.
     */
    public static final String KEY_ROWID = "id";
    public static final String KEY_WORDFROM = "wordfrom";
    public static final String KEY_WORDTO = "wordto";
    public static final String KEY_FAVFLAG = "favflag";
    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "DBAdapter";

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // get all words from database
    public Cursor getAllWords() {
        // Projects the four named columns of every row in DATABASE_TABLE1.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE1, new String[]{KEY_ROWID, KEY_WORDFROM, KEY_WORDTO, KEY_FAVFLAG}, null, null, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    // get all words that starts with search prefix
    public Cursor getWordsStartsWith(String prefix, int lang) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM " + DATABASE_TABLE1
                + " WHERE (LOWER(wordfrom) LIKE ? OR LOWER(wordto) LIKE ?)";
        // Case-insensitive prefix match on either column: prefix "Ba" becomes "ba%" and matches
        // "bav"; a % or _ in the prefix acts as a LIKE wildcard.
        String pattern = prefix.toLowerCase() + "%";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{pattern, pattern});
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.moveToFirst();
        return cursor;
    }

    // get all words that starts with search prefix
    public Cursor getWordsStartsWith(String prefix, int start, int stop, int lang) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Restricts the prefix search to ids in the inclusive range start..stop; for example start
        // 1, stop 500 and prefix "a" give rows with ids 1 to 500 whose word begins with a. The
        // bounds are ints written into the SQL, while the pattern stays a bound argument.
        String selectQuery = "SELECT  * FROM " + DATABASE_TABLE1
                + " WHERE (" + KEY_ROWID + " BETWEEN "+start+" AND "+stop+") AND (LOWER(" + KEY_WORDFROM + ") LIKE ? OR LOWER("
                + KEY_WORDTO + ") LIKE ?)";
        String pattern = prefix.toLowerCase() + "%";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{pattern, pattern});
        cursor.moveToFirst();
        return cursor;
    }

    // get all words that starts with search prefix
    public Cursor getWordsStartsWith(String prefix, int start1, int start2, int stop1, int stop2, int lang) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Two inclusive id ranges joined by OR; the parameter order is start1, start2, stop1,
        // stop2, so the ranges are start1..stop1 and start2..stop2.
        String selectQuery = "SELECT  * FROM " + DATABASE_TABLE1
                + " WHERE (("+ KEY_ROWID + " BETWEEN "+start1+" AND "+stop1+") OR ("+ KEY_ROWID + " BETWEEN "+start2+" AND "+stop2+"))"
                + " AND (LOWER(" + KEY_WORDFROM + ") LIKE ? OR LOWER(" + KEY_WORDTO + ") LIKE ?)";
        String pattern = prefix.toLowerCase() + "%";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{pattern, pattern});
        cursor.moveToFirst();
        return cursor;
    }

    public int getWordsCount() {
        // Counts by selecting every row and reading the cursor's row count, then closes the cursor
        // because only the number leaves this method.
        String countQuery = "SELECT  * FROM " + DATABASE_TABLE1;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public Cursor getWordByID(int rowID) {
        // The int id is written straight into the SQL text; the cursor is empty when no row has
        // that id.
        String selectQuery = "SELECT  * FROM " + DATABASE_TABLE1
                + " WHERE " + KEY_ROWID + " ='" + rowID + "'";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        return cursor;
    }

    public String getFavFlag(String inputword, int lang) {
        String selectQuery;
        // Defaults to "0", so a word with no wordlist row reports not-favourite.
        String favflagret="0";
        if (lang == 1) {
            selectQuery = "SELECT  * FROM wordlist"
                    + " WHERE wordfrom = ?";
        } else {
            selectQuery = "SELECT  * FROM wordlist"
                    + " WHERE wordto = ?";
        }

        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{inputword});

        // Column index 3 is read as the stored flag; when several rows hold the same word, the
        // last row's value wins.
        if (cursor.moveToFirst()) {
            do {
                favflagret = cursor.getString(3);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Reduces the stored code to "1" or "0" by direction: for lang 1 only "11" gives "1",
        // otherwise only "10" does. For example, a stored "10" gives "0" for lang 1 and "1" for
        // lang 2.
        if(favflagret.equalsIgnoreCase("0")){
            favflagret="0";
        }else {
            if(lang==1){
                if(favflagret.equalsIgnoreCase("11")){
                    favflagret="1";
                }else{
                    favflagret="0";
                }
            }else{
                if(favflagret.equalsIgnoreCase("10")){
                    favflagret="1";
                }else{
                    favflagret="0";
                }
            }
        }
        return favflagret;
    }

    public void updateFavState(String inputword, int lang) {
        String selectQuery;
        String[] wordArgs = new String[]{inputword};

        SQLiteDatabase db;
        Cursor cursor;
        // For each matching row, a stored "0" becomes 11 (lang 1, keyed on wordfrom) or 10 (other
        // langs, keyed on wordto), and any other value becomes 0. Each UPDATE hits every row
        // holding that word, not only the current one.
        if (lang == 1) {
            selectQuery = "SELECT  * FROM wordlist"
                    + " WHERE wordfrom = ?";
            db = this.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, wordArgs);
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(3).equalsIgnoreCase("0")) {
                        selectQuery = "UPDATE wordlist SET favflag=11 WHERE wordfrom = ?";
                        db.execSQL(selectQuery, wordArgs);
                    } else {
                        selectQuery = "UPDATE wordlist SET favflag=0 WHERE wordfrom = ?";
                        db.execSQL(selectQuery, wordArgs);
                    }
                } while (cursor.moveToNext());
            }
        } else {
            selectQuery = "SELECT  * FROM wordlist"
                    + " WHERE wordto = ?";
            db = this.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, wordArgs);
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(3).equalsIgnoreCase("0")) {
                        selectQuery = "UPDATE wordlist SET favflag=10 WHERE wordto = ?";
                        db.execSQL(selectQuery, wordArgs);
                    } else {
                        selectQuery = "UPDATE wordlist SET favflag=0 WHERE wordto = ?";
                        db.execSQL(selectQuery, wordArgs);
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();

    }

    /**
     * Selects by a fixed code per language: lang 1 lists rows with favflag '10', and any other
     * lang lists rows with '11'.
     */
    public Cursor getAllFavWords(int lang) {
        String selectQuery;

        if(lang==1){
            selectQuery = "SELECT  * FROM wordlist"
                    + " WHERE favflag ='10'";
        }else{
            selectQuery = "SELECT  * FROM wordlist"
                    + " WHERE favflag ='11'";
        }
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        return cursor;
    }
}
