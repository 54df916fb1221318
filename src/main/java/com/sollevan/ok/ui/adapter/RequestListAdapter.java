/*
 * Lists support cases, each with tracking code, description, status label, date and an attachment
 * icon. onCreateViewHolder also loads the shared status backgrounds and colors and stores the
 * parent. onBindViewHolder first resets each recycled row to its default status background and a
 * hidden answer panel, then styles the row by status code. Status 5 shows an expandable answer
 * panel, and its expand state is one adapter-wide field. Taps go to the ItemActionListener:
 * attachment taps when files exist, and card taps only for the Answered status. updateList and
 * clearData change the caller's list in place.
 */
package com.sollevan.ok.ui.adapter;

import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CasesResponse;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.List;

import app.answer.RequestCategories;

public class RequestListAdapter extends RecyclerView.Adapter<RequestListAdapter.RequestViewHolder> {
    /**
     * Loaded again each time a view holder is created, and the same instances are shared by every
     * row that uses them.
     */
    private Drawable
            sapBackgroundColorRed,
            sapBackgroundColorGray,
            sapBackgroundColorYellow;
    private int red700, grey700;
    private List<CasesResponse.DataBean.ItemsBean> items;
    /**
     * Set in onCreateViewHolder; the expand transition runs on this view's parent.
     */
    private ViewGroup parent;
    private ItemActionListener mListener;
    /**
     * One flag for the whole adapter, not one per row, so it holds the result of the last toggle
     * on any status 5 row.
     */
    private ExpandState answerContainerStatus = ExpandState.COLLAPSE;

    public RequestListAdapter(List<CasesResponse.DataBean.ItemsBean> items, ItemActionListener listener) {
        this.items = items;
        this.mListener = listener;

    }

