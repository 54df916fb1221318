/*
 * Shows a list of Help entries as an expandable list in which each entry is a group headed by its
 * name, with exactly one child row holding its text, an optional play control and an optional
 * image. getGroup and getChild read the name and the text from the same list index. Each row
 * caches its view lookups in a HelpRowHolder kept as the view's tag. Tapping the play icon hands
 * the whole Help to the listener given at construction.
 */
package com.sollevan.ok.ui.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.help.Help;
import com.sollevan.ok.ui.fragment.help.helpList.HelpListFragment;

import java.util.List;

public final class HelpExpandableAdapter extends BaseExpandableListAdapter {

    private final HelpListFragment.HelpItemClickListener listener;
    /**
     * Used only to obtain the LayoutInflater when a new row has to be inflated.
     */
    private Context context;
    private List<Help> helps;


    public HelpExpandableAdapter(Context applicationContext, List<Help> helps, HelpListFragment.HelpItemClickListener listener) {
        this.context = applicationContext;
        this.helps = helps;
        this.listener = listener;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosititon) {

        // The child position is ignored because every group has one child; the value is the text
        // of the Help at the group's index.
        return (this.helps.get(groupPosition).getText());
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Help help = helps.get(groupPosition);
        HelpRowHolder holder;
        // A row is inflated only when no recycled view is passed in; otherwise the holder from the
        // tag is reused, so every view state set below must be reset on each bind.
        if (convertView == null) {
            holder = new HelpRowHolder();
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_help_list, null);

            holder.tvTitle = (CustomTextView) convertView.findViewById(R.id.customTextView_row_help_list_details);
            holder.tvSubTtile = (CustomTextView) convertView.findViewById(R.id.customTextView_row_help_list_details_answer);
            holder.linearPlay = convertView.findViewById(R.id.linearLyout_row_help_play);
            holder.ivPlay = (ImageView) convertView.findViewById(R.id.imageView_row_help_play);
            holder.ivChildHelp = (ImageView) convertView.findViewById(R.id.imageView_row_help_image);

            convertView.setTag(holder);
        } else
            holder = (HelpRowHolder) convertView.getTag();

        // tvTitle in the child layout is looked up but never given text here; only the answer view
        // is filled.
        holder.tvSubTtile.setText(help.getText());
        // The play controls are hidden when there is no video link and shown otherwise.
        if (help.getVideoLink() == null) {
            holder.linearPlay.setVisibility(View.GONE);
            holder.ivPlay.setVisibility(View.GONE);
        } else {
            holder.linearPlay.setVisibility(View.VISIBLE);
            holder.ivPlay.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind so that the captured help matches the Help this
        // recycled row now shows.
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (help.getVideoLink() != null && help.getVideoLink().length() > 5) {
                    if (listener != null)
                        listener.onItemClick(help);
                }
            }
        });

        // Only the first entry of the image collection is loaded. A null or empty collection hides
        // the view, so a recycled row does not keep an old image.
        if (help.getImagePath() != null && help.getImagePath().iterator().hasNext()) {
            holder.ivChildHelp.setVisibility(View.VISIBLE);
            ImageLoader.getInstance()
                    .displayImage(help.getImagePath().iterator().next().getUrl(), holder.ivChildHelp);
        } else {
            holder.ivChildHelp.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Always one child: the detail row for the group's Help.
        return 1;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return (helps.get(groupPosition)).getName();
    }

    @Override
    public final int getGroupCount() {
        return this.helps.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The header text is the Help name returned by getGroup, cast back to String.
        String headerTitle = (String) getGroup(groupPosition);
        helps.get(groupPosition);
        HelpRowHolder holder;


        if (convertView == null) {
            holder = new HelpRowHolder();
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_group_help, null);
            // Group rows fill only tvTitle and ivHeaderHelp of the holder; the child-only fields
            // stay null for these rows.
            convertView.setTag(holder);
            holder.tvTitle = (CustomTextView) convertView.findViewById(R.id.lblListHeader);
            holder.ivHeaderHelp = (ImageView) convertView.findViewById(R.id.imageView_row_help);

        } else
            holder = (HelpRowHolder) convertView.getTag();


        holder.tvTitle.setText(headerTitle);

        return convertView;
    }


    @Override
    public final boolean hasStableIds() {
        // Ids are plain positions from getGroupId and getChildId, so they move when the list
        // changes; false tells the list not to rely on them.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shared by both row kinds; which fields are set depends on whether getGroupView or
     * getChildView created it.
     */
    final class HelpRowHolder {
        public CustomTextView tvTitle, tvSubTtile;
        public View linearPlay;
        public ImageView ivChildHelp, ivPlay, ivHeaderHelp;
    }
}
