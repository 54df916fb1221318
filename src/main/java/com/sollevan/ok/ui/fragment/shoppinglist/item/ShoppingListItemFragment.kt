/*
 * Shows the items of one shopping list, whose id and title arrive as fragment arguments, and lets
 * the user add, rename, check, delete and share them. onCreate reads the arguments and gets the
 * view model before onViewCreated builds the adapter and wires its listeners. Every change goes
 * through the view model with a callback that, on success, calls updateList to fetch the list
 * again. After each successful fetch, the adapter and dataSource are both refilled from the same
 * data.
 */
package com.sollevan.ok.ui.fragment.shoppinglist.item

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollevan.ok.R
import com.sollevan.ok.base.MasterFragment
import com.sollevan.ok.customview.CustomButton
import com.sollevan.ok.customview.CustomEditText
import com.sollevan.ok.domain.entities.agreement.ShoppingListItemModel
import com.sollevan.ok.ui.adapter.WishListItemAdapter
import com.sollevan.ok.utility.EditTextValidator
import com.sollevan.ok.utility.ViewSwitcher
import kotlinx.android.synthetic.main.fragment_whishlist_main.view.*

class ShoppingListItemFragment : MasterFragment() {

    // Handed to the adapter when it is built. The edit and delete handlers read items from it by
    // the adapter position.
    var listSource = ArrayList<ShoppingListItemModel>()
    // Holds the items from the last successful fetch. updateList clears and refills it, and only
    // the share action reads it.
    private val dataSource = ArrayList<ShoppingListItemModel>()
    // Stays empty when the fragment has no arguments, and is then sent as the list id in every
    // view model call.
    private var listId: String = ""
    private var name: String = ""
    private lateinit var adapter: WishListItemAdapter

    companion object {
        @JvmStatic
        fun newInstance(id: String, name: String) = ShoppingListItemFragment().apply {
            arguments = Bundle().apply {
                putString("ID", id)
                putString("NAME", name)
            }
        }
    }

