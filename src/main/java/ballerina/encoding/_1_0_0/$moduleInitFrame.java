/*
 * Holds a return object, a boolean and an int resume state as public fields.
 */
package ballerina.encoding._1_0_0;

public class $moduleInitFrame {
    
    public Object _ret;
    
    public boolean _0;
    
    public int state;
    
}
