package app.starter.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Toggles the row's entry. The entry is read through the holder at click time, while the position
 * is the one captured when the row was bound.
 */
public final class RowCheckListener implements View.OnClickListener {
    public final ComponentListAdapter adapter;
    public final int position;
    public final ViewGroup parent;
    public final ComponentListAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        adapter.setRowChecked(position, (ListView) parent, holder, !holder.entry.checked);
    }

    public RowCheckListener(ComponentListAdapter adapter, int position, ViewGroup parent, ComponentListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
        this.holder = holder;
    }
}