    lateinit var viewModel: ShoppingListItemViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            listId = bundle.getString("ID", "")
            name = bundle.getString("NAME", "")
        }
        viewModel = ViewModelProviders.of(this).get(ShoppingListItemViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_whishlist_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes any loading dialog that is still showing before the list is loaded again.
        dismissLoadingDialogBox()

        // The adapter must be set before updateList runs, because the fetch callback calls
        // adapter.renewList.
        adapter = WishListItemAdapter(listSource, ItemListenerImpl())
        requireView().list_item.adapter = adapter
        requireView().list_item.layoutManager = LinearLayoutManager(requireActivity())
        updateList()

        requireView().share.visibility=View.VISIBLE
        requireView().share.setOnClickListener {
            // The shared text is a heading, some blank lines, then one line per item, with checked
            // items given a mark prefix. An empty list shows an error toast instead.
            if (!dataSource.isEmpty()){
            val strBuilder = StringBuilder()
            strBuilder.append(getString(R.string.shoppingListOfOkalaCenters))
                strBuilder.appendln()
                strBuilder.append("\n")
                strBuilder.appendln()
            for (curItem in dataSource){
                strBuilder.append("${if (curItem.checked) "\u2705" else ""}${curItem.name}")
                strBuilder.appendln()
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, strBuilder.toString())
            startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share)))}
            else{
                toastyError("لیست خالی است")
            }
        }

        // Deletion only happens when the user taps the remove button in the confirm dialog. The
        // cancel button just closes the dialog.
        adapter.delListener = object : WishListItemAdapter.OnDeleteListener {
            override fun onDelete(position: Int) {
                val dialog = Dialog(activity!!, R.style.CustomDialog)
                if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_confirm)

                val textView_dialog_title = dialog.findViewById<com.sollevan.ok.customview.CustomTextView>(R.id.textView_dialog_title)
                val textView_dialog_message = dialog.findViewById<com.sollevan.ok.customview.CustomTextView>(R.id.textView_dialog_message)
                val textView_dialog_button = dialog.findViewById<CustomButton>(R.id.textView_dialog_button)
                val do_action_btn = dialog.findViewById<CustomButton>(R.id.do_action_btn)

                textView_dialog_title.text = getString(R.string.notice)
                textView_dialog_message.text = "آیا مطمعن هستید؟"
                textView_dialog_button.setOnClickListener(DismissClickListener(dialog))

                do_action_btn.text = getString(R.string.remove)
                textView_dialog_button.text = getString(R.string.cancel_btn)
                do_action_btn.visibility = View.VISIBLE
                do_action_btn.setOnClickListener {
                    dialog.dismiss()
                    // The item id is read from listSource when remove is tapped. On success the
                    // list is fetched again; otherwise the returned message is shown in a confirm
                    // dialog.
                    mCompositeDisposable?.add(viewModel.deleteShoppingListItem(
                            listSource[position].id,
                            {
                                if (it.success) {
                                    updateList()
                                } else {
                                    showConfirmDialog(it.message)
                                }
                            }))
                }
                dialog.show()
            }
        }
        requireView().page_title?.text = name
        adapter.editListener = object : WishListItemAdapter.OnEditListener {
            override fun onEdit(position: Int) {
                showAddDialog(position)
            }
        }
        adapter.checkedListener = object : WishListItemAdapter.OnCheckedListener {
            override fun onCheck(shoppingListItemModel: ShoppingListItemModel, isChecked: Boolean) {
                // Saves the item again with its current name, an empty third argument, its id and
                // the new checked state, then fetches the list again on success.
                mCompositeDisposable?.add(viewModel.saveShoppingListItem(listId, shoppingListItemModel.name, "", shoppingListItemModel.id, isChecked, {
                    dismissLoadingDialogBox()
                    if (it.success) {
                        updateList()
                    }
                }))
            }

        }
        requireView().add_to_list.setOnClickListener {
            showAddDialog(null)
        }
    }

    // A null pos adds a new item. A position edits that item, fills the field with its current
    // name and labels the button for editing.
    private fun showAddDialog(pos: Int?) {
        val dialog = Dialog(activity!!)
        dialog.setContentView(R.layout.dialog_add_wishlist_item)

        val et_title = dialog.findViewById<CustomEditText>(R.id.et_title)
        val btn_add = dialog.findViewById<CustomButton>(R.id.btn_add)
        btn_add.text = if (pos == null) "افزودن" else "ویرایش"
        if (pos != null) {
            et_title.setText(listSource[pos].name)
        }
        btn_add.setOnClickListener {
            val valid = EditTextValidator(et_title).validator()
            // The validator returns false when the field has errors, and then the dialog stays
            // open and nothing is saved.
            if (!valid) return@setOnClickListener
            // The loading dialog is shown and the input dialog is closed before the request is
            // sent. The callback closes the loading dialog.
            showLoadingDialog()
            dialog.dismiss()
            // The id is null when adding and the item's own id when editing. The checked flag is
            // always sent as false on this path, including when editing.
            mCompositeDisposable?.add(viewModel.saveShoppingListItem(listId, et_title.text.toString(), "", if (pos != null) listSource[pos].id else null, false, {
                dismissLoadingDialogBox()
                if (it.success) {
                    updateList()
                }
            }))
        }
        dialog.show()
    }

    // Shows the loading dialog and fetches this list's items. Only a successful result updates the
    // adapter and dataSource, so after a failure the previous items stay in place.
    fun updateList() {
        showLoadingDialog()
        mCompositeDisposable?.add(viewModel.getShoppingListItem(listId, {
            // Chooses between the no-result view and the list through ListEmptyCallback, and this
            // runs whether or not the fetch succeeded.
            ViewSwitcher.switchView(requireView().no_result, requireView().list_item, ListEmptyCallback(it))
            dismissLoadingDialogBox()
            if (it.success) {
                adapter.renewList(it.data)
                dataSource.clear()
                dataSource.addAll(it.data)
            }
        }))
    }
}
