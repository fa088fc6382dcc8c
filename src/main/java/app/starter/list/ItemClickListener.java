package app.starter.list;

import android.view.View;
import android.widget.AdapterView;

import com.dalrovo.android.auto.fytstarter.MainActivity;

/**
 * Saves or unsaves the tapped entry according to its current checked flag. It does not flip the
 * flag.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    @Override()
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ListEntry item = activity.adapter.getItem(position);
        activity.setItemSaved(item, item.checked);
    }

    public ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
