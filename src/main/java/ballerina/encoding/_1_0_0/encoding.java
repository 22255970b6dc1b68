/*
 * Bridges four Ballerina encoding functions to native Encode and Decode methods: URL-safe Base64
 * encoding and decoding of byte arrays, and URI component encoding and decoding with a charset.
 * Each method runs on a Strand as a small state machine. It checks cancellation and restores its
 * locals from a popped frame when resuming. It then calls the native method, or collects that
 * method's result after a blocking extern call, and type-checks the value. When the strand yields,
 * it pushes a frame of the matching class so the next entry continues at state 1.
 */
package ballerina.encoding._1_0_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.stdlib.encoding.nativeimpl.Decode;
import org.ballerinalang.stdlib.encoding.nativeimpl.Encode;

public class encoding {
    
    /**
     * Returns the Base64 URL form of the byte array input, checked against Ballerina's string
     * type. On a yield it saves a frame and returns whatever result holds, which is null on a
     * first run.
     */
    public static BString encodeBase64Url(Strand __strand, ArrayValue input, boolean flag) {
        // Cancellation is checked before any frame is popped, so a cancelled strand leaves its
        // saved frames in place.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        ArrayValue bytes = null;
        BString encoded = null;
        
        Object result = null;
        
        int state = 0;
        
        // A positive resumeIndex marks a resumption, and the top frame is popped by pre-decrement:
        // with resumeIndex 1 the frame comes from frames[0] and resumeIndex drops to 0. That frame
        // must be an encodeBase64UrlFrame; the cast sits outside the try, so a mismatch is not
        // turned into an interop error.
        if (__strand.resumeIndex > 0) {
            encodeBase64UrlFrame frame = (encodeBase64UrlFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            // Restored values replace the arguments passed in on this call.
            input = frame._1;
            flag = frame._syn0;
            bytes = frame.$_param_jobject_var0_$;
            encoded = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        
        try {
            switch (state) {
                case 0:
                    // State 0 copies the argument and falls through; a resumed call arrives with
                    // state 1, skips the copy and uses the restored argument.
                    bytes = input;
                case 1:
                    // State 1 is recorded before the native call so that a yield saves a frame
                    // that re-enters here.
                    state = 1;
                    // Resuming after a blocking extern call: take its result or rethrow its panic
                    if (__strand.isBlockedOnExtern()) {
                        // Clearing the flag first means a later call on this strand runs the
                        // native method instead of reading a stale returnValue.
                        __strand.blockedOnExtern = false;
                        if (__strand.panic != null) {
                            BError panic = __strand.panic;
                            // The panic is cleared before it is thrown so it is raised only once.
                            __strand.panic = null;
                            throw panic;
                        }
                        // A return value that is not a BString makes this cast throw
                        // ClassCastException, which the catch below wraps as an interop error.
                        encoded = (BString) __strand.returnValue;
                    } else {
                        encoded = Encode.encodeBase64Url(bytes);
                    }
                    // On a yield, result has not been set in this pass, so the method breaks out
                    // to save a frame and returns result, null unless a restored frame held a
                    // value.
                    if (__strand.isYielded()) {
                        break;
                    }
                    // checkCast validates against the string type; the BString cast after it only
                    // narrows the Java reference.
                    result = TypeChecker.checkCast(encoded, BTypes.typeString);
                    return (BString) result;
                // A restored state of 2 or 3 returns the saved result without calling the native
                // method.
                case 2:
                case 3:
                    return (BString) result;
                // Any other restored state leaves the switch and saves a frame again.
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        
        // Save the state so the strand can resume here
        encodeBase64UrlFrame frame = new encodeBase64UrlFrame();
        frame._0 = (BString) result;
        frame._1 = input;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = bytes;
        frame.$_ret_jobject_var_$ = encoded;
        frame.state = state;
        // Post-increment pushes the frame at the current top: with resumeIndex 0 it lands in
        // frames[0] and resumeIndex becomes 1, matching the pre-decrement pop on re-entry.
        __strand.frames[__strand.resumeIndex++] = frame;
        return (BString) result;
    }
    
    /**
     * Decodes a Base64 URL string to bytes. The result is a byte array or one of the module's
     * EncodingError or DecodingError values, returned as Object so an error comes back as a value.
     */
    public static Object decodeBase64Url(Strand __strand, BString input, boolean flag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        BString text = null;
        Object decoded = null;
        
        Object result = null;
        
        int state = 0;
        
        if (__strand.resumeIndex > 0) {
            // The top frame must be a decodeBase64UrlFrame; a frame of another class throws
            // ClassCastException outside the try.
            decodeBase64UrlFrame frame = (decodeBase64UrlFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            input = frame._1;
            flag = frame._syn0;
            text = frame.$_param_jobject_var0_$;
            decoded = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        
        try {
            switch (state) {
                case 0:
                    text = input;
                case 1:
                    state = 1;
                    // Resuming after a blocking extern call: take its result or rethrow its panic
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        if (__strand.panic != null) {
                            BError panic = __strand.panic;
                            __strand.panic = null;
                            throw panic;
                        }
                        decoded = __strand.returnValue;
                    } else {
                        // Unlike encodeBase64Url, the native result is kept as Object because it
                        // may be an error value.
                        decoded = Decode.decodeBase64Url(text);
                    }
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Plain Java objects are wrapped as handles before the type check
                    Object checked = decoded;
                    // instanceof is false for null, so a null result is wrapped as a HandleValue
                    // too.
                    if (!(checked instanceof ErrorValue) && !(checked instanceof Number) && !(checked instanceof Boolean)
                            && !(checked instanceof SimpleValue) && !(checked instanceof RefValue)) {
                        checked = new HandleValue(checked);
                    }
                    // The union accepts a byte array, EncodingError or DecodingError; if checkCast
                    // throws, the catch clauses below rethrow or wrap it.
                    result = TypeChecker.checkCast(checked, new BUnionType(new BType[]{ new BArrayType(BTypes.typeByte, -1, false), ___init.$type$EncodingError, ___init.$type$DecodingError }, 4, false));
                    return result;
                case 2:
                case 3:
                    return result;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        
        // Save the state so the strand can resume here
        decodeBase64UrlFrame frame = new decodeBase64UrlFrame();
        frame._0 = result;
        frame._1 = input;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = text;
        frame.$_ret_jobject_var_$ = decoded;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
    
    /**
     * URI-encodes value using the charset named by charset. The result is a string, or an
     * EncodingError or DecodingError value.
     */
    public static Object encodeUriComponent(Strand __strand, BString value, boolean flag, BString charset, boolean flag1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        BString text = null;
        BString charset2 = null;
        Object encoded = null;
        
        Object result = null;
        
        int state = 0;
        
        if (__strand.resumeIndex > 0) {
            // The top frame must be an encodeUriComponentFrame; both the string argument and the
            // charset argument are restored from it.
            encodeUriComponentFrame frame = (encodeUriComponentFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            value = frame._1;
            flag = frame._syn0;
            charset = frame._2;
            flag1 = frame._syn1;
            text = frame.$_param_jobject_var0_$;
            charset2 = frame.$_param_jobject_var1_$;
            encoded = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        
        try {
            switch (state) {
                case 0:
                    // Both arguments are copied only in state 0; a resumed call uses the copies
                    // restored from the frame.
                    text = value;
                    charset2 = charset;
                case 1:
                    state = 1;
                    // Resuming after a blocking extern call: take its result or rethrow its panic
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        if (__strand.panic != null) {
                            BError panic = __strand.panic;
                            __strand.panic = null;
                            throw panic;
                        }
                        encoded = __strand.returnValue;
                    } else {
                        encoded = Encode.encodeUriComponent(text, charset2);
                    }
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Plain Java objects are wrapped as handles before the type check
                    Object checked = encoded;
                    if (!(checked instanceof ErrorValue) && !(checked instanceof Number) && !(checked instanceof Boolean)
                            && !(checked instanceof SimpleValue) && !(checked instanceof RefValue)) {
                        checked = new HandleValue(checked);
                    }
                    // This union differs from decodeBase64Url's only in its first member, which is
                    // string instead of a byte array.
                    result = TypeChecker.checkCast(checked, new BUnionType(new BType[]{ BTypes.typeString, ___init.$type$EncodingError, ___init.$type$DecodingError }, 4, true));
                    return result;
                case 2:
                case 3:
                    return result;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        
        // Save the state so the strand can resume here
        encodeUriComponentFrame frame = new encodeUriComponentFrame();
        frame._0 = result;
        frame._1 = value;
        frame._syn0 = flag;
        frame._2 = charset;
        frame._syn1 = flag1;
        frame.$_param_jobject_var0_$ = text;
        frame.$_param_jobject_var1_$ = charset2;
        frame.$_ret_jobject_var_$ = encoded;
        frame.state = state;
        // The frame holds both original arguments and their copies, so a resumed call rebuilds
        // every local.
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
    
    /**
     * URI-decodes value with the given charset, following encodeUriComponent step for step but
     * calling Decode.decodeUriComponent. The result is a string, or an EncodingError or
     * DecodingError value.
     */
    public static Object decodeUriComponent(Strand __strand, BString value, boolean flag, BString charset, boolean flag1) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        BString text = null;
        BString charset2 = null;
        Object decoded = null;
        
        Object result = null;
        
        int state = 0;
        
        if (__strand.resumeIndex > 0) {
            // The top frame must be a decodeUriComponentFrame; popping a frame saved by another
            // method throws ClassCastException outside the try.
            decodeUriComponentFrame frame = (decodeUriComponentFrame) __strand.frames[--__strand.resumeIndex];
            result = frame._0;
            value = frame._1;
            flag = frame._syn0;
            charset = frame._2;
            flag1 = frame._syn1;
            text = frame.$_param_jobject_var0_$;
            charset2 = frame.$_param_jobject_var1_$;
            decoded = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        
        try {
            switch (state) {
                case 0:
                    text = value;
                    charset2 = charset;
                case 1:
                    state = 1;
                    // Resuming after a blocking extern call: take its result or rethrow its panic
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        if (__strand.panic != null) {
                            BError panic = __strand.panic;
                            __strand.panic = null;
                            throw panic;
                        }
                        decoded = __strand.returnValue;
                    } else {
                        // If the strand yields here, whatever decoded holds is saved; on resume it
                        // is replaced either by returnValue or by a fresh native call.
                        decoded = Decode.decodeUriComponent(text, charset2);
                    }
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Plain Java objects are wrapped as handles before the type check
                    Object checked = decoded;
                    if (!(checked instanceof ErrorValue) && !(checked instanceof Number) && !(checked instanceof Boolean)
                            && !(checked instanceof SimpleValue) && !(checked instanceof RefValue)) {
                        checked = new HandleValue(checked);
                    }
                    // Same union as encodeUriComponent, so a decoded string or either module error
                    // passes the check.
                    result = TypeChecker.checkCast(checked, new BUnionType(new BType[]{ BTypes.typeString, ___init.$type$EncodingError, ___init.$type$DecodingError }, 4, true));
                    return result;
                case 2:
                case 3:
                    return result;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        
        // Save the state so the strand can resume here
        decodeUriComponentFrame frame = new decodeUriComponentFrame();
        frame._0 = result;
        frame._1 = value;
        frame._syn0 = flag;
        frame._2 = charset;
        frame._syn1 = flag1;
        frame.$_param_jobject_var0_$ = text;
        frame.$_param_jobject_var1_$ = charset2;
        frame.$_ret_jobject_var_$ = decoded;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return result;
    }
    
}
