/*
 * Binds contact rows for a list. Each item is a map of strings, and getView fills a newly inflated
 * or recycled row from its Name, Code, colour channel, note and mark entries. Rows keep a
 * ContactViewHolder in the view's tag, so the five child views are looked up only when a row is
 * first inflated. Each row's note icon gets a NoteTouchListener bound to that row's position,
 * which reads the same list to show the note.
 */
package com.Valrolio.contactsmanager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class ContactAdapter extends SimpleAdapter {
    /**
     * This is the same list handed to SimpleAdapter; NoteTouchListener reads it by position, so a
     * change to it shows in both.
     */
    List items;
    private Context context;

    public ContactAdapter(Context con, List items, int layoutId, String[] nameId, int[] fieldsId) {
        super(con, items, layoutId, nameId, fieldsId);
        this.items = items;
        this.context = con;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lstvcode, null);
            holder = new ContactViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.TextView02);
            holder.codeView = (TextView) convertView.findViewById(R.id.strcopy);
            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.laybak2);
            holder.colorView = (ImageView) convertView.findViewById(R.id.ImageView03);
            holder.noteIcon = (ImageView) convertView.findViewById(R.id.ImageView02);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        holder.nameView.setText((CharSequence) ((Map) this.items.get(position)).get("Name"));
        holder.codeView.setText((CharSequence) ((Map) this.items.get(position)).get("Code"));
        // Clrr, Clrg and Clrb must be decimal strings that Integer.valueOf can parse; for example
        // "255", "0", "0" give opaque red. A missing or non-numeric value throws here, before the
        // Clr check below can clear the colour.
        holder.colorView.setBackgroundColor(Color.rgb(Integer.valueOf((String) ((Map) this.items.get(position)).get("Clrr")).intValue(), Integer.valueOf((String) ((Map) this.items.get(position)).get("Clrg")).intValue(), Integer.valueOf((String) ((Map) this.items.get(position)).get("Clrb")).intValue()));
        // A "Noteset" of exactly "false" clears the icon with resource 0; any other value shows
        // the note drawable. Calling equals on the map value throws if the key is absent.
        if (((Map) this.items.get(position)).get("Noteset").equals("false")) {
            holder.noteIcon.setImageResource(0);
        } else {
            holder.noteIcon.setImageResource(R.drawable.note);
        }
        // A Clr of "false" sets background colour 0, which is fully transparent, so the swatch
        // disappears even when channel values are stored.
        if (((Map) this.items.get(position)).get("Clr").equals("false")) {
            holder.colorView.setBackgroundColor(0);
        } else {
            holder.colorView.setBackgroundColor(Color.rgb(Integer.valueOf((String) ((Map) this.items.get(position)).get("Clrr")).intValue(), Integer.valueOf((String) ((Map) this.items.get(position)).get("Clrg")).intValue(), Integer.valueOf((String) ((Map) this.items.get(position)).get("Clrb")).intValue()));
        }
        // Only the exact string "true" in Mark selects the highlighted row background.
        if (((Map) this.items.get(position)).get("Mark").equals("true")) {
            holder.rowLayout.setBackgroundResource(R.drawable.backlstvsel);
        } else {
            holder.rowLayout.setBackgroundResource(R.drawable.backlstv);
        }
        // A new listener is set on every bind because a recycled row may now show a different
        // position.
        holder.noteIcon.setOnTouchListener(new NoteTouchListener(this, position));
        return convertView;
    }
}
