package app.starter.list;

import android.content.Context;
import android.provider.Settings;

/**
 * Turns accessibility on. putString throws SecurityException unless WRITE_SECURE_SETTINGS is held.
 */
public final class EnableAccessibilityRunnable implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        Settings.Secure.putString(this.context.getContentResolver(), "accessibility_enabled", "1");
    }

    public EnableAccessibilityRunnable(Context context) {
        this.context = context;
    }
}
