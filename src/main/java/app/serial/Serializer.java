package app.serial;

/**
 * Serializer encodes Encodables into bytes.
 */
public interface Serializer {
    /**
     * Encodes a set of Encodables into an array of bytes.
     *
     * @param objs The objects to encode.
     * @return The resultant byte array.
     * @throws SerializationException on error.
     */
    byte[] encode(Encodable[] objs) throws SerializationException;
}
