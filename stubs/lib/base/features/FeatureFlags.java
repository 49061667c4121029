// Stand-in for the outside device library: the device's list of supported
// features is the system property "features", a comma-separated list of names.
package lib.base.features;

/**
 * Tells which features the device supports.
 */
public class FeatureFlags {
    private FeatureFlags() {}
    
    /**
     * Tells whether the named feature is supported.
     *
     * @param name The feature's name.
     * @return True when the system property "features" lists the name.
     */
    public static boolean isSupported(String name) {
        String features = System.getProperty("features");
        
        if(features == null) {
            return false;
        }
        
        String[] names = features.split(",", -1);
        
        for(int i = 0;i < names.length;i++) {
            if(names[i].trim().equals(name)) {
                return true;
            }
        }
        
        return false;
    }
}
