// Stand-in for the Firebase JSON encoder's context: writes values and encoded objects as JSON.
package jsonencoding;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class JsonEncoderContext {
    public final JsonWriter writer;
    public final Map<Class<?>, ObjectEncoder> objectEncoders;
    public final Map<Class<?>, ObjectEncoder> valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer out, Map<Class<?>, ObjectEncoder> objectEncoders,
            Map<Class<?>, ObjectEncoder> valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(out);
        // Lenient, so a lone primitive is a whole document.
        this.writer.setLenient(true);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        ObjectEncoder encoder;
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Enum) {
            writer.value(((Enum<?>) value).name());
        } else if (value instanceof byte[]) {
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value.getClass().isArray()) {
            writer.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                add(Array.get(value, i));
            }
            writer.endArray();
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key becomes text here through String.valueOf; the Firebase encoder accepts
                // only String keys and throws EncodingException for others.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            writer.endObject();
        } else if ((encoder = objectEncoders.get(value.getClass())) != null) {
            writer.beginObject();
            encoder.encode(value, this);
            writer.endObject();
        } else if ((encoder = valueEncoders.get(value.getClass())) != null) {
            encoder.encode(value, this);
        } else {
            fallbackEncoder.encode(value, this);
        }
        return this;
    }

    // For encoders: one named field of the object being written.
    public JsonEncoderContext add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(name);
        return add(value);
    }

    // Every value above closes its own nesting, so only the buffered text is left; the caller owns the writer.
    public void close() throws IOException {
        writer.flush();
    }
}
