/*
 * Row holder for an agenda day; it inflates item_agenda_date and binds nothing more.
 */
package app.agenda.adapter.holder

import android.view.ViewGroup
import app.list.holder.BaseViewHolder
import th.`in`.syllabus.R

class DateViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.item_agenda_date, parent)
