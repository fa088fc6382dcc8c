package app.starter.list;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.dalrovo.android.auto.fytstarter.jobs.StarterJobService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StarterUtils {

    /**
     * An enabled entry is an accessibility service, so it is switched on through the secure
     * setting. Any other entry is started as an activity.
     */
    public static void launchComponent(Context context, StoredComponent stored) {
        if (stored.enabled) {
            ContentResolver resolver = context.getContentResolver();
            String services = Settings.Secure.getString(resolver, "enabled_accessibility_services");
            // The setting is a colon-separated list. An empty one takes the component alone.
            // Otherwise the component is appended only if absent, e.g. "a/b" plus "c/d" gives
            // "a/b:c/d", and running again leaves it unchanged.
            if (TextUtils.isEmpty(services))
                services = stored.componentString;
            else if (!Arrays.asList(services.split(":")).contains(stored.componentString))
                services = services + ":" + stored.componentString;
            // Writing Settings.Secure needs the WRITE_SECURE_SETTINGS permission.
            Settings.Secure.putString(resolver, "enabled_accessibility_services", services);
            new Handler(Looper.getMainLooper()).post(new EnableAccessibilityRunnable(context));
        } else {
            Intent intent = StoredComponent.buildLaunchIntent(context, stored.componentString);
            // The context may be a service or the application, and startActivity from those needs
            // NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // Schedules the saved components one second apart, in priority order; false when one can't be read
    public static boolean checkSavedList(Context context) {
        List<StoredComponent> savedItems = new ArrayList<>();
        try {
            // Every stored value is cast to String and parsed. A non-string value or bad JSON ends
            // in the catch, and then no job is scheduled.
            for (Object value : context.getSharedPreferences("autostart", 0).getAll().values())
                savedItems.add(StoredComponent.fromJson((String) value));
            Collections.sort(savedItems, PriorityComparator.INSTANCE);
        } catch (Exception e) {
            Log.e("FYT_STARTER", "Error in checkSavedList", e);
            return false;
        }
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName service = new ComponentName(context, StarterJobService.class);
        for (int i = 0; i < savedItems.size(); i++) {
            PersistableBundle extras = new PersistableBundle();
            extras.putString("cmp", savedItems.get(i).toJson());
            // Job ids are list positions, so a later call replaces jobs with the same id. Latency
            // and deadline are both i seconds, so the third item runs at 2000 ms.
            scheduler.schedule(new JobInfo.Builder(i, service).setExtras(extras)
                    .setMinimumLatency(i * 1000L).setOverrideDeadline(i * 1000L).build());
        }
        return true;
    }
}
