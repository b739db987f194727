package com.Valrolio.contactsmanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Builds ContactsManager as the app does. Its create() ends in verifyIntegrity; the jobs' tests
 * begin behind that check, from the activity that it left, doing what onCreate and onStart do
 * after loadPreferences.
 */
final class BehindCheck {

    private BehindCheck() {
    }

    static void assertFromVerifyIntegrity(Throwable end) {
        assertNotNull("the start did not end", end);
        boolean fromCheck = false;
        for (StackTraceElement e : end.getStackTrace()) {
            fromCheck |= e.getMethodName().equals("verifyIntegrity");
        }
        assertTrue("ended elsewhere: " + end, end instanceof NullPointerException && fromCheck);
    }

    /** ContactsManager's create() as the app runs it, which ends in verifyIntegrity; the app-hash timer is stopped. */
    static ContactsManager createEndingInCheck(Intent intent) {
        ActivityController<ContactsManager> controller = Robolectric.buildActivity(ContactsManager.class, intent);
        Throwable end = null;
        try {
            controller.create();
        } catch (RuntimeException e) {
            end = e;
        }
        assertFromVerifyIntegrity(end);
        ContactsManager manager = controller.get();
        manager.stopRefreshTimer();
        return manager;
    }

    static ContactsManager start() {
        ContactsManager manager = createEndingInCheck(null);
        manager.callButton.setEnabled(false);
        manager.searchEdit.addTextChangedListener(new SearchTextWatcher(manager));
        manager.contactsList.setOnItemLongClickListener(new ContactLongClickListener(manager));
        manager.contactsList.setOnItemClickListener(new ContactItemClickListener(manager));
        manager.callButton.setOnTouchListener(new CallButtonTouchListener(manager));
        manager.dialerButton.setOnClickListener(new StoragePermissionClickListener(manager));
        manager.manageButton.setOnClickListener(new ManageClickListener(manager));
        manager.loadContacts(manager.contactsList);
        return manager;
    }

    /** Stores a contact as the app's own rows hold it, and reloads the list. */
    static void store(ContactsManager manager, String name, String code, String mark, String clr, String red,
            String green, String blue, String noteset, String note) {
        manager.contactDb.open();
        manager.contactDb.insert(new ContactRecord(name, code, mark, clr, red, green, blue, noteset, note));
        manager.loadContacts(manager.contactsList);
    }

    static void store(ContactsManager manager, String name, String code) {
        store(manager, name, code, "false", "false", "0", "0", "0", "false", "Rien^");
    }

    /** The row view that the list's adapter binds at this position. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** A finger pressed and released on the view, as the framework hands it on. */
    static void touch(View view) {
        touchAt(view, 1, 1);
    }

    static void touchAt(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
