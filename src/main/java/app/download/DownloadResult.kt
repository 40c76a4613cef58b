/*
 * Values a download posts: a progress percent, then the finished file or the error.
 */
package app.download

import java.io.File

sealed class DownloadResult {
    data class Success(val outputFile: File) : DownloadResult()
    data class Progress(val value: Int) : DownloadResult()
    data class Failure(val error: Throwable) : DownloadResult()
}
