/*
 * Suspends until write storage access is settled and returns whether it is granted. If it is
 * already granted, the function returns at once. A repeat request that the system will no longer
 * prompt for goes to the app's settings page, and any other case asks through the system dialog.
 */
package org.vd.dragon.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aldavio.base.util.launchActivityForResult

/**
 * 申请存储权限，again为再次申请（被拒且不再弹出系统询问时去设置页）
 */
suspend fun Fragment.requestFilePermissions(again: Boolean): Boolean {
    val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    // shouldShowRequestPermissionRationale is also false before the first request, so again set to
    // true on a first call opens settings.
    if (again && !shouldShowRequestPermissionRationale(permission)) {
        requireActivity().launchActivityForResult(
            ActivityResultContracts.StartActivityForResult(),
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
        // The settings result carries no grant, so the permission is checked again after
        // returning.
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }
    return requireActivity().launchActivityForResult(ActivityResultContracts.RequestPermission(), permission)
}
