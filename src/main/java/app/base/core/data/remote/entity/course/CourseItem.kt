package app.base.core.data.remote.entity.course

/**
 * What a course card shows.
 */
data class CourseItem(
    val id: Int,
    val title: String,
    val coverUrl: String,
    val organizationIconUrl: String?,
    val dateRange: String
)
