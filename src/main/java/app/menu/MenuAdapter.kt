/*
 * Feeds a menu item list into a RecyclerView. The item count follows the list size, and each row
 * is inflated from a single layout. Binding resets the row's click listener and title text.
 */
package app.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.menu.MenuItem
import com.weldaria.maker.player.R

class MenuAdapter(
    context: Context,
    val menuItems: ArrayList<MenuItem>
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    override fun getItemCount(): Int {
        return menuItems.size
    }

    /**
     * Clearing both on every bind stops a recycled row from keeping the listener or title of its
     * previous position.
     */
    override fun onBindViewHolder(rootView: MenuViewHolder, position: Int) {
        val menuItem = menuItems[position]
        rootView.rootView.setOnClickListener(null)
        rootView.titleView.setText(null as String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ayp_menu_item, parent, false)
        return MenuViewHolder(rootView)
    }

    class MenuViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleView: TextView = rootView.findViewById<View>(R.id.text) as TextView
    }
}
