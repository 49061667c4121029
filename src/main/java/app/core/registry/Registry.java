/*
 * One shared holder of services, created when the class initialises, so every caller of
 * getLogFactory gets the same LogFactory.
 */
package app.core.registry;

import lib.util.logging.LogFactory;

/**
 * Registry is the one registry of shared services.
 */
public class Registry {
    private static final Registry instance = new Registry();
    private LogFactory logFactory;
    
    private Registry() {
        logFactory = new LogFactory();
    }
    
    /**
     * Gets the one Registry.
     *
     * @return The Registry.
     */
    public static Registry getInstance() {
        return instance;
    }
    
    /**
     * Gets the factory that gives out logs.
     *
     * @return The LogFactory.
     */
    public LogFactory getLogFactory() {
        return logFactory;
    }
}
