/*
 * Stand-in for the RootShell library's command that collects its output lines (shrunk name b.d.a.d).
 */
package b.d.a;

import java.util.Set;

public class d extends b.d.a.g.a_2 {
    public final Set<String> output;

    public d(int id, boolean wantSTDERR, String[] command, Set<String> output) {
        super(id, wantSTDERR, command);
        this.output = output;
    }

    @Override
    public void b(int id, String line) {
        output.add(line);
    }
}
