/*
 * Creates the TCon table on first open and recreates it on a version change. ContactsDatabase
 * reads these columns by position, so the column order here fixes indexes 0 to 9.
 */
package com.Valrolio.contactsmanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {


    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE TCon(" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "Name TEXT, " +
                "Code TEXT, " +
                "Mark TEXT, " +
                "Clr TEXT, " +
                "Clrr TEXT, " +
                "Clrg TEXT, " +
                "Clrb TEXT, " +
                "Noteset TEXT, " +
                "Note TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Dropping the table discards every stored contact before the empty table is rebuilt.
        db.execSQL("DROP TABLE TCon;");
        onCreate(db);
    }
}
