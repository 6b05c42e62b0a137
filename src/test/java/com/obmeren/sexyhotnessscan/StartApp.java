/*
 * A manual run rather than a check: it starts the catalog server, finds the launcher activity for
 * the app's own package, takes it through setup, prints every text in its window and saves a PNG
 * of the drawn window to target/start-screen.png.
 */
package com.obmeren.sexyhotnessscan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import catalog.CatalogServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as its launcher would. Not in the suite: mvn test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        CatalogServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher match, the same lookup FlowTest checks.
        String name = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        System.out.println(app.getClass().getSimpleName() + " opened " + name);
        // The launcher intent is given the found class, so the activity receives an intent like
        // the one a launcher sends.
        View root = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher.setClassName(app, name))
                .setup().get().getWindow().getDecorView();
        printTexts(root);
        // Sized from the laid-out decor view; a width or height of zero would make createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target folder must already exist,
        // as it does when run under Maven.
        shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start-screen.png"));
    }

    /**
     * Depth-first walk printing each TextView's text, indented; Button extends TextView, so button
     * labels print too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
        // Testing instanceof in the loop condition ends the loop at once for leaf views, before
        // any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
