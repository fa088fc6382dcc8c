package app.starter.list;

import android.util.Log;

import com.stericson.RootShell.execution.Command;

/**
 * Root shell command that also logs every output line at verbose level.
 */
public final class LoggingCommand extends Command {
    public LoggingCommand(int id, boolean wantSTDERR, String... command) {
        super(id, wantSTDERR, command);
    }

    @Override
    public void commandOutput(int id, String line) {
        super.commandOutput(id, line);
        Log.v("FYT_STARTER", String.format("Util.commandOutput: %s", line));
    }
}
