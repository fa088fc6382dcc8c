/*
 * Runs a scheduled job that reads a JSON component description from the "cmp" extra, parses it
 * into a StoredComponent and launches it; any exception is logged, not rethrown.
 */
package com.dalrovo.android.auto.fytstarter.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import android.util.Log;

import app.starter.list.StarterUtils;
import app.starter.list.StoredComponent;

public class StarterJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        PersistableBundle extras = jobParameters.getExtras();
        String cmp = extras.getString("cmp");
        Log.v("FYT_STARTER", String.format("StarterJobService.onStartJob starting: %s", cmp));
        try {
            StoredComponent stored = StoredComponent.fromJson(cmp);
            StarterUtils.launchComponent(getApplicationContext(), stored);
        } catch (Exception e) {
            Log.e("FYT_STARTER", "Error in onStartJob", e);
        }

        // Returning false tells the system the job's work is already done, so no later jobFinished
        // call is expected.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the job if it is stopped early.
        return true;
    }
}
