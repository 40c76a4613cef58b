/*
 * Callbacks the quiz result screen attaches: window insets padding, an entry animation for the
 * score, and a back press that does nothing. Observers forward the view model's toolbar name,
 * result state and done event to the fragment and its activity. Done goes from the button into the
 * view model and comes back as a done event, which DoneObserver turns into closing the activity.
 */
package th.`in`.syllabus.features.home.quiz.result

import android.app.Activity
import android.view.View
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.resources.ViewIds

/**
 * Keeps the screen clear of the status and navigation bars.
 */
class ResultInsetsListener(private val fragment: QuizResultFragment) : (View, WindowInsets) -> Unit {
    /**
     * Only the top and bottom padding change; left and right stay as they were.
     */
    override fun invoke(view: View, insets: WindowInsets) =
        view.updatePadding(top = insets.systemWindowInsetTop, bottom = insets.systemWindowInsetBottom)
}

/**
 * Brings the score in once the screen is laid out.
 */
class ResultPreDrawAction(private val view: View, private val fragment: QuizResultFragment) : Runnable {
    override fun run() {
        view.findViewById<View>(ViewIds.score).apply {
            // The score starts transparent at half size, then grows and fades in over the default
            // animation duration.
            alpha = 0f
            scaleX = 0.5f
            scaleY = 0.5f
            animate().alpha(1f).scaleX(1f).scaleY(1f).start()
        }
    }
}

/**
 * The result is left through Done only, so back does nothing here.
 */
class ResultBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    /**
     * The press is consumed while the callback is enabled, so back neither pops the screen nor
     * closes the activity.
     */
    override fun handleOnBackPressed() = Unit
}

class DoneClickListener(fragment: QuizResultFragment) : View.OnClickListener {
    /**
     * With no owner given, the view model is scoped to the result fragment itself.
     */
    private val viewModel by fragment.viewModels<QuizResultViewModel>()

    override fun onClick(view: View) = viewModel.done()
}

class ToolbarObserver(private val toolbar: Toolbar) : (String) -> Unit {
    override fun invoke(name: String) {
        toolbar.subtitle = name
    }
}

/**
 * Closes the quiz; a new submission tells the course screen to load the course again.
 */
class DoneObserver(private val fragment: QuizResultFragment) : (Boolean) -> Unit {
    override fun invoke(shouldUpdateCourse: Boolean) {
        // RESULT_OK is set before finish, so the activity that started this one receives it.
        if (shouldUpdateCourse) fragment.requireActivity().setResult(Activity.RESULT_OK)
        fragment.requireActivity().finish()
    }
}

class ResultStateObserver(private val fragment: QuizResultFragment) : Observer<ResultState> {
    override fun onChanged(state: ResultState) = fragment.showResult(state)
}
