package app.serial;

import app.core.codec.EncodeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Token holds a tag, a kind and a level.
 */
public class Token implements Encodable {
    private String tag;
    private String kind;
    private int level;
    private static String[] strings;
    // Decodes the XOR-masked string table used by toString().
    static {
        strings = new String[
        4];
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
                (i % 5 == 0 ? 56 : (i % 5 == 1 ? 60 : (i % 5 == 2 ? 61 : (
                    i % 5 == 3 ? 86 : 109))))));
        }
        
        decoded = array_section;
        
        value = new String(decoded).intern();
        
        strings[0] = value;
        array = ("").toCharArray();
        array_section = array;
        l = array_section.length;
        
        for (i = 0; l > i; i++) {
            array_section[i] = (char)(array_section[i] ^ ((char)
                (i % 5 == 0 ? 56 : (i % 5 == 1 ? 60 : (i % 5 == 2 ? 61 : (
                    i % 5 == 3 ? 86 : 109))))));
        }
        
        decoded = array_section;
        
        value = new String(decoded).intern();
        
        strings[1] = value;
        array = ("").toCharArray();
        array_section = array;
        l = array_section.length;
        
        for (i = 0; l > i; i++) {
            array_section[i] = (char)(array_section[i] ^ ((char)
                (i % 5 == 0 ? 56 : (i % 5 == 1 ? 60 : (i % 5 == 2 ? 61 : (
                    i % 5 == 3 ? 86 : 109))))));
        }
        
        decoded = array_section;
        
        value = new String(decoded).intern();
        
        strings[2] = value;
        array = ("").toCharArray();
        array_section = array;
        l = array_section.length;
        
        for (i = 0; l > i; i++) {
            array_section[i] = (char)(array_section[i] ^ ((char)
                (i % 5 == 0 ? 56 : (i % 5 == 1 ? 60 : (i % 5 == 2 ? 61 : (
                    i % 5 == 3 ? 86 : 109))))));
        }
        
        decoded = array_section;
        
        value = new String(decoded).intern();
        
        strings[3] = value;
    }
    
    
    public Token(String t, String k, int l) {
        setTag(t);
        setKind(k);
        setLevel(l);
    }
    
    public void setTag(String t) {
        tag = t;
    }
    
    public String getTag() {
        return tag;
    }
    
    public void setKind(String k) {
        kind = k;
    }
    
    public String getKind() {
        return kind;
    }
    
    public void setLevel(int l) {
        level = l;
    }
    
    public int getLevel() {
        return level;
    }
    
    public boolean equals(Object o) {
        boolean rv = false;
        
        try {
            Token t = (Token)o;
            
            rv = t != null && Objects.equals(getTag(), t.getTag()) &&
                Objects.equals(getKind(), t.getKind()) &&
                getLevel() == t.getLevel();
        } catch(ClassCastException cce) {
            return false;
        }
        
        return rv;
    }
    
    public int hashCode() {
        return Objects.hash(getTag(), getKind(), getLevel());
    }
    
    public String toString() {
        return strings[0] + getKind() + strings[1] + strings[3] + getLevel() +
            strings[1] + strings[2] + getTag();
    }
    
    /**
     * Gets the length of the encoded form: tag and kind, each as a two-byte
     * length and modified UTF-8, then level as four bytes big-endian.
     *
     * @return The number of bytes the encoded form takes.
     */
    public int encodedSize() {
        return 2 + utfLength(getTag()) + 2 + utfLength(getKind()) + 4;
    }
    
    private static int utfLength(String s) {
        int rv = 0;
        
        for(int i = 0;i < s.length();i++) {
            char c = s.charAt(i);
            
            if(c >= 0x0001 && c <= 0x007F) {
                rv += 1;
            } else if(c > 0x07FF) {
                rv += 3;
            } else {
                rv += 2;
            }
        }
        
        return rv;
    }
    
    /**
     * Reads tag, kind and level from the buffer into this token.
     *
     * @param buf The buffer.
     * @param off Where the encoded form starts.
     * @return The number of bytes read.
     * @throws EncodeException if the buffer is too short or malformed.
     */
    public int readFrom(byte[] buf, int off) throws EncodeException {
        ByteArrayInputStream bis = new ByteArrayInputStream(buf, off, buf.length - off);
        int start = bis.available();
        
        try {
            DataInputStream in = new DataInputStream(bis);
            String t = in.readUTF();
            String k = in.readUTF();
            int l = in.readInt();
            
            setTag(t);
            setKind(k);
            setLevel(l);
        } catch(IOException ioe) {
            throw new EncodeException("Cannot read token: " + ioe);
        }
        
        return start - bis.available();
    }
    
    public int readFrom(byte[] buf) throws EncodeException {
        return readFrom(buf, 0);
    }
    
    /**
     * Writes tag, kind and level into the buffer.
     *
     * @param buf The buffer.
     * @param off Where to start writing.
     * @return The number of bytes written.
     * @throws EncodeException if the buffer is too short or a string too long.
     */
    public int writeTo(byte[] buf, int off) throws EncodeException {
        int size = encodedSize();
        
        if(buf.length - off < size) {
            throw new EncodeException("Buffer too short for token: " + size + " bytes needed");
        }
        
        ByteArrayOutputStream bos = new ByteArrayOutputStream(size);
        
        try {
            DataOutputStream out = new DataOutputStream(bos);
            out.writeUTF(getTag());
            out.writeUTF(getKind());
            out.writeInt(getLevel());
        } catch(IOException ioe) {
            throw new EncodeException("Cannot write token: " + ioe);
        }
        
        System.arraycopy(bos.toByteArray(), 0, buf, off, size);
        
        return size;
    }
    
    public int writeTo(byte[] buf) throws EncodeException {
        return writeTo(buf, 0);
    }
    
    public byte[] toBytes() throws EncodeException {
        byte[] rv = new byte[encodedSize()];
        writeTo(rv);
        
        return rv;
    }
}
