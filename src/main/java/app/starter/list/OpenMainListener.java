package app.starter.list;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalrovo.android.auto.fytstarter.MainActivity;
import com.dalrovo.android.auto.fytstarter.StarterActivity;

/**
 * Dialog button handler that opens the main list screen. The button index is ignored.
 */
public final class OpenMainListener implements DialogInterface.OnClickListener {
    public final StarterActivity activity;

    @Override()
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public OpenMainListener(StarterActivity activity) {
        this.activity = activity;
    }
}
