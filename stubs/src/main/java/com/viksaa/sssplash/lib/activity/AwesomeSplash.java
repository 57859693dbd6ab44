// Stand-in for the splash library's AwesomeSplash (no registry here serves the library).
// Reveals the configured logo and title on the configured colour, then reports that its
// animations ended.
package com.viksaa.sssplash.lib.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ConfigSplash config = new ConfigSplash();
        initSplash(config);

        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(ContextCompat.getColor(this, config.getBackgroundColor()));
        ImageView logo = new ImageView(this);
        logo.setImageResource(config.getLogoSplash());
        root.addView(logo);
        // The title is only shown and never animated, unlike the library's AwesomeSplash, which
        // plays its own title animation; here the title duration just lengthens the wait before
        // animationsFinished.
        TextView title = new TextView(this);
        title.setText(config.getTitleSplash());
        root.addView(title);
        setContentView(root);

        // The reveal starts at the point the flags name (1 start, 2 centre, 3 end of each axis).
        root.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && root.isAttachedToWindow()) {
                    int x = root.getWidth() * (config.getRevealFlagX() - 1) / 2;
                    int y = root.getHeight() * (config.getRevealFlagY() - 1) / 2;
                    ViewAnimationUtils.createCircularReveal(root, x, y, 0, (float) Math.hypot(root.getWidth(), root.getHeight()))
                            .setDuration(config.getAnimCircularRevealDuration()).start();
                }
            }
        });

        // Reveal, logo and title animate one after the other.
        int reveal = config.getAnimCircularRevealDuration();
        if (config.getAnimLogoSplashTechnique() != null) {
            YoYo.with(config.getAnimLogoSplashTechnique()).delay(reveal).duration(config.getAnimLogoSplashDuration()).playOn(logo);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationsFinished();
            }
        }, reveal + config.getAnimLogoSplashDuration() + config.getAnimTitleDuration());
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
