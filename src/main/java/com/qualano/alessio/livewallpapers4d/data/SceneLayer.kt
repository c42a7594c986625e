package com.qualano.alessio.livewallpapers4d.data

import androidx.annotation.Keep
import com.qualano.alessio.livewallpapers4d.animation.AnimationSpeed
import com.qualano.alessio.livewallpapers4d.layer.BlendMode
import com.qualano.alessio.livewallpapers4d.layer.Layer
import java.io.File

@Keep
data class SceneLayer(
    // blend mode name
    val i: String,
    // color texture file name
    val l: String,
    // depth texture file name, if any
    val m: String?,
    // far plane
    val n: Float,
    // near plane
    val o: Float,
    // opacity
    val p: Float,
    // animation speed components
    val j: Double,
    val k: Double
) : Layer {

    // directory the texture file names are resolved against
    var z: String = ""

    /**
     * Matching is case-sensitive; an unknown or misspelled name falls back to MIX.
     */
    override val blendMode: BlendMode
        get() = when (i) {
            "mix" -> BlendMode.MIX
            "add" -> BlendMode.ADD
            "subtract" -> BlendMode.SUBTRACT
            "multiply" -> BlendMode.MULTIPLY
            "hide" -> BlendMode.HIDE
            else -> BlendMode.MIX
        }

    override val farPlane get() = n

    override val nearPlane get() = o

    override val opacity get() = p

    override val animationSpeed get() = AnimationSpeed(j, k)

    /**
     * Set z before reading paths: "scenes/a" and "c.png" give "scenes/a/c.png".
     */
    override val colorTexturePath get() = File(z, l).toString()

    /**
     * Null when there is no depth file; otherwise resolved against z like the color texture.
     */
    override val depthTexturePath get() = m?.let {
        File(z, m).toString()
    }
}
