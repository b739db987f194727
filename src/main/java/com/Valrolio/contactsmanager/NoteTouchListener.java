/*
 * Shows the Note entry of one contact row as a long toast when the note icon is released. The row
 * is fixed by the position given at construction and is read from the adapter's list at touch
 * time.
 */
package com.Valrolio.contactsmanager;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Toast;

import java.util.Map;

class NoteTouchListener implements OnTouchListener {
    final ContactAdapter adapter;
    private final int position;

    NoteTouchListener(ContactAdapter noteAdapter, int position) {
        this.adapter = noteAdapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press is consumed so that the release arrives here.
                return true;
            case MotionEvent.ACTION_UP:
                Toast.makeText(ContactsManager.appContext, ((Map) this.adapter.items.get(this.position)).get("Note").toString(), Toast.LENGTH_LONG).show();
                return true;
            default:
                return false;
        }
    }
}
