/*
 * Runs a whole session headlessly. It launches the game, lets the splash run, then makes each
 * named call in order. The main looper is idled after each call so that posted UI work and SDK
 * callbacks finish before the next call starts. Everything is printed to standard output.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xss.mhbp.vivo.R;

import org.cocos2dx.javascript.sdk.MySDKManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: launches the game as Android does, then makes the bridge calls named in -Dcalls
 * ("name" or "name:argument", comma-separated) as the script would, and prints what reaches the
 * script (evalString), the toasts, the log lines and the ad containers' views.
 * Run: mvn -B test -Dtest=GameStart -Dcalls=...
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() throws Exception {
        // Set first, so the log lines from the launch and the splash are printed too.
        ShadowLog.stream = System.out;
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Waiting TIME_OUT lets the game start the splash activity; started is null if it did not,
        // and then the splash step is skipped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MySDKManager.TIME_OUT));
        Intent started = shadowOf(game).getNextStartedActivity();
        if (started != null) {
            Robolectric.buildActivity(SplashActivity.class, started).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Without -Dcalls the property defaults to "", split gives one empty string, and the loop
        // does nothing.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) {
                continue;
            }
            System.out.println("> " + call);
            // Limit 2 keeps later colons in the argument: toShowToast:a:b calls toShowToast with
            // "a:b".
            String[] parts = call.split(":", 2);
            // The count taken before the call tells whether this call raised a toast; only the
            // latest toast's text is printed, even if several were shown.
            int toasts = ShadowToast.shownToastCount();
            if (parts.length == 1) {
                // The name must be a public static method of MySDKManager with no parameters, or
                // with one String for the argument form. Otherwise getMethod throws and the run
                // ends.
                MySDKManager.class.getMethod(parts[0]).invoke(null);
            } else {
                MySDKManager.class.getMethod(parts[0], String.class).invoke(null, parts[1]);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        // Printed after all calls, so only the containers' final state is shown.
        print(game.findViewById(R.id.banner_layout), "");
        print(game.findViewById(R.id.native_layout), "");
    }

    /**
     * Prints one line per view, indented two spaces per level of depth. Each line gives the view's
     * class, its id name, its text if it is a TextView, and a note when it is not VISIBLE. The
     * method then recurses into children.
     */
    private static void print(View view, String indent) {
        // Views with NO_ID get no name, since there is no resource entry to look up.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (not visible)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
