package app.adapters

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.remote.RemoteGame

abstract class BaseFollowHolder(
    view: View?,
    onStopFollowing: ((RemoteGame?) -> Unit)?,
    closeContainer: FrameLayout,
) :
    RecyclerView.ViewHolder(view!!) {
    private var currentItem: RemoteGame? = null
    fun getItem(): RemoteGame? {
        return currentItem
    }

    fun setItem(currentItem: RemoteGame?) {
        this.currentItem = currentItem
    }

    init {
        // Without a callback, the close container gets no listener. The callback receives the
        // current item, which is null until setItem is called.
        if (onStopFollowing != null) closeContainer.setOnClickListener { v: View? ->
            onStopFollowing.invoke(
                getItem()
            )
        }
    }
}
