/*
 * Holds four distinct integer codes naming the merge, sound, dub and sound-extraction processes.
 */
package MiveRio

class VideoConstants {

    companion object {
        const val PROCESS_MERGE = 0x0001
        const val PROCESS_SOUND = 0x0002
        const val PROCESS_DUB = 0x0003
        const val PROCESS_EXTRACT_SOUND = 0x0004
    }
}
