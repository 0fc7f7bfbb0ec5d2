// Stand-in for Firebase's Kotlin entry object (not served here); the products hang extensions on it.
package com.google.firebase.ktx

object Firebase
