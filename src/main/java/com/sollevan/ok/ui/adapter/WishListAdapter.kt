/*
 * RecyclerView adapter that shows shopping list entries as swipeable rows with a title, an
 * optional description and arrow, edit and delete icons. Taps are passed on as adapter positions
 * to three optional listeners: the click listener comes from the constructor, and the delete and
 * edit listeners are set later through public fields. The constructor's list becomes the backing
 * list itself, and renewList clears and refills that same object.
 */
package com.sollevan.ok.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.sollevan.ok.R
import com.sollevan.ok.customview.CustomTextView
import com.sollevan.ok.domain.entities.agreement.ShoppingListModel

class WishListAdapter(items: java.util.ArrayList<ShoppingListModel>, private val itemListener: OnClickListener?): RecyclerView.Adapter<WishListAdapter.ItemHolder>() {
    var litem: ArrayList<ShoppingListModel> = ArrayList()
    var delListener:OnDeleteListener? =null
    var editListener:OnEditListener? =null

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: CustomTextView = itemView.findViewById<View>(R.id.tv_title) as CustomTextView
        var desc: CustomTextView = itemView.findViewById<View>(R.id.tv_desc) as CustomTextView
        var edit: ImageView = itemView.findViewById<View>(R.id.iv_edit) as ImageView
        var delete: ImageView = itemView.findViewById<View>(R.id.iv_del) as ImageView
        var arrow: ImageView = itemView.findViewById<View>(R.id.iv_arrow) as ImageView
        var swipe: SwipeLayout = itemView.findViewById<View>(R.id.swipe) as SwipeLayout
        var menu: LinearLayout = itemView.findViewById<View>(R.id.menu) as LinearLayout

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_title_adapter, parent, false)
        return ItemHolder(v)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        var shoppingListModel = litem[position]

        Log.d("@@@  name ",""+shoppingListModel.name)
        holder.title.text = shoppingListModel.name

        if (shoppingListModel.description != null) {
            // An empty description hides the view, so "" gives GONE and "Milk" gives VISIBLE.
            holder.desc.visibility = if (shoppingListModel.description?.isEmpty()!!) View.GONE else View.VISIBLE
            holder.desc.text = shoppingListModel.description
        } else {
            holder.desc.visibility = View.GONE
            holder.desc.text = ""
        }

        // Each lambda captures the position from bind time, so listeners get the index the row had
        // when it was last bound.
        holder.arrow.setOnClickListener {
            itemListener?.onClick(position)
        }
        holder.delete.setOnClickListener {
            delListener?.onDelete(position)
        }
        holder.edit.setOnClickListener {
            editListener?.onEdit(position)
        }

    }


    fun renewList(item: List<ShoppingListModel>) {
        litem.clear()
        litem.addAll(item)
        // A full refresh rebinds every visible row, which also refreshes the captured positions.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return litem.size
    }


    /**
     * This runs after the property initializer, so litem ends up as the caller's list object and
     * not a copy.
     */
    init {
        litem = ArrayList()
        litem = items
    }


    interface OnClickListener{
        fun onClick(pos:Int)
    }
    interface OnDeleteListener{
        fun onDelete(pos:Int)
    }
    interface OnEditListener{
        fun onEdit(pos:Int)
    }
}
