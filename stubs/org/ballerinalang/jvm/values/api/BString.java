// Stand-in for the runtime's string value.
package org.ballerinalang.jvm.values.api;

public interface BString {

    String getValue();
}
