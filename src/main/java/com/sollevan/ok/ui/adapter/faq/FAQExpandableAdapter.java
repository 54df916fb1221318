/*
 * Drives an ExpandableListView in which each group is a Functionality, titled by its name, and its
 * children are the FAQ objects in that Functionality's child list. Group and child views are built
 * the same way. The layout is inflated once, its subviews are cached in an ExpandableRowHolder
 * stored as the view's tag, and later calls with a recycled view read the holder back and only set
 * text. setListFunctionality swaps the whole list and redraws everything.
 */
package com.sollevan.ok.ui.adapter.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.help.FAQ;
import com.sollevan.ok.domain.entities.help.Functionality;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : FAQ Expandable Adapter
 */
public final class FAQExpandableAdapter extends BaseExpandableListAdapter {

    //Fields
    private Context context;
    private List<Functionality> functionalities = new ArrayList<>();

    //Methods
    public FAQExpandableAdapter(Context context, List<Functionality> functionalities) {
        this.context = context;
        // A null list becomes an empty one, so the group count is 0 instead of throwing.
        this.functionalities = functionalities == null ? new ArrayList<Functionality>() : functionalities;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosititon) {
        // The child collection is read as a List by index. getChildView then casts the result to
        // FAQ, so the child list must hold FAQ objects.
        return ((List<?>) functionalities.get(groupPosition).getChild()).get(childPosititon);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids are the plain child position, unique only within one group. hasStableIds
        // returns false, so the list does not rely on these ids across data changes.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, final int childPosition,
                                   boolean isLastChild, View convertView, ViewGroup parent) {

        final FAQ child = (FAQ) getChild(groupPosition, childPosition);
        ExpandableRowHolder expandableRowHolder;
        if (convertView == null) {
            expandableRowHolder = new ExpandableRowHolder();
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means layout params on the layout's root are not
            // applied.
            convertView = infalInflater.inflate(R.layout.row_help_list, null);
            expandableRowHolder.txtListChild = (CustomTextView) convertView.findViewById
                    (R.id.customTextView_row_help_list_details);
            expandableRowHolder.txtListChildAnswer = (CustomTextView) convertView.findViewById
                    (R.id.customTextView_row_help_list_details_answer);
            expandableRowHolder.linearPlay = convertView.findViewById
                    (R.id.linearLyout_row_help_play);
            expandableRowHolder.ivImage = convertView.findViewById
                    (R.id.imageView_row_help_image);

            convertView.setTag(expandableRowHolder);
        } else {
            expandableRowHolder = (ExpandableRowHolder) convertView.getTag();
        }
        // The play area and the image are hidden on every bind, so child rows show only the
        // question and answer text.
        expandableRowHolder.linearPlay.setVisibility(View.GONE);
        expandableRowHolder.txtListChild.setText(child.getQuestion());
        expandableRowHolder.txtListChildAnswer.setText(child.getAnswer());
        expandableRowHolder.ivImage.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Each group's child count is the size of its child list, so a null child list would throw
        // here.
        return functionalities.get(groupPosition).getChild().size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        // The group object is the functionality name, which getGroupView casts to String.
        return functionalities.get(groupPosition).getFunctionalityName();
    }

    @Override
    public final int getGroupCount() {
        return functionalities.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Group ids come from the functionality value rather than from the position.
        return functionalities.get(groupPosition).getFunctionalityValue();
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded,
                                   View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);
        ExpandableRowHolder expandableRowHolder;
        if (convertView == null) {

            expandableRowHolder = new ExpandableRowHolder();
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_group_help, null);

            // The group layout reuses the txtListChild field for its header label. imageView and
            // materialProgressBar are looked up here but not set in this method.
            expandableRowHolder.txtListChild = (CustomTextView) convertView.findViewById
                    (R.id.lblListHeader);
            expandableRowHolder.imageView = (ImageView)
                    convertView.findViewById(R.id.imageView_row_help);
            expandableRowHolder.materialProgressBar = (ProgressBar) convertView.findViewById
                    (R.id.matrialProgreesBar_row_group_help);
            convertView.setTag(expandableRowHolder);
        } else {
            expandableRowHolder = (ExpandableRowHolder) convertView.getTag();
        }
        expandableRowHolder.txtListChild.setText(headerTitle);
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child click handling on the list can fire for any row.
        return true;
    }

    public final void setListFunctionality(List<Functionality> list) {

        // The new list replaces the old one by reference, and notifyDataSetChanged rebuilds all
        // group and child views.
        functionalities = list;
        notifyDataSetChanged();
    }


    /*
    ******************
    Inner Classes
    ******************
     */
    final class ExpandableRowHolder {

        //Fields
        public CustomTextView txtListChild;
        public CustomTextView txtListChildAnswer;
        public ImageView imageView;
        public View linearPlay;
        public View ivImage;
        public ProgressBar materialProgressBar;
    }
}
