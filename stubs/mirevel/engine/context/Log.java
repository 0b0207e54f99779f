// Stand-in for the engine's log, handed on to java.util.logging.
package mirevel.engine.context;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {

    public static void info(String msg, Object... args) {
        Logger.getGlobal().log(Level.INFO, msg, args);
    }

    public static void error(String msg, Object... args) {
        Logger.getGlobal().log(Level.SEVERE, msg, args);
    }
}
