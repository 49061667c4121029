package app.serial;

import app.core.codec.EncodeException;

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
            
            rv = getTag().equals(t.getTag()) &&
                getKind().equals(t.getKind()) &&
                getLevel() == t.getLevel();
        } catch(ClassCastException cce) {
            return false;
        }
        
        return rv;
    }
    
    public String toString() {
        return new String(new StringBuffer().append(strings[
        0]).append(getKind()).append(strings[
        1]).append(strings[
        3]).append(getLevel()).append(strings[
        1]).append(strings[
        2]).append(getTag()).append("").toString());
    }
    
    public int encodedSize() {
        return 0;
    }
    
    public int readFrom(byte[] buf, int off) throws EncodeException {
        return 0;
    }
    
    public int readFrom(byte[] buf) throws EncodeException {
        return readFrom(buf, 0);
    }
    
    public int writeTo(byte[] buf, int off) throws EncodeException {
        return 0;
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
