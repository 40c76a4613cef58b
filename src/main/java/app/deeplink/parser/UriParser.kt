package app.deeplink.parser

import android.net.Uri

/**
 * 解析 DeepLink Uri 的介面
 */
interface UriParser {
  fun parse(uri: Uri): DeepLinkResult
}
