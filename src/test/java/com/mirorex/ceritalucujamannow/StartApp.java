/*
 * Runs with native graphics on a fixed 360 by 640 dp xhdpi screen, so the saved image has real
 * pixels and a known size. It asserts nothing and fails only if setup, drawing or the file write
 * throws.
 */
package com.mirorex.ceritalucujamannow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start here (README): launches MainActivity in Robolectric, prints the title and the
 * rows of the list on screen, and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // setupActivity takes the activity through create, start, resume and visible, so the list
        // has laid out its rows before they are read.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Title: " + activity.getTitle());
        RecyclerView list = activity.findViewById(R.id.rv1);
        // Only rows laid out as children of the list are printed, not every story the adapter
        // holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.textjudul)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap uses the decor view's laid-out size, and drawing into it gives real pixels
        // only because of GraphicsMode NATIVE.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the FileOutputStream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
