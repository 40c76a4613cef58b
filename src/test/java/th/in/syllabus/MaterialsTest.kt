/*
 * Opens course materials from the detail screen's materials tab and checks three outcomes. A PDF
 * downloads into the app's files and shows in the reader. Another file type goes to an outside
 * viewer through a FileProvider content URI. A failed download shows the common error toast.
 * openMaterial signs in, opens course 101, switches the pager to the materials tab and taps the
 * row with the given name. The last test checks DownloadManager's percent arithmetic on its own.
 */
package th.`in`.syllabus

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.coursedetail.ui.TabPosition
import app.download.DownloadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import th.`in`.syllabus.features.home.courses.detail.CourseDetailActivity
import th.`in`.syllabus.features.home.courses.detail.CourseDetailFragment
import th.`in`.syllabus.features.home.courses.detail.CourseMaterialsFragment
import th.`in`.syllabus.features.home.courses.detail.reader.MaterialReaderFragment
import th.`in`.syllabus.utils.intents.CourseDetailIntent
import java.io.File

class MaterialsTest : AppTest() {

    /**
     * FileProvider keeps the folders it resolved in a static cache, which would point at an
     * earlier test's app folder.
     */
    @Before
    fun forgetEarlierFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun openMaterial(name: String): CourseDetailActivity {
        signIn()
        val activity = openCourse(CourseDetailIntent.Detail(course(101)))
        val detail = activity.awaitScreen<CourseDetailFragment>()
        // The pager's page index is the tab's position in TabPosition.
        detail.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = TabPosition.MATERIALS.ordinal
        // The materials fragment has no view until the pager shows its page.
        waitFor { detail.childFragmentManager.fragments.any { it is CourseMaterialsFragment && it.view != null } }
        val list = detail.childFragmentManager.fragments.first { it is CourseMaterialsFragment }.requireView()
            .findViewById<RecyclerView>(R.id.documentList)
        // Rows appear once the course's documents load.
        waitFor { name in list.texts() }
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in it.texts() }.performClick()
        return activity
    }

    @Test
    fun pdfIsDownloadedAndShownInline() {
        val reader = openMaterial("Agile handbook").awaitScreen<MaterialReaderFragment>()
        val pdf = reader.requireView().findViewById<TextView>(R.id.pdfView)
        waitFor { pdf.text.isNotEmpty() }
        assertEquals("agile-handbook.pdf (2)", pdf.text.toString())
        assertEquals("Agile handbook", reader.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        // The downloaded file must match, byte for byte, the file the server serves.
        assertEquals(File("stubs/server/files/agile-handbook.pdf").readBytes().toList(),
            File(reader.requireContext().filesDir, "materials/agile-handbook.pdf").readBytes().toList())
    }

    @Test
    fun otherTypesOpenInAnAppThatViewsThem() {
        signIn()
        // Registers one activity that views this content URI as any type, so the app finds a
        // viewer to hand the file to.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://th.in.syllabus.FileProvider/files/materials/sprint-checklist.txt"), "*/*"),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "viewer"; name = "Viewer" } })
        val activity = openMaterial("Sprint checklist")
        // The viewer's intent is recorded but never started.
        val viewing = activity.awaitStarted()
        assertEquals(Intent.ACTION_VIEW, viewing.action)
        assertEquals("*/*", viewing.type)
        // The detail screen stays shown rather than the reader.
        activity.awaitScreen<CourseDetailFragment>()
    }

    @Test
    fun sharingHandsTheFileToTheShareSheet() {
        val activity = openMaterial("Agile handbook")
        val reader = activity.awaitScreen<MaterialReaderFragment>()
        waitFor { reader.requireView().findViewById<TextView>(R.id.pdfView).text.isNotEmpty() }
        // performIdentifierAction returns true only when a handler took the menu item.
        assertTrue(reader.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0))
        val chooser = activity.awaitStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        // The shared file goes out as a FileProvider content URI, not as a file path.
        assertEquals("content://th.in.syllabus.FileProvider/files/materials/agile-handbook.pdf",
            share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun failedDownloadSaysSoAndLeaves() {
        // A file where the downloads' folder belongs: nothing can be written there.
        File(RuntimeEnvironment.getApplication().filesDir, "materials").writeText("")
        val activity = openMaterial("Agile handbook")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // After the toast, the detail screen must be the one shown, not the reader.
        activity.awaitScreen<CourseDetailFragment>()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun progressIsAShareOfAKnownLengthOnly() {
        // 1 of 3 gives 33, because the fraction is truncated.
        assertEquals(33, DownloadManager().toPercent(1, 3))
        // More bytes than the stated length still cap the value at 100.
        assertEquals(100, DownloadManager().toPercent(5, 4))
        // A negative total counts as an unknown length and reports 0.
        assertEquals(0, DownloadManager().toPercent(5, -1))
    }
}
