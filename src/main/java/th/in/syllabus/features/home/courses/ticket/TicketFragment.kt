/*
 * Shows a course ticket by name, or by name and image. On API 21 and later, window insets add top
 * padding to the toolbar and bottom padding to the close button. After layout, the ticket image's
 * measured size goes to the view model, and the scroll content gets bottom padding so it can clear
 * the close button. The close button and the back press both call closeToCompletion. Both
 * closeEvent and completeEvent then navigate up.
 */
package th.`in`.syllabus.features.home.courses.ticket

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_ticket.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import ui.base.LayoutFragment
import th.`in`.syllabus.utils.extensions.navigateUpOrFinish
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.applyWindowInsets as setWindowInsetsListenerOnApi21

class TicketFragment : LayoutFragment(R.layout.fragment_ticket) {

	private val viewModel: TicketViewModel by viewModel()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The insets are returned unconsumed, so child views still receive them.
			view.setWindowInsetsListenerOnApi21 { _, insets ->
				toolbar.updatePadding(top = insets.systemWindowInsetTop)
				closeButton.updatePadding(bottom = insets.systemWindowInsetBottom)

				insets
			}
		}

		toolbar.setNavigationOnClickListener { navigateUpOrFinish() }

		closeButton.setOnClickListener { viewModel.closeToCompletion() }

		// Replaces the default back behaviour while the view lifecycle is active, so the view
		// model decides how the screen closes.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			viewModel.closeToCompletion()
		}

		// The ticket bitmap and the bottom padding depend on measured sizes
		if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
			viewModel.setMainBitmapSize(ticketImage.measuredWidth, ticketImage.measuredHeight)

			// The padding is the gap from the close button's top to the root's bottom; for
			// example, a root of 1000 px and a button top of 880 px give 120 px.
			scrollingContainer.updatePaddingRelative(bottom = view.measuredHeight - closeButton.top)
		} else view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

			override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
			                            oldTop: Int, oldRight: Int, oldBottom: Int) {
				v.removeOnLayoutChangeListener(this)

				viewModel.setMainBitmapSize(ticketImage.measuredWidth, ticketImage.measuredHeight)

				scrollingContainer.updatePaddingRelative(bottom = v.measuredHeight - closeButton.top)
			}
		})

		viewModel.courseId = TicketFragmentArgs.fromBundle(requireArguments()).courseId

		viewModel.state.observeNonNull(viewLifecycleOwner) { it.showTicket() }

		viewModel.closeEvent.observe(viewLifecycleOwner, Observer {
			navigateUpOrFinish()
		})

		viewModel.completeEvent.observe(viewLifecycleOwner, Observer {
			navigateUpOrFinish()
		})
	}

	/**
	 * Name sets only the text, while NameAndImage also sets the bitmap; as an expression, the when
	 * must cover every TicketState subtype.
	 */
	private fun TicketState.showTicket() = when (this) {
		is TicketState.Name -> {
			ticketName.text = name
		}
		is TicketState.NameAndImage -> {
			ticketName.text = name
			ticketImage.setImageBitmap(image)
		}
	}
}
