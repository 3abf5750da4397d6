/*
 * Checks the invite screen, the invite link share and the invite records, for an inviter set up
 * once with 23 invitees. openInvite starts the app, signs in as the inviter, opens the invite page
 * and waits until its QR code image is drawn. The QR code is read back with ZXing and compared
 * with the link. Storage permission requests are answered through answerStorage, which plays the
 * system's part and returns the request code, so a test can tell when a new request is made.
 */
package org.vd.dragon.invite

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.vd.dragon.R
import org.vd.dragon.StandIn
import org.vd.dragon.dialog.LoadingDialog
import org.vd.dragon.dialog.MessageDialog
import org.vd.dragon.current
import org.vd.dragon.home
import org.vd.dragon.inviteCode
import org.vd.dragon.register
import org.vd.dragon.router.NavRouter
import org.vd.dragon.signIn
import org.vd.dragon.startApp
import org.vd.dragon.waitFor
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class InviteTest {
    companion object {
        /**
         * Set once in invitees: the link the app is expected to show, the server's base URL
         * followed by "register?code=" and the inviter's code.
         */
        private lateinit var link: String

        /** An inviter with 23 invitees, registered with its invite code: two pages of records. */
        @BeforeClass
        @JvmStatic
        fun invitees() {
            StandIn.server.setNotice(false, "", "")
            val token = register("inviter")
            val code = inviteCode(token)
            // 23 invitees fill one full page of records plus part of a second, as the records test
            // below counts: 21 rows, then 24.
            repeat(23) { register("invitee$it", code) }
            link = StandIn.server.baseUrl() + "register?code=" + code
        }
    }

    private fun openInvite(): Pair<Activity, FragmentInvite> {
        val (controller, host) = startApp()
        signIn(host, "inviter")
        NavRouter.Invite.invite(host.current)
        // The image becomes a BitmapDrawable only once the QR code has been generated, so the
        // tests read a finished code.
        waitFor { (host.current as? FragmentInvite)?.binding?.ivQrCode?.drawable is BitmapDrawable }
        return controller.get() to host.current as FragmentInvite
    }

    private fun Bitmap.decode(): String {
        // ARGB pixels, row by row, feed ZXing's luminance source. QRCodeReader throws if it finds
        // no code, which fails the test.
        val pixels = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text
    }

    /** The system's part: answers the storage permission request the app made; returns its request code. */
    private fun Activity.answerStorage(granted: Boolean): Int {
        val request = shadowOf(this).lastRequestedPermission
        // The request must ask for WRITE_EXTERNAL_STORAGE and nothing else.
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The shadow application's grant or denial is set first, so a later permission check by
        // the app agrees with the result delivered below.
        if (granted) app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) else app.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        return request.requestCode
    }

    @Test
    fun showsTheLinkCountRewardAndTheLinksQrCodeAndCopiesTheLink() {
        val (activity, invite) = openInvite()
        assertEquals(link, invite.link)
        assertEquals("23", invite.binding.tvInviteNumber.text.toString())
        // 23 invitees at 3 hours each give the 69 hours shown.
        assertEquals("Total reward duration:69 hours", invite.binding.tvInviteTime.text.toString())
        assertEquals(link, (invite.binding.ivQrCode.drawable as BitmapDrawable).bitmap.decode())

        invite.binding.tvCopy.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first clip item must hold the full link.
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savesTheQrCodeToTheAlbumOnceStorageIsAllowed() {
        val (activity, invite) = openInvite()
        val album = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).run {
            // The shadow content resolver then gives the next insert id 1, so the stream
            // registered for the images URI ending in /1 is the one the app writes to.
            setNextDatabaseIdForInserts(0)
            registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        }
        invite.binding.tvSaveAlbum.performClick()
        activity.answerStorage(granted = true)
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to album" }
        // The bytes saved to the album decode back into a bitmap whose QR code is the link.
        assertEquals(link, BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size()).decode())
    }

    @Test
    fun refusingStorageShowsTheDialogWhoseButtonAsksAgain() {
        val (activity, invite) = openInvite()
        // The image button also asks for storage, as the text button does in the test above.
        invite.binding.ivSaveAlbum.performClick()
        val first = activity.answerStorage(granted = false)
        waitFor { invite.childFragmentManager.fragments.any { it is MessageDialog } }
        val dialog = invite.childFragmentManager.fragments.filterIsInstance<MessageDialog>().first()
        assertEquals("Storage permission needs to be allowed", dialog.binding.tvDialogContent.text.toString())
        // refused once, the system still lets the app ask
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        dialog.binding.tvDone.performClick()
        // A request code different from the first shows that the dialog's button made a new
        // request.
        waitFor { shadowOf(activity).lastRequestedPermission.requestCode != first }
    }

    @Test
    fun theHomeTabSharesTheInviteLinkThroughTheChooser() {
        val (controller, host) = startApp()
        signIn(host, "inviter")
        host.home.binding.ivShare.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var chooser: Intent? = null
        // nextStartedActivity consumes the intent it returns, so it is kept the first time it is
        // not null.
        waitFor { app.nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the ACTION_SEND intent; the shared text must be the invite link.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))

        // the screen turns while the next share's loading shows: the home made again shows no loading
        host.home.binding.ivShare.performClick()
        controller.recreate()
        // recreate makes a new activity, so the NavHostFragment is looked up again by its id.
        val again = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { again.home.childFragmentManager.fragments.none { it is LoadingDialog } }
    }

    @Test
    fun theRecordsPageThroughAllInviteesToTheEnd() {
        val (_, invite) = openInvite()
        invite.binding.tvInviteRecord.performClick()
        val host = invite.parentFragment as NavHostFragment
        waitFor { host.current is InviteRecordFragment }
        val list = (host.current as InviteRecordFragment).binding.rvRecord
        // 21 rows: 20 records of the first page and one footer row.
        waitFor { list.adapter!!.itemCount == 21 }
        // The footer's text view comes from the base library's layout. The lambda gives null while
        // the last child is not the footer.
        val footer = { list.getChildAt(list.childCount - 1).findViewById<TextView>(com.aldavio.base.R.id.tv)?.text?.toString() }
        // the first page ends in the footer that loads more; scrolled to it, the second page comes, then the end
        waitFor { list.scrollBy(0, 400); footer() == "加载中..." }
        // Each poll scrolls 400 further, keeping the end in view until the second page has come:
        // 23 records plus the end footer make 24 rows.
        waitFor { list.scrollBy(0, 400); list.adapter!!.itemCount == 24 && footer() == "没有更多了" }
        // The child before the footer is the last record, invitee22, the last registered (indices
        // 0 to 22).
        assertEquals("invitee22", list.getChildAt(list.childCount - 2).findViewById<TextView>(R.id.tv_record_name)!!.text.toString())
    }
}
