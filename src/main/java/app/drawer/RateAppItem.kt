/*
 * Drawer row that asks the user to rate the app; tapping its action view or its icon clears the
 * rate flag and opens the app's store page.
 */
package app.drawer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.game.RatePreferences
import app.store.AppStoreUtils
import com.mikepenz.materialdrawer.model.BaseDrawerItem
import net.weltanex.belotescore.ScoreApp
import net.weltanex.scrabbleassistant.R

/*
 * Rate this app view
 */

class RateAppItem(private val scoreApp: ScoreApp) : BaseDrawerItem() {

    override fun getLayoutRes(): Int {
        return R.layout.custom_drawer_rate_this_app
    }

    override fun getType(): Int {
        return R.id.material_drawer_rate_this_app
    }

    override fun createViewHolder(v: View): RateAppViewHolder {
        // Both views share this one listener, so either tap writes the flag as false first and
        // then opens the store page for this package.
        val clickListener: View.OnClickListener =
            View.OnClickListener {
                RatePreferences.setRateThisAppShown(scoreApp, false)
                AppStoreUtils.openStorePage(v.context, scoreApp.getPackageName())
            }

        v.findViewById<View>(R.id.rate_this_app_action)!!.setOnClickListener(clickListener)
        v.findViewById<View>(R.id.material_drawer_icon)!!.setOnClickListener(clickListener)

        return RateAppViewHolder(v)
    }

    class RateAppViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
