package app.serial;

import app.core.codec.EncodeException;

import java.io.Serializable;

/**
 * An object that encodes itself into bytes and reads itself back from them.
 */
public interface Encodable extends Serializable {
    /**
     * @return The number of bytes the encoded form takes.
     */
    int encodedSize();
    
    /**
     * Reads this object from the buffer at the given offset.
     *
     * @return The number of bytes read.
     * @throws EncodeException when the buffer is too short or malformed.
     */
    int readFrom(byte[] buf, int off) throws EncodeException;
    
    /**
     * Reads this object from the start of the buffer.
     *
     * @return The number of bytes read.
     * @throws EncodeException when the buffer is too short or malformed.
     */
    int readFrom(byte[] buf) throws EncodeException;
    
    /**
     * Writes this object into the buffer at the given offset.
     *
     * @return The number of bytes written.
     * @throws EncodeException when the buffer is too short.
     */
    int writeTo(byte[] buf, int off) throws EncodeException;
    
    /**
     * Writes this object at the start of the buffer.
     *
     * @return The number of bytes written.
     * @throws EncodeException when the buffer is too short.
     */
    int writeTo(byte[] buf) throws EncodeException;
    
    /**
     * @return The encoded form of this object.
     * @throws EncodeException on error.
     */
    byte[] toBytes() throws EncodeException;
}
