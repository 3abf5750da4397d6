/*
 * On the invite fragment, it asks for storage permission with false. If granted, it writes the QR
 * image view's bitmap as a PNG to the shared image store and shows a toast. If refused, it opens a
 * message dialog, and its done action runs AskFilePermissionsAgain to ask again with true. All
 * user-facing strings pass through language.
 */
package org.vd.dragon.invite

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import com.aldavio.base.ext.toast
import kotlinx.coroutines.CoroutineScope
import org.vd.base.lib.language
import org.vd.dragon.dialog.MessageDialogArgs
import org.vd.dragon.dialog.onDone
import org.vd.dragon.router.NavRouter
import org.vd.dragon.utils.requestFilePermissions

internal class SaveQrCodeToAlbum(private val invite: FragmentInvite) :
    suspend (CoroutineScope) -> Unit {

    // Asks for the storage permission, then saves the QR picture to the album; on refusal the dialog's button asks again.
    override suspend fun invoke(scope: CoroutineScope) {
        if (invite.requestFilePermissions(false)) {
            // If the QR drawable is not a BitmapDrawable, the bitmap is null. No entry is
            // inserted, and the failure toast shows.
            val bitmap = (invite.binding.ivQrCode.drawable as? BitmapDrawable)?.bitmap
            val resolver = invite.requireContext().contentResolver
            val uri = bitmap?.let {
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    // The current time in milliseconds gives each save a new file name.
                    put(MediaStore.Images.Media.DISPLAY_NAME, "invite_${System.currentTimeMillis()}.png")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                })
            }
            // Counts as saved only when the insert returned a uri, the stream opened and compress
            // returned true.
            val saved = uri != null && resolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            } == true
            invite.toast(if (saved) language("已保存到相册") else language("保存失败"))
        } else {
            NavRouter.Dialog.message(
                invite, MessageDialogArgs(
                    title = language("温馨提示"),
                    content = language("需要允许存储权限"),
                    done = language("去设置"),
                    cancel = language("取消")
                )
            ).onDone(AskFilePermissionsAgain(invite))
        }
    }
}
