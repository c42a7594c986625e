/*
 * Keeps the layer textures and clears each frame for whatever Scene is assigned to the public
 * scene field. onSurfaceCreated loads textures through the TextureLoader and onDrawFrame paints
 * the background; both return early while scene is null. The scene therefore has to be set before
 * the GL surface is created, or no textures load until the surface is created again. tiltPoint is
 * held for other code and is not read in this class.
 */
package render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import callbacks.TextureLoader;

import com.qualano.alessio.livewallpapers4d.data.Scene;
import com.qualano.alessio.livewallpapers4d.layer.Layer;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the scene's GL renderer, which is not rebuilt here: it loads every layer's
 * textures when the surface is created and clears each frame to the scene's background colour.
 * The tilt point is kept, not drawn.
 */
public final class SceneRenderer implements GLSurfaceView.Renderer {
    public final TextureLoader textureLoader;
    /**
     * Filled in layer order: each layer's colour texture, then its depth texture when it has one.
     * A single layer with both yields two entries, with the depth one at index 1.
     */
    public final List<Bitmap> textures = new ArrayList<>();
    public PointF tiltPoint = new PointF(0.0f, 0.0f);
    public Scene scene;

    public SceneRenderer(TextureLoader textureLoader) {
        this.textureLoader = textureLoader;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Scene scene = this.scene;
        if (scene == null) {
            return;
        }
        // Cleared first because the surface can be created again, for example after the GL context
        // is lost; without this, textures would pile up across creations.
        this.textures.clear();
        for (Layer layer : scene.getLayers()) {
            this.textures.add(this.textureLoader.loadTexture(layer.getColorTexturePath()));
            if (layer.getDepthTexturePath() != null) {
                this.textures.add(this.textureLoader.loadTexture(layer.getDepthTexturePath()));
            }
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        Scene scene = this.scene;
        if (scene == null) {
            return;
        }
        int color = scene.getBackgroundColor();
        // Channels are scaled from 0..255 to 0..1 and alpha is fixed at 1, so the colour's own
        // alpha is ignored; for 0xFF336699, red is 51/255 = 0.2.
        GLES20.glClearColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
