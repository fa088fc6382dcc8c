/*
 * Stand-in for the RootShell library's RootShell (shrunk name b.d.a.e): logging, waiting for a command,
 * and the shell (this machine's sh stands in for the head unit's su).
 */
package b.d.a;

import android.util.Log;

import b.d.a.g.a_2;
import b.d.a.g.b_2;

public class e {

    public static void c(String message) {
        Log.d("RootShell", message);
    }

    // Waits until the command has finished
    public static void a(b_2 shell, a_2 command) throws InterruptedException {
        synchronized (command) {
            while (!command.finished)
                command.wait();
        }
    }

    public static b_2 b(boolean root) {
        return b_2.h(0, b_2.c.NORMAL, 3);
    }
}
