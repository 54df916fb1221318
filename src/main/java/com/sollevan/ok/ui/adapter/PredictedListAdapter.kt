/*
 * Shows contestants as a ranked prediction list in a RecyclerView. The first winnerLimit rows show
 * their 1-based rank in green, and the rest show a gray dash. Pressing a row's menu handle passes
 * its holder to mDragStartListener. onItemMove, reached through ItemTouchHelperAdapter, then swaps
 * items and rebinds every row between the two positions, so ranks and stripes follow the new
 * order. onItemDismiss removes an item. onCreateViewHolder stores the parent's context, which
 * onBindViewHolder needs for its tint lookups, so binding relies on a holder having been created
 * first.
 */
package com.sollevan.ok.ui.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollevan.ok.R
import com.sollevan.ok.base.BaseAdapter
import com.sollevan.ok.customview.CustomImageView
import com.sollevan.ok.customview.CustomTextView
import com.sollevan.ok.domain.entities.GroupingContestantsModel
import com.sollevan.ok.interfaces.ItemTouchHelperAdapter
import com.sollevan.ok.interfaces.OnStartDragListener
import java.util.Collections

class PredictedListAdapter(val setting: Setting = Setting(true), val root: ViewGroup? = null) : BaseAdapter<PredictedListAdapter.ViewHolder, GroupingContestantsModel>(), ItemTouchHelperAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_predicted_list, parent, false))
    }

    override fun onItemDismiss(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    var mDragStartListener: OnStartDragListener? = null
    /**
     * Count of top rows that get a numeric rank; see the threshold in onBindViewHolder.
     */
    var winnerLimit : Int = 3

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        var tmpfrom = fromPosition
        var tmpto = toPosition
        // Negative positions are rejected and reported as no move by returning false.
        if (tmpfrom < 0 || tmpto < 0)
            return false

        if (fromPosition > toPosition) {
            Collections.swap(items, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)


            // refresh every row between the two positions so ranks are redrawn
            Log.d("@@@@@@@@@@", "------------------------")
            // Moving up, e.g. from 4 to 2: rows 2, 3 and 4 are rebound, stopping early if the
            // index leaves the list.
            while (true) {
                Log.d("@@@@@@@@@@", tmpto.toString())
                if (tmpto < 0 || tmpto > items.size-1)
                    break
                notifyItemChanged(tmpto)
                if (tmpto == fromPosition)
                    break

                tmpto++
            }
            Log.d("@@@@@@@@@@", "------------------------")
        } else {
            Collections.swap(items, toPosition, fromPosition)
            notifyItemMoved(toPosition, fromPosition)

            Log.d("@@@@@@@@@@", "------------------------")
            // Moving down or in place, e.g. from 1 to 3: rows 1, 2 and 3 are rebound.
            while (tmpfrom >= 0 && tmpfrom<= items.size-1) {
                Log.d("@@@@@@@@@@", tmpfrom.toString())
                notifyItemChanged(tmpfrom)
                if (tmpfrom == toPosition)
                    break

                tmpfrom++
            }
            Log.d("@@@@@@@@@@", "------------------------")
        }
        return true
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = items[position]
        holder.title.setText(item.contestantsName)

        holder.menu.visibility = if(setting.menu) View.VISIBLE else View.GONE
        // Returning false leaves the touch unconsumed; only ACTION_DOWN starts a drag.
        holder.menu.setOnTouchListener { view, motionEvent ->
            if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                mDragStartListener?.onStartDrag(holder)
            }
            false
        }
        // Rows alternate: position 0 gets the light gray shade, position 1 white, and so on.
        if ((position+1) % 2 == 0) {
            holder.container.setBackgroundColor(Color.WHITE)
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#f5f5f5"))
        }

        // With winnerLimit 3, positions 0–2 show ranks 1–3 and position 3 onward shows '-'; a
        // limit of 0 or less still ranks position 0.
        if (position > (if (winnerLimit > 0) winnerLimit-1 else 0)){
            holder.rank.supportBackgroundTintList = ContextCompat.getColorStateList(context!!, R.color.predict_gray)
            holder.menu.supportBackgroundTintList = ContextCompat.getColorStateList(context!!, R.color.predict_gray)
            holder.rank.setText("-")
        }
        else {
            holder.rank.setText((position + 1).toString())
            holder.rank.supportBackgroundTintList = ContextCompat.getColorStateList(context!!, R.color.predict_green)
            holder.menu.supportBackgroundTintList = ContextCompat.getColorStateList(context!!, R.color.predict_red)
        }
    }

    /**
     * menu decides whether each row's drag handle is visible.
     */
    data class Setting(val menu: Boolean)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: CustomTextView = itemView.findViewById(R.id.title)
        val rank: CustomTextView = itemView.findViewById(R.id.rank)
        val container: LinearLayout = itemView.findViewById(R.id.container)
        val menu: CustomImageView = itemView.findViewById(R.id.red_menu)
    }

    override fun onDragCompeleted() {

    }

    /**
     * Set in onCreateViewHolder; read with !! during binding.
     */
    private var context: Context? = null


}
