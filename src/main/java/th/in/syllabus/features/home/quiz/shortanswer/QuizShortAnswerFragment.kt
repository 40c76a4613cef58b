/*
 * Shows the text field for a short-answer quiz question and keeps it in step with the quiz view
 * model. onViewCreated observes currentItem through QuizStateObserver and attaches an editor
 * action listener to the field. render copies the stored answer into the field once and then hooks
 * RenderedAnswerCallback to later edits. onPause hides the soft keyboard so it does not stay up
 * once the fragment is no longer in front.
 */
package th.`in`.syllabus.features.home.quiz.shortanswer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.core.widget.doAfterTextChanged
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.R
import app.resources.ViewIds
import ui.base.LayoutFragment
import app.quiz.ui.QuizContent
import app.quiz.ui.QuizViewModel

class QuizShortAnswerFragment : LayoutFragment(R.layout.fragment_quiz_short_answer) {
    override fun onPause() {
        super.onPause()

        // Uses the root view's window token with no hide flags. When the view is already gone,
        // nothing is done.
        view?.rootView?.let {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.currentItem.observeNonNull(viewLifecycleOwner,
                QuizStateObserver(this))

        requireView().findViewById<AppCompatEditText>(ViewIds.shortAnswerField)
                .setOnEditorActionListener(EditorActionListener(this))
    }

    fun render(content: QuizContent) {
        // Content of any other QuizContent type is ignored.
        if (content !is QuizContent.ShortAnswer) {
            return
        }

        // The field's tag marks that the answer has already been rendered into it.
        if (requireView().findViewById<EditText>(
                        ViewIds.shortAnswerField).tag
                == "DISALLOW_RENDERING_QUIZ") {
            return
        } else {
            // The tag is set before setText and the text-change callback is added after it. So the
            // text set here never reaches RenderedAnswerCallback, repeated renders cannot
            // overwrite what the user typed, and no second callback is stacked. The tag belongs to
            // this view, so a recreated view renders once again.
            requireView().findViewById<EditText>(
                    ViewIds.shortAnswerField).tag =
                    "DISALLOW_RENDERING_QUIZ"
        }

        requireView().findViewById<AppCompatEditText>(ViewIds.shortAnswerField)
                .setText(content.answer)

        requireView().findViewById<AppCompatEditText>(ViewIds.shortAnswerField)
                .doAfterTextChanged(RenderedAnswerCallback(this))
    }

    private val viewModel by viewModels<QuizViewModel>(ShortAnswerViewModelFactory(this))
}
