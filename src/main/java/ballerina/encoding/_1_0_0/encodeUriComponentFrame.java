/*
 * Holds encodeUriComponent's result, both string arguments with their booleans, the native call's
 * two arguments and its return, and the switch state used when a yielded strand resumes.
 */
package ballerina.encoding._1_0_0;

import org.ballerinalang.jvm.values.api.BString;

public class encodeUriComponentFrame {
    
    public Object _0;
    
    public BString _1;
    
    public boolean _syn0;
    
    public BString _2;
    
    public boolean _syn1;
    
    public BString $_param_jobject_var0_$;
    
    public BString $_param_jobject_var1_$;
    
    public Object $_ret_jobject_var_$;
    
    public int state;
    
}
