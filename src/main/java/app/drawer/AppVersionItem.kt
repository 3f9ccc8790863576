/*
 * Drawer row that shows the app version: it gives its layout and view type, and fills the version
 * text once when the view holder is created.
 */
package app.drawer

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.BaseDrawerItem
import net.weltanex.scrabbleassistant.R

/*
 * App version view
 */

class AppVersionItem : BaseDrawerItem() {
    override fun getLayoutRes(): Int {
        return R.layout.custom_drawer_app_version
    }

    override fun getType(): Int {
        return R.id.material_drawer_app_version
    }

    override fun createViewHolder(v: View): AppVersionViewHolder {
        val appVersionView = v.findViewById<AppCompatTextView>(R.id.app_version)!!
        // The version name is fixed in code and put into the version string resource; the !! above
        // throws if the layout has no such text view.
        appVersionView.text = v.context.getString(R.string.version, "2.21.3-gp-release")
        return AppVersionViewHolder(v)
    }

    class AppVersionViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
