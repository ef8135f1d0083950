package storage

import prefs.SharedPrefs

// The support line the call dialog dials, as last fetched from the backend's call data.
class PhoneNumberStore private constructor() {
    fun phoneNumber(): String = SharedPrefs.getPrefs().getString(SharedPrefs.KEY_CALL)

    companion object {
        val instance = PhoneNumberStore()
    }
}
