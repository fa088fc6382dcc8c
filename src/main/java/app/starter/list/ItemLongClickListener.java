package app.starter.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalrovo.android.auto.fytstarter.MainActivity;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MainActivity activity;

    @Override()
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        boolean ret = false;
        ComponentListAdapter adapter = activity.adapter;
        Util.Tab tab = adapter.tab;
        Util.Tab saved = Util.Tab.SAVED;
        if (tab == saved) {
            activity.launchItem(adapter.getItem(position));
            Toast.makeText(activity, "Done", Toast.LENGTH_SHORT).show();
            ret = true;
        }
        return ret;
    }

    public ItemLongClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
