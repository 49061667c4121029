// Stand-in for the outside configuration library: a configuration folder
// holding config.properties and the resources it names.
package lib.base.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

/**
 * A source of configuration properties and resources.
 */
public class ConfigSource {
    private File folder;
    
    /**
     * Creates a ConfigSource over the given folder.
     *
     * @param folder The configuration folder.
     */
    public ConfigSource(File folder) {
        this.folder = folder;
    }
    
    /**
     * Gets the properties of folder/config.properties.
     *
     * @return The properties read; empty ones when there is no such file.
     */
    public Properties getProperties() {
        Properties rv = new Properties();
        File file = new File(folder, "config.properties");
        
        if(file.isFile()) {
            try(InputStream in = new FileInputStream(file)) {
                rv.load(in);
            } catch(IOException ioe) {
                throw new IllegalStateException("Cannot read " + file, ioe);
            }
        }
        
        return rv;
    }
    
    /**
     * Loads the bytes of a resource in the configuration folder.
     *
     * @param name The resource's file name.
     * @return Its bytes; an empty array when name is null or names no file.
     */
    public byte[] loadResource(String name) {
        if(name == null) {
            return new byte[0];
        }
        
        File file = new File(folder, name);
        
        if(!file.isFile()) {
            return new byte[0];
        }
        
        try {
            return Files.readAllBytes(file.toPath());
        } catch(IOException ioe) {
            throw new IllegalStateException("Cannot read " + file, ioe);
        }
    }
}
