/*
 * Renders the main screen under Robolectric's native graphics, writes it as a PNG under
 * target/screens, and prints the text of every TextView in its view tree.
 */
package com.zenreria.zdzq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenreria.zdzq.activty.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app here: launches the LAUNCHER screen under Robolectric, saves a picture of it in
 * target/screens/ and prints its texts. Run with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup's layout; createBitmap throws if the
        // width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the test run.
        File file = new File("target/screens/main.png");
        // The result of mkdirs is ignored; if the folder cannot be made, FileOutputStream throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
        print(screen);
    }

    /**
     * Depth-first: TextView subclasses such as buttons are printed too, and other leaf views print
     * nothing.
     */
    private void print(View view) {
        if (view instanceof android.widget.TextView) {
            System.out.println(((android.widget.TextView) view).getText());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                print(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }
}
