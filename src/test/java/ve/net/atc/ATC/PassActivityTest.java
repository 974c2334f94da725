/*
 * Drives a password screen under Robolectric: typing into the field and clicking the button clears
 * the field, right passwords start activities with set actions and are remembered, and a fifth
 * wrong try finishes the screen and exits with status 0.
 */
package ve.net.atc.ATC;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassActivityTest {

    /**
     * JUnit builds a new test instance per test, so each test gets a fresh activity.
     */
    private final PassActivity activity = Robolectric.setupActivity(PassActivity.class);

    private Intent enter(String password) {
        EditText field = (EditText) activity.findViewById(R.id.editText);
        field.setText(password);
        activity.findViewById(R.id.button).performClick();
        assertEquals("", field.getText().toString());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String stored() {
        // A newly built activity shows the last accepted password, so its field reveals what was
        // stored.
        return ((EditText) Robolectric.setupActivity(PassActivity.class).findViewById(R.id.editText)).getText().toString();
    }

    @Test
    public void rightPasswordsAreStoredAndOpenTheirScreens() {
        assertEquals("", stored());
        assertEquals("ve.net.atc.atc.navega", enter("atc2015").getAction());
        assertEquals("atc2015", stored());
        assertEquals("ve.net.atc.atc.boss", enter("tennis3000").getAction());
        assertEquals("tennis3000", stored());
    }

    @Test
    public void fifthWrongTryFinishesAndExits() {
        // The first four wrong tries, the empty one included, start nothing.
        for (String wrong : new String[] {"", "a", "a", "a"}) assertNull(enter(wrong));
        // Every other permission check passes, while exit becomes an exception so the test JVM
        // survives.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission permission) {}
            @Override public void checkExit(int status) { assertEquals(0, status); throw new SecurityException(); }
        });
        try {
            assertThrows(SecurityException.class, () -> enter("a"));
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }
}
