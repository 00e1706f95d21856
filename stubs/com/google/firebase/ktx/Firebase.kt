// Stand-in for Firebase (not served here): the Kotlin extensions' entry object.
package com.google.firebase.ktx

object Firebase
