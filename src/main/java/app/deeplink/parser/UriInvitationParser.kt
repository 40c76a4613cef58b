/*
 * Reads links whose last path segment is register into an Invitation.
 */
package app.deeplink.parser

import android.net.Uri

/**
 * 解析 DeepLink，回傳 [DeepLinkResult]
 */
class UriInvitationParser : UriParser {

  override fun parse(uri: Uri): DeepLinkResult {
    when {
      uri.lastPathSegment != "register" -> return DeepLinkResult.NoMatch

      else -> {
        // A missing query parameter becomes an empty string, so parsing never fails here.
        val email = uri.getQueryParameter("email") ?: ""
        val invitationCode = uri.getQueryParameter("code") ?: ""

        return DeepLinkResult.Invitation(email, invitationCode)
      }
    }
  }

}
