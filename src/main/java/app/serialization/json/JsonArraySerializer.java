/*
 * Provides one shared serializer for JSON arrays. Its descriptor takes id, kind and per-index
 * element descriptors from a list-of-JSON-elements descriptor, but reports its own JsonArray
 * serial name. The nested holder builds that descriptor once, when the class is first initialised,
 * and getDescriptor always returns the same object.
 */
package app.serialization.json;

import app.model.ItemDescriptor;
import app.model.SerialKind;
import serializers.BuiltinSerializersKt;
import serializers.Serializer;

public final class JsonArraySerializer implements Serializer {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
    private static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    private static final ItemDescriptor descriptor = JsonArrayDescriptorHolder.INSTANCE;

    private JsonArraySerializer() {
    }

    @Override
    public ItemDescriptor getDescriptor() {
        return descriptor;
    }

    // Descriptor of a list of JSON elements, reported under the JsonArray serial name.
    private static final class JsonArrayDescriptorHolder implements ItemDescriptor {
        private final ItemDescriptor delegate;
        public static final JsonArrayDescriptorHolder INSTANCE = new JsonArrayDescriptorHolder();

        @Override
        public int getId() {
            return this.delegate.getId();
        }

        @Override
        public String getName() {
            // Only getName is answered locally rather than forwarded to the delegate, so list
            // structure is kept while the reported name is the JsonArray one.
            return JsonArraySerializer.SERIAL_NAME;
        }

        @Override
        public ItemDescriptor withValue(int index) {
            return this.delegate.withValue(index);
        }

        private JsonArrayDescriptorHolder() {
            // The delegate comes from the built-in list serializer over JsonElementSerializer, so
            // withValue answers element queries as for any list of JSON elements.
            this.delegate = BuiltinSerializersKt.listSerializer(JsonElementSerializer.INSTANCE).getDescriptor();
        }

        @Override
        public SerialKind getKind() {
            return this.delegate.getKind();
        }
    }
}
