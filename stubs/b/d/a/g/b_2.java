/*
 * Stand-in for the RootShell library's Shell (shrunk name b.d.a.g.b_2), which no registry serves.
 * One shell is open at a time; it runs the commands handed to it one after another on its own thread.
 */
package b.d.a.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    public enum c { NORMAL }

    private static b_2 open;

    // Closed
    public boolean n;
    private final ExecutorService runner = Executors.newSingleThreadExecutor();

    // Opens the shell, or hands on the one already open
    public static synchronized b_2 h(int timeout, c context, int retries) {
        if (open == null || open.n)
            open = new b_2();
        return open;
    }

    public a_2 c(a_2 command) {
        runner.execute(command::run);
        return command;
    }

    // Closes the open shell once the commands handed to it have run
    public static synchronized void closeAll() {
        if (open != null) {
            open.n = true;
            open.runner.shutdown();
        }
    }
}
