/*
 * Wraps a SQLite file named after GeneralVariable.appID that holds two tables: appinfo, a plain
 * text key/value store, and videoInfo, a list of video rows. Each instance opens the file when it
 * is constructed. The readers return "." placeholders instead of null when nothing matches, and
 * the writers report failure only through a caught exception. DataBaseSystem creates a short-lived
 * instance for each operation and closes it afterwards.
 */
package com.evletra.dctoyssurprise.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase  extends SQLiteOpenHelper {

    // TABLES AND COLUMNS NAME
    public static final String DataBase_Name = GeneralVariable.appID+".db";


    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";

    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";






    /**
     * Opening the writable database here makes SQLiteOpenHelper run onCreate on the first
     * construction, so both tables exist before any query method runs.
     */
    public DataBase(Context context) {
        super(context,DataBase_Name,null,1);
        this.getWritableDatabase(); // get or create database if it does not exist

    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // There is no primary key or unique constraint, so inserting the same key twice leaves two
        // rows and a lookup then reads whichever row the query returns first.
        String CREATE_APP_TABLE = " CREATE TABLE "+TableName_app+"("+Key_Column_appinfo_table+" TEXT,"+Value_Column_appinfo_table+" TEXT"+")";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = " CREATE TABLE "+videoTableName_app+"("+videoID_Column_videoTable_table+" INTEGER,"+videoName_Column_videoTable_table+" TEXT,"+videoTag_Column_videoTable_table+" TEXT,"+videoPath_Column_videoTable_table+" TEXT"+")";
        db.execSQL(CREATE_Video_TABLE);


    }

    /**
     * The version passed to the constructor is fixed at 1. If it is raised, every row in both
     * tables is dropped and recreated empty, not migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // drop older versions
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TableName_app);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+videoTableName_app);
        onCreate(sqLiteDatabase);
    }

    public String getValueFromAppInfoTable(String key){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = new String[]{Value_Column_appinfo_table};
        String[] selectionArgs = new String[]{key};
        Cursor cursor = db.query(TableName_app,col,Key_Column_appinfo_table+"=?",selectionArgs,null,null,null,null);
        cursor.moveToFirst();
        // A missing key yields "." rather than null, and DataBaseSystem relies on this to detect a
        // first run.
        String value = (cursor.getCount() == 0) ? "." : cursor.getString(0);
        cursor.close();
        return value;

    }
    public boolean insertRecordIntoAppInfoTable(String key,String _value){
        boolean success = false;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            // success becomes true whenever insert returns without throwing; the row id that
            // insert returns is not examined.
            db.insert(TableName_app, null, contentValues);
            success=true;
        } catch (Exception e) {

        }
        return success;
    }



    public boolean updateDataInAppTable(String key,String _value){

      boolean success = true;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String whereArgs[] = { key };
            // Only existing rows change. If no row has this key, nothing is written and true is
            // still returned.
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    public videoInfo getValueFromVideoTable(int _position){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = new String[]{videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Rows are sorted by ID from highest to lowest, so _position 0 is the highest ID. With the
        // 60 default rows, position 0 reads ID 59 and position 59 reads ID 0.
        Cursor cursor = db.query(videoTableName_app,col,null,null,null,null,videoID_Column_videoTable_table+" DESC",null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            cursor.close();
            // An empty table yields a placeholder with "." in each field instead of null.
            return new videoInfo(".",".",".");
        }
        // Callers keep _position between 0 and getVideoCountInDataBase() minus 1.
        cursor.moveToPosition(_position);
        videoInfo _videoInfo = new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        cursor.close();
        return _videoInfo;

    }
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo){
        boolean success = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);

            db.insert(videoTableName_app, null, contentValues);
            success=true;
        } catch (Exception e) {

        }
        return success;
    }

    /**
     * Counts the rows by running a full query on one column and reading the cursor size.
     */
    public int getVideoCountInDataBase(){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = new String[]{videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app,col,null,null,null,null,null,null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}
