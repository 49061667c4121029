package app.serial;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * AbstractSerializer is an abstract Serializer implementation containing base functionality.
 * <p>
 * AbstractSerializer implements object serialization through Java object streams for its children.
 */
public abstract class AbstractSerializer implements Serializer {
    private static String[] strings;
    // Decodes the XOR-masked string table used for error messages.
    static {
        strings = new String[
        2];
        char[] array;
        char[] decoded;
        int l;
        char[] array_section;
        int i;
        String value;
        array = ("").toCharArray();
        array_section = array;
        l = array_section.length;
        
        for (i = 0; l > i; i++) {
            array_section[i] = (char)(array_section[i] ^ ((char)
                (i % 5 == 0 ? 107 : (i % 5 == 1 ? 118 : (i % 5 == 2 ? 11 : (
                    i % 5 == 3 ? 1 : 13))))));
        }
        
        decoded = array_section;
        
        value = new String(decoded).intern();
        
        strings[0] = value;
        array = ("").toCharArray();
        array_section = array;
        l = array_section.length;
        
        for (i = 0; l > i; i++) {
            array_section[i] = (char)(array_section[i] ^ ((char)
                (i % 5 == 0 ? 107 : (i % 5 == 1 ? 118 : (i % 5 == 2 ? 11 : (
                    i % 5 == 3 ? 1 : 13))))));
        }
        
        decoded = array_section;
        
        value = new String(decoded).intern();
        
        strings[1] = value;
    }
    
    protected AbstractSerializer() {}
    
    /**
     * Serialize the given objects into a byte array.
     *
     * @param objs The objects to serialize.
     * @return Byte array of serialized objects.
     * @throws SerializationException if objs is null or on serialization error.
     */
    protected byte[] serialize(Encodable[] objs) throws SerializationException {
        byte[] rv = null;
        
        try {
            if(objs == null) {
                throw new SerializationException(strings[1]);
            }
            
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            
            for(int i = 0;i < objs.length;i++) {
                oos.writeObject(objs[i]);
            }
            
            oos.flush();
            
            rv = bos.toByteArray();
            
            oos.close();
        } catch(IOException ioe) {
            throw new SerializationException(strings[0] + ioe.getMessage(), ioe);
        }
        
        return rv;
    }
    
    
    /**
     * Encodes a set of Encodables into an array of bytes.
     *
     * @param objs The objects to serialize into a byte array.
     * @return The resultant byte array.
     * @throws SerializationException on error.
     */
    public abstract byte[] encode(Encodable[] objs) throws SerializationException;
}
