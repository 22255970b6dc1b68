/*
 * Holds an object, a TypedescValue and an int resume state as public fields.
 */
package ballerina.encoding._1_0_0;

import org.ballerinalang.jvm.values.TypedescValue;

public class ballerina_encoding_1_0_0__init_Frame {
    
    public Object _0;
    
    public TypedescValue _1;
    
    public int state;
    
}
