/*
 * Builds SpannableStringBuilder text for social posts: mentions, hashtags and URLs become
 * ClickableSpans, and long text can be cut and ended with a bold, colored " ... Selengkapnya" link
 * that runs onShowMore. Every entry point ends in the same three extension calls. spanMentions
 * runs first because the mention ranges it returns are handed to spanURLs, which leaves out links
 * inside mentions; spanHashtags runs between them. Those calls scan the plain string, so its
 * offsets must match the builder's. That holds because the builder starts with that same string
 * and only appends after it.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.selrizo.eatline_core.interfaces.HashtagCallback
import com.selrizo.eatline_core.interfaces.SocialCallback

class Spanner {

    companion object {

        /**
         * The match includes the space or newline before the @ unless the @ opens the text, so a
         * mention in the middle of text begins one character early; \S* also lets a lone @ match.
         */
        const val MENTION_REGEX = "(^| |\\n)@\\S*"
        /**
         * A tag cannot follow a letter, digit or underscore and needs at least one letter: #food2
         * and #2go match, #123 does not, and a#b has no tag.
         */
        const val HASH_REGEX = "(?<![a-zA-Z0-9_])#(?=[0-9_]*[a-zA-Z])[a-zA-Z0-9_]+"

        /**
         * Picks one of three outcomes. Text longer than maxLen is cut by length; otherwise text
         * with more than three lines is cut by lines; otherwise the full text is spanned with no
         * show-more link.
         */
        fun spanCutText(
            content: String = "",
            maxLen: Int = 500,
            onShowMore: () -> Unit = {},
            mentionHandler: SocialCallback<ArrayList<String>>?,
            context: Context,
            mentionData: ArrayList<String>,
            hashtagHandler: HashtagCallback<String>?,
            colorId: Int
        ): SpannableStringBuilder {
            return if (content.length > maxLen) {
                // Example: a 620-character post with maxLen 500 keeps characters 0 to 499, and the
                // builder grows to 517 with the link on 500 to 517.
                val result = content.substring(0, maxLen)
                val resultSpan = SpannableStringBuilder(result).append(" ... Selengkapnya")
                // The last 17 characters are the appended " ... Selengkapnya" link
                resultSpan.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onShowMore()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = context.resources.getColor(colorId)
                            ds.isUnderlineText = false
                            ds.isFakeBoldText = true
                        }
                    },
                    resultSpan.length - 17, resultSpan.length,
                    0
                )
                // Spans are found in result, the cut text, so nothing in the dropped tail or the
                // appended link is matched.
                val exMentionIndex = resultSpan.spanMentions(context, result, mentionHandler, mentionData, colorId)
                resultSpan.spanHashtags(context, result, hashtagHandler, colorId)
                resultSpan.spanURLs(context, result, exMentionIndex)
                resultSpan
            } else {
                val lineRegex = "\r\n|\r|\n"
                // Trying \r\n before \r or \n keeps a Windows line break from counting as two
                // lines.
                val lines = content.split(lineRegex.toRegex())
                if (lines.size > 3) {
                    // Example: five lines become the first three joined by \n, so any \r\n breaks
                    // among them are rewritten as \n and lines four and five are dropped.
                    val result = lines[0] + '\n' + lines[1] + '\n' + lines[2]
                    val resultSpan = SpannableStringBuilder(result).append(" ... Selengkapnya")
                    resultSpan.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onShowMore()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = context.resources.getColor(colorId)
                                ds.isUnderlineText = false
                                ds.isFakeBoldText = true
                            }
                        },
                        resultSpan.length - 17, resultSpan.length,
                        0
                    )
                    val exMentionIndex = resultSpan.spanMentions(context, result, mentionHandler, mentionData, colorId)
                    resultSpan.spanHashtags(context, result, hashtagHandler, colorId)
                    resultSpan.spanURLs(context, result, exMentionIndex)
                    resultSpan
                } else {
                    // Three or fewer lines within maxLen are shown whole.
                    spanSosmedText(content, mentionHandler, context, mentionData, hashtagHandler, colorId)
                }
            }
        }

        /**
         * Always appends the link, with no length or line check, so the caller decides whether the
         * text counts as cut.
         */
        fun spanCutTextImmediately(
            content: String = "",
            onShowMore: () -> Unit = {},
            mentionHandler: SocialCallback<ArrayList<String>>?,
            context: Context,
            mentionData: ArrayList<String>,
            hashtagHandler: HashtagCallback<String>?,
            colorId: Int
        ): SpannableStringBuilder {
            val result = SpannableStringBuilder(content).append(" ... Selengkapnya")
            result.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onShowMore()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.resources.getColor(colorId)
                        ds.isUnderlineText = false
                        ds.isFakeBoldText = true
                    }
                },
                result.length - 17, result.length,
                0
            )
            val exMentionIndex = result.spanMentions(context, content, mentionHandler, mentionData, colorId)
            result.spanHashtags(context, content, hashtagHandler, colorId)
            result.spanURLs(context, content, exMentionIndex)
            return result
        }

        fun spanSosmedText(
            content: String = "",
            mentionHandler: SocialCallback<ArrayList<String>>?,
            context: Context,
            mentionData: ArrayList<String>,
            hashtagHandler: HashtagCallback<String>?,
            colorId: Int
        ): SpannableStringBuilder {
            val result = SpannableStringBuilder(content)
            val exMentionIndex = result.spanMentions(context, content, mentionHandler, mentionData, colorId)
            result.spanHashtags(context, content, hashtagHandler, colorId)
            result.spanURLs(context, content, exMentionIndex)
            return result
        }

    }

}
