/*
 * Sends a scanned code as an attendance and reports the result through state. scan is accepted
 * only while the state is Detecting. Codes that arrive during a request, or after a result, are
 * dropped until reset puts the state back.
 */
package th.`in`.syllabus.features.home.courses.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.courses.attendance.CourseAttendanceUseCase
import app.livedata.event.Event
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

/**
 * Sends one scanned ticket at a time as an attendance; another scan waits for reset.
 */
class CourseAttendanceScannerViewModel(
    private val courseAttendanceUseCase: CourseAttendanceUseCase
) : BaseViewModel() {

    private val _state = MutableLiveData<CourseAttendanceScannerState>(CourseAttendanceScannerState.Detecting)
    val state: LiveData<CourseAttendanceScannerState> = _state
    private val _events = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>> = _events

    fun scan(code: String) {
        if (_state.value != CourseAttendanceScannerState.Detecting) return
        _state.value = CourseAttendanceScannerState.Loading
        viewModelScope.launch {
            // On success, the text shown is the attending user's name from the reply.
            _state.value = when (val result = courseAttendanceUseCase(code)) {
                is ResultSuccess -> CourseAttendanceScannerState.Found(result.value.user.name)
                is Failure -> CourseAttendanceScannerState.Error(result.toApiError())
            }
        }
    }

    /**
     * Back to detecting, and the scanner takes the next code.
     */
    fun reset() {
        _state.value = CourseAttendanceScannerState.Detecting
        // Each reset posts a new Event object, so an observer sees every reset, even two in a row.
        _events.value = Event(Unit)
    }
}
