/*
 * Bundles four functions for one grid content entry: key, item content, type and span provider.
 * getKey and getType serve the layout interface, a returns the span provider and b the item
 * content.
 */
package app.lazygrid;

/**
 * Stores information about lazy grid items.
 */
final public class i_2 implements androidx.compose.foundation.lazy.layout.l_2.a_2 {

    private final oh.l_2 a;

    private final oh.p b;

    private final oh.l_2 c;

    private final oh.r d;

    public i_2(oh.l_2 key, oh.p itemContent, oh.l_2 type, oh.r spanProvider) {
        this.a = key;
        this.b = itemContent;
        this.c = type;
        this.d = spanProvider;
    }

    public final oh.r a() {
        return d;
    }

    public final oh.p b() {
        return b;
    }

    @Override
    public oh.l_2 getKey() {
        return a;
    }

    @Override
    public oh.l_2 getType() {
        return c;
    }
}
