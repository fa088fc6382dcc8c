package app.starter.list;

import android.view.View;

import com.dalrovo.android.auto.fytstarter.MainActivity;

/**
 * Launches the entry the row shows at click time. It does nothing when the adapter has no
 * listener.
 */
public final class RowRunListener implements View.OnClickListener {
    public final ComponentListAdapter adapter;
    public final ComponentListAdapter.ViewHolder holder;

    @Override()
    public final void onClick(View view) {
        ComponentListAdapter.ActivityCallback callback = adapter.listener;
        if (callback != null) {
            ListEntry entry = holder.entry;
            ((MainActivity) callback).launchItem(entry);
        }
    }

    public RowRunListener(ComponentListAdapter adapter, ComponentListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
