/*
 * Shared serializer for JSON primitives, described with the STRING kind and no element descriptors
 * under the JsonPrimitive serial name. It uses the general createDescriptor rather than
 * createPrimitiveDescriptor, and builds the descriptor once at class load.
 */
package app.serialization.json;

import app.model.ItemDescriptor;
import app.model.PrimitiveKind;
import app.model.SerialDescriptors;
import serializers.Serializer;

public final class JsonPrimitiveSerializer implements Serializer {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    private static final String SERIAL_NAME = "kotlinx.serialization.json.JsonPrimitive";
    private static final ItemDescriptor descriptor = SerialDescriptors.createDescriptor$default(SERIAL_NAME, PrimitiveKind.STRING.INSTANCE, new ItemDescriptor[0], null, 8, null);

    private JsonPrimitiveSerializer() {
    }

    @Override
    public ItemDescriptor getDescriptor() {
        return descriptor;
    }
}
