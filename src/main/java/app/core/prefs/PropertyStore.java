/*
 * One shared source of user preferences, read from the properties file named by the system
 * property prefs.file, or prefs.properties in the working folder. Nothing is cached: every
 * getProperty call opens and parses the file again, so changes to the file show on the next read.
 */
package app.core.prefs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The user's stored preferences: the properties file that the system property
 * prefs.file names, prefs.properties in the working folder by default.
 */
public class PropertyStore {
    private static final PropertyStore instance = new PropertyStore();

    private PropertyStore() {
    }

    /**
     * Gets the one PropertyStore.
     *
     * @return The PropertyStore.
     */
    public static PropertyStore getInstance() {
        return instance;
    }

    /**
     * Reads a stored preference.
     *
     * @param key The preference's key.
     * @param def The value to give where there is none.
     * @return The stored value, or def.
     * @throws IOException if the preferences file can't be read.
     */
    public String getProperty(String key, String def) throws IOException {
        Properties props = new Properties();
        // try-with-resources closes the stream even if load fails; a missing file raises an
        // IOException here instead of falling back to def.
        try (InputStream in = new FileInputStream(System.getProperty("prefs.file", "prefs.properties"))) {
            props.load(in);
        }
        return props.getProperty(key, def);
    }
}
