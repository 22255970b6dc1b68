// Stand-in for the runtime's error type: an error belongs to it when the error's reason is its name.
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {

    public BErrorType(String name) {
        super(name);
    }
}
