// Stand-in for the runtime's error factory: the errors that the compiled module and its native
// functions make.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {

    /** An error whose reason names the error type it belongs to (see BErrorType). */
    public static ErrorValue createError(String reason, String message) {
        return new ErrorValue(reason, message);
    }

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue("FutureCancelled", "the strand was cancelled");
    }

    public static ErrorValue createInteropError(Throwable e) {
        return new ErrorValue("InteropError", "interop error: " + e.getMessage());
    }
}
