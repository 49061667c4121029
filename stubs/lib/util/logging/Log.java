// Stand-in for the outside logging library: hands on to java.util.logging.
package lib.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A named log.
 */
public class Log {
    private Logger logger;
    
    /**
     * Creates a log that writes to the java.util.logging logger of that name.
     *
     * @param name The name of the log.
     */
    public Log(String name) {
        logger = Logger.getLogger(name);
    }
    
    /**
     * Logs a message and its cause at level FINE.
     *
     * @param msg The message.
     * @param t The cause.
     */
    public void debug(String msg, Throwable t) {
        logger.log(Level.FINE, msg, t);
    }
}
