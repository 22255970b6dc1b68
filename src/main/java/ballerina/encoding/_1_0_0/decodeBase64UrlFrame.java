/*
 * Holds decodeBase64Url's result, arguments, native argument and native return, plus its switch
 * state, so a yielded strand can resume the method.
 */
package ballerina.encoding._1_0_0;

import org.ballerinalang.jvm.values.api.BString;

public class decodeBase64UrlFrame {
    
    public Object _0;
    
    public BString _1;
    
    public boolean _syn0;
    
    public BString $_param_jobject_var0_$;
    
    public Object $_ret_jobject_var_$;
    
    public int state;
    
}
