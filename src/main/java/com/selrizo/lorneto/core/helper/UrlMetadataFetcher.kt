/*
 * Scrapes a web page's title, preview image and description into shared reference holders, then
 * reports them through the optional listener. A holder that is already non-empty on entry keeps
 * its value, because each one is filled only while it is empty. Any failure while loading or
 * parsing reports four empty strings instead.
 */
package com.selrizo.lorneto.core.helper

import java.net.URL
import kotlin.jvm.internal.Ref
import org.jsoup.Jsoup

class UrlMetadataFetcher(private val url: Ref.ObjectRef<String>, private val image: Ref.ObjectRef<String>, private val listener: ApiHelper.ValidUrlListener?, private val title: Ref.ObjectRef<String>, private val description: Ref.ObjectRef<String>) {
    suspend fun fetch() {
        try {
            // Downloads and parses the page with a 10000 ms timeout; a malformed URL or a network
            // error goes to the catch below.
            val document = Jsoup.parse(URL(url.element), 10000)
            val titleResults = document.getElementsByTag("title")
            // Only the first title element can fill an empty title; later ones are skipped.
            titleResults.forEach { e -> if (title.element.isEmpty()) title.element = e.text() }
            val metaResults = document.getElementsByTag("meta")
            metaResults.forEach { e ->
                if (image.element.isEmpty() && (e.attr("itemprop") == "image" || e.attr("property") == "og:image")) image.element = e.attr("content")
                if (description.element.isEmpty() && e.attr("itemprop") == "description") description.element = e.attr("content")
                if (description.element.isNotEmpty() && image.element.isNotEmpty()) return@forEach
            }
            if (image.element.isEmpty()) {
                val imgResults = document.getElementsByTag("img")
                // Fallback to img tags, which take their value from src; when several tags match,
                // the last one wins.
                imgResults.forEach { e -> if (e.attr("itemprop") == "image" || e.attr("property") == "og:image") image.element = e.attr("src") }
            }
        } catch (e: Exception) {
            listener?.onResult("", "", "", "")
            return
        }
        listener?.onResult(url.element, title.element, image.element, description.element)
    }
}
