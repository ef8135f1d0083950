package random

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
