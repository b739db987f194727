/*
 * Exercises the dialog that a long press on a list row opens. The dialog shows the contact's name,
 * code, note, mark and colour flag. Its controls flip the mark, pick a colour from swatches or
 * from a hue bar and saturation square, save or discard edits, and copy, share or text the
 * contact. Before each test Amy is stored marked and coloured with the placeholder note, and Bob
 * unmarked, uncoloured and with the note "hi". Long presses call the list's listener directly by
 * position, so they act on the rows of the current, possibly filtered, adapter.
 */
package com.Valrolio.contactsmanager;

import static com.Valrolio.contactsmanager.BehindCheck.row;
import static com.Valrolio.contactsmanager.BehindCheck.store;
import static com.Valrolio.contactsmanager.BehindCheck.touch;
import static com.Valrolio.contactsmanager.BehindCheck.touchAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The note dialog's jobs, behind the integrity check: mark, note, colour, copy, share, SMS. */
@RunWith(RobolectricTestRunner.class)
public class NoteDialogTest {

    /**
     * Rebuilt before each test together with the two stored contacts.
     */
    private ContactsManager manager;

    @Before
    public void startBehindCheck() {
        manager = BehindCheck.start();
        store(manager, "Amy", "555", "true", "true", "0", "0", "255", "false", "Rien^");
        store(manager, "Bob", "*123#", "false", "false", "0", "0", "0", "true", "hi");
    }

    /**
     * Calls the long-click listener directly with a null view, so the dialog must find the contact
     * from the position alone.
     */
    private void longPress(int position) {
        manager.contactsList.getOnItemLongClickListener().onItemLongClick(manager.contactsList, null, position, position);
    }

    /**
     * The row map at a position of the current, possibly filtered, adapter.
     */
    private Map stored(int position) {
        return (Map) manager.contactsList.getItemAtPosition(position);
    }

