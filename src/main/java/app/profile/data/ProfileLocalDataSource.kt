/*
 * Contract for reading and writing one locally cached, possibly absent profile.
 */
package app.profile.data

import th.`in`.syllabus.data.entities.responses.ProfileResponse

interface ProfileLocalDataSource {

    fun getProfile(): ProfileResponse?

    fun saveProfile(response: ProfileResponse?)

}
