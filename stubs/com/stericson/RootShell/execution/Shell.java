/*
 * Stand-in for the RootShell library's Shell, which no registry serves.
 * One shell is open at a time; it runs the commands handed to it one after another on its own thread.
 */
package com.stericson.RootShell.execution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Shell {
    public enum ShellContext { NORMAL }

    private static Shell open;

    public boolean isClosed;
    private final ExecutorService runner = Executors.newSingleThreadExecutor();

    // Opens the shell, or hands on the one already open
    public static synchronized Shell startRootShell(int timeout, ShellContext shellContext, int retry) {
        if (open == null || open.isClosed)
            open = new Shell();
        return open;
    }

    public Command add(Command command) {
        runner.execute(command::run);
        return command;
    }

    // Closes the open shell once the commands handed to it have run
    public static synchronized void closeAll() {
        if (open != null) {
            open.isClosed = true;
            open.runner.shutdown();
        }
    }
}
