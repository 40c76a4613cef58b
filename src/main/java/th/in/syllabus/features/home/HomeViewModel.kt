/*
 * Holds the home screen's fixed tab list, the last chosen tab, and one-shot tab-switch requests
 * that HomeNavObserver applies.
 */
package th.`in`.syllabus.features.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.event.Event
import th.`in`.syllabus.R
import ui.base.BaseViewModel

/**
 * The home tabs, the first being the start tab, and which one to show.
 */
class HomeViewModel : BaseViewModel() {

    /**
     * Tabs are nav graph resource ids, in the order activity feed, courses, profile. The list is
     * exposed read-only and is never changed.
     */
    val navGraphIds: LiveData<List<Int>> = MutableLiveData(
        listOf(R.xml.nav_graph_home_activity_feed, R.xml.nav_graph_home_courses, R.xml.nav_graph_home_profile)
    )
    val selectedItemId = MutableLiveData<Int>()
    private val _navEvent = MutableLiveData<Event<Int>>()
    val navEvent: LiveData<Event<Int>> = _navEvent

    /**
     * Asks the screen to show the tab whose graph has that id.
     */
    fun selectTab(navGraphId: Int) {
        // Wrapping the id in an Event lets the observer act on it only once.
        _navEvent.value = Event(navGraphId)
    }
}
