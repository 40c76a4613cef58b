package th.`in`.syllabus

import android.app.Activity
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

    lateinit var server: CourseServer

    @Before
    fun startServer() {
        server = CourseServer().start()
        // Frames then come as the clock moves, so an endless animation lets the looper go idle.
        ShadowChoreographer.setPaused(true)
        GlobalContext.get().setProperty("api.base_url", server.url)
    }

    @After
    fun stopApp() {
        server.stop()
        stopKoin()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    fun signIn(email: String = "somchai@example.com", password: String = "password1") =
        runBlocking { get<LoginUseCase>().login(email, password) }

    /**
     * Runs the main looper, its clock with it, until the condition holds, giving the network threads time.
     */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * The fragment a NavHost in the activity shows now.
     */
    fun FragmentActivity.shownFragment(): Fragment? =
        supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.primaryNavigationFragment

    fun Activity.nextStarted() = shadowOf(this).nextStartedActivity
}
