package app.starter.list;

import android.content.pm.PackageManager;

import java.util.Comparator;

/**
 * Sorts entries by the label Util.getLabel gives for their info, using case-sensitive
 * String.compareTo. Both arguments must be ListEntry.
 */
public final class LabelComparator implements Comparator {
    public final PackageManager packageManager;

    public LabelComparator(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Util.getLabel(packageManager, ((ListEntry) first).info)
                .compareTo(Util.getLabel(packageManager, ((ListEntry) second).info));
    }
}
