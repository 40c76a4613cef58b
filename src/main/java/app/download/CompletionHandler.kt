package app.download

import b.p.r
import c.d.c_2
import java.io.File

/**
 * Attached in enqueue with the same LiveData the caller observes.
 */
class CompletionHandler(
    private val liveData: r<DownloadResult>,
    manager: DownloadManager,
    private val outputFile: File,
    url: String
) : c_2 {

}
