package app.random

import java.util.Random

class StoredRandom : BaseRandom() {
    private val implStorage = RandomHolder()

    override fun getRandom(): Random {
        return implStorage.get()
    }
}
