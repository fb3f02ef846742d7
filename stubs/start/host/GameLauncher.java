/*
 * The start: runs the game under Robolectric, the Android host here, playing the device's, the
 * player's and the engine's part and no more. It starts the server stand-in (newest version from
 * -DlatestVersion, by default the app's own) and points the code's host names at it, gives the
 * phone a device id, builds Fire as the manifest joins it (BJMApplication first), answers the
 * permission prompt with "allow", then plays the operations of -Dops in order, letting the main
 * looper run until it is quiet after each:
 *   LOGIN, PAY, SHARE, … (a Fire.WHAT_ name without its prefix) goes through Fire.sendOP as the
 *     native game would send it;
 *   ok / cancel press the positive / negative button of the dialog on top;
 *   role.<field>=<value> and pay.<field>=<value> fill MyPlatform's role and order through their
 *     setters, as the game fills them.
 * After each step it prints the new toasts, dialogs and started intents. Run with
 * -Drobolectric.logging=stdout to see the game's log as its screen.
 */
package host;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.welnoria.dragon.Fire;
import com.welnoria.fire.MyPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    private static int toastsSeen;
    private static int dialogsSeen;

    @Test
    public void play() throws Exception {
        SdkServer server = new SdkServer(System.getProperty("latestVersion", "1.0"));
        server.useAsProxy();
        Fire fire = launch().get();
        report();
        for (String op : System.getProperty("ops", "").trim().split("\\s+")) {
            if (!op.isEmpty()) {
                System.out.println("> " + op);
                perform(op);
                settle();
                report();
            }
        }
        server.stop();
    }

    /** Starts the game on a phone with a device id and lets it run until it waits for the player. */
    public static ActivityController<Fire> launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        ActivityController<Fire> controller = Robolectric.buildActivity(Fire.class).setup();
        settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        if (asked != null) {
            System.out.println("[permission] allow " + String.join(", ", asked.requestedPermissions));
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            shadowOf(app).clearNextStartedActivities();
            settle();
        }
        return controller;
    }

    /** Runs the main looper, delayed tasks included, until it stays quiet and no request is out. */
    public static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int quiet = 0, rounds = 0; quiet < 5 && rounds < 1000; rounds++) {
            main.runToEndOfTasks();
            Thread.sleep(20);
            quiet = main.isIdle() && !requestRunning() ? quiet + 1 : 0;
        }
    }

    private static boolean requestRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("HttpUtil") && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    public static void perform(String op) throws Exception {
        if (op.equals("ok") || op.equals("cancel")) {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing()) {
                    ((AlertDialog) dialogs.get(i)).getButton(op.equals("ok") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                    return;
                }
            }
            System.out.println("[host] no dialog to press");
        } else if (op.startsWith("role.") || op.startsWith("pay.")) {
            int dot = op.indexOf('.'), eq = op.indexOf('=');
            Object target = op.startsWith("role.") ? MyPlatform.getGameRoleInfo() : MyPlatform.getPayInfo();
            String field = op.substring(dot + 1, eq);
            target.getClass().getMethod("set" + Character.toUpperCase(field.charAt(0)) + field.substring(1), String.class)
                    .invoke(target, op.substring(eq + 1));
        } else {
            Fire.sendOP(Fire.class.getField("WHAT_" + op).getInt(null));
        }
    }

    private static void report() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            System.out.println("[toast] " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog dialog = dialogs.get(dialogsSeen);
            if (dialog instanceof AlertDialog) {
                AlertDialog alert = (AlertDialog) dialog;
                System.out.println("[dialog] " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage() + " ["
                        + alert.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                        + alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
            } else {
                System.out.println("[dialog] " + dialog.getClass().getSimpleName());
            }
        }
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("[intent] " + intent + (inner == null ? "" : " " + inner + " " + inner.getExtras()));
        }
    }
}
