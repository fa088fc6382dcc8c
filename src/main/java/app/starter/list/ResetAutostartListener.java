package app.starter.list;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalrovo.android.auto.fytstarter.MainActivity;
import com.dalrovo.android.auto.fytstarter.StarterActivity;

/**
 * Clears all autostart preferences, then opens the main screen. commit writes synchronously, so
 * the cleared state is stored before that screen starts.
 */
public final class ResetAutostartListener implements DialogInterface.OnClickListener {
    public final StarterActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.getSharedPreferences("autostart", 0).edit().clear().commit();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public ResetAutostartListener(StarterActivity activity) {
        this.activity = activity;
    }
}
