/*
 * Connects the choices page to the view model the quiz screen shares. A tap sends a toggled copy
 * of the choice as an answer, and new content refills the adapter when the question takes multiple
 * answers.
 */
package th.`in`.syllabus.features.home.quiz.choices

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.quiz.ui.ChoiceItem
import app.quiz.ui.QuizAnswer
import app.quiz.ui.QuizContent
import app.quiz.ui.QuizViewModel

/**
 * The quiz screen that holds this page's NavHost, whose view model every page shares.
 */
class ChoicesViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    /**
     * Goes two levels up: the page's parent is the NavHost, and its parent is the quiz screen.
     * requireParentFragment throws if either one is absent.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.requireParentFragment().requireParentFragment()
}

/**
 * A tap turns the choice over: chosen if it was not, and the other way round.
 */
class ChoiceClickListener(fragment: Fragment) : (ChoiceItem) -> Unit {
    private val viewModel by fragment.viewModels<QuizViewModel>(ChoicesViewModelOwnerProvider(fragment))

    override fun invoke(choice: ChoiceItem) =
        viewModel.updateQuiz(QuizAnswer.ChoicesAnswer(choice.copy(selected = !choice.selected)))
}

class ChoicesObserver(private val adapter: ChoicesAdapter) : (QuizContent) -> Unit {
    override fun invoke(content: QuizContent) {
        // Any other kind of content is ignored, and the list stays as it was.
        if (content is QuizContent.MultipleAnswers) adapter.submitList(content.choices)
    }
}
