package net.weltanex.belotescore.ui.custom;

/**
 * IrregularDrawViewBase casts generatedComponent() to this; the component must implement it.
 */
public interface IrregularDrawViewComponent {
    void injectIrregularDrawView(IrregularDrawView view);
}
