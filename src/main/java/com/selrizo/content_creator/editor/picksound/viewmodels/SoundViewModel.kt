/*
 * Loads audio entries from the device MediaStore into LiveData and reloads them whenever that
 * collection changes, alongside pass-through calls to a lazily injected SoundRepo. loadSounds runs
 * queryImages, which does the cursor work on the IO dispatcher, then posts the list to sounds.
 * After a load finishes, a content observer is registered if none exists yet, and its callback
 * calls loadSounds again. The observer field is the state shared by these steps: it stays null
 * until a load completes, blocks further registrations once set, and is unregistered in onCleared.
 */
package com.selrizo.content_creator.editor.picksound.viewmodels

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrizo.content_creator.editor.picksound.models.MediaStoreSound
import com.selrizo.content_creator.editor.picksound.repos.SoundRepo
import com.selrizo.content_creator.models.MediaSound
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SoundViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    /**
     * Koin resolves SoundRepo on the first read of repo and passes viewModelScope as its
     * parameter.
     */
    private val repoLazy = inject<SoundRepo> { parametersOf(viewModelScope) }
    val repo: SoundRepo get() = repoLazy.value

    private val soundsData = MutableLiveData<List<MediaStoreSound>>()
    private val statusData = MutableLiveData<Any?>()

    val sounds: LiveData<List<MediaStoreSound>> get() = soundsData

    fun loadSounds() {
        viewModelScope.launch {
            val mediaSounds = queryImages()
            // postValue hands the list to the main thread, and if several values are posted before
            // delivery, only the latest is delivered.
            soundsData.postValue(mediaSounds)

            // When sounds are modified, reload them all
            if (observer == null) {
                // The callback ignores selfChange and reruns the whole load. Because observer is
                // already set by then, a reload does not register a second observer.
                observer = getApplication<Application>().contentResolver
                    .registerChangeObserver(
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        callback = { loadSounds() },
                    )
            }
        }
    }

    /**
     * Stays null until the first load completes, and onCleared reads it to unregister.
     */
    var observer: ContentObserver? = null

    override fun onCleared() {
        observer?.run { getApplication<Application>().contentResolver.unregisterContentObserver(this) }
    }

    /**
     * The methods from here to unbookmark pass their arguments unchanged to repo. Those with a
     * then parameter hand it over too, so their results come back through that callback and not
     * through sounds.
     */
    fun getSounds(context: Context, offset: Int, limit: Int, primary: Map<String,String>, then: (List<MediaSound>) -> Unit) {
        repo.getSounds(context, offset, limit, primary, then)
    }

    fun getSounds(context: Context, keyword: String, offset: Int, limit: Int, primary: Map<String,String>, then: (List<MediaSound>) -> Unit) {
        repo.getSoundByKeyword(context, keyword, offset, limit, primary, then)
    }

    fun bookmark(context: Context, soundId: String) {
        repo.bookmark(context, soundId)
    }

    fun getSoundBookmarkedCount(context: Context, primary: Map<String,String>, then: (Int) -> Unit) {
        repo.getSoundBookmarkedCount(context, primary, then)
    }

    fun getBookmarkedSounds(context: Context, offset: Int, limit: Int, primary: Map<String,String>, then: (List<MediaSound>) -> Unit) {
        repo.getSoundBookmarked(context, offset, limit, primary, then)
    }

    fun getOriSounds(context: Context, offset: Int, limit: Int, primary: Map<String,String>, then: (List<MediaSound>) -> Unit) {
        repo.getSoundOri(context, offset, limit, primary, then)
    }

    fun searchSoundsBookmarked(context: Context, keyword: String, offset: Int, limit: Int, primary: Map<String,String>, then: (List<MediaSound>) -> Unit) {
        repo.getSoundBookmarkedByKeyword(context, keyword, offset, limit, primary, then)
    }

    fun searchSoundsOri(context: Context, keyword: String, offset: Int, limit: Int, primary: Map<String,String>, then: (List<MediaSound>) -> Unit) {
        repo.getSoundOriByKeyword(context, keyword, offset, limit, primary, then)
    }

    fun changeSoundName(context: Context, soundId: String, title: String, then: (Boolean, String) -> Unit) {
        repo.changeSoundName(context, soundId, title, then)
    }

    fun unbookmark(context: Context, soundId: String) {
        repo.unbookmark(context, soundId)
    }

    /**
     * Returns rows sorted newest first by DATE_ADDED, or an empty list if the resolver returns a
     * null cursor.
     */
    suspend fun queryImages(): List<MediaStoreSound> {
        val images= mutableListOf<MediaStoreSound>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ARTIST,
        )

        // The cutoff is a fixed calendar date, not one relative to now. It is parsed at midnight
        // in the default time zone and passed as seconds, which is the unit DATE_ADDED uses.
        val ninetyDaysAgo = dateToEpochSeconds(22, 10, 2008).toString()

        // The ? is bound from the selection-args array, so the cutoff string is not spliced into
        // the SQL.
        val selection = "${MediaStore.Audio.Media.DATE_ADDED} >= ?"

        withContext(Dispatchers.IO) {
            // use closes the cursor even if reading a column throws.
            getApplication<Application>().contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                arrayOf(ninetyDaysAgo),
                "${MediaStore.Audio.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                // getColumnIndexOrThrow fails fast if the provider omits any projected column.
                val dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)

                Timber.d("Found ${cursor.count} images")
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // DATE_ADDED is in seconds, and Date expects milliseconds; for example, 1000 s
                    // becomes 1,000,000 ms.
                    val dateModified = Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateModifiedColumn)))
                    val title = cursor.getString(titleColumn)
                    val duration = cursor.getLong(durationColumn)
                    val size = cursor.getLong(sizeColumn)
                    val author = cursor.getString(artistColumn)

                    // Builds the per-item URI that callers can open, for example
                    // EXTERNAL_CONTENT_URI/42 for id 42.
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    // A null display name or artist is stored as an empty string.
                    val image = MediaStoreSound(id, title ?: "", dateModified, contentUri, duration, size, author ?: "")

                    images.add(image)

                    // For debugging, we'll output the image objects we create to logcat.
                    Timber.d("Added image: $image")
                }
            }
        }

        // This count can differ from the cursor count only if a row threw while being read, which
        // would abort the whole query.
        Timber.d("Found ${images.size} images")
        return images
    }

    /**
     * Builds a string such as "22.10.2008" that matches the dd.MM.yyyy pattern and returns epoch
     * seconds, with the milliseconds truncated.
     */
    fun dateToEpochSeconds( day: Int, month: Int, year: Int): Long {
        val string = "$day.$month.$year"
        val format = SimpleDateFormat("dd.MM.yyyy")
        // If parse yields null, the result falls back to 0, which is the epoch itself, so the
        // filter would match every row.
        val date = format.parse(string)
        // Date.time is in milliseconds
        return TimeUnit.MILLISECONDS.toSeconds(date?.time ?: 0)
    }


}
