package app.starter.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.starter.list.SortableEntry;

import java.util.List;

public final class AutostartPrefs {

    public static void saveEntry(Context context, SortableEntry entry) {
        // commit writes synchronously, so a read right after sees the entry.
        context.getSharedPreferences("autostart", 0).edit().putString(entry.getKey(), entry.toJson()).commit();
    }

    // The list's order becomes the saved priorities 0..n-1
    public static void saveEntries(Context context, List<? extends SortableEntry> entries) {
        for (int i = 0; i < entries.size(); i++) {
            // Saved entries left out of the list keep their old priority.
            entries.get(i).setPriority(i);
            saveEntry(context, entries.get(i));
        }
    }

    // Counts a use of key; true when it had been counted before
    public static boolean checkKey(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("usage_count", 0);
        long count = prefs.getLong(key, 0L);
        // On the first call for a key this stores 1 and returns false. The second call returns
        // true.
        prefs.edit().putLong(key, count + 1).commit();
        return count > 0;
    }
}
