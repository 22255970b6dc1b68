// Stand-in for the runtime: marks a reference value, which the module passes on unwrapped.
package org.ballerinalang.jvm.values;

public interface RefValue {
}
