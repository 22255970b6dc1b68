// Stand-in for the runtime's string factory.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.jvm.values.api.BString;

public class StringUtils {

    public static BString fromString(String value) {
        return new StringValue(value);
    }

    private static class StringValue implements BString, SimpleValue {

        private final String value;

        StringValue(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
