/*
 * Entry point that decides, on each start, between running the saved autostart list and opening
 * the main screen. Once the device has been up for over two minutes, each start's time is stored
 * so that two starts close together open the main screen. Otherwise, when AutostartPrefs reports
 * the "launch_cnt" key, the saved list is checked and the activity closes on success or asks
 * whether to reset. Without that key the main screen opens.
 */
package com.dalrovo.android.auto.fytstarter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import app.starter.list.OpenMainListener;
import app.starter.list.ResetAutostartListener;
import app.starter.list.StarterUtils;
import app.starter.prefs.AutostartPrefs;

public class StarterActivity extends Activity {

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // elapsedRealtime counts milliseconds since boot, so the double-start check is skipped for
        // the first 120000 ms (two minutes).
        if (SystemClock.elapsedRealtime() > 120000) {
            long now = System.currentTimeMillis();
            SharedPreferences prefs = getSharedPreferences("last_start", 0);
            SharedPreferences.Editor editor = prefs.edit();
            long last = prefs.getLong("last_start", 0L);
            // The new time is stored before the comparison, so every start becomes the reference
            // for the next; e.g. last 10000 and now 11500 gives 1500, under 2000, so the main
            // screen opens.
            editor.putLong("last_start", System.currentTimeMillis());
            editor.commit();
            // A second start shortly after the previous one opens the main screen
            if (now - last < 2000) {
                startActivity(new Intent(StarterActivity.this, MainActivity.class));
                finish();
                return;
            }
        }
        if (AutostartPrefs.checkKey(this, "launch_cnt")) {
            if (StarterUtils.checkSavedList(this)) {
                finish();
            }
            else {
                // The activity stays open behind the dialog: OK goes to the reset listener, Cancel
                // to the listener that opens the main screen.
                new AlertDialog.Builder(this).setIcon(android.R.drawable.stat_notify_error).setTitle("Corrupted preferences").setMessage("Something went wrong while reading the saved apps.\nDo you want to reset the list?").setPositiveButton(android.R.string.ok, new ResetAutostartListener(this)).setNegativeButton(android.R.string.cancel, new OpenMainListener(this)).show();
            }
            return;
        }
        startActivity(new Intent(StarterActivity.this, MainActivity.class));
        finish();
    }
            
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The launching intent takes the same path as later intents.
        onNewIntent(getIntent());
    }

}
