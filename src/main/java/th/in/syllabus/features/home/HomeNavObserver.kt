/*
 * Applies tab requests from HomeViewModel.navEvent to the bottom navigation.
 */
package th.`in`.syllabus.features.home

import androidx.lifecycle.Observer
import app.livedata.event.Event
import app.resources.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Selects the tab asked for, and keeps it as the one to show when the view is made again.
 */
class HomeNavObserver(private val fragment: HomeFragment) : Observer<Event<Int>> {
    override fun onChanged(event: Event<Int>?) {
        // getContentIfNotHandled lets each request act only once, so an event replayed to a
        // recreated view does nothing.
        event?.getContentIfNotHandled()?.let { navGraphId ->
            fragment.viewModel.selectedItemId.value = navGraphId
            // When there is no view, only the stored id changes.
            fragment.view?.findViewById<BottomNavigationView>(ViewIds.mainBottomNav)?.selectedItemId = navGraphId
        }
    }
}
