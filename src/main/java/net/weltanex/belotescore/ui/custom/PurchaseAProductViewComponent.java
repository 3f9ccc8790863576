package net.weltanex.belotescore.ui.custom;

/**
 * PurchaseAProductViewBase casts generatedComponent() to this; the component must implement it.
 */
public interface PurchaseAProductViewComponent {
    void injectPurchaseAProductView(PurchaseAProductView view);
}
