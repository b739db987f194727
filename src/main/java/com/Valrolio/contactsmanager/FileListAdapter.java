/*
 * Shows FileEntry items in the explorer list, each row an icon plus the entry name. getView reuses
 * rows through a FileViewHolder in the view tag. It picks the icon by entry: folder, parent
 * directory, a .cmng file matched case-insensitively, or any other file. getEntry and getItem
 * return the same typed entry, so click handlers can read its path and kind.
 */
package com.Valrolio.contactsmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

@SuppressLint({"DefaultLocale"})
public class FileListAdapter extends ArrayAdapter {
    private Context context;
    private int layoutResource;
    private List items;

    // Keeps its own reference to the list passed to ArrayAdapter, so getEntry and getView read the
    // same objects the base adapter counts.
    public FileListAdapter(Context context, int layoutResource, List objects) {
        super(context, layoutResource, objects);
        this.context = context;
        this.layoutResource = layoutResource;
        this.items = objects;
    }

    public FileEntry getEntry(int position) {
        return (FileEntry) this.items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutResource, null);
            holder = new FileViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(android.R.id.icon);
            holder.label = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (FileViewHolder) convertView.getTag();
        }
        FileEntry entry = (FileEntry) this.items.get(position);
        // A null entry keeps whatever icon and label the recycled row last showed.
        if (entry != null) {
            if (entry.getType().equalsIgnoreCase("Folder")) {
                holder.icon.setImageResource(R.drawable.folder);
            } else if (entry.getType().equalsIgnoreCase("ParentDirectory")) {
                holder.icon.setImageResource(R.drawable._back);
            } else if (entry.getName().toLowerCase().endsWith(".cmng")) {
                holder.icon.setImageResource(R.drawable.db);
            } else {
                holder.icon.setImageResource(R.drawable.other);
            }
            holder.label.setText(entry.getName());
        }
        return convertView;
    }
}
