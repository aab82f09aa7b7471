/*
 * Picks the text for a loading or end-of-feed placeholder and hands it to the subclass through
 * initUI. onViewCreated parses the remote string config "eatline_texts" with Gson, takes the
 * loading or end list depending on getPlaceholderType, and looks for an entry for the user's city
 * and an "others" entry. It then picks one text at random. If parsing fails, no entry has texts,
 * or any step throws, it falls back to the built-in message from getPlaceholderMessage.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.eatline_core.models.configs.ParentTextConfig
import com.selrizo.eatline_core.models.configs.TextConfig
import com.google.gson.Gson
import java.util.Random

abstract class EatlinePlaceholderFragment : Fragment() {
    companion object {
        const val PLACEHOLDER_LOADING=0
        const val PLACEHOLDER_END=1
    }

    abstract fun initUI(text: String)

    abstract fun getPlaceholderType(): Int

    /**
     * Every type other than PLACEHOLDER_LOADING, including unknown values, gets the end-of-feed
     * message.
     */
    fun getPlaceholderMessage(): String {
        return when (getPlaceholderType()) {
            PLACEHOLDER_LOADING -> "Ikan patin minum jamu\nLagi siapin video buat kamu"
            else -> "Eatline sudah kamu tonton keseluruhan\nKamu telah menonton semua postingan baru dari 24 jam terakhir"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gson = Gson()
        // A parse or config failure is logged and becomes null, which sends control to the
        // built-in message in the else branch.
        val placeholderText = try { gson.fromJson(FirebaseHelper.getStringConfig("eatline_texts"), ParentTextConfig::class.java) } catch (e: Exception) { e.printStackTrace(); null }
        if (placeholderText != null){
            try {
                var me = DataStoreHelper.getEatlineUserAwait(requireContext()) ?: EatlineUser()
                // The generator is seeded with the current time, so the chosen text varies between
                // views.
                val r = Random(System.currentTimeMillis())
                val config_array: ArrayList<TextConfig> =
                    when (getPlaceholderType()) {
                        PLACEHOLDER_LOADING -> placeholderText.text_loading
                        else -> placeholderText.text_end
                    }
                // Find the entry matching the user's city and the generic "others" entry
                var indexCity = -1
                var indexOthers = -1
                for (i in 0 until config_array.size) {
                    // The city match is a case-insensitive substring test, so an entry "Bandung"
                    // matches a user city such as "Kota Bandung".
                    if (me.location_city.contains(config_array[i].city_name, true))
                        indexCity = i
                    if (config_array[i].city_name.equals("others", true))
                        indexOthers = i
                    // The scan stops once both entries are found, so a later entry cannot replace
                    // them.
                    if (indexCity != -1 && indexOthers != -1)
                        break
                }
                // The city and "others" texts are pooled: with 2 city texts and 3 others,
                // nextInt(5) gives each text a 1-in-5 chance.
                if (indexCity != -1 && config_array[indexCity].texts.isNotEmpty()){
                    val combinedText = arrayListOf<String>()
                    combinedText.addAll(config_array[indexCity].texts)
                    if (indexOthers != -1 && config_array[indexOthers].texts.isNotEmpty()){
                        combinedText.addAll(config_array[indexOthers].texts)
                    }
                    val text = combinedText[r.nextInt(combinedText.size)]
                    initUI(text)
                }else{
                    // When no city entry has texts, a random "others" text is used, or the
                    // built-in message if that is missing or empty as well.
                    if (indexOthers == -1 || config_array[indexOthers].texts.isEmpty())
                        initUI(getPlaceholderMessage())
                    else{
                        val index = r.nextInt(config_array[indexOthers].texts.size)
                        val text = config_array[indexOthers].texts[index]
                        initUI(text)
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
                // The fallback call is guarded separately, because initUI itself may be what
                // threw.
                try {
                    initUI(getPlaceholderMessage())
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }else{
            initUI(getPlaceholderMessage())
        }
    }
}
