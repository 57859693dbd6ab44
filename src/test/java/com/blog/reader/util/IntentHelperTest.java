/*
 * Feeds string extras to IntentHelper.extractPushParams and pins down the precedence among
 * open_store, post_id and open_url, including what comes back when the message is missing.
 */
package com.blog.reader.util;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;

/** Which action a push message asks for: [message, extra, action]. */
@RunWith(RobolectricTestRunner.class)
public class IntentHelperTest {

    private static String[] params(String... keysAndValues) {
        Bundle extras = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            extras.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return IntentHelper.extractPushParams(extras);
    }

    @Test
    public void theStoreWinsOverAPostWhichWinsOverAUrl() {
        // An open_store value of "true" wins and leaves the extra empty, even though a post id and
        // a URL are also present.
        assertArrayEquals(new String[]{"m", "", "open_store"},
                params("message", "m", "open_store", "true", "post_id", "7", "open_url", "u"));
        assertArrayEquals(new String[]{"m", "7", "post_id"},
                params("message", "m", "open_store", "false", "post_id", "7", "open_url", "u"));
        // A post_id of "0" counts as no post, so the URL is chosen.
        assertArrayEquals(new String[]{"m", "u", "open_url"}, params("message", "m", "post_id", "0", "open_url", "u"));
        assertArrayEquals(new String[]{"m", "", ""}, params("message", "m"));
        // Without a message the result is three nulls rather than empty strings, whatever else the
        // extras hold.
        assertArrayEquals(new String[3], params("post_id", "7"));
    }
}
