/*
 * Contract that turns a possibly null link Uri into a DeepLinkResult.
 */
package app.deeplink

import android.net.Uri
import app.deeplink.parser.DeepLinkResult

/**
 * 解析 DeepLink
 */
interface DeepLinkHandler {
    fun handle(uri: Uri?): DeepLinkResult
}
