/*
 * Stores the given BillingProduct in a PurchaseAProductView's billingClientLifecycle field,
 * replacing whatever it held.
 */
package net.weltanex.belotescore.ui.custom;

import app.ads.billing.BillingProduct;

public abstract class PurchaseAProductViewPreferencesInjector {
    public static void injectBillingProduct(final PurchaseAProductView purchaseAProductView, final BillingProduct billingProduct) {
        purchaseAProductView.billingClientLifecycle = billingProduct;
    }
}
