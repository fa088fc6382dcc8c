package app.starter.list;

import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cpsdna.mirror.R;
import com.dalrovo.android.auto.fytstarter.MainActivity;

import java.util.ArrayList;

/**
 * Adapter shared by all tabs. The tab fixed at construction decides which row controls appear and
 * how clicks behave.
 */
public class ComponentListAdapter extends ArrayAdapter<ListEntry> {

    public interface ActivityCallback {  }


    public ArrayList<ListEntry> items;
    public PackageManager packageManager;
    public ActivityCallback listener;
    public Util.Tab tab;

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }



    public static class ViewHolder {
        public ListEntry entry;

        public ImageView icon;
        public ImageView serviceIcon;
        public TextView titleText;
        public TextView subtitleText;
        public TextView componentText;
        public CheckBox checkBox;
        public ImageView runButton;
        public ImageView downButton;
        public ImageView upButton;
        public ImageView deleteButton;
    }

    /**
     * Keeps the entry flag, the list's checked state and the checkbox in step, then saves or
     * unsaves the entry. invalidateViews redraws the visible rows so reused rows show the new
     * state.
     */
    public final void setRowChecked(int position, ListView listView, ViewHolder viewHolder, boolean newValue) {
        viewHolder.entry.checked = newValue;
        listView.setItemChecked(position, newValue);
        viewHolder.checkBox.setChecked(newValue);
        listView.invalidateViews();
        // With no listener, only the entry and the UI change and nothing is persisted. A non-null
        // listener must be a MainActivity.
        if (listener != null)
            ((MainActivity) listener).setItemSaved(viewHolder.entry, newValue);
    }

    /**
     * The list is held by reference, so the move and delete listeners edit the same list the base
     * adapter shows.
     */
    public ComponentListAdapter(Context context, ArrayList<ListEntry> items,
                                ActivityCallback listener,
                                Util.Tab tab) {
        super(context, 0, items);
        this.items = items;
        this.listener = listener;
        this.tab = tab;

        packageManager = context.getPackageManager();
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        ListEntry current = items.get(position);
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_row, parent, false);
            holder.icon = (ImageView) view.findViewById(R.id.imgIcon);
            holder.serviceIcon = (ImageView) view.findViewById(R.id.imgService);
            holder.titleText = (TextView) view.findViewById(R.id.txtAppLabel);
            holder.subtitleText = (TextView) view.findViewById(R.id.txtComponentLabel);
            holder.componentText = (TextView) view.findViewById(R.id.txtComponent);
            holder.checkBox = (CheckBox) view.findViewById(R.id.chkSelected);
            holder.downButton = (ImageView) view.findViewById(R.id.imgDown);
            holder.upButton = (ImageView) view.findViewById(R.id.imgUp);
            holder.deleteButton = (ImageView) view.findViewById(R.id.imgDelete);
            holder.runButton = (ImageView) view.findViewById(R.id.imgRun);

            // Saved-tab rows get reorder and delete controls instead of a checkbox. The run button
            // stays hidden on every tab.
            holder.checkBox.setVisibility((tab==Util.Tab.SAVED)? View.GONE : View.VISIBLE);
            holder.downButton.setVisibility((tab==Util.Tab.SAVED)? View.VISIBLE : View.GONE);
            holder.upButton.setVisibility((tab==Util.Tab.SAVED)? View.VISIBLE : View.GONE);
            holder.deleteButton.setVisibility((tab==Util.Tab.SAVED)? View.VISIBLE : View.GONE);
            holder.runButton.setVisibility(View.GONE);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Listeners read the entry through the holder when clicked, so it must point at this
        // position's entry before they are attached.
        holder.entry = current;
        // Rows are reused for other positions: the listeners get this one
        if (tab==Util.Tab.SAVED) {
            holder.deleteButton.setOnClickListener(new RowDeleteListener(this, position, parent, holder));
            holder.downButton.setOnClickListener(new MoveDownListener(this, position));
            holder.upButton.setOnClickListener(new MoveUpListener(this, position));
            holder.runButton.setOnClickListener(new RowRunListener(this, holder));
        } else {
            // Outside the saved tab a tap anywhere on the row toggles its check.
            view.setOnClickListener(new RowCheckListener(this, position, parent, holder));
        }
        ComponentInfo ci = holder.entry.info;

        // A null info marks a component that did not resolve. It gets a placeholder icon and empty
        // labels.
        holder.icon.setImageDrawable(ci != null ? ci.loadIcon(packageManager) : getContext().getDrawable(R.drawable.ic_question_placeholder_alpha2));

        // INVISIBLE rather than GONE keeps the row layout the same width either way.
        if (holder.entry.stored.enabled)
            holder.serviceIcon.setVisibility(View.VISIBLE);
        else
            holder.serviceIcon.setVisibility(View.INVISIBLE);

        holder.titleText.setText(ci != null ? ci.applicationInfo.loadLabel(packageManager) : "");
        holder.subtitleText.setText(ci != null ? ci.loadLabel(packageManager) : "");
        // Hides the component label when it repeats the app label. With null info both are empty,
        // so it is hidden then too.
        if (holder.titleText.getText().equals(holder.subtitleText.getText())) {
            holder.subtitleText.setVisibility(View.INVISIBLE);
        } else {
            holder.subtitleText.setVisibility(View.VISIBLE);
        }
        holder.componentText.setText(current.stored.componentString);
        holder.componentText.setAlpha(holder.entry.info == null ? .6f : 1f);

        // Both checked states come from the entry, so a recycled row never keeps a stale check.
        holder.checkBox.setChecked(current.checked);
        ((ListView) parent).setItemChecked(position, current.checked);

        // The first row hides up and the last hides down, so moves stay in range. For example,
        // with 3 items, position 2 has no down button.
        if (tab==Util.Tab.SAVED && position == items.size() - 1) {
            holder.downButton.setVisibility(View.INVISIBLE);
        } else if (tab==Util.Tab.SAVED) {
            holder.downButton.setVisibility(View.VISIBLE);
        }
        if (tab==Util.Tab.SAVED && position == 0) {
            holder.upButton.setVisibility(View.INVISIBLE);
        } else if (tab==Util.Tab.SAVED) {
            holder.upButton.setVisibility(View.VISIBLE);
        }

        return view;
    }

}
