/*
 * Holds the state for a list of postings tied to one sound, and plays that sound. Both
 * repositories are resolved lazily from Koin, with viewModelScope passed as a parameter.
 * getEatlineListBySound pages postings into currentList, copies the sound's metadata from the same
 * callback, then signals loadDataDone. The like, view and bookmark calls pass straight through to
 * a repository. Every playSound call first goes through stopSound, so at most one MediaPlayer is
 * held at a time.
 */
package com.selrizo.eatline.soundpage.viewmodels

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrizo.content_creator.editor.picksound.repos.SoundRepo
import com.selrizo.eatline.posting.repos.EatlineRepo
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.EatlineUser
import org.koin.core.component.KoinApiExtension
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

@KoinApiExtension
class SoundPostListVM : ViewModel(), KoinComponent {

    /**
     * SYNCHRONIZED ensures only one repository is created, even if it is first accessed from
     * several threads.
     */
    private val repoLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<EatlineRepo> { parametersOf(viewModelScope) } }

    private val repo get() = repoLazy.value

    private val soundRepoLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SoundRepo> { parametersOf(viewModelScope) } }

    val soundRepo : SoundRepo get() = soundRepoLazy.value

    /**
     * Accumulates pages across calls. For example, offset 0 with limit 10 gives 10 items, and
     * offset 10 then brings the list to 20.
     */
    val currentList by lazy { kotlin.collections.ArrayList<EatlinePosting>() }

    var currentPos : Int = 0
    var isLoading : Boolean = false
    var totalPost : Int = 0
    var totalViews : Int = 0
    var user : EatlineUser? = null
    var soundId : Int = 0
    var soundDuration : Long = 0
    var soundBookmarked : Boolean = false
    var mediaPlayer : MediaPlayer? = null

    var image : String = "https://"

    var loadData = MutableLiveData<Boolean>()
    var loadDataDone = MutableLiveData<Boolean>()

    //data Sound
    var soundTitle : String = ""
    var soundAuthor : String = ""
    var soundURL : String = "https://"
    var soundURI : String = ""
    var soundExtension : String = "mp3"

    fun getEatlineListBySound(context: Context, offset : Int, limit : Int, soundId : Int, primary : Map<String, String>)
    {
        // A first page (offset 0) replaces the list, later pages are appended
        repo.getEatlineListBySound(context, offset, limit, soundId, primary) { data: List<EatlinePosting>,
                                                                                total: Int,
                                                                                image: String,
                                                                                title: String,
                                                                                author: String,
                                                                                duration: Long,
                                                                                bookmarked: Boolean,
                                                                                url: String,
                                                                                extension: String ->

            if(offset == 0)
                currentList.clear()
            currentList.addAll(data)
            // The total reported by the repository overwrites the previous value on every page,
            // not only the first.
            totalPost = total
            this.image = image
            soundTitle = title
            soundAuthor = author
            soundDuration = duration
            soundBookmarked = bookmarked
            soundURL = url
            soundExtension = extension

            // postValue may be called from any thread, so the repository callback need not run on
            // the main thread. Several posts made before dispatch reach observers as a single
            // update.
            loadDataDone.postValue(true)

        }
    }

    fun like(context: Context, eatlineId : String)
    {
        repo.like(context, eatlineId)
    }

    fun unlike(context: Context, eatlineId : String)
    {
        repo.unlike(context, eatlineId)
    }

    fun viewContent(context: Context, postId : String, duration : Long)
    {
        repo.viewContent(context, postId, duration)
    }

    fun bookmark(context: Context, soundId : String)
    {
        soundRepo.bookmark(context, soundId)
    }

    fun unbookmark(context: Context, soundId : String)
    {
        soundRepo.unbookmark(context, soundId)
    }

    fun playSound(play : Boolean){
        // Releases any earlier player before a new one is created, so playSound(false) simply
        // stops playback.
        stopSound()
        if(play){
            mediaPlayer = MediaPlayer()
            try {
                mediaPlayer?.setDataSource(soundURL)
                // prepareAsync() returns at once; playback starts when the source at
                // soundURL is ready.
                mediaPlayer?.setOnPreparedListener { it.start() }
                // If setDataSource or prepareAsync throws, the new player stays assigned, so a
                // later stopSound still releases it.
                mediaPlayer?.prepareAsync()
            }catch(ex : Exception){

            }
        }
    }

    fun stopSound()
    {
        // stop() can throw when the player was never prepared. Catching that here lets release()
        // still run.
        try {
            mediaPlayer?.stop()
        }catch(ex: Exception)
        {

        }
        mediaPlayer?.release()
        // Clearing the reference makes later stop calls no-ops and keeps the released player from
        // being reused.
        mediaPlayer = null
    }

}
