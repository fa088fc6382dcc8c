/*
 * Stand-in for the RootShell library's RootShell: logging, waiting for a command,
 * and the shell (this machine's sh stands in for the head unit's su).
 */
package com.stericson.RootShell;

import android.util.Log;

import com.stericson.RootShell.execution.Command;
import com.stericson.RootShell.execution.Shell;

public class RootShell {

    public static void log(String message) {
        Log.d("RootShell", message);
    }

    // Waits until the command has finished
    public static void commandWait(Shell shell, Command command) throws InterruptedException {
        synchronized (command) {
            while (!command.finished)
                command.wait();
        }
    }

    /**
     * Ignores root. The library opens a non-root shell when it is false.
     */
    public static Shell getShell(boolean root) {
        return Shell.startRootShell(0, Shell.ShellContext.NORMAL, 3);
    }
}
