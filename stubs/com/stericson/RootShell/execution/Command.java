/*
 * Stand-in for the RootShell library's Command, which no registry serves.
 * It runs its command lines for real in this machine's sh, standing in for the head unit's su,
 * and hands each line of output (stderr too when asked for) to commandOutput(id, line).
 */
package com.stericson.RootShell.execution;

import com.stericson.RootShell.RootShell;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Command {
    public final int id;
    public final boolean wantSTDERR;
    public final String[] command;
    public boolean finished;

    public Command(int id, boolean wantSTDERR, String... command) {
        this.id = id;
        this.wantSTDERR = wantSTDERR;
        this.command = command;
    }

    // Called with each line of the command's output
    public void commandOutput(int id, String line) {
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
                commandOutput(id, line);
            // The exit code is dropped. The library hands it to commandCompleted.
            process.waitFor();
        } catch (Exception e) {
            RootShell.log("Command failed: " + e);
        } finally {
            synchronized (this) {
                finished = true;
                notifyAll();
            }
        }
    }
}
