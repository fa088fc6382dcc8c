package app.starter.list;

import android.view.View;

import app.starter.prefs.AutostartPrefs;

import com.dalrovo.android.auto.fytstarter.MainActivity;

import java.util.ArrayList;

/**
 * Moves the entry one place up and saves the order when an activity is attached. For example,
 * [A,B,C] at position 2 becomes [A,C,B].
 */
public final class MoveUpListener implements View.OnClickListener {
    public final ComponentListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        ListEntry entry = adapter.items.remove(position);
        adapter.items.add(position - 1, entry);
        ComponentListAdapter.ActivityCallback callback = adapter.listener;
        if (callback != null) {
            ArrayList<ListEntry> items = adapter.items;
            AutostartPrefs.saveEntries((MainActivity) callback, items);
        }
        adapter.notifyDataSetChanged();
    }

    public MoveUpListener(ComponentListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
