// Stand-in for the runtime's array value: here only a byte array.
package org.ballerinalang.jvm.values;

public class ArrayValue implements RefValue {

    private final byte[] bytes;

    public ArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
