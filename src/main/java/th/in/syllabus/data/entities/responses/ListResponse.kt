/*
 * Wraps a list of T items together with a Pagination value.
 */
package th.`in`.syllabus.data.entities.responses

data class ListResponse<T>(
        val collection: List<T>,
        val pagination: Pagination
)
