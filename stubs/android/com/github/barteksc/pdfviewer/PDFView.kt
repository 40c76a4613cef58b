package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.io.File

/**
 * Stand-in for the PDF renderer, whose native library does not load off a device: it shows the
 * loaded file's name and page count instead of the pages.
 */
class PDFView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun fromFile(file: File) = Configurator(file)

    inner class Configurator(private val file: File) {

        fun load() {
            // The real library parses and draws the pages; this stub only counts "/Type /Page"
            // markers (not /Pages) in the file's raw bytes, which ISO-8859-1 keeps one char each.
            val pages = Regex("/Type\\s*/Page[^s]").findAll(file.readText(Charsets.ISO_8859_1)).count()
            text = "${file.name} ($pages)"
        }
    }
}
