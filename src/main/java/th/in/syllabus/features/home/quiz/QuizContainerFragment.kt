/*
 * Runs a quiz screen that reads its request from the host activity's intent, starts the quiz in a
 * view model, and then only renders what that view model emits. The view model's question state
 * fills the header and the prev/next buttons. Its navigation events move a nested NavHost between
 * question pages, and its completion events move the outer graph. Error and result events open
 * confirm dialogs whose tags are routed back through onConfirm. Button taps and back presses only
 * call into the view model, so screen changes come from the observers set up in onViewCreated.
 */
package th.`in`.syllabus.features.home.quiz

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import app.quiz.ui.QuestionUiState
import app.quiz.ui.QuizErrorDialog
import app.quiz.ui.QuizLoadState
import app.quiz.ui.QuizViewModel
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import th.`in`.syllabus.features.home.quiz.QuizContainerActivity.Companion.EXTRA_QUIZ_REQUEST_INFO
import th.`in`.syllabus.core.ApiError
import ui.base.LayoutFragment
import th.`in`.syllabus.utils.extensions.dismissProgressDialog
import th.`in`.syllabus.utils.extensions.hide
import th.`in`.syllabus.utils.extensions.observeEvent
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.show
import th.`in`.syllabus.utils.extensions.showProgressDialog
import th.`in`.syllabus.utils.extensions.toMessage as getText
import th.`in`.syllabus.utils.intents.QuizIntent
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.ConfirmListener

/**
 * Implements ConfirmListener so dialogs shown on childFragmentManager can report which button was
 * pressed, identified by the tag they were shown with.
 */
