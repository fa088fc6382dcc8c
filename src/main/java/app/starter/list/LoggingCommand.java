package app.starter.list;

import android.util.Log;

public final class LoggingCommand extends b.d.a.g.a_2 {
    public LoggingCommand(int id, boolean wantSTDERR, String... command) {
        super(id, wantSTDERR, command);
    }

    @Override
    public void b(int id, String line) {
        super.b(id, line);
        Log.v("FYT_STARTER", String.format("Util.commandOutput: %s", line));
    }
}
