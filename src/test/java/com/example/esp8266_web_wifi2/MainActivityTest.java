/*
 * Robolectric tests that build MainActivity through its lifecycle and check what it loads and
 * shows, by reading the WebView shadow's last loaded URL and the latest toast. One test covers
 * startup: full-screen landscape window, hidden action bar, JavaScript on, the default address
 * typed and loaded, and landscape restored after a pause and resume. Another sets the typed
 * address and contrasts the keyboard action, which only toasts, with the connect button, which
 * loads it. The third drives touch events on twelve buttons. Each test builds its own fresh
 * activity, so no state carries between them.
 */
package com.example.esp8266_web_wifi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The shadow records only URLs passed to the WebView, so tests compare expected addresses
     * rather than page content.
     */
    private static String lastUrl(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview_id)).getLastLoadedUrl();
    }

    @Test
    public void startsFullScreenLandscapeAndLoadsTheTypedAddress() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertFalse(activity.getSupportActionBar().isShowing());
        WebView webView = activity.findViewById(R.id.webview_id);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        EditText editText = activity.findViewById(R.id.editTextIP);
        assertEquals("192.168.1.148", editText.getText().toString());
        assertEquals("http://192.168.1.148/", lastUrl(activity));

        // Requesting portrait and then cycling pause and resume shows that landscape is forced
        // again on resume, not only at creation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controller.pause().resume();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void connectLoadsTheTypedAddressAndTheKeyboardActionOnlyToasts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText editText = activity.findViewById(R.id.editTextIP);
        editText.setText("127.0.0.1:8080");

        // A false return means the listener does not consume the action, and the expected toast is
        // the action code printed as a number.
        assertFalse(shadowOf(editText).getOnEditorActionListener()
                .onEditorAction(editText, EditorInfo.IME_ACTION_DONE, null));
        assertEquals(String.valueOf(EditorInfo.IME_ACTION_DONE), ShadowToast.getTextOfLatestToast());
        // The URL is still the startup default, so the keyboard action alone does not load the new
        // address.
        assertEquals("http://192.168.1.148/", lastUrl(activity));

        activity.findViewById(R.id.connect).performClick();
        assertEquals("127.0.0.1:8080", ShadowToast.getTextOfLatestToast());
        // The typed host and port come back with an http scheme and a trailing slash added.
        assertEquals("http://127.0.0.1:8080/", lastUrl(activity));
    }

    @Test
    public void eachButtonTogglesBetweenItsTwoCommandsAndDimsOnlyWhilePressed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.ledOn, R.id.ledOff, R.id.id_fans, R.id.id_sr04, R.id.id_temp,
                R.id.id_humidity, R.id.id_1, R.id.id_2, R.id.id_3, R.id.id_4, R.id.id_5, R.id.id_6};
        // Button k sends command 2k on its first and third taps and 2k+1 on the second; for
        // id_fans (k = 2) the URLs run /btn/4, /btn/5, /btn/4.
        for (int k = 0; k < buttons.length; k++) {
            View button = activity.findViewById(buttons[k]);
            for (int tap = 0; tap < 3; tap++) {
                button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                // The background alpha is 100 while the press is down and 255 after release.
                assertEquals(100, button.getBackground().getAlpha());
                button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
                assertEquals(255, button.getBackground().getAlpha());
                assertEquals("http://192.168.1.148/btn/" + (2 * k + tap % 2), lastUrl(activity));
            }
            // After three taps the last URL is /btn/2k; a press ended by cancel restores full
            // alpha and leaves that URL as the last loaded one.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
            assertEquals(255, button.getBackground().getAlpha());
            assertEquals("http://192.168.1.148/btn/" + (2 * k), lastUrl(activity));
        }
    }
}
