/*
 * Connects the short-answer page to the view model the quiz screen shares. Every change to the
 * text is sent as a TextAnswer, and new content goes to the fragment to render. The keyboard's
 * Done action hides the keyboard and clears focus. The view model comes from the same owner the
 * choices page uses, two fragments up.
 */
package th.`in`.syllabus.features.home.quiz.shortanswer

import android.content.Context
import android.text.Editable
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.quiz.ui.QuizAnswer
import app.quiz.ui.QuizContent
import app.quiz.ui.QuizViewModel
import th.`in`.syllabus.features.home.quiz.choices.ChoicesViewModelOwnerProvider

/**
 * The same owner as the choices page's: the quiz screen, whose view model every page shares.
 */
typealias ShortAnswerViewModelFactory = ChoicesViewModelOwnerProvider

class QuizStateObserver(private val fragment: QuizShortAnswerFragment) : (QuizContent) -> Unit {
    /**
     * Every kind of content is passed on, and the fragment decides what to render.
     */
    override fun invoke(content: QuizContent) = fragment.render(content)
}

/**
 * Done closes the keyboard; the answer is already kept as it is typed.
 */
class EditorActionListener(private val fragment: QuizShortAnswerFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action returns false, which leaves it to the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
        // Focus is cleared as well, so no field stays focused after Done.
        view.clearFocus()
        return true
    }
}

/**
 * Keeps each change of the typed answer, from after the stored one is shown.
 */
class RenderedAnswerCallback(fragment: QuizShortAnswerFragment) : (Editable?) -> Unit {
    private val viewModel by fragment.viewModels<QuizViewModel>(ShortAnswerViewModelFactory(fragment))

    /**
     * A null Editable is sent as an empty answer.
     */
    override fun invoke(text: Editable?) = viewModel.updateQuiz(QuizAnswer.TextAnswer(text?.toString().orEmpty()))
}
