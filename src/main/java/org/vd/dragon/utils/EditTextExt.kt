package org.vd.dragon.utils

import android.text.InputFilter
import android.widget.EditText

/** Lets only ASCII letters and digits into the field, at most [maxLen] characters. */
fun EditText.filterNumberAndLetters(maxLen: Int) {
    filters = arrayOf(
        InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filter { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' }
            if (kept.length == end - start) null else kept
        },
        InputFilter.LengthFilter(maxLen)
    )
}
