package com.qualano.alessio.livewallpapers4d.data

import android.graphics.Color
import android.graphics.PointF
import androidx.annotation.Keep
import com.qualano.alessio.livewallpapers4d.layer.Layer

@Keep
data class Scene(
    val w: Int,
    val z: String,
    val a: String,
    // b and c: maximum camera delta on x and y
    val b: Float,
    val c: Float,
    // camera focal distance
    val d: Float,
    // background color as red, green and blue
    val e: Int,
    val f: Int,
    val g: Int,
    val q: String,
    val h: List<SceneLayer>
) {
    /**
     * Alpha is always opaque; e, f and g are each expected in 0..255.
     */
    val backgroundColor: Int get() = Color.rgb(e, f, g)
    val cameraFocalDistance: Float get() = d
    val maxCameraDelta get() = PointF(b, c)
    /**
     * Builds a new array from h on every read.
     */
    val layers: Array<Layer> get() = h.toTypedArray()
    /**
     * The scene's folder under the app's files directory.
     */
    val basePath: String get() = z
}
