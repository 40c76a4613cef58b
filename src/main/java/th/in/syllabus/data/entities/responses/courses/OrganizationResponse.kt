/*
 * An organization's id, name and optional logo URL, made parcelable by the Parcelize plugin.
 */
package th.`in`.syllabus.data.entities.responses.courses

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrganizationResponse(
    val id: Int = 0,
    val name: String = "",
    val logoUrl: String? = null
) : Parcelable
