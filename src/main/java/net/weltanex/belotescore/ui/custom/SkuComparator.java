/*
 * Orders SKUs ascending by sort key using Kotlin's compareValues, so a null key sorts first.
 */
package net.weltanex.belotescore.ui.custom;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import sku.Sku;

public final class SkuComparator implements Comparator<Sku> {
    @Override
    public final int compare(Sku t1, Sku t2) {
        return ComparisonsKt.compareValues(t1.getSortKey(), t2.getSortKey());
    }
}
