/*
 * Starts a fresh strand with module init and start before each test, then calls the compiled
 * encoding functions with each argument flagged true. Results are checked against fixed constants,
 * and error results are checked by casting them to the module's error types. The last four tests
 * drive the strand protocol: cancellation, yield and resume through saved frames, and taking a
 * result or panic from the strand when blockedOnExtern is set.
 */
package ballerina.encoding._1_0_0;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EncodingTest {

    /**
     * Bytes FB FF BF are 111110 111111 111110 111111, giving the groups 62, 63, 62, 63; the URL
     * alphabet writes these as "-_-_", and the standard alphabet as "+/+/".
     */
    private static final byte[] BYTES = { (byte) 0xFB, (byte) 0xFF, (byte) 0xBF };

    /**
     * The text covers each special case: ' ' becomes %20, '*' becomes %2A, '+' becomes %2B, '~'
     * stays, and U+00E9 becomes its UTF-8 bytes %C3%A9.
     */
    private static final String TEXT = "a b*c+~\u00e9";

    private static final String ENCODED = "a%20b%2Ac%2B~%C3%A9";

    private Strand strand;

    @BeforeEach
    void startModule() {
        strand = new Strand();
        assertNull(___init.$moduleInit(strand));
        assertNull(___init.$moduleStart(strand));
    }

    private static BString str(String value) {
        return StringUtils.fromString(value);
    }

    private static void assertError(BType type, Object result) {
        // checkCast returns the same object only when the error's reason matches the type and
        // throws otherwise, so assertSame checks the error's type.
        assertSame(result, TypeChecker.checkCast(assertInstanceOf(ErrorValue.class, result), type));
    }

    @Test
    void encodeBase64UrlUsesTheUrlAlphabet() {
        assertEquals("-_-_", encoding.encodeBase64Url(strand, new ArrayValue(BYTES), true).getValue());
    }

    @Test
    void decodeBase64UrlGivesTheBytesOrADecodingError() {
        Object result = encoding.decodeBase64Url(strand, str("-_-_"), true);
        assertArrayEquals(BYTES, assertInstanceOf(ArrayValue.class, result).getBytes());
        // "+/+/" uses the standard alphabet, which the URL decoder rejects.
        assertError(___init.$type$DecodingError, encoding.decodeBase64Url(strand, str("+/+/"), true));
    }

    @Test
    void encodeUriComponentEscapesAllButUnreserved() {
        Object result = encoding.encodeUriComponent(strand, str(TEXT), true, str("UTF-8"), true);
        assertEquals(ENCODED, ((BString) result).getValue());
        assertError(___init.$type$EncodingError, encoding.encodeUriComponent(strand, str(TEXT), true, str("no-such"), true));
    }

    @Test
    void decodeUriComponentReversesItAndKeepsPlus() {
        // The trailing '+' checks that plus stays literal instead of becoming a space.
        Object result = encoding.decodeUriComponent(strand, str(ENCODED + "+"), true, str("UTF-8"), true);
        assertEquals(TEXT + "+", ((BString) result).getValue());
        assertError(___init.$type$DecodingError, encoding.decodeUriComponent(strand, str("%zz"), true, str("UTF-8"), true));
        // An empty charset name is rejected by Charset.forName and reported as a DecodingError,
        // not thrown.
        assertError(___init.$type$DecodingError, encoding.decodeUriComponent(strand, str("a"), true, str(""), true));
    }

    @Test
    void cancelledStrandThrowsBeforeAnyWork() {
        strand.cancel = true;
        assertThrows(ErrorValue.class, () -> encoding.encodeUriComponent(strand, str(TEXT), true, str("UTF-8"), true));
        // resumeIndex staying 0 shows the cancelled call threw before pushing any frame.
        assertEquals(0, strand.resumeIndex);
    }

    @Test
    void yieldedCallSavesItsFrameAndResumesFromIt() {
        // Setting yielded makes the call save its frame and return null.
        strand.yielded = true;
        assertNull(encoding.encodeUriComponent(strand, str(TEXT), true, str("UTF-8"), true));
        assertEquals(1, strand.resumeIndex);
        assertInstanceOf(encodeUriComponentFrame.class, strand.frames[0]);

        strand.yielded = false;
        // The resumed call receives null arguments flagged false, so the correct result proves
        // that the values came from the popped frame.
        Object result = encoding.encodeUriComponent(strand, null, false, null, false);
        assertEquals(ENCODED, ((BString) result).getValue());
        assertEquals(0, strand.resumeIndex);
    }

    @Test
    void blockedOnExternTakesReturnValueOrThrowsPanic() {
        strand.blockedOnExtern = true;
        // Decoding "x" would give "x", so getting "from extern" shows the strand's returnValue is
        // used in place of the call's own result.
        strand.returnValue = str("from extern");
        assertEquals("from extern", ((BString) encoding.decodeUriComponent(strand, str("x"), true, str("UTF-8"), true)).getValue());

        ErrorValue panic = BallerinaErrors.createError("Panic", "boom");
        strand.blockedOnExtern = true;
        strand.panic = panic;
        assertSame(panic, assertThrows(ErrorValue.class, () -> encoding.decodeUriComponent(strand, str("x"), true, str("UTF-8"), true)));
        // After the panic is thrown, the strand's panic field has been cleared.
        assertNull(strand.panic);
    }

    @Test
    void wrongTypeFromNativeSideFailsTheCast() {
        strand.blockedOnExtern = true;
        // A plain Java String is not a BString, so the cast to the declared return type fails with
        // an ErrorValue.
        strand.returnValue = "plain java string";
        assertThrows(ErrorValue.class, () -> encoding.decodeUriComponent(strand, str("x"), true, str("UTF-8"), true));
    }
}
