/*
 * Checks the course summary screen against the seeded graded course: the grade, one score card per
 * exam, and an untaken exam that shows its empty message instead of scores. It also checks that a
 * summary that cannot be loaded shows a message and closes the activity once the message is
 * confirmed.
 */
package th.`in`.syllabus

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import l.a.a.quiz.score.widget.QuizScoreDashboardGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import th.`in`.syllabus.features.home.courses.summary.CourseSummaryFragment
import th.`in`.syllabus.utils.intents.CourseDetailIntent
import th.`in`.syllabus.widgets.quiz.QuizScore

class CourseSummaryTest : AppTest() {

    @Test
    fun summaryShowsTheGradeAndEachExamsScoresOrThatItHasNone() {
        signIn()
        val summary = openCourse(CourseDetailIntent.Summary(103, "Leadership Basics")).awaitScreen<CourseSummaryFragment>().requireView()
        val scores = summary.findViewById<ViewGroup>(R.id.scoresContainer)
        // Cards are added after the summary loads; two cards mean both exams arrived.
        waitFor { scores.childCount == 2 }
        assertEquals("D", summary.findViewById<TextView>(R.id.grade).text.toString())

        val exam = scores.getChildAt(0) as QuizScoreDashboardGroup
        assertEquals("Leadership exam", exam.title)
        assertEquals(listOf("1" to 50, "1" to 50), listOf(R.id.correctQuizResult, R.id.incorrectQuizResult)
            .map { exam.findViewById<QuizScore>(it).let { score -> score.score to score.progress } })
        assertEquals(View.GONE, exam.findViewById<View>(R.id.undeterminedQuizResult).visibility)

        val untaken = scores.getChildAt(1) as QuizScoreDashboardGroup
        assertEquals("Leadership case study", untaken.title)
        assertEquals(View.VISIBLE, untaken.findViewById<View>(R.id.emptyMessage).visibility)
        assertEquals(View.GONE, untaken.findViewById<View>(R.id.quizScores).visibility)
    }

    @Test
    fun summaryThatCannotBeLoadedSaysSoAndLeaves() {
        signIn()
        // With the server down, the summary request fails.
        server.stop()
        val activity = openCourse(CourseDetailIntent.Summary(103, "Leadership Basics"))
        val summary = activity.awaitScreen<CourseSummaryFragment>()
        assertTrue(summary.dialogText().isNotEmpty())
        summary.confirmDialog()
        waitFor { activity.isFinishing }
        // The server is started again so that stopApp after the test stops a running server.
        server.start()
    }
}
