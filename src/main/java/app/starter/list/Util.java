package app.starter.list;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.stericson.RootShell.execution.Shell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Util {

    public enum Tab { ACTIVITIES, SERVICES, SAVED }

    public static Shell rootShell;

    /**
     * The saved tab lists stored entries in their stored order. The other tabs list what the
     * package manager resolves, sorted by label.
     */
    public static ArrayList<ListEntry> loadComponents(Context context, Tab tab) {
        PackageManager packageManager = context.getPackageManager();
        SharedPreferences savedPrefsList = context.getSharedPreferences("autostart", 0);
        ArrayList<ListEntry> entries = new ArrayList<>();
        if (tab == Tab.SAVED) {
            for (Object value : savedPrefsList.getAll().values()) {
                StoredComponent stored = StoredComponent.fromJson((String) value);
                ComponentName name = StoredComponent.toComponentName(stored.componentString);
                ComponentInfo info = null;
                try {
                    // A null name skips the lookup, and the entry is listed without package info.
                    if (name != null)
                        info = stored.enabled ? packageManager.getServiceInfo(name, 0) : packageManager.getActivityInfo(name, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    info = null;
                }
                // Entries whose component is gone are kept as stored-only rows, not dropped.
                entries.add(info != null ? new ListEntry(info, stored) : new ListEntry(stored));
            }
            Collections.sort(entries, OrderComparator.INSTANCE);
            return entries;
        }
        List<ResolveInfo> resolved = tab == Tab.ACTIVITIES
                ? packageManager.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
                : packageManager.queryIntentServices(new Intent("android.accessibilityservice.AccessibilityService"), 0);
        for (ResolveInfo resolveInfo : resolved) {
            // Activity queries fill activityInfo and service queries fill serviceInfo.
            ComponentInfo info = resolveInfo.activityInfo != null ? resolveInfo.activityInfo : resolveInfo.serviceInfo;
            // The prefs key has the form package/class. A match makes the row start from its saved
            // settings.
            String saved = savedPrefsList.getString(info.packageName + "/" + info.name, null);
            entries.add(saved != null ? new ListEntry(info, StoredComponent.fromJson(saved)) : new ListEntry(info));
        }
        Collections.sort(entries, new LabelComparator(packageManager));
        return entries;
    }

    public static String getLabel(PackageManager packageManager, ComponentInfo info) {
        return info.loadLabel(packageManager).toString();
    }

    public static void closeShells() {
        Shell.closeAll();
    }
}
