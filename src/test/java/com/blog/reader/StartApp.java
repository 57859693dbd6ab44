/*
 * Starts the StandInServer and the app, then waits until the home screen's post list has rows and
 * the first row's image is set. It then prints the activity name, the toolbar title, the tab texts
 * and every post title, and draws the whole window into target/home-screen.png. The server is
 * stopped in a finally block, so a failing step still releases it.
 */
package com.blog.reader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blog.reader.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (not a test; the test command leaves it out): starts the stand-in server and
 * the app from its launcher activity, runs until the home screen lists posts, then prints what the
 * screen shows and saves it as target/home-screen.png. -Dstandin.showTabs=false starts the home
 * screen without tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        // Any value other than exactly "false", including no property at all, gives true, so the
        // home screen has tabs unless asked otherwise.
        StandInServer server = AppRunner.startServer(!"false".equals(System.getProperty("standin.showTabs")));
        try {
            Activity home = AppRunner.startApp().get();
            RecyclerView posts = home.findViewById(R.id.rvBlogPosts);
            // Waiting for the first row's image as well as the first row keeps the saved picture
            // from showing a post without its image.
            AppRunner.runUntil(() -> posts.getChildCount() > 0
                    && ((ImageView) posts.getChildAt(0).findViewById(R.id.imgItem)).getDrawable() != null);

            System.out.println("Screen: " + home.getClass().getSimpleName());
            Toolbar toolbar = home.findViewById(R.id.toolbar);
            System.out.println("Toolbar: " + (toolbar.getTitle() == null ? "the logo, no title" : toolbar.getTitle()));
            TabLayout tabs = home.findViewById(R.id.slidingTabs);
            // The tabs != null check covers the home screen without tabs, whose layout has no
            // slidingTabs view; the loop then prints nothing.
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
                System.out.println("Tab: " + tabs.getTabAt(i).getText());
            }
            for (int i = 0; i < posts.getChildCount(); i++) {
                TextView title = posts.getChildAt(i).findViewById(R.id.txtItemTitle);
                System.out.println("Post: " + title.getText());
            }

            // The decor view is the whole window, so the picture holds the toolbar and tabs as
            // well as the list.
            View screen = home.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and drawing it gives real pixels
            // because the class runs in NATIVE graphics mode.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/home-screen.png");
        } finally {
            server.stop();
        }
    }
}
