/*
 * Orders contact row maps by their Name string, and is used to sort the filtered search results.
 */
package com.Valrolio.contactsmanager;

import java.util.Comparator;
import java.util.HashMap;

class ByNameComparator implements Comparator {

    final ContactsDatabase database;

    ByNameComparator(ContactsDatabase database) {
        this.database = database;
    }

    @Override
    public int compare(Object o1, Object o2) {

        HashMap karta1 = (HashMap) o1;
        HashMap karta2 = (HashMap) o2;

        String data1 = (String) karta1.get("Name");
        String data2 = (String) karta2.get("Name");

        // String.compareTo compares char codes and is case-sensitive, so "Zoe" sorts before
        // "adam".
        return data1.compareTo(data2);
    }
}
