/*
 * Accepts a Uri only when its scheme is one of the given schemes, https by default.
 */
package app.deeplink.config

import android.content.Context
import android.net.Uri
import app.deeplink.DeepLinkSchemes

/**
 * [DeepLinkRouter] 使用的資訊
 */
class ContextSchemeConfig(
  private val context: Context,
  val validSchemes: Array<String> = DeepLinkSchemes.allowedSchemes
) : RouterConfig {
  /**
   * A Uri without a scheme has a null scheme and fails.
   */
  override fun isValid(uri: Uri): Boolean = uri.scheme in validSchemes
}
