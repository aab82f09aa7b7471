package com.selrizo.content_creator.editor.clips.interfaces

interface VideoTrimListener {
    fun onStartTrim()
    fun onFinishTrim(url: String?, startTime: Long, endTime: Long)
    fun onCancel()
}
