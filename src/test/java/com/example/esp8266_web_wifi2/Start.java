/*
 * Drives the app under Robolectric from the command line, typing the address property, firing the
 * keyboard Done action, pressing connect, then tapping each button named in the taps property.
 * After every step it prints the latest toast and the WebView's last loaded URL. The activity
 * field is set at the start of run and read by print, so print works only after setup.
 */
package com.example.esp8266_web_wifi2;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would, with Robolectric as its host, and uses it:
 * mvn test -Dtest=Start -Daddress=HOST[:PORT] -Dtaps=ledOn,ledOn,id_fans
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private MainActivity activity;

    /**
     * The toast may still be one from an earlier step, since it reports the latest toast rather
     * than one raised by this step.
     */
    private void print(String step) {
        WebView webView = activity.findViewById(R.id.webview_id);
        System.out.println(step + " | toast: " + ShadowToast.getTextOfLatestToast()
                + " | url: " + shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void run() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print("start");

        EditText editText = activity.findViewById(R.id.editTextIP);
        // With no address property the field is cleared to an empty string.
        editText.setText(System.getProperty("address", ""));
        // Calling onEditorAction on the view passes Done to the activity's editor action listener,
        // as the keyboard would.
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        print("typed " + editText.getText());

        activity.findViewById(R.id.connect).performClick();
        print("connect");

        // An unset taps property splits into a single empty name, which the check below skips, as
        // it does empty entries between commas.
        for (String name : System.getProperty("taps", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            // Each name is looked up as an id resource in the app's package, so it must match a
            // view id such as ledOn or id_fans.
            View button = activity.findViewById(
                    activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
            // Down and up share one timestamp, so each tap is a zero-length press.
            long now = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            print("tap " + name);
        }
    }
}
