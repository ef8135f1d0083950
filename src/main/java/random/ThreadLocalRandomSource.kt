package random

import app.random.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : BaseRandom() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
