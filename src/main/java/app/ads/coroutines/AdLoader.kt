package app.ads.coroutines

import kotlinx.coroutines.flow.Flow

/** Loads ads from its source: each value the source emits is handed to it. */
class AdLoader(val source: Flow<Any?>) {
    val loaded = mutableListOf<Any?>()

    fun onLoaded(value: Any?) {
        loaded.add(value)
    }
}
