// Stand-in for the runtime's error value: returned as a result or thrown as a panic.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BError;

public class ErrorValue extends BError {

    public final String reason;

    public ErrorValue(String reason, String message) {
        super(message);
        this.reason = reason;
    }
}
