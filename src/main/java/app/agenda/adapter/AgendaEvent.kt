/*
 * Events for the agenda list: a day toggled or evaluated, or a session tapped.
 */
package app.agenda.adapter

/**
 * What a tap on the agenda list means.
 */
sealed class AgendaEvent {
    data class DateToggled(val date: AgendaItem.Date) : AgendaEvent()
    data class EvaluateClicked(val date: AgendaItem.Date) : AgendaEvent()
    data class DetailClicked(val detail: AgendaItem.Detail) : AgendaEvent()
}
