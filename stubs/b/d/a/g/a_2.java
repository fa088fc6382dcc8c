/*
 * Stand-in for the RootShell library's Command (shrunk name b.d.a.g.a_2), which no registry serves.
 * It runs its command lines for real in this machine's sh, standing in for the head unit's su,
 * and hands each line of output (stderr too when asked for) to b(id, line).
 */
package b.d.a.g;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class a_2 {
    public final int id;
    public final boolean wantSTDERR;
    public final String[] command;
    public boolean finished;

    public a_2(int id, boolean wantSTDERR, String... command) {
        this.id = id;
        this.wantSTDERR = wantSTDERR;
        this.command = command;
    }

    // Called with each line of the command's output
    public void b(int id, String line) {
    }

    void run() {
        try {
            ProcessBuilder builder = new ProcessBuilder("sh", "-c", String.join("\n", command));
            if (wantSTDERR)
                builder.redirectErrorStream(true);
            else
                builder.redirectError(ProcessBuilder.Redirect.DISCARD);
            Process process = builder.start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; )
                b(id, line);
            process.waitFor();
        } catch (Exception e) {
            b.d.a.e.c("Command failed: " + e);
        } finally {
            synchronized (this) {
                finished = true;
                notifyAll();
            }
        }
    }
}
