// Stand-in for the runtime's built-in types.
package org.ballerinalang.jvm.types;

public class BTypes {

    public static final BType typeString = new BType("string");

    public static final BType typeByte = new BType("byte");
}
