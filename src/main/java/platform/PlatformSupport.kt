package platform

import app.random.RandomSource
import random.ThreadLocalRandomSource

class PlatformSupport {
    fun defaultRandom(): RandomSource = ThreadLocalRandomSource()

    companion object {
        val instance = PlatformSupport()
    }
}