    /**
     * Reads a solid colour; the cast throws ClassCastException if the background is not a
     * ColorDrawable.
     */
    private int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * The resource id the mark image's current drawable was made from, which tells markok from
     * markno.
     */
    private int markImage() {
        return shadowOf(manager.markImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void longPressShowsTheContactsNoteMarkAndColourFlag() {
        // Amy's placeholder note shows as an empty field, and her colour flag keeps the colour row
        // visible.
        longPress(0);
        assertTrue(manager.noteDialog.isShowing());
        assertEquals("Amy", manager.nameText.getText().toString());
        assertEquals("555", manager.codeText.getText().toString());
        assertEquals("", manager.noteEdit.getText().toString());
        assertEquals(manager.selectYesText, manager.markStatusText.getText().toString());
        assertEquals(manager.colorYesText, manager.colorCheck.getText().toString());
        assertEquals(View.VISIBLE, manager.colorRow.getVisibility());

        manager.noteCloseButton.performClick();
        // Bob's real note shows as written, and he is neither marked nor coloured.
        longPress(1);
        assertEquals("hi", manager.noteEdit.getText().toString());
        assertEquals(manager.notSelectedText, manager.markStatusText.getText().toString());
        assertEquals(manager.noColorText, manager.colorCheck.getText().toString());
    }

    @Test
    public void touchingTheMarkFlipsItEachTime() {
        longPress(0);
        // The image and the status text are both touch targets for the same toggle, so two touches
        // bring Amy back to marked.
        touch(manager.markImage);
        assertEquals(manager.notSelectedText, manager.markStatusText.getText().toString());
        assertEquals(R.drawable.markno, markImage());
        assertFalse(manager.markOk);
        touch(manager.markStatusText);
        assertEquals(manager.selectYesText, manager.markStatusText.getText().toString());
        assertEquals(R.drawable.markok, markImage());
        assertTrue(manager.markOk);
    }

    @Test
    public void saveWritesMarkColourAndNoteWhileResetAndCloseWriteNothing() {
        // With the search at "B" only Bob is listed, so position 0 is Bob, and the filter must
        // still hold, with one row, after saving.
        manager.searchEdit.setText("B");
        longPress(0);
        manager.noteEdit.setText("call back");
        // Bob starts unmarked, so one touch marks him before the save.
        touch(manager.markImage);
        manager.colorCheck.setChecked(true);
        manager.noteSaveButton.performClick();
        assertFalse(manager.noteDialog.isShowing());
        assertEquals(1, manager.contactsList.getAdapter().getCount());
        assertEquals("true|true|call back", stored(0).get("Mark") + "|" + stored(0).get("Noteset") + "|" + stored(0).get("Note"));

        longPress(0);
        // noteCopyButton only empties the field; neither it nor Close writes anything, so the
        // stored note stays "call back".
        manager.noteCopyButton.performClick();
        assertEquals("", manager.noteEdit.getText().toString());
        assertEquals("call back", stored(0).get("Note"));
        manager.noteCloseButton.performClick();
        assertEquals("call back", stored(0).get("Note"));

        longPress(0);
        // An emptied note is saved as Noteset "false" with the placeholder note, not as an empty
        // string.
        manager.noteEdit.setText("");
        manager.noteSaveButton.performClick();
        assertEquals("false|Rien^", stored(0).get("Noteset") + "|" + stored(0).get("Note"));
    }

    @Test
    public void saveWritesToTheLongPressedContactWhenAnotherHasTheSameName() {
        // A second Bob lists after the first, at position 2, so the save must follow the
        // long-pressed row: the first Bob keeps "hi" and the new one gets "mine".
        store(manager, "Bob", "777");
        longPress(2);
        manager.noteEdit.setText("mine");
        manager.noteSaveButton.performClick();
        assertEquals("*123#|hi|777|mine", stored(1).get("Code") + "|" + stored(1).get("Note") + "|" + stored(2).get("Code") + "|" + stored(2).get("Note"));
    }

    @Test
    public void colourRowAndSwatchesPickTheColourThatSaveShowsInTheList() {
        // Checking the colour box on Bob shows the colour row.
        longPress(1);
        manager.colorCheck.setChecked(true);
        assertEquals(View.VISIBLE, manager.colorRow.getVisibility());
        int[] swatches = {R.id.layred, R.id.laygreen, R.id.laybleu, R.id.layyelow, R.id.laycyan, R.id.laymagenta};
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        // Even steps open the dialog from the colour row and odd steps from the picker layout, so
        // both openers are covered. Each swatch closes the dialog and paints the picker in its
        // colour, and the last one, magenta, is what save writes to row 1's swatch.
        for (int i = 0; i < swatches.length; i++) {
            touch(i % 2 == 0 ? manager.colorRow : manager.pickerLayout);
            assertTrue(manager.colorDialog.isShowing());
            touch(manager.colorDialog.findViewById(swatches[i]));
            assertFalse(manager.colorDialog.isShowing());
            assertEquals(colours[i], background(manager.pickerLayout));
        }
        manager.noteSaveButton.performClick();
        assertEquals(Color.MAGENTA, background(row(manager.contactsList, 1).findViewById(R.id.ImageView03)));

        longPress(1);
        // Unchecking hides the row (INVISIBLE, so it keeps its space) and resets the red, green
        // and blue values to 0.
        manager.colorCheck.setChecked(false);
        assertEquals(View.INVISIBLE, manager.colorRow.getVisibility());
        assertEquals("0|0|0", manager.redText + "|" + manager.greenText + "|" + manager.blueText);
    }

    @Test
    public void hueBarAndSquarePickAColourThatOkApplies() {
        longPress(1);
        touch(manager.pickerLayout);
        // Runs pending main-looper work for 100 ms before the bar and square are touched at points
        // taken from their measured sizes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View bar = manager.hueBar;
        // At two thirds of the bar's height the hue reads 120 degrees, green, within 1 degree; OK
        // stays disabled until a point in the square is picked.
        touchAt(bar, 1, bar.getMeasuredHeight() * 2 / 3f);
        assertEquals(120f, manager.getHue(), 1f);
        assertFalse(manager.colorOkButton.isEnabled());
        ClrSquare square = manager.satBriSquare;
        // The square's top right corner turns hue 120 into pure green in the preview and enables
        // OK.
        touchAt(square, square.getMeasuredWidth(), 0);
        assertTrue(manager.colorOkButton.isEnabled());
        assertEquals(Color.GREEN, background(manager.colorView));
        // OK closes the dialog and applies the preview colour to the picker layout.
        manager.colorOkButton.performClick();
        assertFalse(manager.colorDialog.isShowing());
        assertEquals(Color.GREEN, background(manager.pickerLayout));
    }

    @Test
    public void copyPutsNameAndCodeOnTheClipboard() {
        longPress(0);
        // Name and code are joined by a newline, here for the clipboard and below for the share
        // and SMS text.
        touch(manager.copyLayout);
        ClipboardManager clipboard = (ClipboardManager) manager.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Amy\n555", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(manager.copyToClipText, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsAPlainTextChooser() {
        longPress(0);
        // The share goes through a chooser that wraps an ACTION_SEND of type text/plain.
        touch(manager.shareLayout);
        Intent chooser = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Amy\n555", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void smsSendsTheSelectedContactToThePickedOne() {
        longPress(0);
        // The SMS target list replaces the note dialog. Picking position 1 (Bob, *123#) opens the
        // messaging app addressed to him, with Amy's details as the body, and closes the list.
        touch(manager.smsLayout);
        assertFalse(manager.noteDialog.isShowing());
        assertTrue(manager.smsDialog.isShowing());
        manager.smsList.performItemClick(null, 1, 1);
        Intent sms = shadowOf(manager).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("*123#", sms.getStringExtra("address"));
        assertEquals("Amy\n555", sms.getStringExtra("sms_body"));
        assertFalse(manager.smsDialog.isShowing());
    }
}
