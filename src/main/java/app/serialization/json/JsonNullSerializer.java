/*
 * Shared serializer for JSON null whose descriptor has the NULL kind, no element descriptors and
 * the JsonNull serial name. The descriptor is built once at class load and returned on every
 * getDescriptor call.
 */
package app.serialization.json;

import app.model.ItemDescriptor;
import app.model.SerialDescriptors;
import app.model.SerialKind;
import serializers.Serializer;

public final class JsonNullSerializer implements Serializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    private static final String SERIAL_NAME = "kotlinx.serialization.json.JsonNull";
    private static final ItemDescriptor descriptor = SerialDescriptors.createDescriptor$default(SERIAL_NAME, SerialKind.NULL.INSTANCE, new ItemDescriptor[0], null, 8, null);

    private JsonNullSerializer() {
    }

    @Override
    public ItemDescriptor getDescriptor() {
        return descriptor;
    }
}
