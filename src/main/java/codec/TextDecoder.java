package codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The server sends its files as Base64 text.
 */
public final class TextDecoder {
    public static final String decode(String text) {
        return new String(Base64.getMimeDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }
}
