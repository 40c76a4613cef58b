/*
 * The course detail fragment attaches these methods to CourseDetailViewModel's LiveData. Loading
 * states toggle a progress dialog, navigation events go to the fragment's NavController, quiz
 * events start the quiz activity for a result, and errors open an info dialog.
 */
package th.`in`.syllabus.features.home.courses.detail

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.coursedetail.ui.CourseDetailState
import app.livedata.event.Event
import app.ui.dialog.ConfirmDialogFragment
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.features.home.quiz.QuizContainerActivity
import th.`in`.syllabus.utils.extensions.dismissProgressDialog
import th.`in`.syllabus.utils.extensions.showProgressDialog
import th.`in`.syllabus.utils.extensions.toMessage
import th.`in`.syllabus.utils.intents.QuizIntent

/**
 * Turns the shared view model's states into what the detail screen does.
 */
class CourseDetailObserver(private val fragment: CourseDetailFragment) {

    /**
     * Any state other than Loading, such as success or failure, closes the dialog.
     */
    fun onLoadingStateChanged(state: CourseDetailState) = when (state) {
        is CourseDetailState.Loading -> fragment.childFragmentManager.showProgressDialog()
        else -> fragment.childFragmentManager.dismissProgressDialog()
    }

    fun onFeedStateChanged(event: Event<NavDirections>) = navigate(event)

    fun onActionStateChanged(event: Event<NavDirections>) = navigate(event)

    fun onQuizStateChanged(event: Event<QuizIntent>) {
        event.getContentIfNotHandled()?.let {
            // Starting the quiz for a result with REQUEST_QUIZ lets the view model refresh the
            // course when the quiz returns RESULT_OK.
            QuizContainerActivity.startForResult(fragment, it, CourseDetailViewModel.REQUEST_QUIZ)
        }
    }

    fun onErrorStateChanged(event: Event<ApiError>) {
        event.getContentIfNotHandled()?.let {
            // The message is built with the fragment's context, and the dialog is shown in the
            // child fragment manager under a fixed tag.
            ConfirmDialogFragment.newInfoDialog(fragment.requireContext(), description = it.toMessage(fragment.requireContext()))
                .show(fragment.childFragmentManager, "ERROR_DIALOG_TAG")
        }
    }

    private fun navigate(event: Event<NavDirections>) {
        // Each event navigates at most once, so LiveData replaying it to a recreated view does not
        // repeat the move.
        event.getContentIfNotHandled()?.let(fragment.findNavController()::navigate)
    }
}
