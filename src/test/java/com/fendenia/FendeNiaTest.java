/*
 * Robolectric tests launch the FendeNia activity as the home screen would, then press views, send
 * Back key events and pick options menu items. They check which screen is showing through its
 * viewNumber field: 1 is the main screen of link buttons and 2 is the contact screen. They also
 * check which view Intent each link starts. Each test gets a fresh activity from the @Before
 * method, and all the helpers act on that one shared field.
 */
package com.fendenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FendeNiaTest {
    private FendeNia activity;

    @Before
    public void startFromLauncher() {
        // The intent comes from the package manager's launch intent, so it carries
        // CATEGORY_LAUNCHER, which startsOnMainScreen checks.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fendenia");
        activity = Robolectric.buildActivity(FendeNia.class, launch).setup().get();
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    private void assertOpens(int id, String link) {
        press(id);
        // Started intents are queued and each read takes the oldest, so every press must start
        // exactly one intent for the next check to see its own link.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getDataString());
    }

    private void backKey(int repeatCount) {
        // A repeat count of 0 is a fresh press; a nonzero count marks auto-repeat from a held key.
        // Down and event times are left at 0.
        activity.dispatchKeyEvent(
                new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, repeatCount));
    }

    /** Opens the options menu as a user does and gives the titles that it shows. */
    private List<String> openMenu() {
        activity.openOptionsMenu();
        // Running the main looper's pending work lets the menu be built before its items are read.
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    private void choose(String title) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                // The loop does not stop at the first match, so two items with the same title
                // would each be performed.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        // Idling here lets the chosen action, such as switching screens or finishing, take effect
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsOnMainScreen() {
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(1, activity.viewNumber);
        assertNotNull(activity.findViewById(R.id.button1));
        assertNotNull(activity.findViewById(R.id.nextpage));
    }

    @Test
    public void mainButtonsOpenTheirLinks() {
        assertOpens(R.id.button1, FendeNia.button1_uri_link);
        assertOpens(R.id.button2, FendeNia.button2_uri_link);
        assertOpens(R.id.button3, FendeNia.button3_uri_link);
        assertOpens(R.id.button4, FendeNia.button4_uri_link);
        assertOpens(R.id.button5, FendeNia.button5_uri_link);
        assertOpens(R.id.button6, FendeNia.button6_uri_link);
        assertOpens(R.id.button7, FendeNia.button7_uri_link);
        assertOpens(R.id.button8, FendeNia.button8_uri_link);
    }

    @Test
    public void contactScreenShowsHoursAndOpensItsLinks() {
        press(R.id.nextpage);
        assertEquals(2, activity.viewNumber);
        assertEquals(activity.getString(R.string.hours1),
                ((TextView) activity.findViewById(R.id.text1)).getText().toString());
        assertEquals(activity.getString(R.string.hours3),
                ((TextView) activity.findViewById(R.id.text4)).getText().toString());
        assertOpens(R.id.phone, FendeNia.phone_link);
        assertOpens(R.id.email, FendeNia.email_link);
        assertOpens(R.id.weather, FendeNia.weather_link);
    }

    @Test
    public void backButtonReturnsToWorkingMainScreen() {
        press(R.id.nextpage);
        press(R.id.back);
        assertEquals(1, activity.viewNumber);
        assertOpens(R.id.button1, FendeNia.button1_uri_link);
    }

    @Test
    public void backKeyStepsBackOnceThenFinishes() {
        press(R.id.nextpage);
        // On screen 2 a fresh Back press moves to screen 1 and does not finish the activity.
        backKey(0);
        assertEquals(1, activity.viewNumber);
        backKey(1);
        assertFalse("a held Back key acts only once", activity.isFinishing());
        // On screen 1 a fresh press finishes, so the earlier repeated press was ignored and not
        // counted.
        backKey(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuFitsEachScreen() {
        press(R.id.nextpage);
        assertEquals(List.of("Quit", "Back"), openMenu());
        choose("Back");
        assertEquals(1, activity.viewNumber);
        assertEquals(List.of("Quit", "Contact Us"), openMenu());
        choose("Contact Us");
        assertEquals(2, activity.viewNumber);
        // The menu is reopened so choose reads the screen 2 items and not the stale screen 1 menu.
        openMenu();
        choose("Quit");
        assertTrue(activity.isFinishing());
    }
}
