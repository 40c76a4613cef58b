/*
 * Handles a tap on the tab that is already selected by doing nothing at all.
 */
package th.`in`.syllabus.features.home

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Choosing the tab already shown keeps its place.
 */
object HomeReselectListener : BottomNavigationView.OnNavigationItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) = Unit
}
