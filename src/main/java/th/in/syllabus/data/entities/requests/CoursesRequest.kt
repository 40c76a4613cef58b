/*
 * Builds a map request body with a single "status" entry taken from the chosen Status key.
 */
package th.`in`.syllabus.data.entities.requests

class CoursesRequest(status: Status) : HashMap<String, Any>() {
  init {
    put("status", status.key)
  }

  enum class Status(val key: String) {
    COMPLETED("completed"),
    UPCOMING("upcoming")
  }
}
