package com.zoho.notebook.model.objects

/** This is used to identify the type of note. */
object ZNoteType {
    /**
     * Type for image note
     */
    const val TYPE_IMAGE = "note/image"

    /**
     * Type for checklist
     */
    const val TYPE_CHECK_LIST = "note/checklist"

    /**
     * Type for sketch note
     */
    const val TYPE_SKETCH = "note/sketch"

    /**
     * Type for video note
     */
    const val TYPE_VIDEO = "note/video"

    /**
     * Type for mixed note like text, image & video etc.
     */
    const val TYPE_MIXED = "note/mixed"

    /**
     * Type for audio note
     */
    const val TYPE_AUDIO = "note/audio"

    /**
     * Type for file note
     */
    const val TYPE_FILE = "note/file"
}
