/*
 * Course and user ids, each set to zero when left out.
 */
package th.`in`.syllabus.data.entities.models

data class TicketCodeInfo(
  val courseID: Int = 0,
  val userID: Int = 0
)
