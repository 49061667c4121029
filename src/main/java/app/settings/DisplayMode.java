/*
 * Chooses between display mode 0 and mode 1 from a stored preference and records whether the
 * chosen mode can be used. A static initializer fills the string table and creates the single
 * instance, which getInstance returns. loadMode reads the preference through PropertyStore and
 * maps it to 0 or 1. If the value is not recognised, it picks a mode by availability, then sets
 * enabled from isAvailable. Mode 0 is always available, mode 1 only when FeatureFlags reports
 * support, and any other number is unavailable.
 */
package app.settings;

import app.core.prefs.PropertyStore;
import lib.base.features.FeatureFlags;

import java.io.IOException;
import java.util.Properties;

public class DisplayMode {
    /**
     * Filled once by the static block: index 2 is the preference key, 3 its default value, 4 and 1
     * the values meaning mode 0 and mode 1, and 0 the feature name checked for mode 1.
     */
    private static String[] strings;
    /**
     * Assigned at the end of class initialisation, so callers of getInstance get the same object
     * every time.
     */
    private static DisplayMode instance;
    /**
     * Holds 0 or 1 once loadMode has run.
     */
    private int mode;
    private boolean enabled;

    public static DisplayMode getInstance() {
        return instance;
    }

    /**
     * Mode 0 and enabled true are the state seen before loadMode is first called.
     */
    private DisplayMode() {
        this.mode = 0;
        this.enabled = true;
    }

    /**
     * The mode comes only from PropertyStore, not from the Properties argument. For example, a
     * stored value equal to strings[1] in any letter case gives mode 1, and enabled is then false
     * if the feature is unsupported.
     */
    public void loadMode(Properties cfg) {
        int i = -1;
        String displaymode = strings[3];
        try {
            // If PropertyStore throws, the default from strings[3] is kept and matched like a
            // stored value.
            displaymode = PropertyStore.getInstance().getProperty(strings[2], displaymode);
        } catch (IOException e) {
        }
        // A null value leaves i at -1, so the availability fallback below decides the mode.
        if (displaymode != null) {
            if (displaymode.equalsIgnoreCase(strings[4])) {
                i = 0;
            } else if (displaymode.equalsIgnoreCase(strings[1])) {
                i = 1;
            }
        }
        // No recognised setting: prefer mode 1 when it is available.
        if (i == -1) {
            if (isAvailable(1)) {
                i = 1;
            } else {
                i = 0;
            }
        }
        this.mode = i;
        // Enabled can be false only when mode 1 was requested explicitly, because the fallback
        // picks 1 only when it is available and mode 0 is always available.
        this.enabled = isAvailable(this.mode);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Accepts only 0 and 1, and every other number returns false.
     */
    public static boolean isAvailable(int m) {
        if (m == 1) {
            return FeatureFlags.isSupported(strings[0]);
        }
        if (m == 0) {
            return true;
        }
        return false;
    }

    // Decodes the XOR-encoded string table and creates the singleton.
    static {
        // Each entry is built the same way. Every character is XORed with a key picked by its
        // position modulo 5, cycling 14, 109, 95, 58, 14. For example, index 7 gives 7 % 5 = 2 and
        // key 95.
        String[] table = new String[5];
        char[] chars = "".toCharArray();
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            char ch = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[index] = (char) (key ^ ch);
        }
        table[0] = new String(chars).intern();
        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            char ch = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[index] = (char) (key ^ ch);
        }
        table[1] = new String(chars).intern();
        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            char ch = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[index] = (char) (key ^ ch);
        }
        table[2] = new String(chars).intern();
        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            char ch = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[index] = (char) (key ^ ch);
        }
        table[3] = new String(chars).intern();
        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            char ch = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[index] = (char) (key ^ ch);
        }
        table[4] = new String(chars).intern();
        // The table is published only after all five entries are built, and the instance is
        // created after it, so a later loadMode always sees a full table.
        strings = table;
        instance = new DisplayMode();
    }
}
