package app.starter.list;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalrovo.android.auto.fytstarter.MainActivity;
import com.stericson.RootShell.CollectingCommand;
import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.execution.Shell;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Services tab handler. It first tries to obtain WRITE_SECURE_SETTINGS, through root if needed,
 * then shows the services list.
 */
public final class PermissionGrantListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override()
    public final void onClick(View view) {
        Toast.makeText(activity, "Checking root or write secure settings...", Toast.LENGTH_SHORT).show();
        // Permission work is skipped within 3 seconds of a failed root probe. lastClickTime is set
        // only on that failure, so a click 2000 ms later goes straight to the list.
        if (System.currentTimeMillis() - activity.lastClickTime > 3000L) {
            boolean result = true;
            // The root probe runs only while the permission is missing.
            if (activity.checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS") != PackageManager.PERMISSION_GRANTED) {
                final HashSet stdOut = new HashSet();
                boolean rooted = false;
                // Runs "id" in a root shell and looks for uid=0 in its output
                try {
                    RootShell.log("Checking for Root access");
                    CollectingCommand idCommand = new CollectingCommand(158, false, new String[]{"id"}, stdOut);
                    Shell session = Shell.startRootShell(10, Shell.ShellContext.NORMAL, 1);
                    session.add(idCommand);
                    RootShell.commandWait(session, idCommand);
                    Iterator it = stdOut.iterator();
                    while (it.hasNext()) {
                        String res = (String) it.next();
                        RootShell.log(res);
                        if (res.toLowerCase().contains("uid=0")) {
                            RootShell.log("Access Given");
                            rooted = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The grant below is attempted even without root; this toast only informs.
                if (!rooted) {
                    Toast.makeText(activity, "Root is required to automatically start accessibility services...", Toast.LENGTH_SHORT).show();
                    activity.lastClickTime = System.currentTimeMillis();
                }
            }
            // Closes the probe's shells before a shell is opened for the grant.
            Util.closeShells();
            if (activity.checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS") != PackageManager.PERMISSION_GRANTED) {
                try {
                    Log.v("FYT_STARTER", String.format("Util.selfGrantWriteSettingsPermission: "));
                    LoggingCommand selfGrantCommand = new LoggingCommand(537498499, true,
                            "pm grant com.cpsdna.mirror android.permission.WRITE_SECURE_SETTINGS");
                    // Reuses the shared root shell while it is open, otherwise opens a new one.
                    if (Util.rootShell == null || Util.rootShell.isClosed)
                        Util.rootShell = RootShell.getShell(true);
                    Util.rootShell.add(selfGrantCommand);
                    RootShell.commandWait(Util.rootShell, selfGrantCommand);
                    // Success is judged by checking the permission again, not by the command's
                    // output.
                    result = activity.checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED;
                } catch (Exception e) {
                    result = false;
                    Log.e("FYT_STARTER", "Error in selfGrantWriteSettingsPermission", e);
                }
                if (result) {
                    Toast.makeText(activity, "Write secure settings permission granted", Toast.LENGTH_SHORT).show();

                    // Records a successful self-grant as self_cnt = 1 in the private "usage_count"
                    // preferences.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("usage_count", 0).edit();
                    editor.putLong("self_cnt", 1L);
                    editor.apply();
                }
            }
        }
        // The services list is rebuilt whether or not the grant succeeded.
        activity.adapter = new ComponentListAdapter(activity, Util.loadComponents(activity.getApplicationContext(), Util.Tab.SERVICES), activity, Util.Tab.SERVICES);
        activity.componentList.setChoiceMode(2);
        activity.componentList.setAdapter(activity.adapter);
        activity.selectTab(view);
        // Closes shells again so none stays open after the click.
        Util.closeShells();
    }

    public PermissionGrantListener(MainActivity activity) {
        this.activity = activity;
    }
}
