package org.ballerinalang.stdlib.encoding.nativeimpl;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Base64;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The encoding module's native decode functions.
 */
public class Decode {

    /** Returns the decoded bytes, or a DecodingError for text that is not Base64-URL. */
    public static Object decodeBase64Url(BString input) {
        try {
            // The URL decoder takes '-' and '_' and does not require '=' padding. It rejects '+'
            // and '/' with IllegalArgumentException.
            return new ArrayValue(Base64.getUrlDecoder().decode(input.getValue()));
        } catch (IllegalArgumentException e) {
            return BallerinaErrors.createError("DecodingError", "not a valid Base64-URL text: " + e.getMessage());
        }
    }

    /**
     * Turns each %XX of value into its byte and reads the bytes in charset; other characters, '+'
     * among them, stay. Returns a DecodingError for an unknown charset or a malformed escape.
     */
    public static Object decodeUriComponent(BString value, BString charset) {
        Charset encoding;
        try {
            // Both an illegal and an unsupported charset name throw subclasses of
            // IllegalArgumentException, so one catch covers both.
            encoding = Charset.forName(charset.getValue());
        } catch (IllegalArgumentException e) {
            return BallerinaErrors.createError("DecodingError", "unsupported charset: '" + charset.getValue() + "'");
        }
        // For example, "a+b%20c" becomes "a%2Bb%20c" and decodes to "a+b c".
        try {
            // The form decoding would read '+' as a space, so it is escaped first.
            return StringUtils.fromString(URLDecoder.decode(value.getValue().replace("+", "%2B"), encoding));
        } catch (IllegalArgumentException e) {
            // A bad hex pair such as "%zz" or a trailing '%' lands here.
            return BallerinaErrors.createError("DecodingError", "malformed escape in '" + value.getValue() + "': " + e.getMessage());
        }
    }
}
