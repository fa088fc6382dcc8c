/*
 * Reacts to any broadcast it receives by logging it and running the StarterUtils saved-list check
 * with the given context; the boolean result is ignored.
 */
package com.dalrovo.android.auto.fytstarter.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.starter.list.StarterUtils;

public class BootReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {

        Log.v("FYT_STARTER", String.format("BootReceiver.onReceive: "));
        StarterUtils.checkSavedList(context);
    }
}
