/*
 * Holds one object and an int resume state as public fields.
 */
package ballerina.encoding._1_0_0;

public class ballerina_encoding_1_0_0__start_Frame {
    
    public Object _0;
    
    public int state;
    
}
