package listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.zoho.android.documentscanner.fragments.PageEditFragment

/**
 * Click listener of a page's popup menu: the fragment runs the chosen item for the page at
 * pageNumber.
 */
class PageMenuItemClickListener(private val fragment: PageEditFragment, private val pageNumber: Int) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        fragment.showPageMenu(pageNumber, item)
        return true
    }
}
