/*
 * Resolves @mentions in post text to user ids from a supplied list of known mentions, returning
 * one id per match in text order.
 */
package com.selrizo.eatline_core.models

import java.util.regex.Pattern
import timber.log.Timber

class Mention(val id: String, val username: String) {
    companion object {

        fun getMentionList(content: String, mentionsList: ArrayList<Mention>): ArrayList<String> {
            val mentionedUser = ArrayList<String>()

            // Matches an @ at the start, or after a space or newline, followed by any run of
            // non-whitespace characters. Trimming and substring(1) drop the separator and the @,
            // so "hi @bob" yields "bob".
            val pattern = Pattern.compile("(^| |\\n)@\\S*")
            val str = content.trim()
            val matcher = pattern.matcher(str)
            while (matcher.find()) {

                val listNama = mentionsList.map { it.username }
                val nama = matcher.group().trim().substring(1)

                Timber.e("find ${matcher.group()} $nama")
                // Unknown names add "0", and duplicate usernames resolve to the first entry's id.
                if (listNama.contains(nama)) {
                    Timber.e("find $nama inside $listNama")
                    mentionedUser.add(mentionsList[listNama.indexOf(nama)].id)
                } else {
                    Timber.e("cannot find $nama inside $listNama")
                    mentionedUser.add("0")
                }
            }

            return mentionedUser
        }
    }
}
