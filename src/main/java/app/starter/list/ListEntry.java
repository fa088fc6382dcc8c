package app.starter.list;

import android.content.pm.ComponentInfo;
import android.content.pm.ServiceInfo;

/**
 * One list row: the resolved component, if any, plus its stored settings. checked marks it as
 * saved.
 */
public class ListEntry implements SortableEntry {

    public boolean checked = false;
    public ComponentInfo info;
    public StoredComponent stored;

    /**
     * A fresh entry from a resolved component starts unchecked. Its key is "package/class", and it
     * is enabled only for a ServiceInfo.
     */
    public ListEntry(ComponentInfo info) {
        this.info = info;
        checked = false;
        stored = new StoredComponent(getKey(), this.info != null && info instanceof ServiceInfo);
    }

    public ListEntry(ComponentInfo info, StoredComponent stored) {
        this.info = info;
        this.stored = stored;
        checked = true;
    }
    /**
     * Entry for a stored component with no resolved info, so the key comes from stored.
     */
    public ListEntry(StoredComponent stored) {
        checked = true;
        this.stored = stored;
    }

    @Override
    public String getKey() {
        if (info != null) {
            return info.packageName + "/" + info.name;
        } else if (stored != null) {
            return stored.componentString;
        }
        // The key is empty only when both info and stored are null.
        return "";
    }

    @Override
    public void setPriority(int priority) {
        stored.priority = priority;
    }

    @Override
    public int getPriority() {
        return stored.priority;
    }

    @Override
    public String toJson() {
        return stored.toJson();
    }
}
