package app.starter.list;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Persisted record of one component: its "package/class" string, an enabled flag and a priority.
 */
public class StoredComponent implements SortableEntry {

    /**
     * Integer.MAX_VALUE means no priority has been assigned.
     */
    public int priority = Integer.MAX_VALUE;

    /**
     * Gson serializes the fields by name. Renaming a field changes the JSON keys, and previously
     * saved records no longer map onto it.
     */
    @Override
    public String toJson() {
        Gson gson = new Gson();
        StringWriter writer = new StringWriter();
        try {
            gson.toJson(this, StoredComponent.class, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return writer.toString();
    }

    public String componentString;
    public boolean enabled;

    public StoredComponent(String componentString, boolean enabled) {
        this.componentString = componentString;
        this.enabled = enabled;
        this.priority = Integer.MAX_VALUE;
    }

    public StoredComponent(String componentString, boolean enabled, int priority) {
        this.componentString = componentString;
        this.enabled = enabled;
        this.priority = priority;
    }

    // Parses leniently; an empty document yields null
    public static StoredComponent fromJson(String result) {
        Gson gson = new Gson();
        Object parsed = null;
        if (result != null) {
            StringReader stringReader = new StringReader(result);
            JsonReader jsonReader = new JsonReader(stringReader);
            // Tells empty input, where EOF comes before any token, from input cut off mid-value.
            // Only the second throws.
            boolean isEmpty = true;
            jsonReader.setLenient(true);
            try {
                jsonReader.peek();
                isEmpty = false;
                parsed = gson.getAdapter(TypeToken.get(StoredComponent.class)).read(jsonReader);
            } catch (EOFException e) {
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                // Leniency is reset even on failure, so the trailing check below runs in strict
                // mode.
                jsonReader.setLenient(false);
            }
            // After one value, anything but the end of the document is rejected, such as two
            // objects back to back. Null input returns null.
            if (parsed != null) {
                try {
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        return (StoredComponent) parsed;
    }

    /**
     * Uses the exact component when the string has two parts, such as "a.b/a.b.Main". Otherwise it
     * returns the package's default launch intent, which may be null.
     */
    public static Intent buildLaunchIntent(Context context, String mComponentString) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<String> components = splitComponent(mComponentString);
        intent.setPackage(components.size() > 0 ? components.get(0) : null);
        if (toComponentName(mComponentString) != null) {
            intent.setComponent(toComponentName(mComponentString));
            return intent;
        } else {
            PackageManager pm  =   context.getPackageManager();
            return pm.getLaunchIntentForPackage(intent.getPackage());
        }
    }

    /**
     * Only exactly two parts give a ComponentName. For example, "a" and "a/b/c" give null.
     */
    public static ComponentName toComponentName(String mComponentString) {
        ArrayList<String> compArray = splitComponent(mComponentString);
        if (compArray.size() == 2) {
            return new ComponentName(compArray.get(0), compArray.get(1));
        }
        return null;
    }

    /**
     * Splits on '/' and drops empty parts, so "/a//b/" gives [a, b].
     */
    public static ArrayList<String> splitComponent(String mComponentString) {
        ArrayList<String> compArray = new ArrayList<>();
        StringTokenizer st = new StringTokenizer(mComponentString, "/");
        while (st.hasMoreElements()) {
            compArray.add(st.nextToken());
        }
        return compArray;
    }

    @Override
    public String getKey() {
        return this.componentString;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }
}
