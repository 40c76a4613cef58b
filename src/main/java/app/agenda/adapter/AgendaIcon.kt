/*
 * Maps a session type string to an icon, and unknown types get other, which has no icon.
 */
package app.agenda.adapter

import androidx.annotation.DrawableRes
import th.`in`.syllabus.R

/**
 * The kind of a session, as SessionResponse.type names it, with its icon.
 */
enum class AgendaIcon(@DrawableRes val iconRes: Int?) {
    lecture(R.drawable.ic_session_lecture),
    workshop(R.drawable.ic_session_workshop),
    activity(R.drawable.ic_session_activity),
    other(null);

    companion object {
        /**
         * The match is exact and case-sensitive, so "Lecture" and "seminar" both fall back to
         * other.
         */
        fun of(type: String): AgendaIcon = values().find { it.name == type } ?: other
    }
}
