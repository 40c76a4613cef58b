/*
 * Tests of the activity feed tab on the home screen, run through the AppTest helpers against their
 * server. Each test signs in, launches HomeActivity, waits for the feed tab's view, and then polls
 * with waitFor until the list or the empty state shows. The tests check the order of items, the
 * empty state when the server is down, and that tapping items opens the right screen and archives
 * them.
 */
package th.`in`.syllabus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.activityfeed.ActivityFeedUseCase
import app.home.activityfeed.ui.ActivityFeedAdapter
import app.home.activityfeed2.ActivityFeedItem
import app.livedata.event.ResultSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import th.`in`.syllabus.data.entities.responses.activityfeed.ActivityFeedStatus
import th.`in`.syllabus.features.home.HomeActivity
import th.`in`.syllabus.features.home.activityfeed.ActivityFeedFragment
import th.`in`.syllabus.features.home.courses.detail.CourseDetailActivity
import th.`in`.syllabus.features.home.quiz.QuizContainerActivity
import th.`in`.syllabus.utils.intents.CourseDetailIntent
import th.`in`.syllabus.utils.intents.QuizIntent

class ActivityFeedTest : AppTest() {

    /**
     * The default credentials sign in the user whose feed the assertions expect.
     */
    private fun feed(email: String = "somchai@example.com", password: String = "password1"): Pair<HomeActivity, View> {
        signIn(email, password)
        val activity = launch<HomeActivity>()
        return activity to activity.home().awaitTab<ActivityFeedFragment>().requireView()
    }

    private val View.list get() = findViewById<RecyclerView>(R.id.activityFeedList)

    /**
     * Only Feed entries count; other kinds of items in the adapter are filtered out.
     */
    private fun View.shownItems() = (list.adapter as ActivityFeedAdapter).currentList.filterIsInstance<ActivityFeedItem.Feed>()

    @Test
    fun feedShowsMyItemsNewestFirst() {
        val (_, feed) = feed()
        waitFor { feed.shownItems().isNotEmpty() }
        // The titles must appear in exactly this order.
        assertEquals(listOf("Quiz open", "You are enrolled", "New course", "Your results"), feed.shownItems().map { it.title })
    }

    @Test
    fun feedThatCannotBeLoadedSaysSo() {
        signIn()
        // With the server stopped, loading fails and the empty container shows. The server is
        // started again at the end of the test.
        server.stop()
        val feed = launch<HomeActivity>().home().awaitTab<ActivityFeedFragment>().requireView()
        waitFor { feed.findViewById<View>(R.id.emptyContainer).visibility == View.VISIBLE }
        assertTrue(feed.shownItems().isEmpty())
        server.start()
    }

    @Test
    fun tappedItemOpensWhatItIsAboutAndIsArchived() {
        val (activity, feed) = feed()
        waitFor { feed.shownItems().isNotEmpty() }
        // Looks only through rows currently laid out, for the one whose first text is the title.
        fun row(title: String) = (0 until feed.list.childCount).map { feed.list.getChildAt(it) }
            .firstOrNull { it.texts().firstOrNull() == title }
        fun tap(title: String) {
            waitFor { row(title) != null }
            row(title)!!.performClick()
        }

        tap("You are enrolled")
        // Polls until a started intent is captured, then checks that it targets
        // CourseDetailActivity with a Ticket intent.
        waitFor { activity.nextStarted()?.also {
            assertEquals(CourseDetailActivity::class.java.name, it.component!!.className)
            assertEquals(CourseDetailIntent.Ticket::class.java, it.getParcelableExtra<CourseDetailIntent>("EXTRA_COURSE_DETAIL_INTENT")!!.javaClass)
        } != null }
        tap("Quiz open")
        waitFor { activity.nextStarted()?.also {
            assertEquals(QuizContainerActivity::class.java.name, it.component!!.className)
            // The quiz item must open QuizContainerActivity with assessment id 301.
            assertEquals(301, it.getParcelableExtra<QuizIntent>(QuizContainerActivity.EXTRA_QUIZ_REQUEST_INFO)!!.assessmentId)
        } != null }

        // Waits for three items to show as read before asking the use case directly.
        waitFor { feed.shownItems().count { it.isRead } == 3 }
        // Calls the use case outside the UI and keeps the items the server now reports as
        // archived. Their ids must be exactly 2, 3 and 4.
        val archived = (runBlocking { get<ActivityFeedUseCase>()() } as ResultSuccess).value.filter { it.status == ActivityFeedStatus.archived }
        assertEquals(setOf(2, 3, 4), archived.map { it.id }.toSet())
    }
}
