/*
 * Shared base for the Mine tab tests, giving the seeded user's phone and id and two helpers. One
 * helper checks and consumes the next started activity intent; the other runs a change on the
 * server state under its lock.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brimelor.rediodramas.AppTestCase;

/** The Mine tab's tests: a user of their own (seed-mine.json) with follows, chases, collections, records, messages. */
public abstract class MineTestCase extends AppTestCase {

    /** The seeded user of the Mine tab's data. */
    public static final String PHONE = "13700001301";
    public static final long USER = 1301;

    /** The activity the app asked to start last, checked by its class. */
    protected Intent nextStarted(Class<? extends Activity> type) {
        // Each call takes one intent off the queue, so checks must follow the order in which the
        // app started screens.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs a change on the stub's state under its lock, as the server thread would. */
    protected void onServer(Runnable change) {
        synchronized (server.state()) {
            change.run();
        }
    }
}
