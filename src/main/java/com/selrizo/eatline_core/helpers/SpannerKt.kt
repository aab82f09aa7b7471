/*
 * Extension functions that scan a plain string with a regex and set ClickableSpans on the
 * receiving builder at the same offsets, so the string must be a prefix of the builder's text.
 * Mentions are matched first and return their start and stop ranges, which spanURLs takes to leave
 * out links touching a mention; hashtags are independent of both. Stops are clamped to the builder
 * length, and spans use flag 0.
 */
@file:JvmName("SpannerKt")

package com.selrizo.eatline_core.helpers

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import com.selrizo.eatline_core.interfaces.HashtagCallback
import com.selrizo.eatline_core.interfaces.SocialCallback

/**
 * A click passes the matched tag, # included, to the handler; with a null handler the span is
 * styled but does nothing.
 */
fun SpannableStringBuilder.spanHashtags(
    context: Context,
    content: String,
    handler: HashtagCallback<String>?,
    colorId: Int
) {
    // Each find() is turned into a range by using the match position.
    val matcher = Spanner.HASH_REGEX.toPattern().matcher(content)
    while (matcher.find()) {
        val tag = matcher.group()
        // The match position gives each repeated tag its own range.
        val hashtagStart = matcher.start()
        val hashtagStop = Math.min(hashtagStart + tag.length, this.length)
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    handler?.onCallback(tag)
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.isFakeBoldText = true
                    ds.color = context.resources.getColor(colorId)
                }
            },
            hashtagStart, hashtagStop,
            0
        )
    }
}

fun SpannableStringBuilder.spanMentions(
    context: Context,
    content: String,
    handler: SocialCallback<ArrayList<String>>?,
    mentionData: ArrayList<String>,
    colorId: Int
): ArrayList<Array<Int>> {
    val matcher = Spanner.MENTION_REGEX.toPattern().matcher(content)
    var last = 0
    var index = 0
    val mentionIndexes = arrayListOf<Array<Int>>()
    while (matcher.find()) {
        val mention = matcher.group()
        // Searching from the previous stop finds a repeated mention's next occurrence; a -1 from
        // indexOf is clamped to 0.
        val mentionStart = Math.max(content.indexOf(mention, last), 0)
        val mentionStop = Math.min(mentionStart + mention.length, this.length)
        last = mentionStop
        mentionIndexes.add(arrayOf(mentionStart, mentionStop))
        // Only mentions with a known, non-zero id in mentionData become clickable
        if (mentionData.lastIndex >= index && !mentionData[index].isNullOrBlank() && mentionData[index] != "0") {
            val mentionIndex = index
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        handler?.onCallback(mentionData, null, mentionIndex)
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.resources.getColor(colorId)
                        ds.isUnderlineText = false
                        ds.isFakeBoldText = true
                    }
                },
                mentionStart, mentionStop,
                0
            )
        }
        // index advances for every match, spanned or not, to keep the pairing with mentionData.
        index++
    }
    return mentionIndexes
}

/**
 * Finds URLs with Patterns.WEB_URL and spans only those that do not touch a recorded mention
 * range.
 */
fun SpannableStringBuilder.spanURLs(
    context: Context,
    content: String,
    mentionIndexes: ArrayList<Array<Int>>
) {
    val matcher = Patterns.WEB_URL.matcher(content)
    var last = 0
    while (matcher.find()) {
        val url = matcher.group()
        val urlStart = Math.max(content.indexOf(url, last), 0)
        val urlStop = Math.min(urlStart + url.length, this.length)
        last = urlStop
        // Skip URLs that overlap a mention
        var isValidToSpan = true
        for (item in mentionIndexes) {
            // Bounds are inclusive, so a URL starting exactly at a mention's stop, such as at 5
            // after [2,5], is also skipped.
            if (urlStart >= item[0] && urlStart <= item[1] || urlStop >= item[0] && urlStop <= item[1]) {
                isValidToSpan = false
                break
            }
        }
        if (!isValidToSpan) continue
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {

                }
            },
            urlStart, urlStop,
            0
        )
    }
}
