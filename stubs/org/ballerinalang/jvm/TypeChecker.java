// Stand-in for the runtime's type checker: decides membership for the types the module names.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.api.BString;

public class TypeChecker {

    /** Returns value when it belongs to type, else throws an error naming both. */
    public static Object checkCast(Object value, BType type) {
        if (belongs(value, type)) {
            return value;
        }
        throw new ErrorValue("TypeCastError", "incompatible types: '" + value + "' cannot be cast to '" + type + "'");
    }

    private static boolean belongs(Object value, BType type) {
        if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).memberTypes) {
                if (belongs(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BArrayType) {
            // An ArrayValue holds bytes only.
            return value instanceof ArrayValue && ((BArrayType) type).elementType == BTypes.typeByte;
        }
        if (type instanceof BErrorType) {
            return value instanceof ErrorValue && ((ErrorValue) value).reason.equals(type.name);
        }
        return type == BTypes.typeString && value instanceof BString;
    }
}
