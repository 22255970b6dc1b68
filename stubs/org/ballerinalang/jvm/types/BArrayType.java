// Stand-in for the runtime's array type.
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {

    public final BType elementType;

    public BArrayType(BType elementType, int size, boolean readonly) {
        super(elementType + "[]");
        this.elementType = elementType;
    }
}
