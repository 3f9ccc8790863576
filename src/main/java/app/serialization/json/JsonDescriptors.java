/*
 * Builds descriptors that take their real value from a provider only when first needed, so code
 * can hold one before the wrapped descriptor exists. Each of the four descriptor methods resolves
 * the wrapped descriptor and delegates to it.
 */
package app.serialization.json;

import app.model.ItemDescriptor;
import app.model.SerialKind;
import functions.ConfirmAction;
import lazyinit.Lazy;
import lazyinit.LazyFactory;

public abstract class JsonDescriptors {
    public static final ItemDescriptor lazyDescriptor(ConfirmAction descriptorProvider) {
        return createLazyDescriptor(descriptorProvider);
    }

    // Resolves the wrapped descriptor on first use and forwards every call to it.
    private static final ItemDescriptor createLazyDescriptor(ConfirmAction descriptorProvider) {
        return new ItemDescriptor() {
            private final Lazy lazy;

            {
                // Creating the Lazy does not call the provider here; resolution is left to
                // lazy.getValue() in getDescriptor.
                lazy = LazyFactory.create(descriptorProvider);
            }

            private final ItemDescriptor getDescriptor() {
                // The cast assumes the provider yields an ItemDescriptor; any other value fails
                // with ClassCastException on the first forwarded call.
                return (ItemDescriptor) lazy.getValue();
            }

            @Override
            public int getId() {
                return getDescriptor().getId();
            }

            @Override
            public String getName() {
                return getDescriptor().getName();
            }

            @Override
            public ItemDescriptor withValue(int index) {
                return getDescriptor().withValue(index);
            }

            @Override
            public SerialKind getKind() {
                return getDescriptor().getKind();
            }
        };
    }
}
