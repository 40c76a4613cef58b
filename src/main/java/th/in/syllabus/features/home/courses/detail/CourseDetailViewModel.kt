/*
 * Holds the course for all course detail screens and routes their requests. loadCourse acts once
 * per view model: a Detail intent shows its course at once and refresh then replaces it from the
 * presenter, while Summary and Ticket intents only post a start-destination event. Screens post to
 * events for navigation, to quizState for quizzes and to selectedSession for sessions, and each
 * Event is consumed once.
 */
package th.`in`.syllabus.features.home.courses.detail

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.coursedetail.ui.CourseDetailDirections
import app.coursedetail.ui.CourseDetailState
import app.coursedetail.ui.CourseDetailUiModel
import app.coursedetail.ui.presenter.CourseDetailPresenter
import app.livedata.event.Event
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import app.resources.dispatch.DispatcherProvider
import kotlinx.coroutines.launch
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse
import th.`in`.syllabus.data.entities.responses.courses.MaterialResponse
import th.`in`.syllabus.data.entities.responses.courses.SessionResponse
import th.`in`.syllabus.utils.intents.CourseDetailIntent
import th.`in`.syllabus.utils.intents.CourseSummaryIntent
import th.`in`.syllabus.utils.intents.QuizIntent
import th.`in`.syllabus.utils.intents.TicketIntent
import th.`in`.syllabus.utils.intents.TicketScreenNavigator
import ui.base.BaseViewModel

/**
 * Shared by the course detail activity's screens: the course, kept fresh from the server, and
 * where each screen asks to go.
 */
class CourseDetailViewModel(
    private val presenter: CourseDetailPresenter,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * Set first from the intent and then replaced by each successful refresh; courseDetail is
     * re-derived on every change.
     */
    val course = MutableLiveData<CourseResponse>()
    val courseDetail: LiveData<CourseDetailUiModel> = Transformations.map(course, presenter::present)
    /**
     * Loading carries the course being refreshed, Success carries the new course, and Failure
     * carries the error.
     */
    val loadingState = MutableLiveData<CourseDetailState>()
    val feedState = MutableLiveData<Event<NavDirections>>()
    val quizState = MutableLiveData<Event<QuizIntent>>()
    val errorState = MutableLiveData<Event<ApiError>>()
    /**
     * events is the writable source, and actionState is the read-only view that observers get.
     */
    val events = MutableLiveData<Event<NavDirections>>()
    val actionState: LiveData<Event<NavDirections>> = events
    /**
     * openSession sets this before posting the navigation event, so it already holds the session
     * when that event is handled.
     */
    val selectedSession = MutableLiveData<SessionResponse>()

    /**
     * A course is shown at once and refreshed; a ticket or a summary from the feed becomes the
     * first screen.
     */
    fun loadCourse(intent: CourseDetailIntent) {
        // A set course or a posted start destination means loading already happened, so a second
        // call, as from a recreated screen, changes nothing.
        if (course.value != null || feedState.value != null) return
        when (intent) {
            is CourseDetailIntent.Detail -> {
                course.value = intent.response
                // Refresh reloads the course by id, so the passed response is shown only until the
                // reply arrives.
                refresh()
            }
            is CourseDetailIntent.Summary -> feedState.value = Event(
                CourseDetailDirections.toSummaryAsStartDestination(CourseSummaryIntent(intent.id)))
            is CourseDetailIntent.Ticket -> feedState.value = Event(
                CourseDetailDirections.toTicketAsStartDestination(TicketIntent(intent.id, intent.name, TicketScreenNavigator.home)))
        }
    }

    fun refresh() {
        // Without a course, as after a Summary or Ticket intent, refresh does nothing.
        val current = course.value ?: return
        // The main dispatcher keeps these LiveData value writes on the main thread, which setting
        // value requires.
        viewModelScope.launch(dispatcherProvider.main) {
            loadingState.value = CourseDetailState.Loading(current)
            when (val result = presenter.load(current.id)) {
                is ResultSuccess -> {
                    course.value = result.value
                    loadingState.value = CourseDetailState.Success(result.value)
                }
                is Failure -> {
                    loadingState.value = CourseDetailState.Failure(result.toApiError())
                    // The error goes both into the loading state and into a one-shot Event, so the
                    // dialog appears only once.
                    errorState.value = Event(result.toApiError())
                }
            }
        }
    }

    /**
     * A quiz opened from here that comes back with a result changes the course.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Other request codes and a cancelled quiz leave the course unchanged.
        if (requestCode == REQUEST_QUIZ && resultCode == Activity.RESULT_OK) refresh()
    }

    fun onCourseAction() {
        // The presenter picks the action from the current course; if the course or the action is
        // null, nothing is posted.
        course.value?.let(presenter::action)?.let { events.value = Event(it) }
    }

    fun openQuiz(quizIntent: QuizIntent) {
        quizState.value = Event(quizIntent)
    }

    fun openSession(session: SessionResponse) {
        selectedSession.value = session
        // The session page is reached by destination id alone, with no arguments.
        events.value = Event(ActionOnlyNavDirections(R.id.sessionDetailFragment))
    }

    fun openMaterial(material: MaterialResponse) {
        events.value = Event(CourseDetailDirections.toReadMaterial(material))
    }

    companion object {
        /**
         * Request code for quizzes started for a result, matched in onActivityResult.
         */
        const val REQUEST_QUIZ = 1
    }
}
