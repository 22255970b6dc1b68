// Stand-in for the runtime: marks a simple value, which the module passes on unwrapped.
package org.ballerinalang.jvm.values;

public interface SimpleValue {
}
