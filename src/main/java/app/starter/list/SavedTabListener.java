package app.starter.list;

import android.view.View;

import com.dalrovo.android.auto.fytstarter.MainActivity;

/**
 * Shows the saved entries. Choice mode 0 (CHOICE_MODE_NONE) applies because rows here are
 * reordered, deleted or run, not checked.
 */
public final class SavedTabListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override()
    public final void onClick(View view) {
        activity.adapter = new ComponentListAdapter(activity, Util.loadComponents(activity.getApplicationContext(), Util.Tab.SAVED), activity, Util.Tab.SAVED);
        activity.componentList.setChoiceMode(0);
        activity.componentList.setAdapter(activity.adapter);
        activity.selectTab(view);
    }

    public SavedTabListener(MainActivity activity) {
        this.activity = activity;
    }
}
