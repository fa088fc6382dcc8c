package app.starter.list;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalrovo.android.auto.fytstarter.MainActivity;
import com.dalrovo.android.auto.fytstarter.StarterActivity;

import java.util.Objects;

public final class OpenMainListener implements DialogInterface.OnClickListener {
    public final StarterActivity activity;

    @Override()
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public OpenMainListener(StarterActivity activity) {
        this.activity = activity;
    }
}
