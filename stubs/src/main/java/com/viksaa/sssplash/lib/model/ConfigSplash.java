// Stand-in for the splash library's ConfigSplash (no registry here serves the library).
// Keeps the setter names its caller uses.
package com.viksaa.sssplash.lib.model;

import com.daimajia.androidanimations.library.Techniques;

/**
 * Holds only logo, title text, colour, reveal and duration settings; the library's ConfigSplash
 * also carries title colour, size, font and title animation, which this stub lacks.
 */
public class ConfigSplash {
    private int backgroundColor;
    private int animCircularRevealDuration;
    private int logoSplash;
    private int animLogoSplashDuration;
    private int animTitleDuration;
    private int revealFlagX;
    private int revealFlagY;
    private Techniques animLogoSplashTechnique;
    private String titleSplash = "";

    /** Background colour resource. */
    public void a(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** Circular reveal duration in ms. */
    public void b(int animCircularRevealDuration) {
        this.animCircularRevealDuration = animCircularRevealDuration;
    }

    /** Logo drawable resource. */
    public void c(int logoSplash) {
        this.logoSplash = logoSplash;
    }

    /** Logo animation duration in ms. */
    public void d(int animLogoSplashDuration) {
        this.animLogoSplashDuration = animLogoSplashDuration;
    }

    /** Title animation duration in ms. */
    public void e(int animTitleDuration) {
        this.animTitleDuration = animTitleDuration;
    }

    /** Horizontal origin of the reveal: 1 left, 2 centre, 3 right. */
    public void f(int revealFlagX) {
        this.revealFlagX = revealFlagX;
    }

    /** Vertical origin of the reveal: 1 top, 2 centre, 3 bottom. */
    public void g(int revealFlagY) {
        this.revealFlagY = revealFlagY;
    }

    /** Logo animation. */
    public void a(Techniques animLogoSplashTechnique) {
        this.animLogoSplashTechnique = animLogoSplashTechnique;
    }

    /** Title text. */
    public void a(String titleSplash) {
        this.titleSplash = titleSplash;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getAnimCircularRevealDuration() {
        return animCircularRevealDuration;
    }

    public int getLogoSplash() {
        return logoSplash;
    }

    public int getAnimLogoSplashDuration() {
        return animLogoSplashDuration;
    }

    public int getAnimTitleDuration() {
        return animTitleDuration;
    }

    public int getRevealFlagX() {
        return revealFlagX;
    }

    public int getRevealFlagY() {
        return revealFlagY;
    }

    public Techniques getAnimLogoSplashTechnique() {
        return animLogoSplashTechnique;
    }

    public String getTitleSplash() {
        return titleSplash;
    }
}
