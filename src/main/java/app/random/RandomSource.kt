package app.random

import platform.PlatformSupport
import java.io.Serializable

/**
 * Random value source
 */
abstract class RandomSource {
    abstract fun nextInt(): Int

    companion object SerializableSource : RandomSource(), Serializable {
        private val source: RandomSource = PlatformSupport.instance.defaultRandom()

        override fun nextInt(): Int {
            return source.nextInt()
        }
    }
}
