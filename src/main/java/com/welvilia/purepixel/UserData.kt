/*
 * Holds a WhatsApp string, empty by default; @Keep stops shrinking from removing it.
 */
package com.welvilia.purepixel

import androidx.annotation.Keep

@Keep
data class UserData(
    val whatsapp: String = ""
)
