/*
 * Holds a single non-null nextPageToken string and is compared by value.
 */
package th.`in`.syllabus.data.entities.responses

data class Pagination(
    val nextPageToken: String
)
