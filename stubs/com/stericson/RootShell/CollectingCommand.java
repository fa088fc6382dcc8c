/*
 * Stand-in for the RootShell library's command that collects its output lines.
 */
package com.stericson.RootShell;

import com.stericson.RootShell.execution.Command;

import java.util.Set;

public class CollectingCommand extends Command {
    public final Set<String> output;

    public CollectingCommand(int id, boolean wantSTDERR, String[] command, Set<String> output) {
        super(id, wantSTDERR, command);
        this.output = output;
    }

    @Override
    public void commandOutput(int id, String line) {
        output.add(line);
    }
}
