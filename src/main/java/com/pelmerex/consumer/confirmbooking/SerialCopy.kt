package com.pelmerex.consumer.confirmbooking

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

// A deep copy of a Serializable object, written and read back through Java serialization as an Intent extra is.
@Suppress("UNCHECKED_CAST")
fun <T : Serializable> T.serialCopy(): T {
    // Throws NotSerializableException if any reachable field isn't Serializable; transient fields
    // come back as defaults.
    val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(this) } }.toByteArray()
    // readObject restores the class that was written, so the unchecked cast holds.
    return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as T
}
