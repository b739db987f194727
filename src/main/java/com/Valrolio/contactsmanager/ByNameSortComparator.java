/*
 * Orders contact row maps by their Name string, and is used to sort the full list loaded from the
 * database.
 */
package com.Valrolio.contactsmanager;

import java.util.Comparator;
import java.util.HashMap;

class ByNameSortComparator implements Comparator {

    final ContactsDatabase database;

    ByNameSortComparator(ContactsDatabase database) {
        this.database = database;
    }

    @Override
    public int compare(Object o1, Object o2) {

        HashMap karta1 = (HashMap) o1;
        HashMap karta2 = (HashMap) o2;

        String data1 = (String) karta1.get("Name");
        String data2 = (String) karta2.get("Name");

        // The comparison is case-sensitive, so uppercase comes first: "Bob" precedes "alice".
        return data1.compareTo(data2);
    }
}
