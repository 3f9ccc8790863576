/*
 * Package-private singleton serializer for JSON literals. It describes them as a primitive string
 * kind under the JsonLiteral serial name, using a descriptor created once at class load and
 * returned by every getDescriptor call.
 */
package app.serialization.json;

import app.model.ItemDescriptor;
import app.model.PrimitiveKind;
import app.model.SerialDescriptors;
import serializers.Serializer;

final class JsonLiteralSerializer implements Serializer {
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
    private static final String SERIAL_NAME = "kotlinx.serialization.json.JsonLiteral";
    private static final ItemDescriptor descriptor = SerialDescriptors.createPrimitiveDescriptor(SERIAL_NAME, PrimitiveKind.STRING.INSTANCE);

    private JsonLiteralSerializer() {
    }

    @Override
    public ItemDescriptor getDescriptor() {
        return descriptor;
    }
}
