/*
 * Shows a course summary screen driven by the view model's state. The course id from the fragment
 * arguments is passed to the view model's init, and each state it emits is rendered by showState.
 * A loading state shows only the loading container. A content state animates in the grade, an
 * optional description and one score dashboard per score entry. An error state hides both
 * containers and shows an info dialog, and confirming that dialog leaves the screen.
 */
package th.`in`.syllabus.features.home.courses.summary

import android.os.Bundle
import android.view.View
import th.`in`.syllabus.utils.extensions.navigateUpOrFinish
import androidx.transition.TransitionManager
import kotlinx.android.synthetic.main.fragment_course_summary.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import ui.base.LayoutFragment
import th.`in`.syllabus.utils.extensions.applyDrawableInsetsOnApi21
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.toMessage as toDisplayText
import app.ui.transition.OrderedTransitionSet
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.ConfirmListener
import l.a.a.quiz.score.widget.QuizScoreDashboardGroup

/**
 * Tag given to the error dialog so onConfirm can recognise that dialog's confirmation among any
 * other child dialogs.
 */
private const val ERROR_DIALOG_TAG = "ERROR_DIALOG_TAG"

class CourseSummaryFragment : LayoutFragment(R.layout.fragment_course_summary),
	ConfirmListener {

	private val viewModel: CourseSummaryViewModel by viewModel()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		toolbar.applyDrawableInsetsOnApi21()

		toolbar.setNavigationOnClickListener { navigateUpOrFinish() }

		viewModel.getState().observeNonNull(viewLifecycleOwner) { showState(it) }

		viewModel.init(CourseSummaryFragmentArgs.fromBundle(requireArguments()).courseId)
	}

	/**
	 * Only a confirmation of the error dialog navigates away; any other tag is ignored.
	 */
	override fun onConfirm(tag: String?) {
		if (tag == ERROR_DIALOG_TAG) navigateUpOrFinish()
	}

	override fun onDismiss(tag: String?) {
	}

	private fun showState(state: CourseSummaryState) = when (state) {
		is CourseSummaryState.Loading -> {
			contentContainer.visibility = View.GONE
			loadingContainer.visibility = View.VISIBLE
		}
		is CourseSummaryState.Content -> {
			// Animates the swap from loading to content inside scrollingContainer, using the
			// ordered transition set.
			TransitionManager.beginDelayedTransition(scrollingContainer, OrderedTransitionSet())
			loadingContainer.visibility = View.GONE
			contentContainer.visibility = View.VISIBLE

			grade.text = state.grade

			// The description is a string resource and is hidden when absent
			description.visibility = if (state.description != null) View.VISIBLE else View.GONE
			// description holds a string resource id, so setText(Int) looks up the text; a null id
			// clears any earlier text instead.
			if (state.description == null) {
				description.text = ""
			} else {
				description.setText(state.description)
			}

			// Builds one QuizScoreDashboardGroup per score entry, in list order, and appends each
			// to scoresContainer.
			state.scores.map {
				QuizScoreDashboardGroup(context = requireContext()).apply {
					title = it.title
					setModel(it.model)
				}
			}.forEach { scoresContainer.addView(it) }
		}
		is CourseSummaryState.Error -> {
			// Both containers are hidden so only the dialog is visible; the error is turned into
			// readable text through toMessage.
			loadingContainer.visibility = View.GONE
			contentContainer.visibility = View.GONE

			ConfirmDialogFragment.newInfoDialog(
				context = requireContext(),
				title = getString(R.string.common_error_dialog_title),
				description = state.error.toDisplayText(requireContext())
			).show(childFragmentManager, ERROR_DIALOG_TAG)
		}
	}
}
