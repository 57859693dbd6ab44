/*
 * Carries a flag for whether anything went wrong, an array of message strings and a raw Class
 * stored as activity. All three fields are set and read only through plain accessors.
 */
package com.blog.reader.model;

public class SplashApiConfigurationResponse {

    private boolean didAnythingGoWrong;
    private Class activity;
    private String[] whatWentWrong;

    public Class getActivity() {
        return activity;
    }

    public void setActivity(Class activity) {
        this.activity = activity;
    }

    /**
     * The array goes out and comes in by reference, so a caller that edits it also edits this
     * object's copy.
     */
    public String[] getWhatWentWrong() {
        return whatWentWrong;
    }

    public void setWhatWentWrong(String[] whatWentWrong) {
        this.whatWentWrong = whatWentWrong;
    }

    /**
     * The accessor and its setter are both spelled didAythingGoWrong, so callers must use that
     * spelling.
     */
    public boolean didAythingGoWrong() {
        return didAnythingGoWrong;
    }

    public void setDidAythingGoWrong(boolean didAnythingGoWrong) {
        this.didAnythingGoWrong = didAnythingGoWrong;
    }
}
