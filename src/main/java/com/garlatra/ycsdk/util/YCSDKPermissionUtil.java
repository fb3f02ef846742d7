/*
 * Asks for one runtime permission at a time and reports the answer: checkPermission answers at
 * once when the permission is already granted, otherwise it asks the system and answers when the
 * activity hands the result on through onRequestPermissionsResult.
 */
package com.garlatra.ycsdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.suzzy.tools.v4.ActivityCompat;

public class YCSDKPermissionUtil {

    /**
     * Lets onRequestPermissionsResult tell its own answers apart from the results of other
     * requests the activity receives.
     */
    private static final int REQUEST_CODE = 0x59;
    private static YCSDKPermissionUtil _instance;

    private Activity activity;
    /**
     * Only one request waits at a time; a second checkPermission before the answer arrives
     * replaces this callback.
     */
    private IRequestPermissionCallback callback;
    private boolean readPhonePermission = false;

    public interface IRequestPermissionCallback {
        void requestSuccess(String permission);

        void requestError(String permission);
    }

    public static synchronized YCSDKPermissionUtil getInstance() {
        if (_instance == null) {
            _instance = new YCSDKPermissionUtil();
        }
        return _instance;
    }

    /**
     * Must run before checkPermission, which passes this activity to ActivityCompat.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public void checkPermission(String permission, IRequestPermissionCallback callback) {
        // When the permission is already granted, the answer comes at once on the calling thread
        // and nothing is stored.
        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.requestSuccess(permission);
        } else {
            this.callback = callback;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // Cleared before answering, so the callback can start another request without that
        // request's callback being wiped.
        IRequestPermissionCallback answer = callback;
        callback = null;
        for (int i = 0; i < permissions.length; i++) {
            // A shorter grantResults array, e.g. an empty one when the request was cancelled,
            // counts as denied.
            if (grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                answer.requestSuccess(permissions[i]);
            } else {
                answer.requestError(permissions[i]);
            }
        }
    }

    public void setReadPhonePermission(boolean readPhonePermission) {
        this.readPhonePermission = readPhonePermission;
    }
}
