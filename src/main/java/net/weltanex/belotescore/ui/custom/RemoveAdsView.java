/*
 * Shows the ad-removal products as a list, with a loading view and a placeholder as the other two
 * states. The Hilt base class provides the BillingClientLifecycle field, and the constructor reads
 * it at once to build the SkuAdapter. That field must therefore already be set by then, because
 * the accessor throws when it is null. Both state methods hide the loading view; showProducts also
 * sorts the SKUs by sort key and replaces the adapter's items.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import adapter.SkuAdapter;

import billing.BillingClientLifecycle;

import databinding.ViewRemoveAdsBinding;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsView extends Hilt_RemoveAdsView {
    /**
     * Throws rather than returning null when the injected field is unset, so callers never get a
     * null lifecycle.
     */
    public final BillingClientLifecycle getBillingClientLifecycle() {
        BillingClientLifecycle billingViewModel = billingClientLifecycle;
        if (billingViewModel != null) {
            return billingViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
        return null;
    }

    public final void setBillingClientLifecycle(BillingClientLifecycle onRemoveAdsLifecycle) {
        this.billingClientLifecycle = onRemoveAdsLifecycle;
    }

    @Inject
    public BillingClientLifecycle billingClientLifecycle;
    private final ViewRemoveAdsBinding binding;
    private final SkuAdapter adapter;

    public RemoveAdsView(Context context) {
        this(context, null, 0);
    }

    public RemoveAdsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RemoveAdsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflates the layout directly into this view, whose children are then stacked vertically
        // by the next line.
        binding = ViewRemoveAdsBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(VERTICAL);
        binding.recyclerView.setHasFixedSize(true);
        adapter = new SkuAdapter(getBillingClientLifecycle());
        binding.recyclerView.setAdapter(adapter);
    }

    public final void showPlaceholder() {
        binding.recyclerView.setVisibility(GONE);
        binding.loadingView.setVisibility(GONE);
        binding.placeholderView.setVisibility(VISIBLE);
    }

    public final void showProducts(List skuList) {
        binding.recyclerView.setVisibility(VISIBLE);
        binding.loadingView.setVisibility(GONE);
        binding.placeholderView.setVisibility(GONE);
        // sortedWith produces a new sorted list, which is copied into a mutable list for the
        // adapter; the caller's list is left untouched.
        adapter.setItems(CollectionsKt.toMutableList(CollectionsKt.sortedWith(skuList, new SkuComparator())));
        // The whole item list is replaced, so every row is redrawn rather than notifying single
        // changes.
        adapter.notifyDataSetChanged();
    }
}
