/*
 * Turns agendas into one flat list of rows: each day's Date row, then its Detail rows. Row
 * visibility comes from the expanded set.
 */
package app.agenda.adapter

import org.threeten.bp.format.DateTimeFormatter
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.courses.AgendaResponse
import th.`in`.syllabus.data.entities.responses.courses.AssessmentStatus
import th.`in`.syllabus.utils.extensions.format
import th.`in`.syllabus.utils.extensions.parseDateTime

/**
 * The rows of the agenda list: each day, then its sessions, shown only while the day is expanded.
 */
class AgendaRenderer {

    /**
     * Uses a 24-hour clock, so a session reads like 09:00 - 10:30.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun render(agendas: List<AgendaResponse>, expandedIds: Set<Int>): List<AgendaItem> = agendas.flatMap { agenda ->
        val isExpanded = agenda.id in expandedIds
        // If agenda.date does not parse, the raw string is shown instead of the formatted day.
        val date = AgendaItem.Date(
            id = agenda.id,
            date = agenda.date.parseDateTime()?.toLocalDate()?.format("EEE d MMM yyyy") ?: agenda.date,
            status = agenda.evaluationStatus,
            evaluateButtonTextRes = when (agenda.evaluationStatus) {
                // Only ready and taken get button text, and any other status leaves it null.
                AssessmentStatus.ready -> R.string.agenda_evaluate
                AssessmentStatus.taken -> R.string.agenda_evaluated
                else -> null
            },
            didTriggerExpanded = isExpanded
        )
        // Sessions are emitted even when their day is collapsed, just marked invisible. A time
        // that fails to parse is dropped, so an unreadable end shows only the start, and two
        // unreadable times give an empty string.
        listOf(date) + agenda.sessions.map { session ->
            AgendaItem.Detail(
                id = session.id,
                icon = AgendaIcon.of(session.type),
                time = listOf(session.startAt, session.endAt)
                    .mapNotNull { it.parseDateTime()?.format(timeFormatter) }
                    .joinToString(" - "),
                title = session.name,
                location = session.location.orEmpty(),
                professors = session.speakers.map { it.name },
                isVisible = isExpanded,
                agendaDateId = agenda.id
            )
        }
    }
}
