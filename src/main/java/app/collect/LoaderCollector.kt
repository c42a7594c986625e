package app.collect

import app.ads.coroutines.AdLoader
import kotlinx.coroutines.flow.FlowCollector

/** Hands each value that it collects to its loader. */
class LoaderCollector(val loader: AdLoader, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        loader.onLoaded(value)
    }
}
