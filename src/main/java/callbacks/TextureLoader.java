package callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes a scene texture, given by its path under the app's files folder.
 */
public final class TextureLoader {
    public final Activity activity;
    public final int kind;

    public TextureLoader(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final Bitmap loadTexture(String path) {
        return BitmapFactory.decodeFile(new File(this.activity.getFilesDir(), path).getPath());
    }
}
