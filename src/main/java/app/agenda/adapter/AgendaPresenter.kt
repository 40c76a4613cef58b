/*
 * Keeps the last course presented and the set of expanded day ids. present and toggle both
 * re-render and publish to items. quizFor and sessionOf search that same stored course.
 */
package app.agenda.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources.dispatch.DispatcherProvider
import app.ui.assessment.AssessmentController
import kotlinx.coroutines.withContext
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse
import th.`in`.syllabus.data.entities.responses.courses.SessionResponse
import th.`in`.syllabus.utils.intents.QuizIntent

/**
 * The agenda tab's state: the course shown and which days are expanded; the rows are rendered off
 * the main thread.
 */
class AgendaPresenter(
    private val renderer: AgendaRenderer,
    private val controller: AssessmentController,
    private val dispatcherProvider: DispatcherProvider
) {
    private var course: CourseResponse? = null
    private val expandedIds = mutableSetOf<Int>()
    private val _items = MutableLiveData<List<AgendaItem>>()
    val items: LiveData<List<AgendaItem>> = _items

    suspend fun present(course: CourseResponse) {
        this.course = course
        render()
    }

    suspend fun toggle(date: AgendaItem.Date) {
        // Set.add returns false when the id is already present, so a second tap removes it:
        // toggling 3 on {3} gives {}.
        if (!expandedIds.add(date.id)) expandedIds.remove(date.id)
        render()
    }

    /**
     * Null when there is no course, when no agenda has a matching id, or when the controller
     * returns no quiz.
     */
    fun quizFor(date: AgendaItem.Date): QuizIntent? = course?.let { course ->
        course.agendas.find { it.id == date.id }?.let { controller.quizFor(course.name, it) }
    }

    fun sessionOf(detail: AgendaItem.Detail): SessionResponse? =
        course?.agendas?.flatMap { it.sessions }?.find { it.id == detail.id }

    private suspend fun render() {
        // Before present runs, nothing renders, but toggles are still recorded.
        val agendas = course?.agendas ?: return
        // Copied so that the renderer, running on another dispatcher, never reads the set while a
        // toggle is changing it.
        val expanded = expandedIds.toSet()
        _items.value = withContext(dispatcherProvider.getDispatcher()) { renderer.render(agendas, expanded) }
    }
}