    @Override
    public RequestViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        this.parent = parent;
        sapBackgroundColorRed = parent.getContext().getResources().getDrawable(R.drawable.shape_background_request_status_g);
        sapBackgroundColorGray = parent.getContext().getResources().getDrawable(R.drawable.shape_rounded_gray);
        sapBackgroundColorYellow = parent.getContext().getResources().getDrawable(R.drawable.shape_background_request_status_o);
        red700 = ContextCompat.getColor(parent.getContext(), R.color.md_red_700);
        grey700 = ContextCompat.getColor(parent.getContext(), R.color.md_grey_700);
        return new RequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_request_management, parent, false));
    }


    @Override
    public void onBindViewHolder(RequestViewHolder holder, int position) {

        final CasesResponse.DataBean.ItemsBean data = items.get(position);
        Log.d("@@@--", "onBindViewHolder " + data.getStatusCode());

        holder.code.setText(data.getTrackingCode());
        holder.descriptionText.setText(data.getDescription());
        holder.statusText.setText(data.getStatusName());

        // Reset before the switch so a recycled row does not keep an earlier item's status
        // background, visible answer panel or click handler. Only status 5 turns the panel and
        // handler back on.
        holder.statusText.setBackground(holder.statusDefaultBackground);
        holder.expandableLayout.setVisibility(View.GONE);
        holder.expandableLayout.setOnClickListener(null);

        // Only codes 1, 5, 930700000 and 930700001 set a status background; others keep the layout's default.
        switch (data.getStatusCode()) {

            case 1: {
                holder.statusText.setBackgroundDrawable(sapBackgroundColorGray);
                break;
            }


            case 5: {
                holder.statusText.setBackground(sapBackgroundColorRed);
                // Status 5 reveals the answer panel and fills it with a fixed logo, a fixed title
                // and the case's response text.
                holder.expandableLayout.setVisibility(View.VISIBLE);

                // get views
                CustomTextView tvTitle = holder.expandableLayout.findViewById(R.id.tv_title);
                CustomTextView tvDesc = holder.expandableLayout.findViewById(R.id.tv_desc);
                ImageView ivIcon = holder.expandableLayout.findViewById(R.id.iv_jv_logo);

                // set icon
                Glide.with(holder.expandableLayout.getContext()).load(R.drawable.ic_ok_logo_round).into(ivIcon);

                //set title
                tvTitle.setText("اپراتور فروشگاه نمونه");
                tvDesc.setText(data.getResponse());

                // set listener expand - collapse
                holder.expandableLayout.setOnClickListener(view -> {
                    // Clicking is turned off while the toggle runs and turned back on at its end.
                    holder.expandableLayout.setClickable(false);

                    // beginDelayedTransition on the RecyclerView's parent animates the visibility
                    // change made below, including rows that shift because of it.
                    TransitionManager.beginDelayedTransition((ViewGroup) parent.getParent());
                    // get views
                    LinearLayout downDesc = holder.expandableLayout.findViewById(R.id.ll_desc);
                    ImageView ivArrow = holder.expandableLayout.findViewById(R.id.iv_arrow);

                    // The direction of the flip follows the shared flag, not this row's current
                    // visibility.
                    if (answerContainerStatus == ExpandState.COLLAPSE) {
                        // if CollapseState
                        downDesc.setVisibility(View.VISIBLE); // show container
                        ivArrow.setImageDrawable(ContextCompat.getDrawable(holder.expandableLayout.getContext(), R.drawable.ic_arrow_up)); // arrow up
                        answerContainerStatus = ExpandState.EXPAND;
                    } else {
                        downDesc.setVisibility(View.GONE);
                        ivArrow.setImageDrawable(ContextCompat.getDrawable(holder.expandableLayout.getContext(), R.drawable.ic_arrow_down));
                        answerContainerStatus = ExpandState.COLLAPSE;
                    }


                    holder.expandableLayout.setClickable(true);
                });

                break;
            }
            case 930700000: {
                holder.statusText.setBackground(sapBackgroundColorGray);
                break;
            }
            case 930700001: {
                holder.statusText.setBackground(sapBackgroundColorRed);
                break;
            }


        }


        // The icon shows, tinted red, only for a non-empty file list; a null or empty list hides
        // it.
        if (data.getCaseFiles() != null && data.getCaseFiles().size() > 0) {
            holder.attachmentIcon.setVisibility(View.VISIBLE);
            holder.attachmentIcon.setColorFilter(red700);
            holder.attachmentIcon.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onClickAttach(data);
            });
        } else {
            holder.attachmentIcon.setVisibility(View.GONE);
        }

        // Cards are clickable only when a listener exists and the status equals the Answered type.
        // Otherwise any listener left from an earlier bind is removed.
        if (mListener != null && data.getStatusCode() == RequestCategories.RequestStatus.Answered.getType())
            holder.cardContainer.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onClickItem(data);
            });
        else
            holder.cardContainer.setOnClickListener(null);
        // The formatted date is shown with a leading space.
        holder.dateText.setText(" " + PersianDateUtils.getDate(data.getRequestDateTime()));
    }

    private void switchDesc(RequestViewHolder holder) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends to the existing list instead of replacing it, then redraws every row.
     */
    public void updateList(List<CasesResponse.DataBean.ItemsBean> newList) {
        this.items.addAll(newList);
        notifyDataSetChanged();

    }

    public void clearData() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    final class RequestViewHolder extends RecyclerView.ViewHolder {
        protected CustomTextView code;
        CardView cardContainer;
        CustomTextView jvText, titleText, statusText, descriptionText;
        private final CustomTextView dateText;
        ImageView attachmentIcon;
        LinearLayout expandableLayout;
        Drawable statusDefaultBackground;

        RequestViewHolder(View view) {
            super(view);
            cardContainer = view.findViewById(R.id.container);
            titleText = view.findViewById(R.id.textview_list_request_management_title);
            jvText = view.findViewById(R.id.textview_list_request_management_jv);
            statusText = view.findViewById(R.id.textview_list_request_management_status);
            // Captures the layout's own status background before any bind changes it, so
            // onBindViewHolder can restore it on recycled rows.
            statusDefaultBackground = statusText.getBackground();
            descriptionText = view.findViewById(R.id.textview_list_request_management_description);
            code = view.findViewById(R.id.textview_list_request_management_code);
            dateText = view.findViewById(R.id.textview_list_request_management_date);
            attachmentIcon = view.findViewById(R.id.imageview_request_list_attachment);
            expandableLayout = view.findViewById(R.id.expandable);
        }
    }


    /**
     * Callbacks for row taps; both receive the bound case item.
     */
    public interface ItemActionListener {
        void onClickItem(CasesResponse.DataBean.ItemsBean item);

        void onClickAttach(CasesResponse.DataBean.ItemsBean item);
    }

    enum ExpandState {
        INIT, EXPAND, COLLAPSE
    }
}
