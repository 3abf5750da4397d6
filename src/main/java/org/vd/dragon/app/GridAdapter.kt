/*
 * Binds a list of ClassificationInfo to a grid-style AdapterView. Each cell shows the item's name
 * as text and loads its ico_image into an ImageView through Coil. Cells are recycled: a ViewHolder
 * made on first inflation is kept in the view's tag and reused when Android passes the view back
 * as convertView. Item ids are simply positions.
 */
package org.vd.dragon.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import org.vd.dragon.R
import org.vd.dragon.data.ClassificationInfo

/**
 *
 * @description 九宫格适配器
 *
 */
class GridAdapter(private val items: List<ClassificationInfo>) : BaseAdapter() {
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView: View? = convertView
        val holder: ViewHolder
        if (convertView == null) {
            // Parent must be non-null or the !! throws; inflating with a null root skips the
            // parent's layout params for the cell root.
            convertView = LayoutInflater.from(parent!!.context).inflate(R.layout.item_app_classify, null)
            holder = ViewHolder()
            holder.desc = convertView.findViewById<TextView>(R.id.app_btn_test)!!
            holder.imageView = convertView.findViewById<ImageView>(R.id.iv_classify_icon)!!
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        // 获取单个菜单项数据
        val singleItem = items[position]

        // 将数据绑定到视图
        holder.desc.text = singleItem.name
        val imageView = holder.imageView
        // A new request is enqueued on every bind, recycled cells included, so the icon is
        // reloaded each time a cell is reused.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(singleItem.ico_image).target(imageView).build()
        )

        return convertView!!
    }

    inner class ViewHolder {
        lateinit var desc: TextView
        lateinit var imageView: ImageView
    }
}
