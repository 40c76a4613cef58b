/*
 * Tests the course ticket and the staff attendance scanner. The ticket tests open course 101's
 * ticket, decode its QR image back to text with ZXing, and check where Close leads. The scanner
 * tests sign in with the staff account, grant the camera permission through Robolectric and hand
 * codes straight to the scanner view's result handler. They check the check-in dialog and the
 * attendance the server records, a repeat scan, a screen turn while a scan is being sent, and a
 * camera refused for good.
 */
package th.`in`.syllabus

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.ui.dialog.ProgressDialog
import java.time.Duration
import th.`in`.syllabus.features.home.HomeActivity
import th.`in`.syllabus.features.home.courses.detail.CourseDetailFragment
import th.`in`.syllabus.features.home.courses.scanner.CourseAttendanceScannerActivity
import th.`in`.syllabus.features.home.courses.scanner.CourseAttendanceScannerFragment
import th.`in`.syllabus.features.home.courses.ticket.TicketFragment
import th.`in`.syllabus.features.home.profile.ProfileFragment
import th.`in`.syllabus.utils.intents.CourseDetailIntent

class TicketScannerTest : AppTest() {

    @Test
    fun ticketShowsTheCourseAndAQrCodeOfMeAndItAndCloseLeaves() {
        signIn()
        val activity = openCourseAction(101)
        val ticket = activity.awaitScreen<TicketFragment>()
        val image = ticket.requireView().findViewById<ImageView>(R.id.ticketImage)
        waitFor { image.drawable is BitmapDrawable }
        assertEquals("Agile Project Management", ticket.requireView().findViewById<TextView>(R.id.ticketName).text.toString())
        // The QR holds JSON with the course id and the holder's user id, the same text the scanner
        // tests feed in.
        assertEquals("""{"courseID":101,"userID":1}""", (image.drawable as BitmapDrawable).bitmap.qrText())
        ticket.click(R.id.closeButton)
        // Opened from the course's action, Close goes back to the course detail; opened from the
        // feed, as in the next test, it finishes the activity.
        activity.awaitScreen<CourseDetailFragment>()
    }

    @Test
    fun ticketOpenedFromTheFeedClosesTheScreen() {
        signIn()
        val activity = openCourse(CourseDetailIntent.Ticket(101, "Agile Project Management"))
        activity.awaitScreen<TicketFragment>().click(R.id.closeButton)
        waitFor { activity.isFinishing }
    }

    private fun scanner(): Pair<CourseAttendanceScannerActivity, CourseAttendanceScannerFragment> {
        signIn("suda@example.com", "password2")
        // Granting the camera through Robolectric keeps a permission request from interrupting the
        // scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = launch<HomeActivity>()
        home.home().apply { select(R.id.nav_graph_home_profile) }.awaitTab<ProfileFragment>().apply {
            // The entry appears only once the loaded profile shows a staff role, so clicking
            // earlier could miss it.
            waitFor { requireView().findViewById<View>(R.id.scanAttendanceText).visibility == View.VISIBLE }
        }.click(R.id.scanAttendanceText)
        val activity = home.followStarted() as CourseAttendanceScannerActivity
        return activity to activity.awaitScreen()
    }

    /**
     * Hands the text to the scanner view's result handler, as its decoder does with a code it reads.
     */
    private fun CourseAttendanceScannerFragment.scan(text: String) {
        val scanner = requireView().findViewById<ZXingScannerView>(R.id.scanner)
        // mResultHandler is a private field of ZXingScannerView, read by reflection so a result
        // can be delivered with no camera frame or decoding.
        val handler = ZXingScannerView::class.java.getDeclaredField("mResultHandler").apply { isAccessible = true }
        (handler.get(scanner) as ZXingScannerView.ResultHandler).handleResult(Result(text, null, null, BarcodeFormat.QR_CODE))
    }

    @Test
    fun staffScanOfATicketChecksItsHolderIn() {
        val (_, scanner) = scanner()
        scanner.scan("""{"courseID":101,"userID":1}""")
        assertTrue(scanner.dialogText().contains("Somchai Jaidee"))
        // User 1 is now recorded once for course 101.
        assertEquals(listOf(1), server.attendancesOf(101))
        scanner.confirmDialog()
        scanner.scan("""{"courseID":101,"userID":1}""")
        // Scanning the same ticket again must give the already-checked-in message, so repeat scans
        // add no second attendance.
        waitFor { scanner.dialogText() == "Somchai Jaidee is already checked in" }
    }

    @Test
    fun screenTurnedWhileAScanIsSentKeepsOneDialogAndTheResultClosesTheProgressForGood() {
        signIn("suda@example.com", "password2")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(CourseAttendanceScannerActivity::class.java).setup()
        // These re-read controller.get() each time because turning the screen recreates the
        // activity and its fragments, so held references would be stale.
        fun scanner() = controller.get().awaitScreen<CourseAttendanceScannerFragment>()
        fun progress() = scanner().childFragmentManager.fragments.filterIsInstance<ProgressDialog>()
        // The server answers only once the screen has turned.
        val animated = synchronized(server) {
            scanner().scan("""{"courseID":101,"userID":1}""")
            waitFor { progress().any { it.view != null } }
            controller.turn()
            waitFor { progress().any { it.view != null } }
            // single() fails if the turn left two progress dialogs. The two views are kept so
            // their scale can be checked after the dialog closes.
            progress().single().requireView().let { listOf(it.findViewById<View>(R.id.firstRow), it.findViewById(R.id.progressContentContainer)) }
        }
        assertTrue(scanner().dialogText().contains("Somchai Jaidee"))
        // The result arrives after the lock is released, and the progress dialog must then be
        // gone.
        waitFor { progress().isEmpty() }
        // The closed progress card's pulses stop, the delayed ones too.
        val scales = animated.map { it.scaleX }
        // Running 2150 ms of main-looper time lets any delayed pulse start; unchanged scaleX
        // values show that none ran on the closed card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2150))
        assertEquals(scales, animated.map { it.scaleX })
        controller.turn()
        scanner().dialogText()
        // After a second turn only one child fragment is left, the result dialog, so the progress
        // dialog does not come back.
        assertEquals(1, scanner().childFragmentManager.fragments.size)
    }

    @Test
    fun cameraRefusedForGoodOffersTheAppSettings() {
        signIn("suda@example.com", "password2")
        val activity = launch<CourseAttendanceScannerActivity>()
        val scanner = activity.awaitScreen<CourseAttendanceScannerFragment>()
        // The permission callback is called directly with a denial for request code 100, and
        // confirming the dialog that follows must open the app's settings page.
        scanner.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        scanner.confirmDialog()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, activity.awaitStarted().action)
    }

    private fun Bitmap.qrText(): String {
        // getPixels fills ARGB ints row by row with a stride of width, and HybridBinarizer turns
        // their luminance into black and white. decode throws if no QR code is found, which fails
        // the test.
        val pixels = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text
    }
}
