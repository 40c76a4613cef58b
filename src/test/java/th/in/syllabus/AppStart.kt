/*
 * Walks the app from the splash screen to home in one Robolectric test, starting each activity
 * that the one before it asked for. follow keeps taking the intent that the current activity last
 * started and starts it, and stops once a check on the current screen holds. show then lays that
 * screen out at a fixed 720 by 1280 size, prints its texts and writes a PNG. Home appears only if
 * the server replacement accepts the typed credentials.
 */
package th.`in`.syllabus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import th.`in`.syllabus.features.home.splash.SplashActivity
import th.`in`.syllabus.widgets.FormTextField
import java.io.File

/**
 * Starts the app the way a launcher does, against the server replacement: the splash, the log-in
 * screen, then home after signing in as the seeded user. Prints each screen's text and saves it as
 * a picture in target/screens. Run with `mvn -B test -Dtest=AppStart`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("splash", splash)
        // The log-in screen is recognised by its button being in the view tree, not by its
        // activity type.
        val login = follow(splash) { it.findViewById<View>(R.id.loginButton) != null }
        show("login", login)
        login.findViewById<FormTextField>(R.id.emailField).text = "somchai@example.com"
        login.findViewById<FormTextField>(R.id.passwordField).text = "password1"
        login.findViewById<View>(R.id.loginButton).performClick()
        // Home counts as reached once this label is among the window's visible texts.
        val home = follow(login) { "New course" in it.window.decorView.texts() }
        show("home", home)
    }

    /**
     * Starts each activity the last one asked for, until one shows what [shown] looks for.
     */
    private fun follow(from: Activity, shown: (Activity) -> Boolean): Activity {
        var activity = from
        while (true) {
            val current = activity
            // Each round either finds the current screen done, or takes and consumes the intent it
            // started, starts that activity and records it; activity then differs from current, so
            // the loop goes on with the new one.
            waitFor { shown(current) || current.nextStarted()?.also { activity = start(it) } != null }
            // An unchanged activity means the check held, not that a new activity started.
            if (activity === current) return current
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        // The second pass measures and lays out again whatever the looper's idle run changed after
        // the first pass, so the picture shows the settled screen.
        repeat(2) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280)
            shadowOf(Looper.getMainLooper()).idle()
            // Ends the list animations that this size starts, which no frame clock drives here.
            root.views().filterIsInstance<RecyclerView>().forEach { it.itemAnimator?.endAnimations() }
        }
        println("== $name (${activity.javaClass.simpleName})")
        root.texts().forEach { println("   $it") }
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }
}