class QuizContainerFragment : LayoutFragment(R.layout.fragment_container_quiz),
    ConfirmListener {

    companion object {
        // Dialog tags, used to tell which dialog reported back to this listener
        private const val CLOSE_DIALOG_TAG = "CLOSE_DIALOG_TAG"
        private const val ERROR_DIALOG_TAG = "ERROR_DIALOG_TAG"
        private const val THANK_YOU_FOR_EVALUATION_DIALOG_TAG = "THANK_YOU_FOR_EVALUATION_DIALOG_TAG"
    }

    override fun onConfirm(tag: String?) {
        // Any other tag, such as ERROR_DIALOG_TAG, matches no branch, so the dialog just closes
        // and the quiz stays open.
        when (tag) {
            CLOSE_DIALOG_TAG -> {
                requireActivity().finish()
            }
            THANK_YOU_FOR_EVALUATION_DIALOG_TAG -> {
                // Only the thank-you path reports RESULT_OK, so the caller sees success only after
                // the result dialog is confirmed.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    override fun onDismiss(tag: String?) {
    }

    private fun showResultDialog(errorDialog: QuizErrorDialog) {
        // The tag carries what confirming should do: with closeScreenOnDismiss true, confirming
        // finishes the activity; with it false, confirming only closes the dialog.
        val tag = if (errorDialog.closeScreenOnDismiss) {
            CLOSE_DIALOG_TAG
        } else {
            ERROR_DIALOG_TAG
        }

        ConfirmDialogFragment.newConfirmDialog(
            context = requireContext(),
            title = getString(R.string.quiz_dialog_title),
            description = errorDialog.message.getText(requireContext()),
            cancelButton = getString(R.string.dialog_cancel),
            confirmButton = getString(R.string.dialog_confirm),
            buttonColor = null
        ).show(childFragmentManager, tag)
    }

    private val viewModel: QuizViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pads the scroll container's bottom by the system window inset so content is not
            // covered by the navigation bar, and returns the insets unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                requireView().findViewById<NestedScrollView>(R.id.quizScrollingContainer)
                    .updatePadding(bottom = insets.systemWindowInsetBottom)
                insets
            }
        }

        with(requireView().findViewById<AppCompatImageView>(R.id.closeIcon)) {
            setOnClickListener { requireActivity().finish() }
        }

        with(requireView().findViewById<NestedScrollView>(R.id.quizScrollingContainer)) {
            // Runs just before the first draw, after layout, so nextQuizButton already has its
            // measured height to use as bottom padding for the scroll content.
            doOnPreDraw {
                updatePadding(bottom = requireView().findViewById<MaterialButton>(R.id.nextQuizButton).height)
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; a
        // back press behaves like a tap on the close icon.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireView().findViewById<AppCompatImageView>(R.id.closeIcon).performClick()
        }

        requireView().findViewById<MaterialButton>(R.id.nextQuizButton).setOnClickListener {
            viewModel.navigateNext()
        }
        requireView().findViewById<MaterialButton>(R.id.previousQuizButton).setOnClickListener {
            viewModel.navigatePrevious()
        }
        // Both icon taps and back presses (through performClick) reach this listener, so closing
        // is decided by the view model's quit().
        requireView().findViewById<AppCompatImageView>(R.id.closeIcon).setOnClickListener {
            viewModel.quit()
        }

        // isInvisible keeps the buttons' layout space while hiding them until bindQuiz receives
        // the first question state.
        requireView().findViewById<MaterialButton>(R.id.previousQuizButton).isInvisible = true
        requireView().findViewById<MaterialButton>(R.id.nextQuizButton).isInvisible = true

        // The non-null assertion throws if the activity was started without
        // EXTRA_QUIZ_REQUEST_INFO; the quiz cannot start without it.
        val quizIntent: QuizIntent =
            requireActivity().intent.getParcelableExtra(EXTRA_QUIZ_REQUEST_INFO)!!
        viewModel.startQuiz(quizIntent)

        viewModel.sectionHeader.observeNonNull(viewLifecycleOwner) {
            bindQuiz(it)
        }

        // Question-to-question moves go to the nested NavHost inside this layout; if that child
        // fragment is missing, an IllegalStateException is thrown.
        viewModel.navigationEvents.observeEvent(viewLifecycleOwner) {
            val quizContentFragment =
                childFragmentManager.findFragmentById(R.id.navHostQuizSelectionsFragment)
                    ?: throw IllegalStateException("Could not find navHostQuizSelectionsFragment")
            NavHostFragment.findNavController(quizContentFragment).navigate(it)
        }
        // Taken from this fragment's own graph, so completion navigates away from the whole quiz
        // container rather than within the nested host.
        val navController = findNavController()
        viewModel.completionEvents.observeEvent(viewLifecycleOwner) {
            navController.navigate(it)
        }
        viewModel.choiceEvents.observeEvent(viewLifecycleOwner) {
            showResultDialog(errorDialog = it)
        }
        viewModel.resultEvents.observeEvent(viewLifecycleOwner) {
            showThankYouDialog(it)
        }
        // navigatePrevious drives the inline shimmer, while navigateNext drives a blocking
        // progress dialog.
        viewModel.navigatePrevious.observeNonNull(viewLifecycleOwner) {
            showLoading(loadState = it)
        }
        viewModel.navigateNext.observeNonNull(viewLifecycleOwner) {
            showLoadingDialog(loadState = it)
        }
    }

    private fun showLoading(loadState: QuizLoadState) {
        // Loaded and error states both hide the shimmer; error messages come separately through
        // choiceEvents.
        when (loadState) {
            is QuizLoadState.LoadingState -> {
                requireView().findViewById<View>(R.id.quizShimmer).show()
            }

            is QuizLoadState.LoadedState -> {
                requireView().findViewById<View>(R.id.quizShimmer).hide()
            }

            is QuizLoadState.ErrorState -> {
                requireView().findViewById<View>(R.id.quizShimmer).hide()
            }
        }
    }

    private fun showLoadingDialog(loadState: QuizLoadState) {
        // Both loaded and error dismiss the progress dialog, so it never stays up after a request
        // ends either way.
        when (loadState) {
            is QuizLoadState.LoadingState -> {
                childFragmentManager.showProgressDialog()
            }

            is QuizLoadState.LoadedState -> {
                childFragmentManager.dismissProgressDialog()
            }

            is QuizLoadState.ErrorState -> {
                childFragmentManager.dismissProgressDialog()
            }
        }
    }

    private fun bindQuiz(data: QuestionUiState) {
        // Starts a transition on quizContainer so that the visibility and text changes below
        // animate together in the next frame.
        TransitionManager.beginDelayedTransition(requireView().findViewById<FrameLayout>(R.id.quizContainer), null)

        with(requireView().findViewById<NestedScrollView>(R.id.quizScrollingContainer)) {
            isVisible = true
        }

        with(requireView().findViewById<AppCompatTextView>(R.id.quizTitle)) {
            text = data.questionName
        }
        with(requireView().findViewById<AppCompatTextView>(R.id.quizCurrent)) {
            // For example, questionNumber 3 and totalCount 10 show "3" here and quiz_total_page
            // formatted with "10" below.
            text = data.questionNumber.toString()
        }
        with(requireView().findViewById<AppCompatTextView>(R.id.quizTotal)) {
            text = getString(R.string.quiz_total_page, data.totalCount.toString())
        }
        with(requireView().findViewById<AppCompatTextView>(R.id.quizSubTitle)) {
            text = data.sectionTitle
        }
        with(requireView().findViewById<AppCompatTextView>(R.id.quizSubTitle)) {
            // An empty section title hides the subtitle so it takes no space (isVisible false
            // means GONE).
            isVisible = data.sectionTitle.isNotEmpty()
        }
        with(requireView().findViewById<AppCompatTextView>(R.id.quizName)) {
            text = data.courseName
        }
        with(requireView().findViewById<MaterialButton>(R.id.previousQuizButton)) {
            // Uses invisible rather than gone so the other button does not shift when one is
            // hidden.
            isInvisible = !data.isPreviousEnable
        }
        with(requireView().findViewById<MaterialButton>(R.id.nextQuizButton)) {
            isInvisible = !data.isEnable
        }
    }

    private fun showThankYouDialog(message: ApiError) {
        // Shown as an info dialog with the thank-you tag; confirming it sets RESULT_OK and
        // finishes the activity.
        ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            title = getString(R.string.quiz_thank_you),
            description = message.getText(requireContext())
        ).show(
            childFragmentManager,
            THANK_YOU_FOR_EVALUATION_DIALOG_TAG
        )
    }
}
