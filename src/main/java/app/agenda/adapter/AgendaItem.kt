/*
 * Defines the four agenda row kinds; the adapter and the diff callback each handle all of them by
 * subtype.
 */
package app.agenda.adapter

import th.`in`.syllabus.data.entities.responses.courses.AssessmentStatus

sealed class AgendaItem {
    data class Date(
        val id: Int,
        val date: String,
        val status: AssessmentStatus,
        val evaluateButtonTextRes: Int?,
        val didTriggerExpanded: Boolean
    ) : AgendaItem()
    /**
     * When isVisible is false, the adapter collapses this row to zero height instead of removing
     * it.
     */
    data class Detail(
        val id: Int,
        val icon: AgendaIcon,
        val time: String,
        val title: String,
        val location: String,
        val professors: List<String>,
        val isVisible: Boolean,
        val agendaDateId: Int
    ) : AgendaItem()
    object LoadingItem : AgendaItem()
    object SpacerItem : AgendaItem()
}
