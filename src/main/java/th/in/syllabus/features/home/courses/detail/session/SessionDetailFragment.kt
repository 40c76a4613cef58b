/*
 * Shows one course session, taken from the view model it shares with the host activity. Once the
 * view exists it observes the selected session, and each value fills the toolbar title, date, time
 * range, location, description and speaker list. Every value redraws the whole screen, so the
 * speaker list is emptied and rebuilt rather than added to.
 */
package th.`in`.syllabus.features.home.courses.detail.session

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.ui.view.SpeakerCardView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.format.DateTimeFormatter
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.courses.SessionResponse
import th.`in`.syllabus.features.home.courses.detail.CourseDetailViewModel
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.parseDateTime
import th.`in`.syllabus.utils.extensions.setupNavigation
import ui.base.LayoutFragment

/**
 * A session the agenda opened: when and where it is, and its speakers.
 */
class SessionDetailFragment : LayoutFragment(R.layout.fragment_session_detail) {

    /**
     * Koin's sharedViewModel gives the activity's instance, so the selected session is the one set
     * through that same instance.
     */
    private val viewModel: CourseDetailViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar).setupNavigation()
        viewModel.selectedSession.observeNonNull(viewLifecycleOwner) { bind(view, it) }
    }

    private fun bind(view: View, session: SessionResponse) {
        val start = session.startAt.parseDateTime()
        val end = session.endAt.parseDateTime()
        view.findViewById<Toolbar>(R.id.toolbar).title = session.name
        // A start time that can't be parsed leaves the date blank instead of failing.
        view.findViewById<TextView>(R.id.date).text = start?.format(DateTimeFormatter.ofPattern("EEE d MMM yyyy")).orEmpty()
        // Only the times that parsed are joined: both give "09:00 - 12:00", one gives just that
        // time, and none gives an empty text.
        view.findViewById<TextView>(R.id.time).text =
            listOfNotNull(start, end).joinToString(" - ") { it.format(DateTimeFormatter.ofPattern("HH:mm")) }
        view.findViewById<TextView>(R.id.location).text = session.location.orEmpty()
        view.findViewById<TextView>(R.id.description).text = session.description.orEmpty()
        view.findViewById<View>(R.id.speakerContainer).isVisible = session.speakers.isNotEmpty()
        view.findViewById<LinearLayout>(R.id.speakerGroup).apply {
            // Removes the cards of an earlier value, so each emission shows only the current
            // session's speakers.
            removeAllViews()
            session.speakers.forEach { speaker ->
                addView(SpeakerCardView(context).apply {
                    name = speaker.name
                    detail = speaker.description
                    iconUrl = speaker.avatarUrl.orEmpty()
                })
            }
        }
    }
}
