/*
 * Sets the pager's bottom padding once, after the first layout of the view this listener is
 * attached to.
 */
package th.`in`.syllabus.features.home.courses.detail

import android.view.View
import androidx.core.view.updatePadding
import kotlinx.android.synthetic.main.fragment_course_detail.*

/**
 * Pads the pager by the space the action button covers, once the screen is laid out.
 */
class CourseDetailLayoutChangeListener(private val fragment: CourseDetailFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener removes itself first, so later layouts do not change the padding again.
        v.removeOnLayoutChangeListener(this)
        // The padding is the view's height minus the button's top. For example, a 1000-pixel-tall
        // view with the button's top at 880 gives 120 pixels of padding.
        fragment.viewPager.updatePadding(bottom = v.measuredHeight - fragment.courseActionButton.top)
    }
}
