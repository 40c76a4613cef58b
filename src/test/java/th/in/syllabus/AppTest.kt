/*
 * Gives every test a fresh server replacement and a Koin container pointed at it, plus helpers
 * that act as a user would and then wait for the app to catch up. Almost every helper ends in
 * waitFor, which moves the main looper and its paused clock in small steps until a condition
 * holds, so network results and fragment transactions land before assertions run. Navigation is
 * followed through Robolectric's record of started intents, screens are found through NavHost
 * child fragment managers, and texts are gathered by walking the view tree.
 */
package th.`in`.syllabus

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import th.`in`.syllabus.features.home.HomeFragment
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import app.ui.dialog.ConfirmDialogFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import app.courses.sessions.CoursesUseCase
import app.livedata.event.ResultSuccess
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse
import th.`in`.syllabus.features.home.courses.detail.CourseDetailActivity
import th.`in`.syllabus.features.home.courses.detail.CourseDetailFragment
import th.`in`.syllabus.utils.intents.CourseDetailIntent
import th.`in`.syllabus.widgets.FormTextField
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import stubs.server.CourseServer
import th.`in`.syllabus.data.services.authenticate.login.LoginUseCase

/**
 * Runs the app as Robolectric starts it from the manifest, against a fresh server replacement.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Set in startServer before each test; tests may stop it and start it again to make requests
     * fail.
     */
    lateinit var server: CourseServer

    @Before
    fun startServer() {
        server = CourseServer().start()
        // Frames then come as the clock moves, so an endless animation lets the looper go idle.
        ShadowChoreographer.setPaused(true)
        // The application has already started Koin when this runs, so the property replaces the
        // base URL before the test body makes any request.
        GlobalContext.get().setProperty("api.base_url", server.url)
    }

    @After
    fun stopApp() {
        server.stop()
        // Stopping Koin lets the next test's application start its container again from scratch.
        stopKoin()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Signs in through the use case, with the server's account by default, without showing any
     * screen; the login result is returned.
     */
    fun signIn(email: String = "somchai@example.com", password: String = "password1") =
        runBlocking { get<LoginUseCase>().login(email, password) }

    /**
     * Runs the main looper, its clock with it, until the condition holds, giving the network threads time.
     */
    fun waitFor(condition: () -> Boolean) {
        // The limit is ten seconds of real time, because the looper's clock moves only by hand and
        // would never run out on its own.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Each round moves the paused clock 20 ms and runs whatever came due, frames included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            // Sleeping in real time gives the network threads a chance to post their results
            // before the next round.
            Thread.sleep(20)
        }
    }

    /**
     * The fragment a NavHost in the activity shows now.
     */
    fun FragmentActivity.shownFragment(): Fragment? =
        supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.primaryNavigationFragment

    /**
     * Robolectric removes the intent it returns, so each started activity is reported only once.
     */
    fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

    inline fun <reified A : Activity> launch(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /**
     * Turns the screen as a configuration change does. Robolectric's recreate ends by focusing the
     * new window, which needs a frame that here comes only as the clock moves; the screen is whole by then.
     */
    fun ActivityController<*>.turn() {
        try {
            recreate()
        } catch (e: NullPointerException) {
            // Only the focus crash described above is swallowed; any other null pointer still
            // fails the test.
            if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
        }
    }

    /**
     * Waits for the activity to start another, then starts that one as the system would.
     */
    @Suppress("UNCHECKED_CAST")
    fun Activity.followStarted(): FragmentActivity {
        val intent = awaitStarted()
        // Only explicit intents work here: a missing component fails on the !!.
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun Activity.awaitStarted(): Intent {
        var intent: Intent? = null
        // The intent is kept from inside the condition, because asking again would return null
        // once it has been taken.
        waitFor { nextStarted()?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Waits for the fragment a NavHost in the activity shows to be of type F.
     */
    inline fun <reified F : Fragment> FragmentActivity.awaitScreen(): F {
        // Waiting for the view as well as the type lets callers use requireView at once.
        waitFor { shownFragment() is F && shownFragment()!!.view != null }
        return shownFragment() as F
    }

    /**
     * The message dialog the fragment shows, once it shows one.
     */
    fun Fragment.shownDialog(): ConfirmDialogFragment {
        waitFor { childFragmentManager.fragments.any { it is ConfirmDialogFragment && it.view != null } }
        // If several dialogs are attached, the newest one with a view is used.
        return childFragmentManager.fragments.last { it is ConfirmDialogFragment && it.view != null } as ConfirmDialogFragment
    }

    fun Fragment.dialogText(id: Int = R.id.description): String =
        shownDialog().requireView().findViewById<TextView>(id).text.toString()

    fun Fragment.confirmDialog() = shownDialog().click(R.id.confirmButton)

    fun Fragment.cancelDialog() {
        shownDialog().click(R.id.cancelButton)
        // Waiting until the dialog is gone keeps a later shownDialog from finding the one that is
        // closing.
        waitFor { childFragmentManager.fragments.none { it is ConfirmDialogFragment } }
    }

    /**
     * Taps the view, which a user can only do while it is shown.
     */
    fun Fragment.click(id: Int) = requireView().findViewById<View>(id).let { assertTrue(it.isShown && it.performClick()) }

    /**
     * Opens the field's drop-down and taps the named entry, as a user does.
     */
    fun Fragment.pick(field: Int, name: String) {
        // The form field wraps its own Spinner, which is found by the shared formSpinner id.
        val dropDown = requireView().findViewById<View>(field).findViewById<Spinner>(R.id.formSpinner)
        assertTrue(dropDown.isShown && dropDown.performClick())
        // The drop-down shows as the application's latest popup window, and its content must hold
        // exactly one ListView; single throws otherwise.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.views().filterIsInstance<ListView>().single()
        // Only direct rows of the list count, since views() also returns the list itself and each
        // row's inner views; rows may bind after the popup opens, hence the wait.
        waitFor { list.views().any { it.parent == list && name in it.texts() } }
        val entry = list.views().first { it.parent == list && name in it.texts() }
        // performItemClick goes through the list's item listener with the row's own position, as a
        // tap would.
        list.performItemClick(entry, list.getPositionForView(entry), 0)
        // The pick is done once the closed spinner shows exactly the chosen name and nothing else.
        waitFor { dropDown.selectedView?.texts() == listOf(name) }
    }

    fun Fragment.picked(field: Int) =
        requireView().findViewById<View>(field).findViewById<Spinner>(R.id.formSpinner).selectedView.texts()

    fun Fragment.text(id: Int): String = requireView().findViewById<FormTextField>(id).text.toString()

    fun Fragment.type(id: Int, text: String) {
        requireView().findViewById<FormTextField>(id).text = text
    }

    /**
     * Throws a ClassCastException when the server does not return the course, so a setup failure
     * surfaces here.
     */
    fun course(id: Int): CourseResponse = (runBlocking { get<CoursesUseCase>().loadCourse(id) } as ResultSuccess).value

    /**
     * The extra key is the same one HomeTest reads from the intent that the courses list starts.
     */
    fun openCourse(intent: CourseDetailIntent): CourseDetailActivity =
        launch(Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity::class.java).putExtra("EXTRA_COURSE_DETAIL_INTENT", intent))

    /**
     * Opens the course and taps its action button once the course's status has shown it.
     */
    fun openCourseAction(courseId: Int): CourseDetailActivity = openCourse(CourseDetailIntent.Detail(course(courseId))).also {
        val detail = it.awaitScreen<CourseDetailFragment>()
        // The button becomes visible only after the course status loads; click would fail its
        // isShown check before then.
        waitFor { detail.requireView().findViewById<View>(R.id.courseActionButton).visibility == View.VISIBLE }
        detail.click(R.id.courseActionButton)
    }

    fun FragmentActivity.home(): HomeFragment = awaitScreen()

    /**
     * Goes two levels down: the home NavHost's current tab host, then the fragment that tab shows.
     */
    fun HomeFragment.tab(): Fragment? =
        childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    inline fun <reified F : Fragment> HomeFragment.awaitTab(): F {
        waitFor { tab() is F && tab()!!.view != null }
        return tab() as F
    }

    fun HomeFragment.select(item: Int) {
        // Setting the selected item goes through the same selection listener as tapping that item.
        requireView().findViewById<BottomNavigationView>(R.id.mainBottomNav).selectedItemId = item
    }

    /**
     * A pre-order walk that includes this view and hidden ones; a list with two rows of one label
     * each yields list, row, label, row, label.
     */
    fun View.views(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

    /**
     * The texts (or, when empty, hints) of the shown text views under this one.
     */
    fun View.texts(): List<String> = when {
        // A hidden view drops its whole subtree, so texts under a GONE parent never appear even
        // when their own visibility is VISIBLE.
        visibility != View.VISIBLE -> emptyList()
        // An empty field reports its hint instead; blank results are dropped, so a text of only
        // spaces gives an empty list.
        this is TextView -> listOf(text.ifEmpty { hint ?: "" }.toString()).filter { it.isNotBlank() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
