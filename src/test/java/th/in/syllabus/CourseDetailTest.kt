/*
 * Drives the course detail activity opened on seeded courses. It covers the header, the agenda
 * list of days that fold open to show their sessions, the evaluate flow out to the quiz and back,
 * and the action button whose target follows the course's status. The private RecyclerView helpers
 * tell rows apart by the views they contain, because day rows and session rows share one list.
 * agenda waits until both the agenda fragment and a day row exist.
 */
package th.`in`.syllabus

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.livedata.event.ResultSuccess
import app.quiz.QuizSubmitUseCase
import app.quiz.QuizUseCase
import th.`in`.syllabus.data.entities.requests.QuizSubmitRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import th.`in`.syllabus.features.home.courses.detail.CourseAgendaFragment
import th.`in`.syllabus.features.home.courses.detail.CourseDetailActivity
import th.`in`.syllabus.features.home.courses.detail.CourseDetailFragment
import th.`in`.syllabus.features.home.courses.detail.session.SessionDetailFragment
import th.`in`.syllabus.features.home.courses.preregister.CoursePreRegisterFragment
import th.`in`.syllabus.features.home.courses.summary.CourseSummaryFragment
import th.`in`.syllabus.features.home.courses.ticket.TicketFragment
import th.`in`.syllabus.features.home.quiz.QuizContainerActivity
import th.`in`.syllabus.utils.intents.CourseDetailIntent
import th.`in`.syllabus.utils.intents.QuizIntent

class CourseDetailTest : AppTest() {

    @Test
    fun openedCourseShowsItsDetailsAsTheServerHasThem() {
        signIn()
        // The passed course carries a different description, so the wait below passes only once
        // the screen shows the server's own text.
        val detail = openCourse(CourseDetailIntent.Detail(course(101).copy(description = "As it was")))
            .awaitScreen<CourseDetailFragment>().requireView()
        assertEquals("Agile Project Management", detail.findViewById<TextView>(R.id.title).text.toString())
        waitFor { detail.findViewById<TextView>(R.id.description).text.startsWith("Plan and deliver") }
    }

    @Test
    fun agendaDaysFoldAndEvaluateOpensTheQuizThenRefreshesOnItsResult() {
        signIn()
        val activity = openCourse(CourseDetailIntent.Detail(course(101)))
        val agenda = activity.awaitScreen<CourseDetailFragment>().agenda()
        // The sessions of a folded day stay in the list with zero height.
        assertEquals(0, agenda.session("Why agile").layoutParams.height)
        agenda.day().performClick()
        waitFor { agenda.session("Why agile").layoutParams.height != 0 }
        // A tap on a row while the list updates, before the row has its new place, does nothing.
        agenda.adapter!!.notifyDataSetChanged()
        agenda.day().performClick()
        // The session is still open, so the tap during the update neither folded the day nor broke
        // it.
        waitFor { agenda.session("Why agile").layoutParams.height != 0 }

        val evaluate = agenda.day().findViewById<View>(R.id.evaluateButton)
        // Evaluation is open while the quiz has not been submitted.
        assertTrue(evaluate.isEnabled)
        evaluate.performClick()
        // The quiz was started for a result, which Robolectric records apart from plain starts.
        val quiz = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QuizContainerActivity::class.java.name, quiz.intent.component!!.className)
        assertEquals(302, quiz.intent.getParcelableExtra<QuizIntent>(QuizContainerActivity.EXTRA_QUIZ_REQUEST_INFO)!!.assessmentId)

        // Submits with no answers through the use cases, as the quiz screen would, so that the
        // server marks the evaluation as done.
        runBlocking {
            val evaluation = (get<QuizUseCase>().fetchQuiz(302) as ResultSuccess).value
            assertTrue(get<QuizSubmitUseCase>().submitQuiz(QuizSubmitRequest(evaluation.token, emptyMap())) is ResultSuccess)
        }
        // Hands RESULT_OK back to the detail screen, which reloads and then disables the button
        // for the finished evaluation.
        shadowOf(activity).receiveResult(quiz.intent, Activity.RESULT_OK, null)
        waitFor { !agenda.day().findViewById<View>(R.id.evaluateButton).isEnabled }
    }

    @Test
    fun sessionRowOpensTheSessionWithItsSpeakers() {
        signIn()
        val activity = openCourse(CourseDetailIntent.Detail(course(101)))
        val agenda = activity.awaitScreen<CourseDetailFragment>().agenda()
        agenda.day().performClick()
        waitFor { agenda.session("Why agile").layoutParams.height != 0 }
        agenda.session("Why agile").performClick()
        // The session screen replaces the detail screen inside the same activity.
        val session = activity.awaitScreen<SessionDetailFragment>().requireView()
        assertTrue("Dr. Anan Srisuk" in session.texts())
        assertTrue("Room A" in session.texts())
    }

    @Test
    fun actionButtonFollowsTheCourseStatus() {
        signIn()
        // Each course's status sends the button to a different screen: 102 to pre-registration,
        // 101 to the ticket, 103 to the summary.
        openCourseAction(102).awaitScreen<CoursePreRegisterFragment>()
        openCourseAction(101).awaitScreen<TicketFragment>()
        openCourseAction(103).awaitScreen<CourseSummaryFragment>()
    }

    @Test
    fun summaryFromTheFeedIsTheStartDestinationAndBackLeaves() {
        signIn()
        val activity = openCourse(CourseDetailIntent.Summary(103, "Leadership Basics"))
        activity.awaitScreen<CourseSummaryFragment>()
        activity.onBackPressed()
        // With the summary as the start destination there is nothing to pop, so back finishes the
        // activity.
        assertTrue(activity.isFinishing)
    }

    private fun CourseDetailFragment.agenda(): RecyclerView {
        waitFor { childFragmentManager.fragments.any { it is CourseAgendaFragment && it.view != null } }
        val list = childFragmentManager.fragments.first { it is CourseAgendaFragment }.requireView().findViewById<RecyclerView>(R.id.agendaList)
        // Rows bind after the course loads; a row with a date title marks a day.
        waitFor { list.rows().any { it.findViewById<View>(R.id.dateTitle) != null } }
        return list
    }

    /**
     * Only rows currently attached as children, which are the ones laid out on screen.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun RecyclerView.day(): View = rows().first { it.findViewById<View>(R.id.dateTitle) != null }

    /**
     * Session rows are matched by their agendaTitle text; first throws if no attached row has the
     * title.
     */
    private fun RecyclerView.session(title: String): View =
        rows().first { it.findViewById<TextView>(R.id.agendaTitle)?.text == title }
}
