/*
 * Keeps one shared SQLite helper for the terms database. On first creation, onCreate builds the
 * kamus table and fills it from a raw text resource, and getAllKamus then reads every row back as
 * Kamus objects. The constructor is private, so callers go through getInstance, and the platform
 * runs onCreate on the first database open.
 */
package id.dorrinia.geo2.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import id.dorrinia.geo2.R;
import id.dorrinia.geo2.model.Kamus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The terms table. It is filled from res/raw/kamus.txt, one "istilah|arti" line per term, when
 * the database is first created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "kamus.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private final Context context;

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Holds the application context so the shared instance does not keep an activity
            // alive.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE kamus (istilah TEXT NOT NULL, arti TEXT NOT NULL)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.kamus), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 2 splits only at the first bar, so a line "a|b|c" stores the term
                // "a" with the meaning "b|c".
                String[] kolom = line.split("\\|", 2);
                ContentValues values = new ContentValues();
                values.put("istilah", kolom[0]);
                values.put("arti", kolom[1]);
                db.insert("kamus", null, values);
            }
        } catch (IOException e) {
            // The exception leaves onCreate, which the helper runs inside a transaction, so the
            // table is not committed and creation is tried again on the next open.
            throw new IllegalStateException("kamus.txt tidak terbaca", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists so far.
    }

    public List<Kamus> getAllKamus() {
        List<Kamus> listKamus = new ArrayList<Kamus>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT istilah, arti FROM kamus", null);
        try {
            while (cursor.moveToNext()) {
                listKamus.add(new Kamus(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return listKamus;
    }
}
