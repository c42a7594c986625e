/*
 * Lists the five blend modes that a scene layer can take.
 */
package com.qualano.alessio.livewallpapers4d.layer

enum class BlendMode {
    MIX,
    ADD,
    SUBTRACT,
    MULTIPLY,
    HIDE
}
