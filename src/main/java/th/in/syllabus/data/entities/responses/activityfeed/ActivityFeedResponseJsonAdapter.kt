/*
 * Converts ActivityFeedResponse objects to and from JSON objects through Moshi. The constructor
 * asks the supplied Moshi for one delegate adapter per field type. fromJson matches each name
 * against a fixed option table and holds each value in a local. It then builds the response from
 * the three required values and lays any other values it read over the constructor defaults.
 * toJson writes all ten fields under the same names that fromJson reads.
 */
package th.`in`.syllabus.data.entities.responses.activityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import th.`in`.syllabus.data.entities.responses.courses.CourseResponse

class ActivityFeedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityFeedResponse>() {
  /**
   * Positions in this table must match the when branches in fromJson, because selectName returns
   * the index of the matched name: "status" gives 6 and "feedableType" gives 9. Reordering one
   * side without the other sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("course", "description",
      "expiredAt", "id", "notifyAt", "title", "status", "feedableId", "detail", "feedableType")

  private val courseResponseAdapter: JsonAdapter<CourseResponse> =
      moshi.adapter<CourseResponse>(CourseResponse::class.java, emptySet(), "course")

  /**
   * One instance serves description, expiredAt, notifyAt and title, and intAdapter likewise serves
   * both id and feedableId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val activityFeedStatusAdapter: JsonAdapter<ActivityFeedStatus> =
      moshi.adapter<ActivityFeedStatus>(ActivityFeedStatus::class.java, emptySet(), "status")

  /**
   * This is the only nullable delegate, so detail is the only field where a JSON null is accepted
   * rather than rejected.
   */
  private val nullableActivityFeedCourseDetailTypeAdapter:
      JsonAdapter<ActivityFeedCourseDetailType?> =
      moshi.adapter<ActivityFeedCourseDetailType?>(ActivityFeedCourseDetailType::class.java,
      emptySet(), "detail")

  private val activityFeedTypeAdapter: JsonAdapter<ActivityFeedType> =
      moshi.adapter<ActivityFeedType>(ActivityFeedType::class.java, emptySet(), "feedableType")

  /**
   * 47 is only the starting capacity of the builder; the resulting text is the fixed adapter
   * label.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ActivityFeedResponse").append(')') }

  /**
   * Every local starts as null. A JSON null for a non-null field throws at once, so a null left
   * after the loop can only mean the key never appeared.
   */
  override fun fromJson(reader: JsonReader): ActivityFeedResponse {
    var course: CourseResponse? = null
    var description: String? = null
    var expiredAt: String? = null
    var id: Int? = null
    var notifyAt: String? = null
    var title: String? = null
    var status: ActivityFeedStatus? = null
    var feedableId: Int? = null
    var detail: ActivityFeedCourseDetailType? = null
    // This flag is needed because null is a legal value for detail, so the value alone cannot show
    // whether the key was present.
    var detail_set: Boolean = false
    var feedableType: ActivityFeedType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, each branch simply assigns again, so the last occurrence wins.
        0 -> course = courseResponseAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'course' was null at ${reader.path}")
        1 -> description = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'description' was null at ${reader.path}")
        2 -> expiredAt = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'expiredAt' was null at ${reader.path}")
        3 -> id = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'id' was null at ${reader.path}")
        4 -> notifyAt = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'notifyAt' was null at ${reader.path}")
        5 -> title = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'title' was null at ${reader.path}")
        6 -> status = activityFeedStatusAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'status' was null at ${reader.path}")
        7 -> feedableId = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'feedableId' was null at ${reader.path}")
        8 -> {
          // For {"detail": null} this stores null and sets detail_set, so the result gets null
          // instead of the constructor default.
          detail = nullableActivityFeedCourseDetailTypeAdapter.fromJson(reader)
          detail_set = true
        }
        9 -> feedableType = activityFeedTypeAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'feedableType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and its value lets unknown keys, including nested objects,
          // pass without breaking the loop.
          reader.skipValue()
        }
      }
    }
    // Reaching this point means every name was consumed, so the closing brace is expected next.
    reader.endObject()
    // Properties with defaults take the constructor's value when absent from the JSON.
    val result = ActivityFeedResponse(
        course = course ?: throw JsonDataException("Required property 'course' missing at ${reader.path}"),
        status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
        feedableType = feedableType ?: throw JsonDataException("Required property 'feedableType' missing at ${reader.path}")
    )
    // The constructor above received only course, status and feedableType, so the other fields
    // hold their declared defaults. This copy replaces each one only where a value was read. For
    // example, JSON with "id": 7 and no "title" yields id 7 and the default title.
    return result.copy(
        description = description ?: result.description,
        expiredAt = expiredAt ?: result.expiredAt,
        id = id ?: result.id,
        notifyAt = notifyAt ?: result.notifyAt,
        title = title ?: result.title,
        feedableId = feedableId ?: result.feedableId,
        detail = if (detail_set) detail else result.detail
    )
  }

  /**
   * A null value is rejected before anything is written, so no half-written object is left in the
   * writer.
   */
  override fun toJson(writer: JsonWriter, value_: ActivityFeedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("course")
    courseResponseAdapter.toJson(writer, value_.course)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("expiredAt")
    stringAdapter.toJson(writer, value_.expiredAt)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("notifyAt")
    stringAdapter.toJson(writer, value_.notifyAt)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("status")
    activityFeedStatusAdapter.toJson(writer, value_.status)
    writer.name("feedableId")
    intAdapter.toJson(writer, value_.feedableId)
    writer.name("detail")
    // detail can be null here, which is why the nullable delegate is used for it.
    nullableActivityFeedCourseDetailTypeAdapter.toJson(writer, value_.detail)
    writer.name("feedableType")
    activityFeedTypeAdapter.toJson(writer, value_.feedableType)
    writer.endObject()
  }
}
