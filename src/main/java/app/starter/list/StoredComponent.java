package app.starter.list;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class StoredComponent implements SortableEntry {

    public int priority = Integer.MAX_VALUE;

    @Override
    public String toJson() {
        b.b.a.i gson = new b.b.a.i();
        StringWriter writer = new StringWriter();
        try {
            gson.e(this, StoredComponent.class, gson.d(writer));
        } catch (IOException e) {
            throw new b.b.a.o(e);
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
        b.b.a.i gson = new b.b.a.i();
        Class<StoredComponent> type = StoredComponent.class;
        Object parsed = null;
        if (result != null) {
            StringReader stringReader = new StringReader(result);
            b.b.a.c0.a_2 jsonReader = new b.b.a.c0.a_2(stringReader);
            jsonReader.b_4 = false;
            boolean isEmpty = true;
            jsonReader.b_4 = true;
            try {
                jsonReader.v();
                isEmpty = false;
                parsed = gson.b(new b.b.a.b0.a_2<>(StoredComponent.class)).a(jsonReader);
            } catch (EOFException e) {
                if (!isEmpty) {
                    throw new b.b.a.v(e);
                }
            } catch (IllegalStateException e) {
                throw new b.b.a.v(e);
            } catch (IOException e) {
                throw new b.b.a.v(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                jsonReader.b_4 = false;
            }
            if (parsed != null) {
                try {
                    if (jsonReader.v() != b.b.a.c0.b_2.END_DOCUMENT) {
                        throw new b.b.a.o("JSON document was not fully consumed.");
                    }
                } catch (b.b.a.c0.d e) {
                    throw new b.b.a.v(e);
                } catch (IOException e) {
                    throw new b.b.a.o(e);
                }
            }
        }
        Class wrapped = b.b.a.a0.u.a.get(StoredComponent.class);
        return (StoredComponent) (wrapped != null ? wrapped : type).cast(parsed);
    }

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

    public static ComponentName toComponentName(String mComponentString) {
        ArrayList<String> compArray = splitComponent(mComponentString);
        if (compArray.size() == 2) {
            return new ComponentName(compArray.get(0), compArray.get(1));
        }
        return null;
    }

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
