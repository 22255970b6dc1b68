// Stand-in for the runtime's error interface; a RuntimeException so that a panic can be thrown.
package org.ballerinalang.jvm.values.api;

public abstract class BError extends RuntimeException {

    protected BError(String message) {
        super(message);
    }
}
