package com.dalrovo.android.auto.fytstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import app.starter.list.StoredComponent;

import com.dalrovo.android.auto.fytstarter.jobs.StarterJobService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    /**
     * Saved as enabled at priority 0, so its job runs before zeta's.
     */
    private static final String SERVICE = "com.svc/com.svc.Access";
    private Application app;
    private SharedPreferences autostart;
    private JobScheduler scheduler;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        autostart = app.getSharedPreferences("autostart", 0);
        scheduler = app.getSystemService(JobScheduler.class);
        autostart.edit()
                .putString("com.zeta/com.zeta.Main", new StoredComponent("com.zeta/com.zeta.Main", false, 1).toJson())
                .putString(SERVICE, new StoredComponent(SERVICE, true, 0).toJson())
                .commit();
        oldLastStart();
        SystemClock.setCurrentTimeMillis(180000); // the unit has been up for 3 min
    }

    // The previous start was long ago, so the 2 s rule doesn't decide the next one
    private void oldLastStart() {
        app.getSharedPreferences("last_start", 0).edit().putLong("last_start", 0L).commit();
    }

    private StarterActivity start() {
        // Starts the app the way the launcher does.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("com.cpsdna.mirror");
        return Robolectric.buildActivity(StarterActivity.class, launcher).setup().get();
    }

    /**
     * Pending jobs come back in no fixed order. Sorting by latency gives list order: 0 ms, then
     * 1000 ms.
     */
    private List<JobInfo> jobsInOrder() {
        List<JobInfo> jobs = new ArrayList<>(scheduler.getAllPendingJobs());
        jobs.sort((a, b) -> Long.compare(a.getMinLatencyMillis(), b.getMinLatencyMillis()));
        return jobs;
    }

    private static boolean opensMain(StarterActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void launcherStartOpensMainOnFirstAndQuickSecondStartElseRunsTheList() {
        StarterActivity first = start();
        assertTrue(opensMain(first));
        assertTrue(first.isFinishing());
        assertTrue(scheduler.getAllPendingJobs().isEmpty());

        // Resets the last start so the next one isn't counted as a quick repeat.
        oldLastStart();
        StarterActivity later = start();
        assertTrue(later.isFinishing());
        assertTrue(!opensMain(later));
        assertEquals(2, scheduler.getAllPendingJobs().size());

        // There is no reset here, so this start follows the last one at the same clock time and
        // opens Main.
        assertTrue(opensMain(start()));
    }

    @Test
    public void corruptedListShowsDialogWhoseOkClearsIt() {
        // A nonzero launch_cnt makes this not a first start, so the saved list is read.
        app.getSharedPreferences("usage_count", 0).edit().putLong("launch_cnt", 1L).commit();
        // Invalid JSON makes reading the list fail, which brings up the dialog.
        autostart.edit().putString("bad", "{not json").commit();

        StarterActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(autostart.getAll().isEmpty());
        assertTrue(opensMain(activity));
    }

    @Test
    public void bootRunsTheSavedListThroughTheJobService() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        List<JobInfo> jobs = jobsInOrder();
        assertEquals(2, jobs.size());
        assertEquals(new ComponentName(app, StarterJobService.class), jobs.get(0).getService());

        StarterJobService service = Robolectric.buildService(StarterJobService.class).create().get();
        // Runs each job once in list order: the service, then zeta.
        for (JobInfo job : jobs)
            service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        // Running job 0 again must not list the service twice in the setting.
        service.onStartJob(new JobParameters(null, null, 0, jobs.get(0).getExtras(), null, null, 0, false, false, false, null, null, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SERVICE, Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services"));
        assertEquals("1", Settings.Secure.getString(app.getContentResolver(), "accessibility_enabled"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.zeta", "com.zeta.Main"), started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Only zeta's job starts an activity, and only once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
