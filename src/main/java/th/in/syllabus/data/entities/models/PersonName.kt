/*
 * Gives the Thai name when the Thai locale check passes and a Thai name exists; otherwise it gives
 * the English name.
 */
package th.`in`.syllabus.data.entities.models

import app.network.error.ApiErrorMapper

interface PersonName {

  val nameInEnglish: String

  val nameInThai: String

  val name: String
    get() = when {
      ApiErrorMapper.isThaiLocale && nameInThai.isNotEmpty() -> nameInThai
      else -> nameInEnglish
    }

}
