/*
 * Option key wrapping a possibly null string, compared by value: two keys are equal when their
 * strings are equal or both null, and hashCode follows the same rule. EMPTY holds a null string.
 */
package app.certificate.ipc;

import java.util.Arrays;
import java.util.Objects;

import api.ApiOptions;

public final class StringKey implements ApiOptions {
    public static final StringKey EMPTY = new StringKey(null);
    public final String value;

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringKey)) {
            return false;
        }
        return Objects.equals(this.value, ((StringKey) obj).value);
    }
}
