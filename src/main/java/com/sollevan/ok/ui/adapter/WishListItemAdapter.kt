/*
 * Shows shopping list items as swipeable RecyclerView rows, each with a title, a checkbox, and
 * edit and delete buttons. onCreateViewHolder inflates a row, and ItemHolder looks up its child
 * views. onBindViewHolder fills those views from litem by position and routes taps to the optional
 * listeners. The owner answers those callbacks by changing the data and passing the new items to
 * renewList, which refills litem and redraws the rows.
 */
package com.sollevan.ok.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.sollevan.ok.R
import com.sollevan.ok.customview.CustomTextView
import com.sollevan.ok.domain.entities.agreement.ShoppingListItemModel

class WishListItemAdapter
constructor(
        items: ArrayList<ShoppingListItemModel>,
        private val itemListener: OnClickListener?) : RecyclerView.Adapter<WishListItemAdapter.ItemHolder>() {

    // litem is the same ArrayList object passed to the constructor, so changes made here or by the
    // caller show up in both places.
    var litem: ArrayList<ShoppingListItemModel> = items
    // These callbacks are null until the owner assigns them, and a tap whose listener is null does
    // nothing.
    var delListener: OnDeleteListener? = null
    var editListener: OnEditListener? = null
    var checkedListener: OnCheckedListener? = null

    interface OnClickListener {
        fun onClick(pos: Int)
    }

    interface OnDeleteListener {
        fun onDelete(pos: Int)
    }

    interface OnEditListener {
        fun onEdit(pos: Int)
    }

    interface OnCheckedListener {
        fun onCheck(shoppingListItemModel: ShoppingListItemModel , checked:Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_title_adapter, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item: ShoppingListItemModel = litem[position]
        // LayDown keeps the menu in place under the row while the title surface slides over it.
        // The menu is attached to the right edge, so a swipe reveals edit and delete.
        holder.swipe.setShowMode(SwipeLayout.ShowMode.LayDown)

        holder.swipe.addDrag(SwipeLayout.DragEdge.Right, holder.menu)
        holder.swipe.addSwipeListener(object : SimpleSwipeListener() {
        })
        Log.d("@@@  name ", "" + item.name)

        holder.title.text = item.name
        // The description and arrow are hidden, so each row shows only the title, the checkbox and
        // the swipe menu.
        holder.desc.visibility = View.GONE
        holder.arrow.setOnClickListener {
            if (itemListener != null) {
                // Each click lambda reports the position the row had when it was bound.
                itemListener.onClick(position)
            }
        }
        holder.arrow.visibility = View.GONE
        holder.delete.setOnClickListener {
            delListener?.onDelete(position)
        }
        holder.edit.setOnClickListener {
            editListener?.onEdit(position)
        }
        holder.checkbox.visibility = View.VISIBLE
        holder.checkbox.isChecked = item.checked
        // The adapter never changes item.checked itself. It passes the negation of the stored
        // value, so a stored false reports true, and the model changes only if the listener
        // updates it.
        holder.checkbox.setOnClickListener {
            checkedListener?.onCheck(item, !item.checked)
        }

    }

    override fun getItemCount(): Int {
        return litem.size
    }

    // Finds each child view once when a row is inflated, so later binds reuse these references.
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: CustomTextView = itemView.findViewById(R.id.tv_title)
        var desc: CustomTextView = itemView.findViewById(R.id.tv_desc)
        var edit: ImageView = itemView.findViewById(R.id.iv_edit)
        var delete: ImageView = itemView.findViewById(R.id.iv_del)
        var arrow: ImageView = itemView.findViewById(R.id.iv_arrow)
        var swipe: SwipeLayout = itemView.findViewById(R.id.swipe)
        var menu: LinearLayout = itemView.findViewById(R.id.menu)
        var checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
    }

    // Clears and refills litem in place. notifyDataSetChanged then rebinds every visible row,
    // because no finer-grained change is reported.
    fun renewList(item: List<ShoppingListItemModel>) {
        litem.clear()
        litem.addAll(item)
        notifyDataSetChanged()
    }
}
