/*
 * Fills one invite record row with the record's name and its creation time.
 */
package org.vd.dragon.invite

import android.view.LayoutInflater
import android.view.ViewGroup
import com.aldavio.base.base.OnMultiBindHolder
import org.vd.dragon.data.InviteRecord
import org.vd.dragon.databinding.ItemInviteRecordBinding
import java.text.SimpleDateFormat

/**
 * 邀请记录列表项
 */
class InviteRecordHolder : OnMultiBindHolder<InviteRecord, ItemInviteRecordBinding> {
    override fun onBind(binding: ItemInviteRecordBinding, data: InviteRecord, position: Int) {
        binding.tvRecordName.text = data.name
        // format reads a Number as epoch milliseconds, so created_at is taken as seconds and
        // multiplied by 1000. The time is shown in the device's default zone; for example, 0 gives
        // 1970-01-01 00:00 under UTC.
        binding.tvRecordTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.created_at * 1000)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemInviteRecordBinding =
        ItemInviteRecordBinding.inflate(inflater, parent, false)
}
