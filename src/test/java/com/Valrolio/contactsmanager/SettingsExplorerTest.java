/*
 * Covers the settings dialog behind the dialer button, the language picker, and the two file
 * explorers. The explorers export the contacts database to external storage, share or delete
 * exported files, and copy a chosen file back over the database. Setup registers the fake contacts
 * provider, starts the activity and links the device-style data folder to the app's real data
 * directory. explorer opens settings, taps an opener and builds the started activity from that
 * intent, while the manager activity stays around for toasts and reloads.
 */
package com.Valrolio.contactsmanager;

import static com.Valrolio.contactsmanager.BehindCheck.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Settings, language and the database explorers, behind the integrity check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsExplorerTest {

    private ContactsManager manager;
    /**
     * The external storage root that the explorers list and write to, and where tests place their
     * files.
     */
    private File storage;

    @Before
    public void startBehindCheck() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        manager = BehindCheck.start();
        storage = Environment.getExternalStorageDirectory();
        // The device's layout of the app's data folder, which the explorers copy the database in.
        Path link = new File(Environment.getDataDirectory(), "data/" + manager.getPackageName()).toPath();
        // The parent is created and any earlier link removed first, because createSymbolicLink
        // fails when the path already exists.
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, new File(manager.getApplicationInfo().dataDir).toPath());
    }

    private void openSettings() {
        // Granting storage first lets the dialer button open settings directly instead of asking
        // for the permission.
        shadowOf(manager.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        manager.dialerButton.performClick();
        assertTrue(manager.settingsDialog.isShowing());
    }

    /**
     * Opens settings, taps the given button, checks the dialog closed and the right class was
     * started, then builds that activity from the same intent so its extras arrive.
     */
    private <T extends Activity> T explorer(Class<T> type, int opener) {
        openSettings();
        manager.settingsDialog.findViewById(opener).performClick();
        assertFalse(manager.settingsDialog.isShowing());
        Intent started = shadowOf(manager).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).create().get();
    }

    /**
     * Each entry as "name type", for example "zeta.txt Size: 3" or "Backups Folder".
     */
    private List<String> entries(FileListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getEntry(i).getName() + " " + adapter.getEntry(i).getType());
        }
        return names;
    }

    /**
     * Resource id of the language button's background, which shows the flag of the current
     * language.
     */
    private int flag() {
        return shadowOf(manager.settingsLangButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void settingsOpenOnceStorageIsGrantedAndTheirButtonsWork() {
        // Without storage permission the dialer button asks for it with code 2; the grant callback
        // then opens settings, showing the English flag by default.
        manager.dialerButton.performClick();
        assertEquals(2, shadowOf(manager).getLastRequestedPermission().requestCode);
        manager.onRequestPermissionsResult(2, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
        assertTrue(manager.settingsDialog.isShowing());
        assertEquals(R.drawable.engx, flag());
        // settingsButton1 only closes settings.
        manager.settingsButton1.performClick();
        assertFalse(manager.settingsDialog.isShowing());

        openSettings();
        // settingsButton07 leaves settings for the manage dialog.
        manager.settingsButton07.performClick();
        assertFalse(manager.settingsDialog.isShowing());
        assertTrue(manager.manageDialog.isShowing());

        // settingsButton05 imports from device contacts, so Ann is put in the fake provider first.
        PhoneContacts.add("1", "Ann", "555");
        openSettings();
        manager.settingsButton05.performClick();
        assertFalse(manager.settingsDialog.isShowing());
        assertEquals("Ann", ((Map) manager.contactsList.getItemAtPosition(0)).get("Name"));
    }

    @Test
    public void pickedLanguageIsSavedAppliedAndReadBackByANewStart() {
        // Picking French saves lang 2, shows the confirmation toast, switches the flag and changes
        // captions such as nameCaption to French.
        openSettings();
        manager.settingsLangButton.performClick();
        manager.langFrenchButton.performClick();
        // applyLanguage runs checkAppHash again, which starts another app-hash timer.
        manager.stopRefreshTimer();
        assertFalse(manager.langPickDialog.isShowing());
        assertEquals(2, manager.getSharedPreferences("com.Valrolio.contactsmanager", 0).getInt("lang", 0));
        assertEquals(manager.getString(R.string.lngselfr), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.frax, flag());
        assertEquals("Nom", manager.nameCaption);

        // After Italian is picked, a fresh activity reads the saved choice, so its manage dialog
        // caption and delete text come out in Italian.
        manager.settingsLangButton.performClick();
        manager.langItalianButton.performClick();
        manager.stopRefreshTimer();
        ContactsManager restarted = BehindCheck.start();
        restarted.manageButton.performClick();
        assertEquals("Nome", ((TextView) restarted.manageDialog.findViewById(R.id.textView1)).getText().toString());
        assertEquals(manager.getString(R.string.delconfit), restarted.deleteConfirmText);
    }

    @Test
    public void exportListsTheFolderAndWritesACopyOfTheDatabase() throws Exception {
        // Ann is stored first so the database file exists and has content to export.
        store(manager, "Ann", "555");
        // Folders list before files, and files are listed by name with their sizes in bytes:
        // zeta.txt was written with 3 bytes.
        new File(storage, "Backups").mkdir();
        Files.write(new File(storage, "zeta.txt").toPath(), new byte[] {1, 2, 3});
        new File(storage, "alpha.cmng").createNewFile();
        ExplorerExport export = explorer(ExplorerExport.class, R.id.Button02);
        assertEquals(List.of("Backups Folder", "alpha.cmng Size: 0", "zeta.txt Size: 3"), entries(export.adapter));

        // Entering Backups at row 0 puts a ParentDirectory entry at the top.
        export.fileList.performItemClick(null, 0, 0);
        assertEquals("/ ParentDirectory", entries(export.adapter).get(0));
        export.fileNameInput.setText("mine");
        // Export writes the database bytes to the typed name plus .cmng in the open folder,
        // toasts, and returns the list to the storage root, where Backups is first again.
        export.exportButton.performClick();
        byte[] database = Files.readAllBytes(manager.getDatabasePath("ContactsManager.db").toPath());
        assertArrayEquals(database, Files.readAllBytes(new File(storage, "Backups/mine.cmng").toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(ContactsManager.saveTextMsg));
        assertEquals("Backups Folder", entries(export.adapter).get(0));

        // An empty name falls back to contactsmanager.cmng, written in the storage root.
        export.fileNameInput.setText("");
        export.exportButton.performClick();
        assertArrayEquals(database, Files.readAllBytes(new File(storage, "contactsmanager.cmng").toPath()));
    }

    @Test
    public void anExportedFileCanBeSharedOrDeletedAndNoOtherFile() throws Exception {
        File exported = new File(storage, "home.cmng");
        exported.createNewFile();
        new File(storage, "notes.txt").createNewFile();
        ExplorerExport export = explorer(ExplorerExport.class, R.id.Button02);
        // notes.txt at row 1 is not an exported file: the name turns red, and delete and share
        // stay disabled.
        export.fileList.performItemClick(null, 1, 1);
        assertEquals(Color.RED, export.fileNameInput.getCurrentTextColor());
        assertFalse(export.okButton.isEnabled() || export.shareButton.isEnabled());

        // home.cmng at row 0 shows without its extension and enables both buttons.
        export.fileList.performItemClick(null, 0, 0);
        assertEquals("home", export.fileNameInput.getText().toString());
        assertTrue(export.okButton.isEnabled() && export.shareButton.isEnabled());
        export.shareButton.performClick();
        Intent chooser = shadowOf(export).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("file://" + exported), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete asks first; confirming removes the file, refreshes the list and shows the deleted
        // toast.
        export.okButton.performClick();
        assertTrue(export.confirmDialog.isShowing());
        export.confirmButton.performClick();
        assertFalse(exported.exists());
        assertEquals(List.of("notes.txt Size: 0"), entries(export.adapter));
        assertEquals(ContactsManager.fileDeletedMsg, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherFileWithAShortNameShowsWhole() throws Exception {
        // a.db is not a .cmng file and is shorter than the five-character extension, yet it must
        // show whole and in red.
        new File(storage, "a.db").createNewFile();
        ExplorerExport export = explorer(ExplorerExport.class, R.id.Button02);
        export.fileList.performItemClick(null, 0, 0);
        assertEquals("a.db", export.fileNameInput.getText().toString());
        assertEquals(Color.RED, export.fileNameInput.getCurrentTextColor());
    }

    @Test
    public void importCopiesTheChosenFileOverTheDatabase() throws Exception {
        // The backup holds only Ann and Bob is stored after it, so a successful import must drop
        // Bob.
        store(manager, "Ann", "555");
        Files.copy(manager.getDatabasePath("ContactsManager.db").toPath(), new File(storage, "backup.cmng").toPath());
        new File(storage, "other.txt").createNewFile();
        store(manager, "Bob", "777");
        ExplorerImport explorer = explorer(ExplorerImport.class, R.id.Button03);
        // other.txt at row 1 is refused in red with import disabled; backup.cmng at row 0 shows
        // its full path and enables import.
        explorer.fileList.performItemClick(null, 1, 1);
        assertEquals(Color.RED, explorer.messageView.getCurrentTextColor());
        assertFalse(explorer.importButton.isEnabled());

        explorer.fileList.performItemClick(null, 0, 0);
        assertEquals(storage + "/backup.cmng", explorer.messageView.getText().toString());
        assertTrue(explorer.importButton.isEnabled());
        // Import toasts and finishes the explorer; the main list is then reloaded by hand to check
        // that only Ann remains.
        explorer.importButton.performClick();
        assertEquals(ContactsManager.importMsg, ShadowToast.getTextOfLatestToast());
        assertTrue(explorer.isFinishing());
        manager.loadContacts(manager.contactsList);
        assertEquals(1, manager.contactsList.getAdapter().getCount());
        assertEquals("Ann", ((Map) manager.contactsList.getItemAtPosition(0)).get("Name"));
    }
}
