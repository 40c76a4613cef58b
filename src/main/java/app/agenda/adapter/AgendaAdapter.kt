/*
 * Shows the agenda as a RecyclerView list with four row kinds: date headers, event details, a
 * loading row drawn as a divider, and spacers. getItemViewType maps each AgendaItem subtype to an
 * int, onCreateViewHolder turns that int back into a holder, and onBindViewHolder fills the row
 * from the item at that position. Taps become AgendaEvent values passed to onAgendaClick, and list
 * updates are diffed with the shared AgendaDiffCallback.
 */
package app.agenda.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.agenda.adapter.holder.DateViewHolder
import app.agenda.adapter.holder.DetailViewHolder
import app.agenda.adapter.holder.SpacerViewHolder
import app.list.DiffListAdapter
import app.list.holder.DividerViewHolder
import app.resources.ViewIds
import app.text.CenteredImageSpan
import com.google.android.material.button.MaterialButton
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.courses.AssessmentStatus
import th.`in`.syllabus.utils.exceptions.InvalidViewTypeException

/***
 * The adapter of the agenda list.
 */
class AgendaAdapter(
    private val onAgendaClick: (event: AgendaEvent) -> Unit
) : DiffListAdapter<AgendaItem, RecyclerView.ViewHolder>(AgendaDiffCallbackHolder.diffCallback) {
    /**
     * The numbers 1 to 4 must match the branches of onCreateViewHolder; a new AgendaItem subtype
     * needs a case in both, or creating its holder throws InvalidViewTypeException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is AgendaItem.Date -> 1
            is AgendaItem.Detail -> 2
            is AgendaItem.LoadingItem -> 3
            is AgendaItem.SpacerItem -> 4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> DateViewHolder(parent)
            2 -> DetailViewHolder(parent)
            3 -> DividerViewHolder(parent.context)
            4 -> SpacerViewHolder(parent)
            else -> throw InvalidViewTypeException(viewType)
        }

    /**
     * Each branch returns early when the holder is not the expected type, so a mismatch leaves the
     * row unbound instead of crashing. LoadingItem has no branch because its divider row takes no
     * data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = currentList[position]) {
            is AgendaItem.Date -> {
                if (holder !is DateViewHolder) return
                holder.itemView.apply {
                    // Only position 0 drops its top padding, so the first header sits flush with
                    // the top of the list while later headers get agenda_date_top_space above
                    // them.
                    setPaddingRelative(
                        paddingStart,
                        if (position != 0) context.resources.getDimensionPixelSize(R.dimen.agenda_date_top_space) else 0,
                        paddingEnd,
                        context.resources.getDimensionPixelSize(R.dimen.agenda_date_bottom_space)
                    )
                    // The expand arrow is turned 180 degrees once the date has been expanded.
                    findViewById<AppCompatImageView>(ViewIds.expandIcon).rotation =
                        if (item.didTriggerExpanded) 180f else 0f
                    findViewById<AppCompatTextView>(ViewIds.dateTitle).text = item.date
                    findViewById<MaterialButton>(ViewIds.evaluateButton).apply {
                        // The evaluate button is hidden for the none and notReady statuses, and it
                        // stays visible but disabled once the status is taken.
                        visibility = if (!arrayOf(AssessmentStatus.none, AssessmentStatus.notReady).contains(item.status))
                            View.VISIBLE else View.GONE
                        isEnabled = item.status != AssessmentStatus.taken
                        // A null text resource gives an empty label.
                        text = item.evaluateButtonTextRes?.let { holder.itemView.context.getString(it) }.orEmpty()
                        setOnClickListener {
                            // The position is read at click time, not captured from the bind, so a
                            // row that has moved reports its current item. A row with no position
                            // yet (the list is updating) gives null, and the type check guards
                            // against a list that has changed since.
                            val agendaItem = currentList.getOrNull(holder.adapterPosition)
                            if (agendaItem is AgendaItem.Date)
                                onAgendaClick(AgendaEvent.EvaluateClicked(agendaItem))
                        }
                    }
                    // A tap anywhere else on the header toggles the date, using the same
                    // click-time position lookup as the button.
                    setOnClickListener {
                        val agendaItem = currentList.getOrNull(holder.adapterPosition)
                        if (agendaItem is AgendaItem.Date)
                            onAgendaClick(AgendaEvent.DateToggled(agendaItem))
                    }
                }
            }
            is AgendaItem.Detail -> {
                if (holder !is DetailViewHolder) return
                holder.itemView.apply {
                    // A hidden detail stays in the list but is squeezed to zero height and zero
                    // bottom margin, so expanding a date only changes its items, not the length of
                    // the list.
                    layoutParams.height =
                        (if (item.isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0)
                    updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(
                        0, 0, 0,
                        if (item.isVisible) context.resources.getDimensionPixelSize(R.dimen.agenda_detail_bottom_space)
                        else 0
                    ) }
                    setPadding(resources.getDimensionPixelSize(R.dimen.padding_margin_small))
                    findViewById<AppCompatImageView>(ViewIds.agendaTypeIcon).apply {
                        // Clearing the image when there is no icon stops a recycled view from
                        // showing the previous row's icon.
                        item.icon.iconRes?.let { setImageResource(it) }
                            ?: run { setImageDrawable(null) }
                    }
                    holder.bindText(findViewById(ViewIds.agendaTime), item.time)
                    holder.bindText(findViewById(ViewIds.agendaTitle), item.title)
                    holder.bindText(findViewById(ViewIds.agendaLocation), item.location)
                    findViewById<AppCompatTextView>(ViewIds.agendaProfessors).apply {
                        visibility =
                            if (item.professors.isNotEmpty()) View.VISIBLE else View.GONE
                        // The text is cleared first so a recycled row never keeps old names when
                        // this item has no professors.
                        text = ""
                        if (item.professors.isNotEmpty()) {
                            // Each professor becomes a piece: a placeholder space carrying the
                            // person icon, another space, then the name, with a line break after
                            // every name but the last. reduce appends all pieces onto the first
                            // one, so ["A", "B"] gives icon, " A", newline, icon, " B". reduce is
                            // only reached for a non-empty list, so it cannot throw here.
                            text = item.professors
                                .mapIndexed { index, professor ->
                                    return@mapIndexed SpannableStringBuilder().apply {
                                        append(" ")
                                        // The span covers only the single placeholder character,
                                        // from length - 1 to length, so the icon is drawn in place
                                        // of that space.
                                        setSpan(
                                            CenteredImageSpan(
                                                holder.itemView.context,
                                                R.drawable.ic_person
                                            ),
                                            length - 1,
                                            length,
                                            1
                                        )
                                        append(" ")
                                        append(professor)
                                        if (index != item.professors.size - 1)
                                            appendln()
                                    }
                                }
                                .reduce { acc, spannableStringBuilder ->
                                    acc.append(
                                        spannableStringBuilder
                                    )
                                }
                        }
                    }
                    setOnClickListener {
                        val agendaItem = currentList.getOrNull(holder.adapterPosition)
                        if (agendaItem is AgendaItem.Detail)
                            onAgendaClick(AgendaEvent.DetailClicked(agendaItem))
                    }
                }
            }
            is AgendaItem.SpacerItem -> {
                // Spacers get the same padding as date headers, including no top padding at
                // position 0.
                if (holder !is SpacerViewHolder) return
                holder.itemView.apply {
                    setPaddingRelative(
                        paddingStart,
                        if (position != 0) context.resources.getDimensionPixelSize(R.dimen.agenda_date_top_space) else 0,
                        paddingEnd,
                        context.resources.getDimensionPixelSize(R.dimen.agenda_date_bottom_space)
                    )
                }
            }
        }
    }
}
