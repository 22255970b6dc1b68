// Stand-in for the runtime's types: a type known by its name.
package org.ballerinalang.jvm.types;

public class BType {

    public final String name;

    public BType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
