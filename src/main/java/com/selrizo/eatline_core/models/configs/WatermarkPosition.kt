package com.selrizo.eatline_core.models.configs

/** Watermark placements as written (lowercase) in the watermark_config entries. */
enum class WatermarkPosition(val value: String) {
    TL("tl"), TC("tc"), TR("tr"), ML("ml"), MC("mc"), MR("mr"), BL("bl"), BC("bc"), BR("br"), BIG("big")
}
