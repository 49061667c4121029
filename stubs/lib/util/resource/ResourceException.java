// Stand-in for the outside resource library.
package lib.util.resource;

/**
 * Thrown when a resource can't be had.
 */
public class ResourceException extends Exception {
    /**
     * Creates a new ResourceException.
     *
     * @param msg What went wrong.
     */
    public ResourceException(String msg) {
        super(msg);
    }
}
