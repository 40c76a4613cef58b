/*
 * Login credentials; applicationName is ANDROID_TAG unless the caller passes another value.
 */
package th.`in`.syllabus.data.entities.requests

const val ANDROID_TAG = "syllabus-android"

data class LoginRequest(val email: String, val password: String,
    val applicationName: String = ANDROID_TAG)
