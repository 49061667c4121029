/*
 * A checked exception raised when objects can't be serialized; the two-argument form keeps the
 * underlying exception as its cause, so the original stack trace is not lost.
 */
package app.serial;

/**
 * Thrown when objects can't be serialized.
 */
public class SerializationException extends Exception {
    /**
     * Creates a new SerializationException.
     *
     * @param msg What went wrong.
     */
    public SerializationException(String msg) {
        super(msg);
    }
    
    /**
     * Creates a new SerializationException.
     *
     * @param msg What went wrong.
     * @param cause The cause.
     */
    public SerializationException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
