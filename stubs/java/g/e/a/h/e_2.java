package g.e.a.h;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Stand-in for the reader library's file helper (not served): loads a book's text. */
public class e_2 {
    /** Reads the whole file as UTF-8, or as GBK when the bytes are not valid UTF-8; "" if unreadable. */
    public static String a(String path) {
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            try {
                return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                return new String(bytes, Charset.forName("GBK"));
            }
        } catch (Exception e) {
            return "";
        }
    }
}
