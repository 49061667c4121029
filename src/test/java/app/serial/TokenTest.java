package app.serial;

import app.core.codec.EncodeException;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.HashSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TokenTest {
    @Test
    public void tokensEncodedThroughObjectSerializerReadBackEqual() throws Exception {
        Token a = new Token("tag", "kind", 3);
        Token b = new Token("t\u00e9\u20ac", "", -7);
        byte[] bytes = new ObjectSerializer().encode(new Encodable[] {a, b});
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        
        assertEquals(a, in.readObject());
        assertEquals(b, in.readObject());
    }
    
    @Test(expected = SerializationException.class)
    public void nullArrayGivesSerializationException() throws Exception {
        new ObjectSerializer().encode(null);
    }
    
    @Test
    public void toBytesThenReadFromGivesEqualToken() throws Exception {
        Token t = new Token("a\u0000\u00e9\u20ac", "kind", 0x01020304);
        byte[] bytes = t.toBytes();
        Token copy = new Token("", "", 0);
        
        assertEquals(2 + 8 + 2 + 4 + 4, bytes.length);
        assertEquals(bytes.length, copy.readFrom(bytes));
        assertEquals(t, copy);
        assertEquals(4, bytes[bytes.length - 1]);
    }
    
    @Test
    public void shortBufferGivesEncodeException() throws Exception {
        Token t = new Token("tag", "kind", 1);
        byte[] bytes = t.toBytes();
        byte[] cut = new byte[bytes.length - 1];
        System.arraycopy(bytes, 0, cut, 0, cut.length);
        
        try {
            new Token("", "", 0).readFrom(cut);
            fail("read from a short buffer");
        } catch(EncodeException ee) {
            // expected
        }
        
        try {
            t.writeTo(new byte[bytes.length], 1);
            fail("wrote into a short buffer");
        } catch(EncodeException ee) {
            // expected
        }
    }
    
    @Test
    public void equalTokensHashAlikeAndNullsCompareUnequal() {
        HashSet set = new HashSet();
        set.add(new Token("tag", "kind", 1));
        
        assertTrue(set.contains(new Token("tag", "kind", 1)));
        assertFalse(new Token("tag", "kind", 1).equals(null));
        assertFalse(new Token(null, "kind", 1).equals(new Token("tag", "kind", 1)));
        assertFalse(new Token("tag", null, 1).equals(new Token("tag", "kind", 1)));
    }
}
