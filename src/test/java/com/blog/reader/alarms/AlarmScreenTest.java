/*
 * Base of every alarm test: subclasses assign server, and after each test the last snackbar times
 * out before the server stops.
 */
package com.blog.reader.alarms;

import com.blog.reader.stub.StandInServer;

import org.junit.After;

/** The stand-in server of an alarm test, stopped after the test once its last snackbar has gone. */
abstract class AlarmScreenTest {

    StandInServer server;

    @After
    public void stopServer() {
        AlarmScreens.settle();
        server.stop();
    }
}
