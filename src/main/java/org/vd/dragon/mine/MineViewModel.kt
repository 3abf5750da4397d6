/*
 * Builds the seven menu rows in display order, each label passed through language(), and posts
 * them on mainMenu; observers get nothing until init runs.
 */
package org.vd.dragon.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldavio.base.base.MultiItem
import org.vd.base.lib.language
import org.vd.dragon.R

class MineViewModel: ViewModel() {

    val mainMenu = MutableLiveData<List<MultiItem>>()

    fun init() {
        val menuList = mutableListOf<MultiItem>()


        menuList.add(MineMenu(MineMenu.TYPE_PAY, "VIP会员".language(), R.drawable.mine_pay))

        // 语言切换
        menuList.add(MineMenu(MineMenu.TYPE_LANGUAGE_CHANGE, "语言切换".language(), R.drawable.mine_language))
        // 邀请好友
        menuList.add(MineMenu(MineMenu.TYPE_INVITE, "邀请好友".language(), R.drawable.mine_invite))
        // 模式切换
        menuList.add(MineMenu(MineMenu.TYPE_MODE_CHANGE, "模式切换".language(), R.drawable.mine_mode_change))

        menuList.add(MineMenu(MineMenu.TYPE_SERVICE_ONLINE,"在线客服".language(),R.drawable.mine_service))
        // The Telegram row reuses the about icon, so only its type and label tell it apart from
        // the about row.
        menuList.add(MineMenu(MineMenu.TYPE_TG,"Telegram群组".language(),R.drawable.mine_about))
        // 关于我们
        menuList.add(MineMenu(MineMenu.TYPE_ABOUT, "关于我们".language(), R.drawable.mine_about))

        // postValue can be called from any thread; each init call posts a freshly built list.
        mainMenu.postValue(menuList)
    }
}
