package app.coursedetail.ui

import androidx.lifecycle.Observer
import app.livedata.event.CourseDetailEvent

class StateObserver<T>(
    private val viewModel: CourseDetailViewModel
) : Observer<T> {
    override fun onChanged(value: T) {
        // Any value that is not a non-null CourseDetailEvent throws on this cast.
        viewModel.events.value = value as CourseDetailEvent
    }
}
