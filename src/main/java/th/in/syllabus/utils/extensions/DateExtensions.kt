package th.`in`.syllabus.utils.extensions

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Without a pattern, the date as requests carry it (2020-01-31).
 */
fun LocalDate.format(pattern: String = "yyyy-MM-dd"): String = DateTimeFormatter.ofPattern(pattern).format(this)

/**
 * An ISO date-time, or a bare ISO date taken at midnight UTC; null when it is neither.
 */
fun String.parseDateTime(): ZonedDateTime? =
    runCatching { ZonedDateTime.parse(this) }.getOrNull()
        ?: runCatching { LocalDate.parse(this).atStartOfDay(ZoneOffset.UTC) }.getOrNull()
