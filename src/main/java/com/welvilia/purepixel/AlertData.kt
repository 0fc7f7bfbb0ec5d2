/*
 * Immutable alert record holding version, title, message and button label; @Keep stops code
 * shrinking from removing it.
 */
package com.welvilia.purepixel

import androidx.annotation.Keep

@Keep
data class AlertData(
   val version: Int,
   val title:String,
   val message:String,
   val btnText: String
) {
}
