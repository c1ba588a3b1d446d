package com.pelretor.yun.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelretor.yun.utils.MyLog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.PermissionMediator;

import java.util.List;

/**
 * Builder for a runtime permission request, carried out by PermissionX. The answer goes to the
 * activity or fragment given to with(), when it implements IPermissionsCallback: first
 * onPermissionsGranted with the granted permissions, then onPermissionsDenied with the refused
 * ones, each only when its list is not empty. Permissions held already count as granted at once.
 */
public class PermissionsUtil {

    private final PermissionMediator mediator;
    private final Object target;
    private int requestCode;
    private boolean debug;
    private String[] permissions = new String[0];

    private PermissionsUtil(PermissionMediator mediator, Object target) {
        this.mediator = mediator;
        this.target = target;
    }

    public static PermissionsUtil with(FragmentActivity activity) {
        return new PermissionsUtil(PermissionX.init(activity), activity);
    }

    public static PermissionsUtil with(Fragment fragment) {
        return new PermissionsUtil(PermissionX.init(fragment), fragment);
    }

    /**
     * Handed back unchanged in both callbacks, so the caller can tell its requests apart.
     */
    public PermissionsUtil requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * When true, the outcome is logged through MyLog.
     */
    public PermissionsUtil isDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public PermissionsUtil permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        mediator.permissions(permissions).request((allGranted, grantedList, deniedList) -> {
            if (debug) {
                MyLog.e("PermissionsUtil " + requestCode + " granted " + grantedList + " denied " + deniedList);
            }
            if (!(target instanceof IPermissionsCallback)) {
                return;
            }
            IPermissionsCallback callback = (IPermissionsCallback) target;
            if (!grantedList.isEmpty()) {
                callback.onPermissionsGranted(requestCode, toArray(grantedList));
            }
            if (!deniedList.isEmpty()) {
                callback.onPermissionsDenied(requestCode, toArray(deniedList));
            }
        });
    }

    private static String[] toArray(List<String> list) {
        return list.toArray(new String[0]);
    }

    public interface IPermissionsCallback {
        void onPermissionsGranted(int requestCode, String... perms);

        void onPermissionsDenied(int requestCode, String... perms);
    }
}
