/*
 * Shows MineMenu rows through MineMenuHolder and styles only the first row, whose background
 * depends on whether UserConfig reports a free user.
 */
package org.vd.dragon.mine

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.aldavio.base.base.BaseMultiAdapter
import com.aldavio.base.base.BaseMultiAdapterViewHolder
import org.vd.dragon.R
import org.vd.dragon.config.UserConfig

class MineMenuAdapter<T>(context: Context) : BaseMultiAdapter() {

    private val cont=context

    init {
        register(MineMenu::class.java, MineMenuHolder())
    }

    override fun onBindViewHolder( holder: BaseMultiAdapterViewHolder<ViewBinding>,  position: Int) {
        super.onBindViewHolder(holder, position)
        if(position==0){
            val h=holder.itemView
            // The check runs on every bind, so a changed user status shows once the rows are bound
            // again.
            if(UserConfig.isFreeUser()){
                h.background=ContextCompat.getDrawable(cont,R.drawable.mine_cell_n)
            }else{
                h.background=ContextCompat.getDrawable(cont,R.drawable.mine_cell_s)

            }
        }else{
            // Views are recycled, so without this a reused first-row view would keep its drawable.
            holder.itemView.background=null
        }

    }
    fun updateData(dataList: List<T>){
        notifyDataSetChanged()
    }

}
