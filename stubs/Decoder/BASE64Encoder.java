// Stand-in for Decoder.BASE64Encoder (the BASE64Encoder jar): Base64 in lines of 76 characters, on java.util.Base64.
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return new String(Base64.getMimeEncoder(76, new byte[]{'\n'}).encode(bytes), StandardCharsets.US_ASCII);
    }
}
