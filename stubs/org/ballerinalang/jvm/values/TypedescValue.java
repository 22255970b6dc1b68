// Stand-in for the runtime's type descriptor value; only named by a frame of the module.
package org.ballerinalang.jvm.values;

public class TypedescValue {
}
