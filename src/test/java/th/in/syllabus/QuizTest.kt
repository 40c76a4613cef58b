/*
 * Tests the quiz screens by launching QuizContainerActivity with a QuizIntent for an assessment id
 * and following its question pages. Each question is shown as a new fragment under the
 * navHostQuizSelectionsFragment nav host. awaitPage waits for a resumed page that is new and whose
 * header shows the wanted number, then remembers it in shownPage so two calls never return the
 * same page. choose, chosen and next read and drive the choice list and the Next button. The cases
 * are the first question's header, answers kept while moving back and forth, an exam's score, an
 * evaluation's thanks, when Next appears, assessments that cannot be taken, and the quit
 * confirmation.
 */
package th.`in`.syllabus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import th.`in`.syllabus.features.home.quiz.QuizContainerActivity
import th.`in`.syllabus.features.home.quiz.QuizContainerFragment
import th.`in`.syllabus.features.home.quiz.choices.QuizChoicesFragment
import th.`in`.syllabus.features.home.quiz.result.QuizResultFragment
import th.`in`.syllabus.features.home.quiz.shortanswer.QuizShortAnswerFragment
import th.`in`.syllabus.utils.intents.QuizIntent
import java.time.Duration

class QuizTest : AppTest() {

    /**
     * Pairs the launched activity with its container fragment; awaitScreen gets its fragment type
     * from the declared return type.
     */
    private fun openQuiz(assessmentId: Int): Pair<QuizContainerActivity, QuizContainerFragment> = launchQuiz(assessmentId).let { it to it.awaitScreen() }

    private fun launchQuiz(assessmentId: Int): QuizContainerActivity {
        signIn()
        val activity = launch<QuizContainerActivity>(Intent(RuntimeEnvironment.getApplication(), QuizContainerActivity::class.java)
            .putExtra(QuizContainerActivity.EXTRA_QUIZ_REQUEST_INFO, QuizIntent("Agile Project Management", assessmentId)))
        return activity
    }

    /**
     * The current page is the nav host's primary navigation fragment, and the result is null while
     * the nav host is not there yet.
     */
    private fun QuizContainerFragment.page(): Fragment? = childFragmentManager.findFragmentById(R.id.navHostQuizSelectionsFragment)
        ?.childFragmentManager?.primaryNavigationFragment

    /**
     * JUnit makes a new test-class instance for each test, so this starts null in every test.
     */
    private var shownPage: Fragment? = null

    /**
     * Waits for the next question page, which is a new fragment each time.
     */
    private inline fun <reified F : Fragment> QuizContainerFragment.awaitPage(questionNumber: Int): F {
        // page() is read again in each check because the page can change between them. The !==
        // test skips the page handed out last time, and the header check ties the page to the
        // question: awaitPage(2) waits until quizCurrent (index 3) reads "2".
        waitFor { page() is F && page() !== shownPage && page()!!.isResumed && header()[3] == questionNumber.toString() }
        shownPage = page()
        return page() as F
    }

    /**
     * The order is fixed because tests index into the result. For question 1 of assessment 301 it
     * reads name, subtitle, question text, "1" and "/ 3".
     */
    private fun QuizContainerFragment.header() = listOf(R.id.quizName, R.id.quizSubTitle, R.id.quizTitle, R.id.quizCurrent, R.id.quizTotal)
        .map { requireView().findViewById<TextView>(it).text.toString() }

    /**
     * Only the RecyclerView's attached children are read, so choices scrolled out of view are not
     * listed.
     */
    private fun QuizChoicesFragment.choices(): List<View> = requireView().findViewById<RecyclerView>(R.id.choiceList)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun QuizChoicesFragment.choose(name: String) {
        waitFor { choices().any { name in it.texts() } }
        choices().first { name in it.texts() }.performClick()
        // Picking from a single-answer question can move on at once and remove this page's view,
        // so a null view also ends the wait.
        waitFor { view == null || name in chosen() }
    }

    /**
     * A choice counts as chosen when its choiceSelectedSymbol is visible, and its first text is
     * used as the choice's label.
     */
    private fun QuizChoicesFragment.chosen(): List<String> =
        choices().filter { it.findViewById<View>(R.id.choiceSelectedSymbol).visibility == View.VISIBLE }.map { it.texts().first() }

    /**
     * isShown is true only if the button and all its ancestors are visible and it is attached to a
     * window.
     */
    private fun QuizContainerFragment.nextShown() = requireView().findViewById<View>(R.id.nextQuizButton).isShown

    private fun QuizContainerFragment.next() {
        waitFor { nextShown() }
        click(R.id.nextQuizButton)
    }

    private fun QuizContainerFragment.answerTheAgileQuiz() {
        awaitPage<QuizChoicesFragment>(1).choose("One month")
        // Question 2 allows several answers, so both picks stay on this page instead of moving on.
        awaitPage<QuizChoicesFragment>(2).apply { choose("Daily stand-up"); choose("Retrospective") }
        // Both picks must show as chosen before Next is pressed, or the second one could still be
        // pending.
        waitFor { (page() as QuizChoicesFragment).chosen().size == 2 }
        next()
        // The short answer is only typed here; the caller's next() is what sends the quiz.
        awaitPage<QuizShortAnswerFragment>(3).requireView().findViewById<EditText>(R.id.shortAnswerField).setText("Shorter meetings")
    }

