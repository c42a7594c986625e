package com.qualano.alessio.livewallpapers4d.animation

/** A speed, or offset, on the x and y axes. */
class AnimationSpeed(@JvmField val x: Double, @JvmField val y: Double)
