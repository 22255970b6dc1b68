/*
 * Declares the module's two error types and its lifecycle entry points. $moduleInit and
 * $moduleStart each wrap a plain function in a resumable state machine. A resumed call pops its
 * saved frame, runs the function in state 1, and if the strand yielded pushes a frame with its
 * locals and returns null. Otherwise it returns an ErrorValue result, or null for any other
 * result. Callers run $moduleInit, then $moduleStart, then ballerina_encoding_1_0_0__stop on the
 * same strand.
 */
package ballerina.encoding._1_0_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.values.ErrorValue;

public class ___init {
    
    /**
     * The native functions create errors whose reasons are "EncodingError" and "DecodingError",
     * matching these names, and the tests cast results against these types.
     */
    public static BErrorType $type$EncodingError = new BErrorType("EncodingError");
    
    public static BErrorType $type$DecodingError = new BErrorType("DecodingError");
    
    /**
     * Runs the module's init function; returns its error, or null. Re-entrant in the same way as
     * the functions of encoding.
     */
    public static Object $moduleInit(Strand __strand) {
        // The cancel check comes before the frame pop, so a cancelled strand keeps its saved
        // frames.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _ret = null;
        boolean _0 = false;
        
        int state = 0;
        
        // A positive resumeIndex means the top frame belongs to this call; the cast relies on
        // frames being popped in the reverse order of pushing.
        if (__strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) __strand.frames[--__strand.resumeIndex];
            _ret = frame._ret;
            _0 = frame._0;
            state = frame.state;
        }
        
        try {
            switch (state) {
                case 0:
                case 1:
                    // The state is set before the call, so a yield saves state 1 and the resumed
                    // call re-enters case 1 and calls init again.
                    state = 1;
                    _ret = ballerina_encoding_1_0_0__init(__strand);
                    if (__strand.isYielded()) {
                        break;
                    }
                    // Only an ErrorValue result is passed back; any other value, such as init's
                    // nil, becomes null.
                    _0 = _ret instanceof ErrorValue;
                    return _0 ? _ret : null;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            // ErrorValue panics, cancellation among them, pass through unchanged; any other
            // throwable becomes an interop error.
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        
        // Save the state so the strand can resume here
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = _ret;
        frame._0 = _0;
        frame.state = state;
        // The frame is pushed at resumeIndex and the index is then incremented, which is the
        // reverse of the pop above.
        __strand.frames[__strand.resumeIndex++] = frame;
        return null;
    }
    
    /**
     * Runs the module's start function; returns its error, or null.
     */
    public static Object $moduleStart(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _ret = null;
        boolean _0 = false;
        
        int state = 0;
        
        if (__strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) __strand.frames[--__strand.resumeIndex];
            _ret = frame._ret;
            _0 = frame._0;
            state = frame.state;
        }
        
        try {
            // Works the same way as $moduleInit, with the start function and its own frame class.
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    _ret = ballerina_encoding_1_0_0__start(__strand);
                    if (__strand.isYielded()) {
                        break;
                    }
                    _0 = _ret instanceof ErrorValue;
                    return _0 ? _ret : null;
                default:
                    break;
            }
        } catch (ErrorValue error) {
            throw error;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }
        
        // Save the state so the strand can resume here
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = _ret;
        frame._0 = _0;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return null;
    }
    
    /**
     * The module's init, start and stop: it holds no state, so they return nil and never yield.
     */
    public static Object ballerina_encoding_1_0_0__init(Strand __strand) {
        // Even though these functions do no work, a cancelled strand still throws here.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }
    
    public static Object ballerina_encoding_1_0_0__start(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }
    
    /**
     * Stop has no frame wrapper and is called directly.
     */
    public static Object ballerina_encoding_1_0_0__stop(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return null;
    }
    
}
