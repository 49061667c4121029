/*
 * Encodes an array of Encodables by passing it to the inherited serialize. TokenTest reads the
 * result back with an ObjectInputStream, one object per element, and expects a
 * SerializationException for a null array.
 */
package app.serial;

/**
 * ObjectSerializer encodes Encodables through Java object streams.
 */
public class ObjectSerializer extends AbstractSerializer {
    /**
     * Encodes a set of Encodables into an array of bytes.
     *
     * @param objs The objects to serialize into a byte array.
     * @return The resultant byte array.
     * @throws SerializationException if objs is null or on serialization error.
     */
    public byte[] encode(Encodable[] objs) throws SerializationException {
        return serialize(objs);
    }
}
