package com.Valrolio.contactsmanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's contacts provider, which the host has not: it answers Contacts.CONTENT_URI and
 * Phone.CONTENT_URI (with its "contact_id = ?" selection) from the rows a test adds.
 */
public class PhoneContacts extends ContentProvider {

    static final List<String[]> ROWS = new ArrayList<>();

    /** A contact with its id, name and number; a null number means it has none. */
    static void add(String id, String name, String number) {
        ROWS.add(new String[] {id, name, number});
    }

    @Override
    public boolean onCreate() {
        ROWS.clear();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean phones = uri.equals(Phone.CONTENT_URI);
        MatrixCursor cursor = phones
                ? new MatrixCursor(new String[] {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER})
                : new MatrixCursor(new String[] {Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
        for (String[] row : ROWS) {
            if (!phones) {
                cursor.addRow(new Object[] {row[0], row[1], row[2] == null ? "0" : "1"});
            } else if (row[2] != null && (selection == null || row[0].equals(args[0]))) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
