/*
 * Shows the user's shopping lists in a RecyclerView and lets the user add, rename, delete or open
 * one. A ShoppingListMainViewModel does the server work. Every change goes through it and, on
 * success, updateList fetches the whole list again instead of patching rows in place. listSource
 * is shared by reference with WishListAdapter, and every click handler reads rows from it by
 * adapter position, so positions and this list must stay in step. When the server reports a
 * failure, its message is shown through showConfirmDialog.
 */
package com.sollevan.ok.ui.fragment.shoppinglist;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.ShoppingListModel;
import com.sollevan.ok.ui.adapter.WishListAdapter;
import com.sollevan.ok.ui.fragment.shoppinglist.item.ShoppingListItemFragment;
import com.sollevan.ok.utility.ViewSwitcher;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The user's shopping lists: add, rename and delete a list, and open one to see its items.
 */
public class ShoppingListMainFragment extends MasterFragment {

    /**
     * Handed to the adapter as its backing list; the fragment looks rows up here by position and
     * decides the empty state from it.
     */
    private final ArrayList<ShoppingListModel> listSource = new ArrayList<>();
    private ShoppingListMainViewModel viewModel;
    private WishListAdapter adapter;

    public static ShoppingListMainFragment newInstance() {
        ShoppingListMainFragment fragment = new ShoppingListMainFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from a ViewModelProvider scoped to this fragment, so the same view model is
        // returned for as long as the fragment lives, even when its view is rebuilt.
        viewModel = new ViewModelProvider(this).get(ShoppingListMainViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_whishlist_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opening a list shows its items under this screen's back stack entry.
        adapter = new WishListAdapter(listSource, pos -> goToFragmentWithoutRemovingCurrent(
                ShoppingListItemFragment.newInstance(listSource.get(pos).getId(), listSource.get(pos).getName())));
        // Delete and edit rows report their position; showAddDialog treats a non-null position as
        // a rename.
        adapter.setDelListener(this::showDeleteDialog);
        adapter.setEditListener(this::showAddDialog);
        RecyclerView list = view.findViewById(R.id.list_item);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        TextView pageTitle = view.findViewById(R.id.page_title);
        // The title view may be absent from the layout, so it is set only when found.
        if (pageTitle != null)
            pageTitle.setText(R.string.shopping_list);
        view.findViewById(R.id.add_to_list).setOnClickListener(v -> showAddDialog(null));
        // Loads from the server each time the view is created, so a returning screen shows fresh
        // data.
        updateList();
    }

    private void showDeleteDialog(int position) {
        Dialog dialog = new Dialog(requireActivity(), R.style.CustomDialog);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirm);
        CustomTextView title = dialog.findViewById(R.id.textView_dialog_title);
        CustomTextView message = dialog.findViewById(R.id.textView_dialog_message);
        CustomButton cancel = dialog.findViewById(R.id.textView_dialog_button);
        CustomButton remove = dialog.findViewById(R.id.do_action_btn);
        title.setText(getString(R.string.notice));
        message.setText(getString(R.string.are_you_sure));
        cancel.setText(getString(R.string.cancel_btn));
        cancel.setOnClickListener(v -> dialog.dismiss());
        remove.setText(getString(R.string.remove));
        remove.setVisibility(View.VISIBLE);
        remove.setOnClickListener(v -> {
            dialog.dismiss();
            // The id is read from listSource when the button is pressed, not when the dialog was
            // opened.
            addDispose(viewModel.deleteShoppingList(listSource.get(position).getId(), result -> {
                if (result.getSuccess()) {
                    // The list is reloaded from the server rather than the row being removed
                    // locally.
                    updateList();
                } else {
                    showConfirmDialog(result.getMessage());
                }
                return Unit.INSTANCE;
            }));
        });
        dialog.show();
    }

    /**
     * A null position adds a new list; otherwise the list at that position is renamed.
     */
    private void showAddDialog(Integer pos) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_add_wishlist_item);
        CustomEditText etTitle = dialog.findViewById(R.id.et_title);
        CustomButton btnAdd = dialog.findViewById(R.id.btn_add);
        btnAdd.setText(pos == null ? getString(R.string.add) : getString(R.string.edit));
        if (pos != null)
            etTitle.setText(listSource.get(pos).getName());
        btnAdd.setOnClickListener(v -> {
            // Whitespace is trimmed, so "  milk " is sent as "milk" and an input of only spaces
            // counts as empty.
            String name = etTitle.getText() == null ? "" : etTitle.getText().toString().trim();
            if (name.isEmpty()) {
                etTitle.setError(getString(R.string.field_can_not_be_empty));
                // Returning here keeps the dialog open so the user can correct the name.
                return;
            }
            // The loading dialog stays up until the save callback dismisses it, on success or
            // failure.
            showLoadingDialog();
            dialog.dismiss();
            // The description is always sent empty; the id is null for a new list and the existing
            // list's id for a rename.
            addDispose(viewModel.saveShoppingList(name, "", pos != null ? listSource.get(pos).getId() : null, result -> {
                dismissLoadingDialogBox();
                if (result.getSuccess()) {
                    updateList();
                } else {
                    showConfirmDialog(result.getMessage());
                }
                return Unit.INSTANCE;
            }));
        });
        dialog.show();
    }

    private void updateList() {
        showLoadingDialog();
        addDispose(viewModel.getShoppingList(result -> {
            dismissLoadingDialogBox();
            // On failure or null data the adapter keeps its old rows, but the empty/non-empty view
            // is still switched below.
            if (result.getSuccess() && result.getData() != null) {
                adapter.renewList(result.getData());
            }
            // ViewSwitcher gets a condition that reads listSource, so it picks the no_result view
            // or the list from the rows the adapter now holds.
            ViewSwitcher.switchView(requireView().findViewById(R.id.no_result), requireView().findViewById(R.id.list_item),
                    () -> listSource.isEmpty());
            return Unit.INSTANCE;
        }));
    }
}
