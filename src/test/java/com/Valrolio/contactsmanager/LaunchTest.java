/*
 * Two Robolectric tests that each end with a NullPointerException raised in verifyIntegrity,
 * checked by BehindCheck. One walks the launcher start from Splash to ContactsManager; the other
 * runs the refresh tick up to its limit.
 */
package com.Valrolio.contactsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start as the launcher makes it: Splash, its SplashTask, then ContactsManager, whose
 * start ends in verifyIntegrity. Run alone, it is the README's start command, and prints each step.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartRunsSplashThroughToContactsManager() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        System.out.println("Splash: shown, SplashTask started");
        Intent next = null;
        // Polls at most 100 times, 100 ms apart, about ten seconds in all. Idling the main looper
        // runs any work queued on it before each check for a started activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("SplashTask started no activity", next);
        System.out.println("Splash: progress " + splash.progressBar.getProgress() + ", finished " + splash.isFinishing()
                + ", started " + next.getComponent().getClassName());
        assertEquals(100, splash.progressBar.getProgress());
        assertTrue(splash.isFinishing());
        assertEquals(ContactsManager.class.getName(), next.getComponent().getClassName());

        // ContactsManager is built from the intent Splash actually sent, not from a new one.
        ContactsManager manager = BehindCheck.createEndingInCheck(next);
        assertEquals("com.Valrolio.contactsmanager", manager.getPackageName());
        System.out.println("ContactsManager: start under " + manager.getPackageName() + " ended in verifyIntegrity");
    }

    @Test
    public void thousandthRefreshTickEndsInVerifyIntegrity() {
        ContactsManager manager = BehindCheck.start();
        // Starting at 998, the first run gives 999, as asserted. The second run throws from
        // verifyIntegrity and leaves the count at 0 and running false.
        manager.tickCount = 998;
        // run is called directly on the test thread, so no timer schedules it.
        RefreshTask tick = new RefreshTask(new RefreshTimerTask(manager));
        tick.run();
        assertEquals(999, manager.tickCount);
        Throwable end = null;
        try {
            tick.run();
        } catch (NullPointerException e) {
            end = e;
        }
        BehindCheck.assertFromVerifyIntegrity(end);
        assertEquals(0, manager.tickCount);
        assertFalse(manager.running);
    }
}
