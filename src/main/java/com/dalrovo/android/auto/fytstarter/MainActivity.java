/*
 * Screen listing components, with three tab buttons whose click listeners receive this activity,
 * and callbacks for launching an entry and for adding or removing it from the saved autostart
 * list. Saving hands the entry to AutostartPrefs. Unsaving deletes the entry's key from the
 * "autostart" preferences, reparses every remaining value as JSON, sorts the results by priority
 * and writes them back through AutostartPrefs. Launch failures are reported to the user and logged
 * rather than thrown.
 */
package com.dalrovo.android.auto.fytstarter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import app.starter.list.ActivitiesTabListener;
import app.starter.list.ComponentListAdapter;
import app.starter.list.ItemClickListener;
import app.starter.list.ItemLongClickListener;
import app.starter.list.ListEntry;
import app.starter.list.PermissionGrantListener;
import app.starter.list.PriorityComparator;
import app.starter.list.SavedTabListener;
import app.starter.list.SortableEntry;
import app.starter.list.StarterUtils;
import app.starter.list.StoredComponent;
import app.starter.prefs.AutostartPrefs;

import com.cpsdna.mirror.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity implements ComponentListAdapter.ActivityCallback {

    public ComponentListAdapter adapter;
    public ListView componentList;
    public long lastClickTime = 0L;


    public void setItemSaved(SortableEntry item, boolean saved) {
        if (saved) {
            AutostartPrefs.saveEntry(this, item);
        }
        else {
            SharedPreferences savedPrefsList = getSharedPreferences("autostart", 0);
            // A null entry on the unsave path leaves the preferences untouched.
            if (item != null) {
                // commit applies the removal before the reread below, so the reloaded map no
                // longer holds this entry.
                savedPrefsList.edit().remove(((ListEntry) item).getKey()).commit();
                List<StoredComponent> savedItems = new ArrayList<StoredComponent>();
                Map<String, ?> savedPrefsListAll = getSharedPreferences("autostart", 0).getAll();
                for (Iterator<?> iterator = savedPrefsListAll.values().iterator(); iterator.hasNext(); ) {
                    // Every value in the "autostart" preferences must be a String holding JSON;
                    // the cast fails on any other type.
                    savedItems.add(StoredComponent.fromJson((String)iterator.next()));
                }
                // The remaining entries are put in priority order before being stored again, so
                // the saved list stays sorted after a removal.
                Collections.sort(savedItems, PriorityComparator.INSTANCE);
                AutostartPrefs.saveEntries(this, savedItems);
            }
        }
    }

    public void launchItem(ListEntry item) {
        try {
            StarterUtils.launchComponent(this, item.stored);
        } catch (Exception e) {
            // Any exception from the launch is caught here, so a bad entry shows a short toast and
            // is logged under FYT_STARTER instead of ending the activity.
            Toast.makeText(this, "Unable to launch this item.", Toast.LENGTH_SHORT).show();
            Log.e("FYT_STARTER", "Error in onItemLaunched", e);
        }
    }

    /**
     * Clears the background of all three tab buttons and hides the root warning icon before
     * highlighting the given view, so only the chosen tab keeps a highlight when the view is one
     * of those buttons.
     */
    public final void selectTab(View view) {
        findViewById(R.id.btnActivities).setBackground(null);
        findViewById(R.id.btnServices).setBackground(null);
        findViewById(R.id.btnSaved).setBackground(null);
        findViewById(R.id.imgWarnRoot).setVisibility(View.GONE);
        view.setBackgroundColor(getColor(R.color.colorPrimaryLight));
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.componentList = findViewById(R.id.lstComponents);
        // Mode 2 is ListView.CHOICE_MODE_MULTIPLE, letting several rows be checked at once.
        this.componentList.setChoiceMode(2);
        // Keeps focusable child views from taking row clicks away from the item listeners.
        this.componentList.setItemsCanFocus(false);
        this.componentList.setOnItemClickListener(new ItemClickListener(this));
        this.componentList.setOnItemLongClickListener(new ItemLongClickListener(this));

        findViewById(R.id.btnActivities).setOnClickListener(new ActivitiesTabListener(this));
        findViewById(R.id.btnServices).setOnClickListener(new PermissionGrantListener(this));
        findViewById(R.id.btnSaved).setOnClickListener(new SavedTabListener(this));
        // Runs the activities tab listener as if tapped, so the activities tab is the one shown
        // first.
        findViewById(R.id.btnActivities).performClick();
    }
}
