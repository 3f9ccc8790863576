package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented to bind the single view holder passed in by the caller.
 */
public interface ViewHolderBinder {
    /**
     * Bind a View Holder
     *
     * @param holder View holder
     */
    void bindViewHolder(RecyclerView.ViewHolder holder);
}
