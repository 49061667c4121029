/*
 * A checked exception that carries a message, raised when an object can't be turned into bytes or
 * read back from them.
 */
package app.core.codec;

/**
 * Thrown when an object can't be encoded into or read from bytes.
 */
public class EncodeException extends Exception {
    /**
     * Creates a new EncodeException.
     *
     * @param msg What went wrong.
     */
    public EncodeException(String msg) {
        super(msg);
    }
}
