/*
 * Single-method interface taking a raw List, so element types go unchecked.
 */
package net.weltanex.belotescore.ui.custom;

import java.util.List;

public interface ListReceiverComponent {
    void injectList(List list);
}
