package th.`in`.syllabus.data.entities.responses.courses

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * status is the signed-in user's place in the course, as the server names it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CourseResponse(
    val id: Int,
    val name: String = "",
    val description: String = "",
    val coverUrl: String = "",
    val numberOfMaterial: Int = 0,
    val numberOfAgenda: Int = 0,
    val startDate: String? = null,
    val endDate: String? = null,
    val materials: List<MaterialResponse> = emptyList(),
    val organization: OrganizationResponse? = null,
    val agendas: List<AgendaResponse> = emptyList(),
    val status: String = "",
    val assessments: List<AssessmentResponse>? = emptyList()
) : Parcelable
