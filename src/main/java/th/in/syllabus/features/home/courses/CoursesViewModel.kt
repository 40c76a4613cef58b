/*
 * Keeps one LiveData for each course status, created up front for every Status value, and fills
 * them all from the use case with one request per status.
 */
package th.`in`.syllabus.features.home.courses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.courses.sessions.CoursesUseCase
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import kotlinx.coroutines.launch
import th.`in`.syllabus.data.entities.requests.CoursesRequest
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse
import ui.base.BaseViewModel

/**
 * My courses by status: null while loading, empty when there are none or they could not be loaded.
 */
class CoursesViewModel(private val coursesUseCase: CoursesUseCase) : BaseViewModel() {

    /**
     * Every status has an entry, so getValue in courses cannot throw for a Status value.
     */
    private val courses = CoursesRequest.Status.values().associateWith { MutableLiveData<List<CourseResponse>?>() }

    fun courses(status: CoursesRequest.Status): LiveData<List<CourseResponse>?> = courses.getValue(status)

    fun loadCourses() {
        // Each LiveData is reset to null first, so its observer shows loading again on every
        // reload.
        courses.forEach { (status, liveData) ->
            liveData.value = null
            // Each status loads in its own coroutine, so a slow request does not hold up the
            // others.
            viewModelScope.launch {
                liveData.value = when (val result = coursesUseCase.loadCourses(CoursesRequest(status))) {
                    is ResultSuccess -> result.value.collection
                    is Failure -> emptyList()
                }
            }
        }
    }
}
