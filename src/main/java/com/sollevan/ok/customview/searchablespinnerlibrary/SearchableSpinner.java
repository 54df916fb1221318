/*
 * Replaces the spinner's own dropdown. performClick always opens a fresh dialog built by
 * showSearchDialog and reports the click as handled. That method snapshots the adapter's items as
 * strings, and filter rebuilds both the visible list and shownPositions from that snapshot on
 * every keystroke. shownPositions ties each visible row to its adapter position, so a tap selects
 * the right item however the list is filtered. The title and button text are read only when a
 * dialog is built, so setTitle and setPositiveButton take effect from the next opening.
 */
package com.sollevan.ok.customview.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Spinner that, when tapped, opens a dialog listing its items under a search box; typing keeps
 * only the items whose text contains what was typed, and tapping one selects it.
 */
public class SearchableSpinner extends AppCompatSpinner {

    private String title;
    private String positiveButton;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    /**
     * Selects the item at the given adapter position.
     */
    public void setSelectedItem(int position) {
        setSelection(position);
    }

    @Override
    public boolean performClick() {
        showSearchDialog();
        return true;
    }

    private void showSearchDialog() {
        Context context = getContext();
        SpinnerAdapter adapter = getAdapter();
        final List<String> labels = new ArrayList<>();
        // Labels are copied once per opening, so changes to the adapter while the dialog is open
        // do not reach the list. A null adapter gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++)
            labels.add(String.valueOf(adapter.getItem(i)));
        // Adapter positions of the items the list shows, in the order it shows them.
        final List<Integer> shownPositions = new ArrayList<>();
        // Starts empty; the first filter call below fills it.
        final ArrayAdapter<String> listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());

        CustomEditText searchBox = new CustomEditText(context);
        searchBox.setHint(R.string.search);
        searchBox.setSingleLine(true);
        ListView listView = new ListView(context);
        listView.setAdapter(listAdapter);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(searchBox);
        content.addView(listView);

        // The positive button has a null listener, so it only closes the dialog and leaves the
        // selection unchanged.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(positiveButton, null)
                .create();

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString(), labels, shownPositions, listAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position is the row's index in the filtered list. For example, once typing narrows
            // the list to adapter items 2 and 5, tapping the second row selects item 5.
            setSelection(shownPositions.get(position));
            dialog.dismiss();
        });
        // An empty query matches every label, because contains("") is always true, so the dialog
        // opens with the full list.
        filter("", labels, shownPositions, listAdapter);
        dialog.show();
    }

    private static void filter(String query, List<String> labels, List<Integer> shownPositions, ArrayAdapter<String> listAdapter) {
        // The query is trimmed and lowercased in the default locale, like each label, so matching
        // ignores case and any spaces around the query.
        String lowerQuery = query.trim().toLowerCase(Locale.getDefault());
        // Both lists are cleared together and refilled in step, so that index i of the visible
        // list always pairs with shownPositions.get(i).
        shownPositions.clear();
        listAdapter.clear();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                shownPositions.add(i);
                listAdapter.add(labels.get(i));
            }
        }
    }

}
