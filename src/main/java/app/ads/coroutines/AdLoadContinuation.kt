package app.ads.coroutines

import app.collect.LoaderCollector
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that hands the loader's source a collector bound to this loader. */
internal val AdLoader.loadAds: suspend CoroutineScope.() -> Unit
    get() = {
        source.collect(LoaderCollector(this@loadAds, 2))
    }
