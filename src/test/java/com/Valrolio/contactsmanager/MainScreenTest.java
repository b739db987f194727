/*
 * Drives the main contacts screen under Robolectric and checks it through the activity's public
 * fields. It covers importing from a fake device contacts provider, the sorted list and its row
 * views, prefix search, selecting and calling a contact, and the manage dialog's save, new and
 * delete flows. Each test gets a fresh activity from BehindCheck.start after the fake provider is
 * registered under the contacts authority, so importContacts reads whatever PhoneContacts.add put
 * in. Contacts are put in with store, rows are probed with row and touch, and list contents are
 * read back as maps by key.
 */
package com.Valrolio.contactsmanager;

import static com.Valrolio.contactsmanager.BehindCheck.row;
import static com.Valrolio.contactsmanager.BehindCheck.store;
import static com.Valrolio.contactsmanager.BehindCheck.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The main screen's jobs, behind the integrity check: import, list, search, select, call, manage. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The activity under test; it is rebuilt before every test, so list contents and open dialogs
     * never carry over.
     */
    private ContactsManager manager;

    @Before
    public void startBehindCheck() {
        // Registering the fake provider before the activity starts sends the activity's contacts
        // queries to PhoneContacts, whose onCreate also clears rows left by an earlier test.
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        manager = BehindCheck.start();
    }

    /**
     * Reads one field from every row the adapter currently shows, in adapter order, so the result
     * follows the active search filter; each item is cast to a Map keyed by names such as Name,
     * Code, Clr or Note.
     */
    private List<String> listed(String key) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < manager.contactsList.getAdapter().getCount(); i++) {
            values.add((String) ((Map) manager.contactsList.getItemAtPosition(i)).get(key));
        }
        return values;
    }

    /**
     * Passes a null view and the position as both position and id, so the item click listener has
     * only the row index to go on.
     */
    private void select(int position) {
        manager.contactsList.performItemClick(null, position, position);
    }

    @Test
    public void importKeepsNumberedContactsCleanedAndSkipsStoredNames() {
        // Bob is already stored with 111, so the imported Bob with 222 must be skipped by name,
        // neither added nor overwriting the stored code.
        store(manager, "Bob", "111");
        // The comma and hyphen in the name and the spaces, brackets and dash in the number are
        // expected to go: this row should list as "Lee Ann Marie" with "+15550102", keeping the
        // plus.
        PhoneContacts.add("1", "Lee, Ann-Marie", "+1 (555) 010-2");
        // A null number makes the fake provider report HAS_PHONE_NUMBER as 0 and return no phone
        // row, so this contact must not be listed.
        PhoneContacts.add("2", "No Number", null);
        PhoneContacts.add("3", "Bob", "222");
        // Star and hash must survive cleaning, so "*100#" lists unchanged.
        PhoneContacts.add("4", "Balance", "*100#");
        manager.importContacts();
        // The list is sorted by name, so the last stored contact, Balance, comes first.
        assertEquals(List.of("Balance", "Bob", "Lee Ann Marie"), listed("Name"));
        assertEquals(List.of("*100#", "111", "+15550102"), listed("Code"));
        // Index 2 is the imported Lee Ann Marie: a freshly imported contact gets colour flag
        // "false" and the note placeholder "Rien^".
        assertEquals(List.of("false", "Rien^"), List.of(listed("Clr").get(2), listed("Note").get(2)));
    }

    @Test
    public void missingContactsPermissionIsAskedForOrExplainedFirst() {
        // With no rationale flag set, the permission is requested straight away with request code
        // 1.
        manager.requestContactsPermission();
        assertEquals(1, shadowOf(manager).getLastRequestedPermission().requestCode);

        // Once a rationale is due, an explanation dialog comes first, and the request is made only
        // after it is dismissed and the main looper has run.
        shadowOf(manager.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        manager.requestContactsPermission();
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(explanation.isShowing());
        explanation.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(manager).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void grantedContactsPermissionImportsAndEndsTheFirstRun() {
        // A denial (-1, PERMISSION_DENIED) must import nothing even though a contact is waiting.
        // The grant (0, PERMISSION_GRANTED) then imports it, sets the frstrun preference to false
        // and shows the help toast.
        PhoneContacts.add("1", "Ann", "555");
        String[] asked = {Manifest.permission.READ_CONTACTS};
        manager.onRequestPermissionsResult(1, asked, new int[] {-1});
        assertEquals(0, manager.contactsList.getAdapter().getCount());

        manager.onRequestPermissionsResult(1, asked, new int[] {0});
        assertEquals(List.of("Ann"), listed("Name"));
        assertFalse(manager.getSharedPreferences("com.Valrolio.contactsmanager", 0).getBoolean("frstrun", true));
        assertEquals(manager.getString(R.string.help), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsListSortedWithSwatchNoteIconAndMark() {
        // Amy's extra values give a red swatch (255, 0, 0), the note icon and the selected row
        // background. Zed, stored with only a name and code, gets a transparent swatch, no icon
        // and the plain background.
        store(manager, "Zed", "1");
        store(manager, "Amy", "2", "true", "true", "255", "0", "0", "true", "call back");
        // Amy is at position 0 although she was stored second, because rows are sorted by name.
        View amy = row(manager.contactsList, 0);
        View zed = row(manager.contactsList, 1);
        assertEquals("Amy", ((TextView) amy.findViewById(R.id.TextView02)).getText().toString());
        assertEquals("2", ((TextView) amy.findViewById(R.id.strcopy)).getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) amy.findViewById(R.id.ImageView03).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) zed.findViewById(R.id.ImageView03).getBackground()).getColor());
        assertEquals(R.drawable.note, shadowOf(((ImageView) amy.findViewById(R.id.ImageView02)).getDrawable()).getCreatedFromResId());
        assertNull(((ImageView) zed.findViewById(R.id.ImageView02)).getDrawable());
        assertEquals(R.drawable.backlstvsel, shadowOf(((LinearLayout) amy.findViewById(R.id.laybak2)).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.backlstv, shadowOf(((LinearLayout) zed.findViewById(R.id.laybak2)).getBackground()).getCreatedFromResId());

        // Touching the note icon shows that contact's note as a toast.
        touch(amy.findViewById(R.id.ImageView02));
        assertEquals("call back", ShadowToast.getTextOfLatestToast());

        // At a phone's size the banner keeps its height and the list gets the room to show its rows.
        View screen = manager.findViewById(android.R.id.content);
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        // Both stored rows must be laid out as children of the list.
        assertTrue(manager.contactsList.getHeight() > 0);
        assertEquals(2, manager.contactsList.getChildCount());
    }

    @Test
    public void searchKeepsRowsWhoseNameOrCodeStartsWithTheText() {
        store(manager, "Anna", "555");
        store(manager, "Bob", "*123#");
        store(manager, "Carl", "777");
        // "*1" matches Bob only through his code *123#, and "An" matches Anna by her name; an
        // empty text brings every row back in sorted order.
        manager.searchEdit.setText("*1");
        assertEquals(List.of("Bob"), listed("Name"));
        manager.searchEdit.setText("An");
        assertEquals(List.of("Anna"), listed("Name"));
        manager.searchEdit.setText("");
        assertEquals(List.of("Anna", "Bob", "Carl"), listed("Name"));
    }

    @Test
    public void selectedContactIsCalledOnceCallPhoneIsGranted() {
        // Selecting row 0 puts the name in the info text and the code in the status text, and
        // enables the call button.
        store(manager, "Bank", "*123#");
        select(0);
        assertEquals("Bank", manager.infoText.getText().toString());
        assertEquals("*123#", manager.statusText.getText().toString());
        assertTrue(manager.callButton.isEnabled());

        // Without CALL_PHONE, a tap only requests it with code 0: any activity started so far must
        // not be a call, and nothing may follow it.
        touch(manager.callButton);
        assertEquals(0, shadowOf(manager).getLastRequestedPermission().requestCode);
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(manager).getNextStartedActivity().getAction()));
        assertNull(shadowOf(manager).getNextStartedActivity());

        // The grant callback for code 0 places the pending call at once; the hash in *123# is
        // percent-encoded as %23 in the tel URI, while the star stays as it is.
        manager.onRequestPermissionsResult(0, new String[] {Manifest.permission.CALL_PHONE}, new int[] {0});
        Intent call = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*123%23", call.getDataString());

        // Once the permission is actually held, a tap calls directly without a request.
        shadowOf(manager.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        touch(manager.callButton);
        assertEquals("tel:*123%23", shadowOf(manager).getNextStartedActivity().getDataString());
    }

    /**
     * Fills both fields of the open manage dialog and presses its save button.
     */
    private void manageSave(String name, String code) {
        manager.editName.setText(name);
        manager.editCode.setText(code);
        manager.manageButton2.performClick();
    }

    @Test
    public void manageSaveUpdatesTheSelectedContactOrAddsANewOne() {
        // Saving under the selected contact's own name updates it in place: the code becomes 999,
        // while the colour flag, the colour value 255 and the note "hi" are kept.
        store(manager, "Anna", "555", "true", "true", "0", "0", "255", "true", "hi");
        select(0);
        manager.manageButton.performClick();
        assertTrue(manager.manageDialog.isShowing());
        assertEquals("Anna", manager.editName.getText().toString());
        manageSave("Anna", "999");
        assertEquals(manager.updatedLabel, ShadowToast.getTextOfLatestToast());
        assertFalse(manager.manageDialog.isShowing());
        assertEquals(List.of("999"), listed("Code"));
        assertEquals(List.of("true", "255", "hi"), List.of(listed("Clr").get(0), listed("Clrb").get(0), listed("Note").get(0)));

        manager.manageButton.performClick();
        // Zoe is not a stored name, so the same button adds her with default colour, mark and note
        // values, and she sorts after Anna.
        manageSave("Zoe", "123");
        assertEquals(manager.addedMsg, ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Anna", "Zoe"), listed("Name"));
        assertEquals("Zoe", ((TextView) row(manager.contactsList, 1).findViewById(R.id.TextView02)).getText().toString());
        assertEquals(List.of("false", "0", "false", "Rien^"),
                List.of(listed("Clr").get(1), listed("Clrr").get(1), listed("Noteset").get(1), listed("Note").get(1)));
    }

    @Test
    public void manageSaveOfAStoredNameAfterNewUpdatesThatContact() {
        // Bob is selected, but New blanks the form. Saving as Anna then matches the stored Anna by
        // name and updates her instead of adding a duplicate, keeping her colour value and note.
        store(manager, "Anna", "555", "true", "true", "0", "0", "255", "true", "hi");
        store(manager, "Bob", "777");
        select(1);
        manager.manageButton.performClick();
        manager.manageButton3.performClick();
        manageSave("Anna", "999");
        assertEquals(List.of("999", "777"), listed("Code"));
        assertEquals(List.of("255", "hi"), List.of(listed("Clrb").get(0), listed("Note").get(0)));
    }

    @Test
    public void manageSaveWithAnEmptyFieldStoresNothing() {
        // An empty name, and then an empty code, each bring the fill-in toast and move focus to
        // the empty field; the dialog stays open and nothing is stored.
        manager.manageButton.performClick();
        manageSave("", "123");
        assertEquals(manager.fillInMsg, ShadowToast.getTextOfLatestToast());
        assertTrue(manager.editName.hasFocus());
        manageSave("Zoe", "");
        assertTrue(manager.editCode.hasFocus());
        assertTrue(manager.manageDialog.isShowing());
        assertEquals(0, manager.contactsList.getAdapter().getCount());
    }

    @Test
    public void manageDeletesTheTappedContactOnlyWhenConfirmedAndNewBlanksTheForm() {
        // Two contacts share the name Anna, so deletion must follow the tapped row, position 1
        // with 777, and not the name.
        store(manager, "Anna", "555");
        store(manager, "Anna", "777");
        select(1);
        manager.manageButton.performClick();
        // manageButton1 closes the dialog without changing any row.
        manager.manageButton1.performClick();
        assertFalse(manager.manageDialog.isShowing());
        assertEquals(List.of("555", "777"), listed("Code"));

        manager.manageButton.performClick();
        // The delete button opens a confirmation. Cancelling closes only that dialog and keeps
        // both rows.
        manager.manageButton0.performClick();
        assertEquals(manager.deleteConfirmText, manager.deleteMessageText.getText().toString());
        manager.deleteCancelButton.performClick();
        assertFalse(manager.deleteDialog.isShowing());
        assertEquals(List.of("555", "777"), listed("Code"));
        manager.manageButton0.performClick();
        // Confirming removes the 777 row and closes the manage dialog as well.
        manager.deleteOkButton.performClick();
        assertEquals(List.of("555"), listed("Code"));
        assertFalse(manager.manageDialog.isShowing());

        manager.manageButton.performClick();
        // New empties both fields, disables delete and resets contactId to 0, so a later save adds
        // rather than updates.
        manager.manageButton3.performClick();
        assertEquals("", manager.editName.getText().toString() + manager.editCode.getText());
        assertFalse(manager.manageButton0.isEnabled());
        assertEquals(0, manager.contactId);
    }
}
