package app.coursedetail.ui

import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import app.livedata.event.Event
import th.`in`.syllabus.features.home.courses.detail.CourseDetailViewModel

class StateObserver<T>(
    private val viewModel: CourseDetailViewModel
) : Observer<T> {
    override fun onChanged(value: T) {
        // Any value that is not a non-null Event throws on this cast.
        @Suppress("UNCHECKED_CAST")
        viewModel.events.value = value as Event<NavDirections>
    }
}
