/*
 * Wraps AndPermission requests for groups of Android permissions (location, camera, microphone,
 * storage, phone state, overlay, notifications) and reports success through the nested
 * PermissionListener. Each singular check entry point branches on the SDK level. Above Android P
 * it starts the request without a listener and calls onFinish at once, without waiting for the
 * user's answer. On P or lower it passes the listener, so onFinish fires only from the grant
 * callback. The plural methods build and start the actual request; their denial handlers log,
 * sometimes show a toast or the PermissionDailogUtil dialog, and never call onFinish.
 */
package marriage.uphone.com.marriage.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

import marriage.uphone.com.marriage.R;

public class PermissionUtils {

    private static final String TAG = "****PermissionUtils";

    public static void requestNotification(Context context) {

        // Asks for notification permission with NotifyRationale as the rationale step; both
        // outcomes only log, so the caller gets no result back.
        AndPermission.with(context)
                .notification()
                .permission()
                .rationale(new NotifyRationale())
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void ingenacModels) {
                        Log.e("****", "已经开启通知栏权限");
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void ingenacModels) {
                        Log.e("****", "未开启通知栏权限");
                    }
                })
                .start();
    }

    /**
     * On API 29 or higher the first branch runs: the location request is still started, but the
     * listener fires immediately, so the caller carries on even if location is later denied. On
     * API 28 or lower the listener waits for a grant.
     */
    public static void checkBesePermission(Context context, PermissionListener listener) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            checkBesePermissions(context,null);
            if (listener != null) {
                listener.onFinish();
            }
        }else {
            checkBesePermissions(context,listener);
        }
    }

    public static void checkBesePermissions(final Context context,
                                                 final PermissionListener permissionListener) {
        // Requests only the location group; a grant fires the listener if one was passed.
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> granted) {
                        Log.i(TAG, "所有权限申请完成");
                        if (permissionListener != null) {
                            permissionListener.onFinish();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> ingenacModels) {
                Log.i(TAG, "用户拒绝权限申请" + Build.VERSION.SDK_INT);
                // This check sits inside the callback, so above P a denial is silent whichever
                // entry point started the request: no toast and no listener call.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    ToastUtil.showLongMessage(context, R.string.permission_location_tip);
                }
            }
        }).start();
    }


    /**
     * Same SDK split as checkBesePermission, wrapped around the broader phone-state request below.
     */
    public static void checkPhoneStatePermission(Context context, PermissionListener listener) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            checkPhoneStatePermissions(context,null);
            if (listener != null) {
                listener.onFinish();
            }
        }else {
            checkPhoneStatePermissions(context,listener);
        }
    }

    public static void checkPhoneStatePermissions(final Context context,
                                        final PermissionListener permissionListener) {
        // Mixes single permissions with whole groups; storage is requested both as the two
        // external-storage permissions and as the STORAGE group, and location as the two location
        // permissions.
        AndPermission.with(context)
                .runtime()
                .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION},
                        Permission.Group.CAMERA,Permission.Group.MICROPHONE, Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> granted) {
                        Log.i(TAG, "所有权限申请完成");
                        if (permissionListener != null) {
                            permissionListener.onFinish();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> ingenacModels) {
                Log.i(TAG, "用户拒绝权限申请" + Build.VERSION.SDK_INT);
                // On P or lower a denial shows the same location-tip toast as
                // checkBesePermissions.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    ToastUtil.showLongMessage(context, R.string.permission_location_tip);
                }
            }
        }).start();
    }

    /**
     * Same SDK split; above P onFinish runs without waiting for the overlay outcome.
     */
    public static void checkOverlayPermission(Context context, PermissionListener listener) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            checkOverlayPermissions(context,null);
            if (listener != null) {
                listener.onFinish();
            }
        }else {
            checkOverlayPermissions(context,listener);
        }
    }

    public static void checkOverlayPermissions(final Context context,
                                               final PermissionListener permissionListener) {
        // Overlay permission goes through AndPermission's overlay flow instead of runtime(), so
        // the callbacks take Void. A denial only logs, at any SDK level.
        AndPermission.with(context)
                .overlay()
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void ingenacModels) {
                        Log.i(TAG, "所有权限申请完成");
                        if (permissionListener != null) {
                            permissionListener.onFinish();
                        }
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void ingenacModels) {
                        Log.i(TAG, "用户拒绝权限申请");
                    }
                })

                .start();
    }

    /**
     * Same SDK split, wrapped around the camera, microphone and storage request used for video.
     */
    public static void checkVideoPermission(Context context, PermissionListener listener) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            checkVideoPermissions(context,null);
            if (listener != null) {
                listener.onFinish();
            }
        }else {
            checkVideoPermissions(context,listener);
        }
    }

    public static void checkVideoPermissions(final Context context,
                                        final PermissionListener permissionListener) {
        // Requests the camera, microphone and storage groups together. On P or lower a denial
        // shows the settings dialog with the video tip, from which the user can open the
        // permission settings.
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.CAMERA,Permission.Group.MICROPHONE, Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> granted) {
                        Log.i(TAG, "所有权限申请完成");
                        if (permissionListener != null) {
                            permissionListener.onFinish();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> ingenacModels) {
                Log.i(TAG, "用户拒绝权限申请" + Build.VERSION.SDK_INT);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    PermissionDailogUtil.showPermissionDailog(context,R.string.permission_video_tip);
                }
            }
        }).start();
    }

    /**
     * Same SDK split, wrapped around the camera and storage request.
     */
    public static void checkCameraPermission(Context context, PermissionListener listener) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            checkCameraPermissions(context,null);
            if (listener != null) {
                listener.onFinish();
            }
        }else {
            checkCameraPermissions(context,listener);
        }
    }

    public static void checkCameraPermissions(final Context context, final PermissionListener permissionListener) {
        // Requests the camera and storage groups. The denial handler logs twice, then on P or
        // lower shows the settings dialog with the camera tip.
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> granted) {
                        Log.i(TAG, "所有权限申请完成");
                        if (permissionListener != null) {
                            permissionListener.onFinish();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> ingenacModels) {
                Log.i(TAG, "用户拒绝权限申请");
                Log.i(TAG, "用户拒绝权限申请" + Build.VERSION.SDK_INT);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    PermissionDailogUtil.showPermissionDailog(context,R.string.permission_camera_tip);
                }
            }
        }).start();
    }


    /**
     * Same SDK split, wrapped around the phone-state request.
     */
    public static void checkPhonePermission(Context context, PermissionListener listener) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            checkPhonePermissions(context,null);
            if (listener != null) {
                listener.onFinish();
            }
        }else {
            checkPhonePermissions(context,listener);
        }
    }

    /**
     * 读取手机信息权限
     *
     * @param context
     * @param permissionListener 权限回调
     */
    public static void checkPhonePermissions(Context context, final PermissionListener permissionListener) {
        // Requests phone state and external-storage write as single permissions rather than
        // groups. A denial only logs, at any SDK level, with no dialog or toast.
        AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> granted) {
                        Log.i(TAG, "所有权限申请完成");
                        if (permissionListener != null) {
                            permissionListener.onFinish();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> ingenacModels) {
                Log.i(TAG, "用户拒绝权限申请");
            }
        }).start();
    }

    /**
     * Same SDK split, wrapped around the storage-group request.
     */
    public static void checkStoragePermission(Context context, PermissionListener listener) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            checkStoragePermissions(context,null);
            if (listener != null) {
                listener.onFinish();
            }
        }else {
            checkStoragePermissions(context,listener);
        }
    }

    public static void checkStoragePermissions(final Context context, final PermissionListener permissionListener) {
        // Requests the storage group alone. On P or lower a denial shows the settings dialog with
        // the storage tip.
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> granted) {
                        Log.i(TAG, "所有权限申请完成");
                        if (permissionListener != null) {
                            permissionListener.onFinish();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> ingenacModels) {
                Log.i(TAG, "用户拒绝权限申请");
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    PermissionDailogUtil.showPermissionDailog(context,R.string.permission_storage_tip);
                }
            }
        }).start();
    }

    /**
     * Same SDK split, wrapped around checkInstallPermissions.
     */
    public static void checkInstallPermission(Context context, PermissionListener listener) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            checkInstallPermissions(context,null);
            if (listener != null) {
                listener.onFinish();
            }
        }else {
            checkInstallPermissions(context,listener);
        }
    }

    public static void checkInstallPermissions(final Context context, final PermissionListener permissionListener) {
        // Requests the same storage group as checkStoragePermissions, but a denial only logs and
        // shows nothing to the user.
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> granted) {
                        Log.i(TAG, "3所有权限申请完成");
                        if (permissionListener != null) {
                            permissionListener.onFinish();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> ingenacModels) {
                Log.i(TAG, "4用户拒绝权限申请");
            }
        }).start();
    }

    /**
     * Same SDK split, wrapped around the microphone request.
     */
    public static void checkVoicePermission(Context context, PermissionListener listener) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            checkVoicePermissions(context,null);
            if (listener != null) {
                listener.onFinish();
            }
        }else {
            checkVoicePermissions(context,listener);
        }
    }

    public static void checkVoicePermissions(final Context context, final PermissionListener permissionListener) {
        // Requests the microphone group. On P or lower a denial shows the settings dialog with the
        // mic tip.
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.MICROPHONE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> granted) {
                        Log.i(TAG, "所有权限申请完成");
                        if (permissionListener != null) {
                            permissionListener.onFinish();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> ingenacModels) {
                Log.i(TAG, "用户拒绝权限申请");
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    PermissionDailogUtil.showPermissionDailog(context,R.string.permission_mic_tip);
                }
            }
        }).start();
    }

    /**
     * Single success callback, called from a grant handler or straight away above P by the
     * singular wrappers. There is no denial callback, so a caller cannot tell a refusal from a
     * request still waiting for an answer.
     */
    public interface PermissionListener {
        void onFinish();
    }
}
