/*
 * Streams a successful HTTP answer's body into the output file in 8 KB chunks, posting a percent
 * through ProgressReporter after each chunk and then Success with the file. Any IOException,
 * including a non-2xx status, a missing body or a file that cannot be opened, goes to onFailure,
 * which has ErrorHandler delete the partial file before Failure is posted.
 */
package app.download

import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Attached in enqueue with the same LiveData the caller observes: writes the answer's body to
 * the output file, reporting progress, then posts the file or the failure.
 */
class CompletionHandler(
    private val liveData: MutableLiveData<DownloadResult>,
    manager: DownloadManager,
    private val outputFile: File,
    url: String
) : Callback {

    private val progressReporter = ProgressReporter(liveData, manager, outputFile, url)
    private val errorHandler = ErrorHandler(manager, outputFile, url)

    override fun onResponse(call: Call, response: Response) {
        try {
            response.use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code} for ${call.request().url}")
                val body = it.body ?: throw IOException("No body for ${call.request().url}")
                outputFile.parentFile?.mkdirs()
                outputFile.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var written = 0L
                    body.byteStream().use { input ->
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            written += count
                            // contentLength is -1 when the size is unknown, which toPercent turns
                            // into 0; 8192 of 16384 bytes gives 50.
                            progressReporter(written, body.contentLength())
                        }
                    }
                }
            }
            liveData.postValue(DownloadResult.Success(outputFile))
        } catch (e: IOException) {
            onFailure(call, e)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Deleting before posting means an observer reacting to Failure never finds the partial
        // file.
        errorHandler()
        liveData.postValue(DownloadResult.Failure(e))
    }
}
