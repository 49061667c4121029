// Stand-in for the outside logging library.
package lib.util.logging;

/**
 * Gives out named logs.
 */
public class LogFactory {
    /**
     * Gets the log of the given name.
     *
     * @param name The name of the log.
     * @return A Log for that name.
     */
    public Log getLog(String name) {
        return new Log(name);
    }
}
