/*
 * Compares agenda items for DiffUtil: rows match only when fully equal, and matched rows count as
 * unchanged when they share a subtype.
 */
package app.agenda.adapter

import androidx.recyclerview.widget.DiffUtil

class AgendaDiffCallback : DiffUtil.ItemCallback<AgendaItem>() {
    /**
     * Data class equality checks every field, so any changed field makes the row count as a
     * different item.
     */
    override fun areItemsTheSame(oldItem: AgendaItem, newItem: AgendaItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: AgendaItem, newItem: AgendaItem): Boolean {
        return when (oldItem) {
            is AgendaItem.Date -> newItem is AgendaItem.Date
            is AgendaItem.Detail -> newItem is AgendaItem.Detail
            is AgendaItem.LoadingItem -> newItem is AgendaItem.LoadingItem
            is AgendaItem.SpacerItem -> newItem is AgendaItem.SpacerItem
        }
    }
}
