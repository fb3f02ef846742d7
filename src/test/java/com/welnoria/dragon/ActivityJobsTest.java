/*
 * Checks jobs the game activity does itself: sending a picked image's path to the game, reading
 * the battery level, holding a wake lock only while resumed, and the exit dialog. A cursor class
 * answers the content resolver's query for a picked image, so the path, no-row and null-path cases
 * can each be set up.
 */
package com.welnoria.dragon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.PowerManager;

import com.welnoria.fire.AndroidDelegate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import host.GameLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityJobsTest extends GameTestBase {

    /** What the media store answers for a picked image: one row with its path, or no row. */
    static class PickedImage extends BaseCursor {
        /**
         * When false, moveToFirst reports an empty result and getString throws as a real cursor
         * does with no current row.
         */
        private final boolean row;
        private final String path;

        PickedImage(boolean row, String path) {
            this.row = row;
            this.path = path;
        }

        @Override
        public int getColumnIndexOrThrow(String column) {
            // The cursor has one column, so every column name maps to index 0.
            return 0;
        }

        @Override
        public boolean moveToFirst() {
            return row;
        }

        @Override
        public String getString(int column) {
            if (!row) {
                throw new CursorIndexOutOfBoundsException(-1, 0);
            }
            return path;
        }
    }

    @Test
    public void pickedImagePathReachesTheGame() throws Exception {
        Fire fire = launch();
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        shadowOf(fire.getContentResolver()).setCursor(picked, new PickedImage(true, "/sdcard/DCIM/dragon.png"));
        // A result with no intent is ignored: it adds no toast and sends no path.
        fire.onActivityResult(99, Activity.RESULT_OK, null);
        fire.onActivityResult(99, Activity.RESULT_OK, new Intent().setData(picked));
        GameLauncher.settle();
        // The path may arrive after settle() returns, so this polls up to 100 times at 20 ms each,
        // about two seconds, before asserting.
        for (int i = 0; i < 100 && logged("MyPlatform", "pfSendPicPath") == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, logged("MyPlatform", "pfSendPicPath /sdcard/DCIM/dragon.png"));
        assertEquals(0, ShadowToast.shownToastCount());

        // No cursor is registered for this uri, so no path is found and the game shows its "choose
        // a local image" toast.
        fire.onActivityResult(99, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.gallery/images/8")));
        assertEquals("请选择本地图片", ShadowToast.getTextOfLatestToast());
        // no row, and a row without a path
        Uri gone = Uri.parse("content://com.example.gallery/images/9");
        shadowOf(fire.getContentResolver()).setCursor(gone, new PickedImage(false, null));
        fire.onActivityResult(99, Activity.RESULT_OK, new Intent().setData(gone));
        shadowOf(fire.getContentResolver()).setCursor(gone, new PickedImage(true, null));
        fire.onActivityResult(99, Activity.RESULT_OK, new Intent().setData(gone));
        // One toast each for the unknown uri, the empty cursor and the null path gives 3, and the
        // single earlier path send stays the only one.
        assertEquals(3, ShadowToast.shownToastCount());
        GameLauncher.settle();
        assertEquals(1, logged("MyPlatform", "pfSendPicPath"));
    }

    @Test
    public void batteryBroadcastSetsTheLevel() throws Exception {
        // The sticky broadcast is sent before launch, so the activity's receiver gets it as soon
        // as it registers. Level 45 of scale 100 gives 45 / 100 = 0.45.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100));
        launch();
        assertEquals(0.45f, Fire.blevel, 1e-6);
    }

    @Test
    public void screenStaysOnOnlyInFront() throws Exception {
        launch();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // The lock is released on pause and taken again on resume.
        game.pause();
        assertFalse(lock.isHeld());
        game.resume();
        assertTrue(lock.isHeld());
    }

    @Test
    public void exitDialogFinishesOnlyOnConfirm() throws Exception {
        Fire fire = launch();
        AndroidDelegate.showExitDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage());
        // The negative button only dismisses the dialog; the activity keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        GameLauncher.settle();
        assertFalse(dialog.isShowing());
        assertFalse(fire.isFinishing());
        AndroidDelegate.showExitDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameLauncher.settle();
        assertTrue(fire.isFinishing());
    }
}
