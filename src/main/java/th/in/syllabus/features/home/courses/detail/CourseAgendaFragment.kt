/*
 * Shows the course agenda through AgendaPresenter, which builds the rows from the shared course.
 * Row events either toggle a day in the presenter or ask the shared CourseDetailViewModel to open
 * a quiz or a session.
 */
package th.`in`.syllabus.features.home.courses.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agenda.adapter.AgendaAdapter
import app.agenda.adapter.AgendaEvent
import app.agenda.adapter.AgendaPresenter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import th.`in`.syllabus.R
import th.`in`.syllabus.utils.extensions.observeNonNull
import ui.base.LayoutFragment

/**
 * The agenda page: the course's days, each opening onto its sessions.
 */
class CourseAgendaFragment @JvmOverloads constructor(context: Context? = null) :
    LayoutFragment(R.layout.fragment_course_agenda) {

    /**
     * sharedViewModel gives the activity's CourseDetailViewModel, the same instance the other
     * detail pages use.
     */
    private val viewModel: CourseDetailViewModel by sharedViewModel()
    private val presenter: AgendaPresenter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toggling runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed. A date with no quiz, or a detail with no session, gives null and nothing
        // opens.
        val adapter = AgendaAdapter { event ->
            when (event) {
                is AgendaEvent.DateToggled -> lifecycleScope.launch { presenter.toggle(event.date) }
                is AgendaEvent.EvaluateClicked -> presenter.quizFor(event.date)?.let(viewModel::openQuiz)
                is AgendaEvent.DetailClicked -> presenter.sessionOf(event.detail)?.let(viewModel::openSession)
            }
        }
        view.findViewById<RecyclerView>(R.id.agendaList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Each item list the presenter emits replaces the adapter's rows.
        presenter.items.observeNonNull(viewLifecycleOwner, adapter::submitList)
        // Every course update, including one from a refresh, is presented again.
        viewModel.course.observeNonNull(viewLifecycleOwner) { course ->
            lifecycleScope.launch { presenter.present(course) }
        }
    }
}
