/*
 * Turns app bar offset callbacks into an Expanded or Collapsed state, published on state only when
 * it changes.
 */
package th.`in`.syllabus.ui.expand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Tells whether the app bar is collapsed, once per change.
 */
class AppBarStateChangedListener : AppBarLayout.OnOffsetChangedListener {

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Collapsed once the bar has scrolled its full range; a bar with no scroll range is always
        // Expanded. For example, with a range of 200, an offset of -200 is collapsed and -199 is
        // not.
        val collapsed = appBarLayout.totalScrollRange > 0 && abs(verticalOffset) >= appBarLayout.totalScrollRange
        val state = if (collapsed) State.Collapsed else State.Expanded
        // Offset callbacks come on every scroll step; the state is set only when it changes, so
        // observers see each change once.
        if (_state.value != state) _state.value = state
    }

    enum class State(val isCollapsed: Boolean) {
        Expanded(false),
        Collapsed(true)
    }
}
