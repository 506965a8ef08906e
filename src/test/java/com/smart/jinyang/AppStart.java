package com.smart.jinyang;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.smart.jinyang.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the CMS stand-in with the sample data, launches the launcher
 * activity, prints the texts on its screen and saves target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity activity = open(MainActivity.class);
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> texts(screen).size() > 2);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        for (String text : texts(screen)) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
