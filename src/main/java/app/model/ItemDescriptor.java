/*
 * Exposes an item's id, name and kind, and yields a descriptor for a given int value.
 */
package app.model;

public interface ItemDescriptor {

        int getId();

        String getName();

        ItemKind getKind();

        ItemDescriptor withValue(int value);

}
