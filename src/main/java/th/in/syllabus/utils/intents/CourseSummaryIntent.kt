/*
 * A Parcelable wrapper for one course id, with Parcelize generating the parceling code.
 */
package th.`in`.syllabus.utils.intents

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CourseSummaryIntent(val courseId: Int) : Parcelable
