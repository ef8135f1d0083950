package app.random

import java.util.Random

class RandomHolder : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
