package com.dalrovo.android.auto.fytstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.starter.list.ListEntry;
import app.starter.list.StoredComponent;

import com.cpsdna.mirror.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private SharedPreferences autostart;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        autostart = app.getSharedPreferences("autostart", 0);
        // These are installed out of label order, so the label sort has something to do.
        install(new ComponentName("com.zeta", "com.zeta.Main"), "Zeta", Intent.ACTION_MAIN);
        install(new ComponentName("com.alpha", "com.alpha.Main"), "Alpha", Intent.ACTION_MAIN);
    }

    /**
     * ACTION_MAIN registers a launcher activity, matching the activities tab query. Any other
     * action registers a service with that action.
     */
    private void install(ComponentName name, String label, String action) throws Exception {
        PackageManager pm = app.getPackageManager();
        IntentFilter filter = new IntentFilter(action);
        if (Intent.ACTION_MAIN.equals(action)) {
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            ActivityInfo info = shadowOf(pm).addActivityIfNotPresent(name);
            info.nonLocalizedLabel = label;
            shadowOf(pm).addIntentFilterForActivity(name, filter);
        } else {
            shadowOf(pm).addServiceIfNotPresent(name).nonLocalizedLabel = label;
            shadowOf(pm).addIntentFilterForService(name, filter);
        }
    }

    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever the activity posted to the main looper during setup before the test
        // asserts.
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    /**
     * getChildAt counts only visible rows. So position 10 with first visible 8 is child 2.
     */
    private static View row(MainActivity activity, int position) {
        ListView list = activity.componentList;
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static List<String> keys(MainActivity activity) {
        List<String> keys = new ArrayList<>();
        for (ListEntry entry : activity.adapter.items)
            keys.add(entry.getKey());
        return keys;
    }

    /**
     * Reads the priority as stored in prefs, not as held by the adapter.
     */
    private int savedPriority(String key) {
        return StoredComponent.fromJson(autostart.getString(key, null)).priority;
    }

    @Test
    public void activitiesTabListsLauncherActivitiesSortedWithSavedOnesTicked() {
        // Only zeta is saved, so only its row starts ticked.
        autostart.edit().putString("com.zeta/com.zeta.Main", new StoredComponent("com.zeta/com.zeta.Main", false, 0).toJson()).commit();
        MainActivity activity = open();

        List<String> keys = keys(activity);
        int alpha = keys.indexOf("com.alpha/com.alpha.Main"), zeta = keys.indexOf("com.zeta/com.zeta.Main");
        // Alpha is installed second but sorts first by label.
        assertTrue(alpha >= 0 && alpha < zeta);
        assertTrue(activity.adapter.items.get(zeta).checked);
        assertFalse(activity.adapter.items.get(alpha).checked);
        assertEquals("com.alpha/com.alpha.Main", ((TextView) row(activity, alpha).findViewById(R.id.txtComponent)).getText().toString());
    }

    @Test
    public void tickSavesTheRowAndUntickRenumbersTheRest() {
        // A saved entry with no installed app at priority 5. Unticking zeta renumbers it to 0.
        autostart.edit().putString("a/b", new StoredComponent("a/b", false, 5).toJson()).commit();
        MainActivity activity = open();
        int alpha = keys(activity).indexOf("com.alpha/com.alpha.Main"), zeta = keys(activity).indexOf("com.zeta/com.zeta.Main");

        row(activity, alpha).performClick();
        row(activity, zeta).performClick();
        assertEquals("com.alpha/com.alpha.Main", StoredComponent.fromJson(autostart.getString("com.alpha/com.alpha.Main", null)).componentString);

        // Unticking removes the key and rewrites the rest as 0..n-1: a/b first, then alpha.
        row(activity, zeta).performClick();
        assertFalse(autostart.contains("com.zeta/com.zeta.Main"));
        assertEquals(0, savedPriority("a/b"));
        assertEquals(1, savedPriority("com.alpha/com.alpha.Main"));
    }

    @Test
    public void servicesTabWithoutThePermissionTriesToGrantItself() throws Exception {
        install(new ComponentName("com.svc", "com.svc.Access"), "Access", "android.accessibilityservice.AccessibilityService");
        MainActivity activity = open();
        activity.findViewById(R.id.btnServices).performClick();

        assertEquals(List.of("com.svc/com.svc.Access"), keys(activity));
        // Service rows come from saved entries marked enabled.
        assertTrue(activity.adapter.items.get(0).stored.enabled);
        // the stand-in shell has no pm, so the grant fails and isn't reported as done
        assertFalse(app.getSharedPreferences("usage_count", 0).contains("self_cnt"));
        assertFalse("Write secure settings permission granted".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void servicesTabWithThePermissionListsStraightAway() throws Exception {
        install(new ComponentName("com.svc", "com.svc.Access"), "Access", "android.accessibilityservice.AccessibilityService");
        // With the permission already held, no self-grant is counted.
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        MainActivity activity = open();
        activity.findViewById(R.id.btnServices).performClick();

        assertEquals(List.of("com.svc/com.svc.Access"), keys(activity));
        assertFalse(app.getSharedPreferences("usage_count", 0).contains("self_cnt"));
    }

    @Test
    public void savedTabRowButtonsActOnTheirOwnRowAfterScrolling() {
        SharedPreferences.Editor editor = autostart.edit();
        // All 30 share the class name and differ by package. That is more rows than fit, so
        // scrolling reuses row views.
        for (int i = 0; i < 30; i++)
            editor.putString("com.p" + i + "/com.p.Main", new StoredComponent("com.p" + i + "/com.p.Main", false, i).toJson());
        editor.commit();
        MainActivity activity = open();
        activity.findViewById(R.id.btnSaved).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // Scrolling far down and back makes rows be rebuilt. The delete on position 10 must still
        // hit p10.
        activity.componentList.setSelection(25);
        shadowOf(activity.getMainLooper()).idle();
        activity.componentList.setSelection(10);
        shadowOf(activity.getMainLooper()).idle();

        row(activity, 10).findViewById(R.id.imgDelete).performClick();
        assertFalse(autostart.contains("com.p10/com.p.Main"));
        assertFalse(keys(activity).contains("com.p10/com.p.Main"));
        assertEquals(29, keys(activity).size());
    }

    @Test
    public void savedTabReordersDeletesAndLaunches() {
        // Priorities 0,1,2 set an order unlike the label order, and com.gone is not installed.
        autostart.edit()
                .putString("com.zeta/com.zeta.Main", new StoredComponent("com.zeta/com.zeta.Main", false, 0).toJson())
                .putString("com.gone/com.gone.Main", new StoredComponent("com.gone/com.gone.Main", false, 1).toJson())
                .putString("com.alpha/com.alpha.Main", new StoredComponent("com.alpha/com.alpha.Main", false, 2).toJson())
                .commit();
        MainActivity activity = open();
        activity.findViewById(R.id.btnSaved).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("com.zeta/com.zeta.Main", "com.gone/com.gone.Main", "com.alpha/com.alpha.Main"), keys(activity));

        // not installed: placeholder icon and dimmed text
        View gone = row(activity, 1);
        assertTrue(((ImageView) gone.findViewById(R.id.imgIcon)).getDrawable() instanceof GradientDrawable);
        assertEquals(.6f, gone.findViewById(R.id.txtComponent).getAlpha(), 0f);

        // Down on row 0 swaps zeta and gone, and both priorities are rewritten.
        row(activity, 0).findViewById(R.id.imgDown).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(0, savedPriority("com.gone/com.gone.Main"));
        assertEquals(1, savedPriority("com.zeta/com.zeta.Main"));
        // The order is now gone, zeta, alpha. Up on row 2 moves alpha above zeta.
        row(activity, 2).findViewById(R.id.imgUp).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("com.gone/com.gone.Main", "com.alpha/com.alpha.Main", "com.zeta/com.zeta.Main"), keys(activity));
        assertEquals(2, savedPriority("com.zeta/com.zeta.Main"));

        // Deleting gone renumbers the rest from 0.
        row(activity, 0).findViewById(R.id.imgDelete).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(autostart.contains("com.gone/com.gone.Main"));
        assertEquals(0, savedPriority("com.alpha/com.alpha.Main"));
        assertEquals(1, savedPriority("com.zeta/com.zeta.Main"));

        ListView list = activity.componentList;
        // Alpha is not enabled, so a long click starts it as an activity.
        list.getOnItemLongClickListener().onItemLongClick(list, row(activity, 0), 0, 0);
        assertEquals(new ComponentName("com.alpha", "com.alpha.Main"), shadowOf(activity).getNextStartedActivity().getComponent());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }
}
