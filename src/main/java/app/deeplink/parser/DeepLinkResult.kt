/*
 * Parcelable outcomes of parsing a link: an invitation with its fields, or no match.
 */
package app.deeplink.parser

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 處理 DeepLink 解析結果的類別
 */
sealed class DeepLinkResult : Parcelable {

  @Parcelize
  data class Invitation(val email: String, val invitationCode: String) : DeepLinkResult()

  @Parcelize
  object NoMatch : DeepLinkResult()

}
