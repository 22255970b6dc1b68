// Stand-in for the runtime's handle: wraps a plain Java object, which belongs to none of the
// module's types.
package org.ballerinalang.jvm.values;

public class HandleValue {

    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "handle " + value;
    }
}
