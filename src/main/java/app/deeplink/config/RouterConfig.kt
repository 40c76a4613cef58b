/*
 * Check that decides whether a Uri may be routed at all.
 */
package app.deeplink.config

import android.net.Uri

/**
 * [DeepLinkRouter] 驗證器介面
 */
interface RouterConfig {
    fun isValid(uri: Uri): Boolean
}
