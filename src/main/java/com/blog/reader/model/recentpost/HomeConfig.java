/*
 * Wraps a single Home object, which its only getter returns.
 */
package com.blog.reader.model.recentpost;

public class HomeConfig {

    private Home home;

    public Home getHome() {
        return home;
    }
}
