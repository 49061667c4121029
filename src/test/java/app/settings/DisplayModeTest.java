/*
 * Checks DisplayMode against two JVM-wide system properties: "features" decides which mode numbers
 * are available, and "prefs.file" names the preferences file that PropertyStore and loadMode read.
 */
package app.settings;

import app.core.prefs.PropertyStore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DisplayModeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * System properties are shared by the whole JVM, so both are cleared after each test to keep
     * one test's settings out of the next.
     */
    @After
    public void clearProperties() {
        System.clearProperty("features");
        System.clearProperty("prefs.file");
    }

    @Test
    public void modesAreAvailableByFeature() {
        assertTrue(DisplayMode.isAvailable(0));
        assertFalse(DisplayMode.isAvailable(1));
        assertFalse(DisplayMode.isAvailable(2));
        // Mode 1 is available with the list "other," but not with "other", so the exact list, down
        // to a trailing comma, decides the result.
        System.setProperty("features", "other,");
        assertTrue(DisplayMode.isAvailable(1));
        System.setProperty("features", "other");
        assertFalse(DisplayMode.isAvailable(1));
    }

    @Test
    public void unreadablePreferencesKeepTheDefaultMode() {
        // The path names a file never created in the temporary folder, so loadMode finds no
        // preferences and the mode stays at its default, enabled.
        System.setProperty("prefs.file", new File(this.folder.getRoot(), "missing.properties").getPath());
        DisplayMode.getInstance().loadMode(new Properties());
        assertTrue(DisplayMode.getInstance().isEnabled());
    }

    @Test
    public void storedPreferenceIsRead() throws IOException {
        File prefs = this.folder.newFile("prefs.properties");
        try (Writer out = new FileWriter(prefs)) {
            out.write("=unknown\n");
        }
        System.setProperty("prefs.file", prefs.getPath());
        System.setProperty("features", "");
        // Proves PropertyStore reads the file written above, so the next assertion shows an
        // unrecognised stored value still leaves the mode enabled.
        assertEquals("unknown", PropertyStore.getInstance().getProperty("", "def"));
        DisplayMode.getInstance().loadMode(new Properties());
        assertTrue(DisplayMode.getInstance().isEnabled());
    }
}
