/*
 * Feeds a spinner with a list of strings, preceded by a built-in gender prompt row at position 0.
 * Both getView and getDropDownView send position 0 to a freshly built header view. Every other
 * position goes to an item row that reads the list entry one index back, and getCount adds one to
 * match. In the drop-down the header is given zero height, so the prompt is seen only in the
 * closed spinner.
 */
package com.sollevan.ok.ui.adapter.airPlane;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

import java.util.List;

import app.repository.StringResources;
public final class GenderSpinnerAdapter extends ArrayAdapter {

    //Fields
    boolean useLocalizedLabel = true;

    //Methods
    public GenderSpinnerAdapter(Context context, List<String> list, boolean useLocalizedLabel) {
        super(context, R.layout.simple_list_item_1, list);
        // Chooses between the label from StringResources and the fixed English prompt text.
        this.useLocalizedLabel = useLocalizedLabel;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0)
            return createHeaderView(true);
        else return createItemView(position, convertView, parent);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        if (position == 0)
            return createHeaderView(false);
        else return createItemView(position, convertView, parent);
    }

    @Override
    public final int getCount() {
        // One more than the list size, to make room for the header at position 0.
        return super.getCount() + 1;
    }

    // Header row shown at position 0; hidden (zero height) in the drop-down list
    private View createHeaderView(boolean dropDownItem) {

        CustomTextView headerItem = new CustomTextView(getContext());
        if (useLocalizedLabel)
            headerItem.setText(StringResources.DictionaryRepository.getString(R.string.gender));
        else headerItem.setText("Gender ...");
        // Padding is given in pixels, and setTextSize(12) uses scaled pixels, the framework
        // default for that call.
        headerItem.setPadding(10, 5, 10, 5);
        headerItem.setGravity(Gravity.CENTER);
        headerItem.setTextSize(12);
        if (dropDownItem)
            headerItem.setHeight(0);
        return headerItem;
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated when there is nothing to recycle or the recycled view is a
        // TextView. Any other recycled view is reused and must be a CustomTextView for the cast
        // below.
        if (convertView == null || convertView instanceof TextView) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.simple_list_item_1, parent, false);
        }

        // Shifted by one for the header, so position 2 shows list entry 1.
        final String itemText = (String) getItem(position - 1);
        CustomTextView rowTextView = (CustomTextView) convertView;
        rowTextView.setGravity(Gravity.CENTER);
        rowTextView.setText(itemText);

        return convertView;

    }
}
