/*
 * Keeps a local history of calculations in one SQLite table. addValues inserts a date string, five
 * float inputs, two integer counts and two rounded doubles as one row, and readData reads every
 * row back as MyDataInfoDetails objects. The database file name and version are fixed in the
 * class, whatever the constructor is given. A version change drops the table and recreates it
 * empty. readData returns null instead of an empty list when no rows exist, so callers must check
 * for null.
 */
package com.rentenex.in.wmcals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static String Database_name ="MyCaly.db";
    private static int Database_version = 1;
    private static String Table_Name = "Caly_Table";

    /**
     * The name and version arguments are ignored and super always gets MyCaly.db at version 1,
     * which is why callers can pass null and 0.
     */
    public DatabaseHelper( Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, Database_name, factory, Database_version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These column names must match the keys used in addValues and in readData exactly,
        // because both look columns up by name.
        String query ="CREATE TABLE IF NOT EXISTS "+Table_Name+"(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "+
                "date VARCHAR, "+
                "num1 REAL, "+
                "num2 REAL, "+
                "num3 REAL, "+
                "num4 REAL, "+
                "num5 REAL, "+
                "rst1 INTEGER, "+
                "rst3 INTEGER, "+
                "roundoff REAL, "+
                "roundoff2 REAL)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading does not migrate: every stored row is dropped and onCreate builds an empty
        // table, so raising Database_version erases the local history.
        String query = "DROP TABLE IF EXISTS "+Table_Name;
        db.execSQL(query);
        onCreate(db);
    }

    /**
     * Returns true when the row is stored; false when insert reports failure by returning -1 or
     * an SQLException is thrown.
     */
    public boolean addValues(String date, float num1, float num2, float num3, float num4, float num5, int rst1, int rst3, double roundoff, double roundoff2){
        SQLiteDatabase sqLiteDatabase;
        try {
            // SQLiteException extends SQLException, so a failure to open the database is also
            // caught below and reported as false.
            sqLiteDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("date", date);
            contentValues.put("num1", num1);
            contentValues.put("num2", num2);
            contentValues.put("num3", num3);
            contentValues.put("num4", num4);
            contentValues.put("num5", num5);
            contentValues.put("rst1", rst1);
            contentValues.put("rst3", rst3);
            contentValues.put("roundoff", roundoff);
            contentValues.put("roundoff2", roundoff2);
            return sqLiteDatabase.insert(Table_Name,null, contentValues) != -1;
        }catch (SQLException e){
            e.printStackTrace();
            return false;
        }
    }

    public ArrayList<MyDataInfoDetails> readData(){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "SELECT * FROM "+Table_Name;
        Cursor cursor = sqLiteDatabase.rawQuery(query,null);
        ArrayList<MyDataInfoDetails> arrayList = new ArrayList<>();
        // An empty table takes the else branch, so readData yields null rather than an empty list.
        if (cursor!= null && cursor.getCount()>0){
            cursor.moveToFirst();
            do {
                // Each column index is looked up by name on every row, so the column order in the
                // CREATE statement does not matter here.
                String date = cursor.getString(cursor.getColumnIndex("date"));
                float num1 = cursor.getFloat(cursor.getColumnIndex("num1"));
                float num2 = cursor.getFloat(cursor.getColumnIndex("num2"));
                float num3 = cursor.getFloat(cursor.getColumnIndex("num3"));
                float num4 = cursor.getFloat(cursor.getColumnIndex("num4"));
                float num5 = cursor.getFloat(cursor.getColumnIndex("num5"));
                int rst1 = cursor.getInt(cursor.getColumnIndex("rst1"));
                int rst3 = cursor.getInt(cursor.getColumnIndex("rst3"));
                double roundoff = cursor.getDouble(cursor.getColumnIndex("roundoff"));
                double roundoff2 = cursor.getDouble(cursor.getColumnIndex("roundoff2"));

                MyDataInfoDetails myDataInfoDetails = new MyDataInfoDetails();

                myDataInfoDetails.setDate(date);
                myDataInfoDetails.setNum1(num1);
                myDataInfoDetails.setNum2(num2);
                myDataInfoDetails.setNum3(num3);
                myDataInfoDetails.setNum4(num4);
                myDataInfoDetails.setNum5(num5);
                myDataInfoDetails.setRst1(rst1);
                myDataInfoDetails.setRst3(rst3);
                myDataInfoDetails.setRoundoff(roundoff);
                myDataInfoDetails.setRoundoff2(roundoff2);

                arrayList.add(myDataInfoDetails);
            }while (cursor.moveToNext());
        }else {
            arrayList = null;
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }
}
