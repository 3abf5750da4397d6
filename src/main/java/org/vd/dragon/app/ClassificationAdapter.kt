/*
 * Shows ClassificationInfo rows and highlights at most one chosen row. setSelectedItem stores a
 * position and rebinds every row; each bind compares its own position with that value, showing the
 * underline view and green text on a match, or hiding the underline with white text otherwise.
 */
package org.vd.dragon.app

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.aldavio.base.base.BaseMultiAdapter
import com.aldavio.base.base.BaseMultiAdapterViewHolder
import org.vd.dragon.R
import org.vd.dragon.data.ClassificationInfo

class ClassificationAdapter : BaseMultiAdapter() {

  init {
    register(ClassificationInfo::class.java, ClassificationTitleHolder())
  }

  override fun onBindViewHolder(
    holder: BaseMultiAdapterViewHolder<ViewBinding>,
    position: Int
  ) {
    super.onBindViewHolder(holder, position)
    val isSelected = position == selectedItemPosition
    holder.itemView.isSelected = isSelected
    val tvCassificationName =
      holder.itemView.findViewById<TextView>(R.id.tv_cassification_name)!!
    val tvCassificationLine =
      holder.itemView.findViewById<View>(R.id.tv_cassification_line)!!
    if (holder.itemView.isSelected) {
      tvCassificationLine.visibility = View.VISIBLE
      tvCassificationName.setTextColor(Color.argb(255, 88, 224, 183))
    } else {
      tvCassificationLine.visibility = View.GONE
      tvCassificationName.setTextColor(Color.argb(255, 255, 255, 255))
    }
  }

  /**
   * Starts at -1, which matches no row position, so nothing is highlighted until setSelectedItem
   * runs.
   */
  var selectedItemPosition = -1
  fun setSelectedItem(position: Int) {
    selectedItemPosition = position
    // A full refresh also rebinds the previously selected row, so its highlight is removed.
    notifyDataSetChanged()
  }
}
