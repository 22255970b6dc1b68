package org.ballerinalang.stdlib.encoding.nativeimpl;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Base64;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The encoding module's native encode functions.
 */
public class Encode {

    /**
     * Uses the URL alphabet with '=' padding. The bytes FB FF BF give "-_-_" with no padding, as
     * three bytes make four characters.
     */
    public static BString encodeBase64Url(ArrayValue input) {
        return StringUtils.fromString(Base64.getUrlEncoder().encodeToString(input.getBytes()));
    }

    /**
     * Percent-encodes every byte of value in charset but the unreserved characters A-Z a-z 0-9 - _ . ~;
     * returns an EncodingError for an unknown charset.
     */
    public static Object encodeUriComponent(BString value, BString charset) {
        Charset encoding;
        try {
            encoding = Charset.forName(charset.getValue());
        } catch (IllegalArgumentException e) {
            return BallerinaErrors.createError("EncodingError", "unsupported charset: '" + charset.getValue() + "'");
        }
        // The form encoding differs from a URI component only in ' ', '*' and '~'.
        String encoded = URLEncoder.encode(value.getValue(), encoding);
        // Every '+' here comes from a space, because a literal '+' is already %2B. For example, "a
        // b*~" becomes "a+b*%7E" and then "a%20b%2A~".
        return StringUtils.fromString(encoded.replace("+", "%20").replace("*", "%2A").replace("%7E", "~"));
    }
}
