package com.qualano.alessio.livewallpapers4d.layer

import com.qualano.alessio.livewallpapers4d.animation.AnimationSpeed

/** One drawable layer of a scene: how it blends, where it lies in depth and which textures it uses. */
interface Layer {
    val blendMode: BlendMode
    val farPlane: Float
    val nearPlane: Float
    val opacity: Float
    val animationSpeed: AnimationSpeed
    val colorTexturePath: String
    val depthTexturePath: String?
}
