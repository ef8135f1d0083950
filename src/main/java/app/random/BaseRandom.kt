package app.random

import java.util.Random

abstract class BaseRandom : RandomSource() {
    abstract fun getRandom(): Random

    override fun nextInt(): Int = getRandom().nextInt()
}
