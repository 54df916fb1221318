/*
 * Shows PackageServiceDetails as expandable rows with card name, description, point cost, an
 * optional remaining free-code count and an end date formatted by PersianDateUtils. Tapping the
 * name fades a description container in, or hides it after a timed animation, and each holder
 * tracks its own open state. The buy button passes the row's details to the caller's listener
 * through its tag. The context captured in onCreateViewHolder is later used for drawables and the
 * animation duration, and it stays null until the first holder is created.
 */
package com.sollevan.ok.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.DictionaryRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.PackageServiceDetails;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PackageServiceDetailsAdapter extends RecyclerView.Adapter<PackageServiceDetailsAdapter.PackageDetailsViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder; until then it is null, which is why binding
     * checks it before reading resources.
     */
    private Context context;
    private List<PackageServiceDetails> mList = new ArrayList<>();
    private View.OnClickListener mListener;
    private Animation animShow, animHide;
    private final View.OnClickListener mListenerInfo;
    private String title;
    /**
     * Starts at 200 ms and is replaced on each bind by the platform's config_shortAnimTime once a
     * context is known.
     */
    private int shortAnimationDuration = 200;
    /**
     * The list is kept by reference, and getItemCount reads its size on every call.
     */
    public PackageServiceDetailsAdapter(List<PackageServiceDetails> detailsList, View.OnClickListener listener, View.OnClickListener infoListener) {
        this.mList = detailsList;
        this.mListener = listener;
        this.mListenerInfo = infoListener;
    }

    /**
     * Same as the other constructor, but also stores a title string.
     */
    public PackageServiceDetailsAdapter(List<PackageServiceDetails> mDataset, String myText, View.OnClickListener listener, View.OnClickListener infoListener) {
        this.mList = mDataset;
        this.mListener = listener;
        this.title = myText;
        this.mListenerInfo = infoListener;
    }

    @Override
    public PackageDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        context = parent.getContext();
        return new PackageDetailsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_package_service_details, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(final PackageDetailsViewHolder holder, int i) {
        PackageServiceDetails details = mList.get(i);

        Random rnd = new Random();
        int randomIcon = rnd.nextInt(7);
        holder.slaNameView.setText(details.getDiscountCardName());
        holder.discountCardNameView.setText(details.getDescription());
        // The int is concatenated with an empty string so a String is passed, e.g. 150 becomes
        // "150".
        holder.scoreView.setText(details.getPoint() + "");
        // for remained codes is SLA
        if(details.isShowRemianedCodes()){
            // Formats the free-code count with the remained_count resource. The else branch hides
            // the view, so a recycled row does not keep a previous item's count.
            holder.freeCodesView.setText(DictionaryRepository.getString(R.string.remained_count,details.getNumberOfFreeCodes()));
            holder.freeCodesView.setVisibility(View.VISIBLE);
        }else {
            holder.freeCodesView.setVisibility(View.GONE);
        }


        if(context!=null) {
            shortAnimationDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        }

        holder.slaNameView.setCompoundDrawablePadding(10);
        // Cancels any running animation on the recycled holder and drops its listener first, so a
        // pending hide from the row's previous item cannot set GONE after this rebind.
        holder.descContainer.animate().setListener(null).cancel();
        // Each row is bound collapsed, as the row layout draws it, and keeps its own state in its
        // holder, so toggling one row does not affect the others.
        holder.detailShowing = false;
        // Alpha is reset because a cancelled fade may leave it partly transparent.
        holder.descContainer.setAlpha(1f);
        holder.descContainer.setVisibility(View.GONE);
        if(context != null) {
            // The down chevron marks the collapsed state; the up icon is swapped in when the row
            // opens.
            holder.slaNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_black), null);
        }
        // The toggle decides from holder.detailShowing, so each row's open state lives in its own
        // holder.
        holder.slaNameView.setOnClickListener((View b) -> {
            if (!holder.detailShowing) {
                if(context != null) {
                    holder.slaNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_drawable_up_black), null);
                }

                // To expand, the container starts fully transparent, becomes visible and fades to
                // 1 over shortAnimationDuration. setListener(null) removes the hide listener left
                // by a previous collapse, which would otherwise set GONE when this fade ends.
                holder.descContainer.setAlpha(0f);
                holder.descContainer.setVisibility(View.VISIBLE);

                holder.descContainer.animate()
                        .alpha(1f)
                        .setDuration(shortAnimationDuration)
                        .setListener(null);
                holder.detailShowing = true;
            } else {
                if(context != null) {
                    holder.slaNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_black), null);
                }

                holder.detailShowing = false;

                // To collapse, a timed animation runs and the container is hidden in
                // onAnimationEnd, so it disappears after shortAnimationDuration rather than at
                // once.
                holder.descContainer.animate()
                        .translationY(0)
                        .setDuration(shortAnimationDuration)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                holder.descContainer.setVisibility(View.GONE);
                            }
                        });
            }
        });


        // The tag carries this row's details to the buy listener.
        holder.buyButton.setTag(details);
        holder.buyButton.setOnClickListener(mListener);

        // Concatenation with an empty string turns the value from PersianDateUtils.getDate into
        // the String shown.
        holder.dateView.setText(""+ PersianDateUtils.getDate(details.getEndDate()));
    }

    /**
     * Builds a left-to-right two-colour rectangle with a corner radius of 10 pixels.
     */
    private GradientDrawable setGradientColor(int StartColor,int EndColor){
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {StartColor,
                EndColor});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(10f);
        return gradientDrawable;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's views. detailShowing is per-row state reset on every bind.
     */
    final static class PackageDetailsViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView scoreView;
        private final CustomTextView slaNameView;
        final LinearLayout descContainer;
        private final CustomTextView discountCardNameView;
        private final CustomTextView dateView;
        private final CustomTextView freeCodesView;
        private final View buyButton;
        boolean detailShowing;
        public PackageDetailsViewHolder(View view) {
            super(view);
            this.scoreView = view.findViewById(R.id.tv_fr_package_service_score);
            this.discountCardNameView = view.findViewById(R.id.customer_row_package_DiscountCardName);
            this.slaNameView = view.findViewById(R.id.customTextView_row_package_SlaName);
            this.dateView = view.findViewById(R.id.tv_fr_package_service_date);
            this.freeCodesView = view.findViewById(R.id.tv_fr_package_service_NumberOfFreeCodes);
            this.buyButton = view.findViewById(R.id.button_fr_package_buy_service);
             this.descContainer = view.findViewById(R.id.desc_container);
        }
    }
}
