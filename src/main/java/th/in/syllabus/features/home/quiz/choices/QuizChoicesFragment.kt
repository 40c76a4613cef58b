/*
 * Builds the quiz choice list when the view is created and feeds it from the quiz view model.
 * onViewCreated gives the list a spacing decoration, a vertical linear layout manager and a
 * ChoicesAdapter. It then observes currentItem, handing that same adapter instance to
 * ChoicesObserver so non-null items reach the list that is on screen.
 */
package th.`in`.syllabus.features.home.quiz.choices

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.R
import app.resources.ViewIds
import ui.base.LayoutFragment
import app.list.decoration.SpacingItemDecoration
import app.quiz.ui.QuizViewModel

class QuizChoicesFragment : LayoutFragment(R.layout.fragment_quiz_choices) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val decoration = SpacingItemDecoration(
                (resources.getDimensionPixelSize(R.dimen.quiz_spacing)), false)
        val adapter = ChoicesAdapter(ChoiceClickListener(this))
        requireView().findViewById<RecyclerView>(ViewIds.choiceList).apply {
            addItemDecoration(decoration)
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // The observer is bound to viewLifecycleOwner rather than the fragment, and it holds the
        // adapter created above, not a new one.
        viewModel.currentItem.observeNonNull(viewLifecycleOwner, ChoicesObserver(adapter))
    }

    /**
     * Created lazily on first access in onViewCreated, after the list is configured.
     * ChoicesViewModelOwnerProvider receives this fragment.
     */
    private val viewModel by viewModels<QuizViewModel>(ChoicesViewModelOwnerProvider(this))
}