    @Test
    fun assessmentOpensOnItsFirstQuestionInThePageForItsType() {
        val (_, quiz) = openQuiz(301)
        val choices = quiz.awaitPage<QuizChoicesFragment>(1)
        // The header lists name, subtitle, question text, current number and total, here question
        // 1 of 3.
        assertEquals(listOf("Agile Project Management", "Basics", "How long is a sprint, at most?", "1", "/ 3"), quiz.header())
        waitFor { choices.choices().size == 2 }
        assertEquals(listOf("One month", "Six months"), choices.choices().map { it.texts().first() })
    }

    @Test
    fun answersAreKeptMovingBackAndForthAndASingleChoiceMovesOn() {
        val (_, quiz) = openQuiz(301)
        quiz.awaitPage<QuizChoicesFragment>(1).choose("One month")
        quiz.awaitPage<QuizChoicesFragment>(2).apply { choose("Daily stand-up"); choose("Retrospective") }
        waitFor { (quiz.page() as QuizChoicesFragment).chosen().size == 2 }
        // A question with several answers waits for Next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second of queued main-looper work has run, still reading "2" shows that no
        // delayed move happened.
        assertEquals("2", quiz.header()[3])
        quiz.click(R.id.previousQuizButton)
        val first = quiz.awaitPage<QuizChoicesFragment>(1)
        // Returning to question 1 must show its earlier choice again, and the same holds for
        // question 2 below.
        waitFor { first.chosen() == listOf("One month") }
        quiz.next()
        val second = quiz.awaitPage<QuizChoicesFragment>(2)
        waitFor { second.chosen() == listOf("Daily stand-up", "Retrospective") }
        quiz.next()
        quiz.awaitPage<QuizShortAnswerFragment>(3)
        quiz.click(R.id.previousQuizButton)
        quiz.awaitPage<QuizChoicesFragment>(2)
    }

    @Test
    fun submittedExamShowsItsScoreAndDoneLeavesWithTheCourseToRefresh() {
        val (activity, quiz) = openQuiz(301)
        quiz.answerTheAgileQuiz()
        quiz.next()
        val result = activity.awaitScreen<QuizResultFragment>().requireView()
        // Two of three correct is 66.67%, shown as 66%, so the percentage is cut off rather than
        // rounded.
        assertEquals("66%", result.findViewById<TextView>(R.id.score).text.toString())
        assertEquals("2 of 3 questions correct", result.findViewById<TextView>(R.id.detail).text.toString())
        result.findViewById<View>(R.id.doneButton).performClick()
        waitFor { activity.isFinishing }
        // Done finishes with RESULT_OK, which the test name ties to the caller refreshing the
        // course.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun submittedEvaluationThanksAndReturnsOk() {
        val (activity, quiz) = openQuiz(302)
        quiz.awaitPage<QuizChoicesFragment>(1).choose("Very")
        quiz.awaitPage<QuizShortAnswerFragment>(2).requireView().findViewById<EditText>(R.id.shortAnswerField).setText("More practice")
        quiz.next()
        // An evaluation shows a thank-you dialog instead of a score screen.
        assertEquals(quiz.getString(R.string.quiz_form_submitted_description), quiz.dialogText())
        quiz.confirmDialog()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun nextShowsOnlyOnceTheQuestionIsAnswered() {
        val (_, quiz) = openQuiz(302)
        val first = quiz.awaitPage<QuizChoicesFragment>(1)
        waitFor { first.choices().isNotEmpty() }
        assertFalse(quiz.nextShown())
        first.choose("Very")
        val field = quiz.awaitPage<QuizShortAnswerFragment>(2).requireView().findViewById<EditText>(R.id.shortAnswerField)
        // Spaces alone do not count as an answer; a second of main-looper work is run first so any
        // pending update of Next has happened before the check.
        field.setText("   ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(quiz.nextShown())
        field.setText("More practice")
        waitFor { quiz.nextShown() }
    }

    @Test
    fun assessmentsThatCannotBeTakenSaySoOrShowTheirResult() {
        val (notReady, notReadyQuiz) = openQuiz(304)
        // Assessment 304 cannot be taken yet, so only a dialog shows, and confirming it closes the
        // activity.
        assertEquals(notReadyQuiz.getString(R.string.quiz_not_ready), notReadyQuiz.dialogText())
        notReadyQuiz.confirmDialog()
        waitFor { notReady.isFinishing }

        // Assessment 303 was already taken, so it opens straight on its result, 50%, with no
        // questions.
        val taken = launchQuiz(303)
        assertEquals("50%", taken.awaitScreen<QuizResultFragment>().requireView().findViewById<TextView>(R.id.score).text.toString())
    }

    @Test
    fun closingAsksFirstSoCancelStaysAndConfirmLeaves() {
        val (activity, quiz) = openQuiz(301)
        quiz.awaitPage<QuizChoicesFragment>(1)
        // Back does not leave at once but asks first, and cancelling keeps the activity open.
        activity.onBackPressed()
        assertEquals(quiz.getString(R.string.quiz_quit_description), quiz.dialogText())
        quiz.cancelDialog()
        assertTrue(!activity.isFinishing)
        // The close icon leads to the same question, and confirming it finishes the activity.
        quiz.click(R.id.closeIcon)
        quiz.confirmDialog()
        waitFor { activity.isFinishing }
    }
}
