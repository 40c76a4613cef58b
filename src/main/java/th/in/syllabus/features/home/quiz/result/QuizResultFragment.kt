/*
 * Shows the outcome of a finished quiz: the result from the navigation arguments goes to
 * QuizResultViewModel, and the fragment renders each ResultState the model publishes.
 * onViewCreated first styles the three QuizScore rows and wires up insets, back handling and the
 * done button. It then passes the result to the view model and only afterwards subscribes to the
 * toolbar, done and result streams. showResult fills the score, header and rows from one
 * ResultState. The back callback lives on the activity's dispatcher, so onDestroyView must remove
 * it.
 */
package th.`in`.syllabus.features.home.quiz.result

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.core.content.ContextCompat
import th.`in`.syllabus.utils.extensions.applyWindowInsets
import th.`in`.syllabus.utils.extensions.observeNonNull
import com.google.android.material.button.MaterialButton
import th.`in`.syllabus.R
import app.resources.ViewIds
import ui.base.LayoutFragment
import th.`in`.syllabus.widgets.quiz.QuizScore

class QuizResultFragment : LayoutFragment(R.layout.fragment_quiz_result) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are applied only on Lollipop and later; older devices lay the view out without
        // ResultInsetsListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.applyWindowInsets(ResultInsetsListener(this))
        }

        // Do not show the up button.
        requireView().findViewById<Toolbar>(ViewIds.toolbar).let {
            it.navigationIcon = null
        }

        // ResultPreDrawAction runs once, just before the view's next draw, and the listener then
        // removes itself.
        OneShotPreDrawListener.add(view, ResultPreDrawAction(view, this))

        // Each row gets its fixed title, icon and progress colour here. showResult later changes
        // only the numbers, the progress and the visibility.
        requireView().findViewById<QuizScore>(ViewIds.correctQuizResult).apply {
            title = getString(R.string.quiz_result_correct)
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_quiz_correct)
            progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.quiz_progress_bar_blue)
        }

        requireView().findViewById<QuizScore>(ViewIds.incorrectQuizResult).apply {
            title = getString(R.string.quiz_result_incorrect)
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_quiz_incorrect)
            progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.quiz_progress_bar_pink)
        }

        requireView().findViewById<QuizScore>(ViewIds.undeterminedQuizResult).apply {
            title = getString(R.string.quiz_result_undetermined)
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_quiz_undetermined)
            progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.quiz_progress_bar_gray)
        }

        // Registered against the activity, not viewLifecycleOwner, so it outlives this view.
        // onDestroyView therefore calls backCallback.remove() before super.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback)

        requireView().findViewById<MaterialButton>(ViewIds.doneButton).apply {
            setOnClickListener(DoneClickListener(this@QuizResultFragment))
        }

        // The result is passed in every time a view is created, and this happens before any of the
        // observers below are attached.
        viewModel.setResult(navArgs.result)

        viewModel.toolbarEvents.observeNonNull(viewLifecycleOwner, ToolbarObserver(requireView()
                .findViewById(ViewIds.toolbar)))

        viewModel.doneEvents.observeNonNull(viewLifecycleOwner, DoneObserver(this))

        viewModel.resultState.observe(viewLifecycleOwner, ResultStateObserver(
                this))
    }

    override fun onDestroyView() {
        backCallback.remove()
        super.onDestroyView()
    }

    /**
     * The header's titleRes is formatted with its args spread as varargs, so a header whose args
     * are [3, 5] fills two format placeholders in that string.
     */
    fun showResult(result: ResultState) {
        requireView().findViewById<AppCompatTextView>(ViewIds.score).apply {
            text = getString(R.string.quiz_result_score_percentage, result.score)
        }

        requireView().findViewById<AppCompatTextView>(ViewIds.detail).apply {
            text = getString(result.header.titleRes, *result.header.args.toTypedArray())
        }

        requireView().findViewById<QuizScore>(ViewIds.correctQuizResult).apply {
            score = result.correctScore.toString()
            progress = result.correctProgress
        }

        requireView().findViewById<QuizScore>(ViewIds.incorrectQuizResult).apply {
            score = result.incorrectScore.toString()
            progress = result.incorrectProgress
        }

        requireView().findViewById<QuizScore>(ViewIds.undeterminedQuizResult).apply {
            score = result.undeterminedScore.toString()
            progress = result.undeterminedProgress
            // GONE removes the undetermined row from the layout entirely, so it takes up no space
            // when showUndetermined is false.
            visibility = if (result.showUndetermined) View.VISIBLE else View.GONE
        }
    }

    private val viewModel by viewModels<QuizResultViewModel>()
    private val navArgs by navArgs<QuizResultFragmentArgs>()
    /**
     * One enabled instance lasts for the fragment's lifetime. It is added to the dispatcher for
     * each new view and removed in onDestroyView.
     */
    private val backCallback = ResultBackCallback(true)
}
