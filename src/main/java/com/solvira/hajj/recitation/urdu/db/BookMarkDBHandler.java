/*
 * Stores bookmarks in one SQLite table of id, name and ayah index, and maps rows to and from
 * BookMark objects. Add_BookMark writes only name and ayah index, so SQLite assigns the id. That
 * id is then the key for single lookup, update and delete. Get_BookMarks fills one list kept in a
 * field, so every caller gets the same instance back.
 */
package com.solvira.hajj.recitation.urdu.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class BookMarkDBHandler extends SQLiteOpenHelper {


    // Database Name
    private static final String DATABASE_NAME = "db_bookmarks";
    // BookMark table name
    private static final String TABLE_BKM = "tbl_bookmark";
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // BookMark table column names
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_AYAH_INDEX = "ayah_index";
    // BookMark list
    private final ArrayList<BookMark> bookmark_list = new ArrayList<BookMark>();

    public BookMarkDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id an alias of the rowid, so an insert without an id gets the
        // next value automatically.
        String CREATE_BKM_TABLE = "CREATE TABLE " + TABLE_BKM + "(" + KEY_ID
                + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT," + KEY_AYAH_INDEX
                + " TEXT" + ")";
        db.execSQL(CREATE_BKM_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BKM);

        // Create tables again
        onCreate(db);
    }

    // Adding new bookmark
    public void Add_BookMark(BookMark bookmark) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, bookmark.getName());
        values.put(KEY_AYAH_INDEX, bookmark.getAyahIndex());

        // Inserting Row
        db.insert(TABLE_BKM, null, values);
        db.close();
    }

    // Getting single bookmark
    BookMark Get_BookMark(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_BKM,
                new String[]{KEY_ID, KEY_NAME, KEY_AYAH_INDEX}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null);
        // No row has this id, e.g. after the bookmark was deleted
        if (!cursor.moveToFirst()) {
            cursor.close();
            db.close();
            return null;
        }

        // Values are read by column position, which follows the projection above; the id comes
        // back as a string and is parsed to int.
        BookMark objBookMark = new BookMark(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2));
        cursor.close();
        db.close();
        // return bookmark
        return objBookMark;
    }

    // Getting all bookmarks
    public ArrayList<BookMark> Get_BookMarks() {
        try {
            // Clearing the shared field means a list returned by an earlier call is emptied and
            // refilled here, so an adapter holding it sees the new rows after
            // notifyDataSetChanged.
            bookmark_list.clear();
            // Select All Query
            String selectQuery = "SELECT  * FROM " + TABLE_BKM;

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    BookMark objBookMark = new BookMark();
                    objBookMark.setId(Integer.parseInt(cursor.getString(0)));
                    objBookMark.setName(cursor.getString(1));
                    objBookMark.setAyahIndex(cursor.getString(2));
                    // Adding bookmark to list
                    bookmark_list.add(objBookMark);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // On any failure the error is logged and the list is returned with only the rows added
            // before the failure, possibly none.
            Log.e("all_bookmark", "" + e);
        }
        // return bookmark list
        return bookmark_list;
    }

    // Updating single bookmark
    public int Update_BookMark(BookMark bookmark) {
        // Returns the number of rows changed, which is 0 when no row has the bookmark's id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, bookmark.getName());
        values.put(KEY_AYAH_INDEX, bookmark.getAyahIndex());

        // updating row
        return db.update(TABLE_BKM, values, KEY_ID + " = ?",
                new String[]{String.valueOf(bookmark.getId())});
    }

    // Deleting single bookmark
    public void Delete_BookMark(int bookmark_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting an id that does not exist removes nothing and raises no error.
        db.delete(TABLE_BKM, KEY_ID + " = ?",
                new String[]{String.valueOf(bookmark_id)});
        db.close();
    }

    // Getting bookmarks Count
    public int Get_Total_BookMarks() {
        String countQuery = "SELECT  * FROM " + TABLE_BKM;
        SQLiteDatabase db = this.getReadableDatabase();
        // getCount on a cursor over all rows gives the number of bookmarks; an empty table gives
        // 0.
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }
}
