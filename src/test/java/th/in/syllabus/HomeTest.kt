/*
 * Drives the home activity after signing in: switching bottom-navigation tabs, where each tab
 * keeps its own back stack and back ends on the first tab; keeping the tab across a screen turn;
 * and the courses tab's two lists. Tabs are found through the HomeFragment helpers in AppTest.
 * Navigation out of home is checked through the started intent, which is never started.
 */
package th.`in`.syllabus

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import th.`in`.syllabus.features.home.HomeActivity
import th.`in`.syllabus.features.home.HomeFragment
import th.`in`.syllabus.features.home.activityfeed.ActivityFeedFragment
import th.`in`.syllabus.features.home.courses.CoursesFragment
import th.`in`.syllabus.features.home.courses.detail.CourseDetailActivity
import th.`in`.syllabus.features.home.profile.ProfileFragment
import th.`in`.syllabus.features.home.profile.edit.ProfileEditFragment
import th.`in`.syllabus.utils.intents.CourseDetailIntent

class HomeTest : AppTest() {

    private fun home(): Pair<HomeActivity, HomeFragment> {
        signIn()
        val activity = launch<HomeActivity>()
        return activity to activity.awaitScreen()
    }

    @Test
    fun eachTabKeepsItsPlaceAndBackGoesToTheFirstTab() {
        val (activity, home) = home()
        home.awaitTab<ActivityFeedFragment>()
        home.select(R.id.nav_graph_home_profile)
        home.awaitTab<ProfileFragment>().click(R.id.editProfileText)
        // The edit screen is pushed onto the profile tab's own stack.
        home.awaitTab<ProfileEditFragment>()
        home.select(R.id.nav_graph_home_courses)
        home.awaitTab<CoursesFragment>()
        home.select(R.id.nav_graph_home_profile)
        // Coming back to the profile tab shows the edit screen again, not the tab's start.
        home.awaitTab<ProfileEditFragment>()
        // Back first pops within the tab, then leaves the tab for the first one.
        activity.onBackPressed()
        home.awaitTab<ProfileFragment>()
        activity.onBackPressed()
        home.awaitTab<ActivityFeedFragment>()
    }

    @Test
    fun turnedScreenKeepsTheChosenTabAndBackStillGoesToTheFirst() {
        signIn()
        // The controller is kept because turn recreates the activity through it; get returns the
        // new activity afterwards.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controller.get().home().apply { select(R.id.nav_graph_home_profile) }.awaitTab<ProfileFragment>()
        controller.turn()
        controller.get().home().awaitTab<ProfileFragment>()
        // Back from a tab other than the first still returns to the first tab after the rebuild.
        controller.get().onBackPressed()
        controller.get().home().awaitTab<ActivityFeedFragment>()
    }

    @Test
    fun coursesTabListsUpcomingAndPastCoursesAndOpensOne() {
        val (activity, home) = home()
        home.select(R.id.nav_graph_home_courses)
        val courses = home.awaitTab<CoursesFragment>().requireView()
        val upcoming = courses.findViewById<RecyclerView>(R.id.enrolledCoursesList)
        waitFor { "Leadership Basics" in courses.findViewById<RecyclerView>(R.id.historyCoursesList).texts() }
        waitFor { upcoming.texts().containsAll(listOf("Agile Project Management", "Data Literacy")) }
        // The first upcoming row is course 101; its intent is read here, not started.
        upcoming.getChildAt(0).performClick()
        val detail = activity.nextStarted()!!
        assertEquals(CourseDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(101, (detail.getParcelableExtra<CourseDetailIntent>("EXTRA_COURSE_DETAIL_INTENT") as CourseDetailIntent.Detail).response.id)
    }
}
