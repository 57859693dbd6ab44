/*
 * Implementers receive one call per tap, alternating between show and hide.
 */
package com.blog.reader.view.widget;

/**
 * Told by AdvancedOptionsView when the user opens or closes the advanced options.
 */
public interface AdvancedOptionsListener {

    void showAdvancedOptions();

    void hideAdvancedOptions();
}
