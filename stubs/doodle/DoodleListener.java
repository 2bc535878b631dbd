// Stands in for the doodle library's listener of a drawing view (ready once sized, saved with the merged bitmap).
package doodle;

import android.graphics.Bitmap;

import doodlecore.Doodle;

public interface DoodleListener {
    void onReady(Doodle doodle);

    void onSaved(Doodle doodle, Bitmap bitmap, Runnable callback);
}
