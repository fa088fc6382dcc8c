package app.starter.list;

import android.view.View;

import com.dalrovo.android.auto.fytstarter.MainActivity;

/**
 * Tab handler that reloads the list with the activities tab.
 */
public final class ActivitiesTabListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override()
    public final void onClick(View view) {
        activity.adapter = new ComponentListAdapter(activity, Util.loadComponents(activity.getApplicationContext(), Util.Tab.ACTIVITIES), activity, Util.Tab.ACTIVITIES);
        // Choice mode 2 is CHOICE_MODE_MULTIPLE, so several rows can stay checked.
        activity.componentList.setChoiceMode(2);
        activity.componentList.setAdapter(activity.adapter);
        activity.selectTab(view);
    }

    public ActivitiesTabListener(MainActivity activity) {
        this.activity = activity;
    }
}
