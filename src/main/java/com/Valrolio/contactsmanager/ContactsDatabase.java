/*
 * Wraps the SQLite table TCon. Single-row insert, update, delete and lookup go through the
 * connection opened by open(). loadAll and searchByPrefix instead open a readable connection
 * themselves, copy the rows into reused lists of string maps keyed by column name, sort them by
 * Name and close the connection. Callers read their results from records and filteredRecords.
 * Because both list methods close the connection, open() must be called again before any
 * single-row call that follows them.
 */
package com.Valrolio.contactsmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ContactsDatabase {
    /**
     * Map built for the most recent row read by loadAll; it is also loadAll's return value.
     */
    HashMap map;
    ArrayList records;
    /**
     * Rows matched by the latest searchByPrefix call; the list is cleared at the start of each
     * call.
     */
    ArrayList filteredRecords;
    HashMap lastFiltered;
    private DatabaseHelper helper;


    public ContactsDatabase(Context context) {
        this.records = new ArrayList();
        this.filteredRecords = new ArrayList();
        this.helper = new DatabaseHelper(context, "ContactsManager.db", null, 1);
    }

    private SQLiteDatabase database;

    /**
     * Reads only the first row, by column index in TCon schema order, and closes the cursor on
     * both paths. An empty result gives null.
     */
    private ContactRecord toEntry(Cursor c) {
        if (c.getCount() == 0) {
            c.close();
            return null;
        }
        c.moveToFirst();
        ContactRecord entry = new ContactRecord();
        entry.setId(c.getInt(0));
        entry.setName(c.getString(1));
        entry.setCode(c.getString(2));
        entry.setMark(c.getString(3));
        entry.setClr(c.getString(4));
        entry.setRed(c.getString(5));
        entry.setGreen(c.getString(6));
        entry.setBlue(c.getString(7));
        entry.setNoteset(c.getString(8));
        entry.setNote(c.getString(9));
        c.close();
        return entry;
    }

    /**
     * Returns how many rows were removed, which is 0 when no row has that ID.
     */
    public int deleteById(int id) {
        return this.database.delete("TCon", "ID = " + id, null);
    }

    /**
     * ID is not put, so SQLite assigns it. SQLiteDatabase.insert returns the new row ID, or -1 on
     * error.
     */
    public long insert(ContactRecord entry) {
        ContentValues cv = new ContentValues();
        cv.put("Name", entry.getName());
        cv.put("Code", entry.getCode());
        cv.put("Mark", entry.getMark());
        cv.put("Clr", entry.getClr());
        cv.put("Clrr", entry.getRed());
        cv.put("Clrg", entry.getGreen());
        cv.put("Clrb", entry.getBlue());
        cv.put("Noteset", entry.getNoteset());
        cv.put("Note", entry.getNote());
        return this.database.insert("TCon", null, cv);
    }

    public ContactRecord findByName(String name) {
        // LIKE without wildcards matches the whole name, case-insensitively for ASCII in SQLite,
        // so "anna" finds "Anna". A % or _ inside name acts as a wildcard. Only the first match is
        // returned.
        return toEntry(this.database.query("TCon", new String[]{"ID", "Name", "Code", "Mark", "Clr", "Clrr", "Clrg", "Clrb", "Noteset", "Note"}, "Name LIKE ?", new String[]{String.valueOf(name)}, null, null, null));
    }

    public void open() {
        this.database = this.helper.getWritableDatabase();
    }

    public int update(ContactRecord entry) {
        ContentValues cv = new ContentValues();

        cv.put("Name", entry.getName());
        cv.put("Code", entry.getCode());
        cv.put("Mark", entry.getMark());
        cv.put("Clr", entry.getClr());
        cv.put("Clrr", entry.getRed());
        cv.put("Clrg", entry.getGreen());
        cv.put("Clrb", entry.getBlue());
        cv.put("Noteset", entry.getNoteset());
        cv.put("Note", entry.getNote());
        // The row is chosen by the entry's ID. The return is the count of changed rows, 0 if that
        // ID is absent.
        return this.database.update("TCon", cv, "ID = " + entry.getId(), null);
    }

    public HashMap loadAll() {
        this.database = this.helper.getReadableDatabase();
        this.records.clear();
        Cursor cursor = this.database.rawQuery("SELECT  * FROM TCon", null);
        if (cursor.moveToFirst()) {
            do {
                this.map = new HashMap();
                this.map.put("Id", cursor.getString(0));
                this.map.put("Name", cursor.getString(1));
                this.map.put("Code", cursor.getString(2));
                this.map.put("Mark", cursor.getString(3));
                this.map.put("Clr", cursor.getString(4));
                this.map.put("Clrr", cursor.getString(5));
                this.map.put("Clrg", cursor.getString(6));
                this.map.put("Clrb", cursor.getString(7));
                this.map.put("Noteset", cursor.getString(8));
                this.map.put("Note", cursor.getString(9));
                this.records.add(this.map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        this.database.close();
        Collections.sort(this.records, new ByNameSortComparator(this));

        // Returns the last row's map, not the list. With an empty table, the map from the previous
        // call stays.
        return this.map;
    }


    public HashMap searchByPrefix(String prefix) {
        this.database = this.helper.getReadableDatabase();
        this.filteredRecords.clear();
        Cursor cursor = this.database.rawQuery("SELECT  * FROM TCon", null);
        if (cursor.moveToFirst()) {
            do {
                // A new map is created for every row, even for a row that will not match.
                this.lastFiltered = new HashMap();
                // startsWith is case-sensitive: prefix "Jo" matches Name "John" but not "john".
                if (cursor.getString(1).startsWith(prefix)) {
                    this.lastFiltered.put("Id", cursor.getString(0));
                    this.lastFiltered.put("Name", cursor.getString(1));
                    this.lastFiltered.put("Code", cursor.getString(2));
                    this.lastFiltered.put("Mark", cursor.getString(3));
                    this.lastFiltered.put("Clr", cursor.getString(4));
                    this.lastFiltered.put("Clrr", cursor.getString(5));
                    this.lastFiltered.put("Clrg", cursor.getString(6));
                    this.lastFiltered.put("Clrb", cursor.getString(7));
                    this.lastFiltered.put("Noteset", cursor.getString(8));
                    this.lastFiltered.put("Note", cursor.getString(9));
                    this.filteredRecords.add(this.lastFiltered);
                } else {
                    // Code is tested only when Name fails, so a row that matches on both is added
                    // once.
                    if (cursor.getString(2).startsWith(prefix)) {
                        this.lastFiltered.put("Id", cursor.getString(0));
                        this.lastFiltered.put("Name", cursor.getString(1));
                        this.lastFiltered.put("Code", cursor.getString(2));
                        this.lastFiltered.put("Mark", cursor.getString(3));
                        this.lastFiltered.put("Clr", cursor.getString(4));
                        this.lastFiltered.put("Clrr", cursor.getString(5));
                        this.lastFiltered.put("Clrg", cursor.getString(6));
                        this.lastFiltered.put("Clrb", cursor.getString(7));
                        this.lastFiltered.put("Noteset", cursor.getString(8));
                        this.lastFiltered.put("Note", cursor.getString(9));
                        this.filteredRecords.add(this.lastFiltered);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        this.database.close();

        Collections.sort(this.filteredRecords, new ByNameComparator(this));

        // Returns the map made for the last row read, which is empty when that row did not match.
        return this.lastFiltered;
    }
}
