/*
 * Holds encodeBase64Url's string result, byte-array input, boolean argument, native argument and
 * return, and switch state, restored when a yielded strand resumes the method.
 */
package ballerina.encoding._1_0_0;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.api.BString;

public class encodeBase64UrlFrame {
    
    public BString _0;
    
    public ArrayValue _1;
    
    public boolean _syn0;
    
    public ArrayValue $_param_jobject_var0_$;
    
    public BString $_ret_jobject_var_$;
    
    public int state;
    
}
