/*
 * Shows a scrolling list of JointVenture rows: each bind fills the name, address, rating as score
 * and stars, category tags, an optional first image, distance in kilometres and vote count. The
 * held list is changed in place by the add, update and clear methods, so a list passed in by a
 * caller is mutated too. Row taps go through getClickListener, which reports the item to an
 * optional OnItemClickListener and then to the AgreementItemListener given at construction. The
 * image column appears only after setShowImage(true) and a later rebind.
 */
package com.sollevan.ok.ui.adapter;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.ServiceCategory;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.google.android.gms.maps.model.LatLng;

import com.sollevan.ok.interfaces.AgreementItemListener;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.AgreementViewHolder> {


    enum ClickAction {
        Like, Comment, Item, Video, Call
    }

    private final AgreementItemListener mAgreementInterface;
    private LatLng userLocation;
    private List<JointVenture> mAgreementList;
    private Context mContext;
    /**
     * Off by default; setShowImage does not notify the adapter, so visible rows change only when
     * they are rebound.
     */
    private boolean showImage =false;

    public interface OnItemClickListener{
        void OnClick(JointVenture item);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Stores the given list itself, not a copy, so later add and clear calls change the caller's
     * list.
     */
    public AgreementAdapter(List<JointVenture> mAgreementList, AgreementItemListener itemListener,
            garin.artemiy.compassview.library.CompassSensorManager myAzimuth) {
        this.mAgreementList = mAgreementList;
        this.mAgreementInterface = itemListener;
    }

    @Override
    public AgreementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cached from the parent and later used for strings and the placeholder
        // drawable; RecyclerView binds only holders it created here, so it is set before any bind.
        mContext = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new AgreementViewHolder(layoutInflater.inflate(R.layout.row_agreement, parent, false));
    }

    @Override
    public void onBindViewHolder(AgreementViewHolder holder, int position) {
        JointVenture jointVenture = mAgreementList.get(position);
        holder.itemView.setOnClickListener(getClickListener(ClickAction.Item, jointVenture));
        setTitle(holder.title, jointVenture.getName());
        setTitle(holder.address, jointVenture.getAddress());

        // The average is turned into text and formatted by CurrencyFormatter before "/10" is
        // appended; the cast comes before the division, so an average of 7 shows 3.5 stars rather
        // than 3.
        String point = CurrencyFormatter.getRatingScore(jointVenture.getPointAverage() + "");
        setTitle(holder.ratingScore, point + "/10");
        holder.ratingBar.setRating((float) jointVenture.getPointAverage() / 2);

        // Builds tags like "#A #B " with a trailing space; any exception while reading categories,
        // such as a null list, is printed and keeps the tags built so far.
        String tags = "";
        try {
            for (ServiceCategory type : jointVenture.getServiceCategory()) {
                tags += "#" + type.getServiceCategoryName() + " ";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Recycled holders may have been hidden, so rows with tags are made visible again here.
        if (tags.length() > 0) {
            holder.tags.setText(tags);
            holder.tags.setVisibility(View.VISIBLE);
        }else {
            holder.tags.setVisibility(View.GONE);
        }

        if (showImage) {

            holder.image.setVisibility(View.VISIBLE);

            String imageUrl = "";

            // Only the first entry of the image paths is loaded; with a null or empty collection
            // the empty URL is kept.
            if (jointVenture.getImagePath() != null && jointVenture.getImagePath().iterator().hasNext()) {
                imageUrl = jointVenture.getImagePath().iterator().next().getUrl();
            }
            try {
                // The placeholder comes from ImageCacheUtils and the image is scaled to fit inside
                // the view; a NullPointerException during the request is printed rather than
                // ending the bind.
                Glide.with(holder.image)
                        .load(imageUrl)
                        .apply(new ImageRequestOptions()
                                .placeholder(ImageCacheUtils.getNoDataImageDrawable(mContext))
                                .centerInside())
                        .into(holder.image);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }else{
            holder.image.setVisibility(View.GONE);
        }

        // The distance is divided by 1000 and printed with two decimals, e.g. 1234 becomes "1.23",
        // followed by the kilometre suffix; when it is null the unknown string fills the template
        // instead.
        if (jointVenture.getDistance() != null) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String distance = decimalFormat.format(jointVenture.getDistance() / 1000.0);
            holder.distance.setText(mContext.getString(R.string.distance_to_you, "")
                    + distance + mContext.getString(R.string.km_string));
        } else
            holder.distance.setText(mContext.getString(R.string.distance_to_you, mContext.getString(R.string.unknown)));

        holder.voteCount.setText(jointVenture.getNumberOfVote() + "");


    }

    /**
     * Trims the text and shows "-" for blank input but an empty string for null, so a missing
     * value and a blank one look different.
     */
    private void setTitle(CustomTextView textView, String text) {

        if (text != null) {
            text = text.trim();
            if (text.equals("")) {
                text = "-";
            }
        } else {
            text = "";
        }

        textView.setText(text);
    }


    /**
     * Finds the row by equals, replaces it with the given object and redraws only that row; an
     * item not in the list is ignored.
     */
    public void updateItem(JointVenture jointVenture) {
        int i = mAgreementList.indexOf(jointVenture);
        if (i >= 0) {
            mAgreementList.set(i, jointVenture);
            notifyItemChanged(i);
        }
    }

    public void setListAgreement(List<JointVenture> listContacts) {
        this.mAgreementList = listContacts;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which may be the caller's own, and redraws everything;
     * addNewItems does the same with a range-insert notice instead.
     */
    public void addListAgreement(List<JointVenture> mVenueList) {
        this.mAgreementList.addAll(mVenueList);
        notifyDataSetChanged();
    }


    public void setLocation(LatLng userLocation) {
        this.userLocation = userLocation;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, so a list passed to the constructor or to setListAgreement
     * is emptied as well.
     */
    public void clearList() {
        mAgreementList.clear();
        notifyDataSetChanged();
    }


    /**
     * Each bind makes a new listener that captures that row's item, so a recycled row reports the
     * item it shows now.
     */
    private View.OnClickListener getClickListener(final ClickAction clickAction, final
    JointVenture jointVenture
    ) {

        return view -> {

            // With no AgreementItemListener set, clicks do nothing, not even the
            // OnItemClickListener call for Item.
            if (mAgreementInterface != null) {

                switch (clickAction) {
                    case Like:
                        mAgreementInterface.onLike(jointVenture);
                        break;
                    case Comment:
                        mAgreementInterface.onComment(jointVenture);
                        break;
                    case Item:
                        if (onItemClickListener != null)onItemClickListener.OnClick(jointVenture);

                        mAgreementInterface.onItem(jointVenture);
                        break;
                    case Video:
                        mAgreementInterface.onVideo(jointVenture);
                        break;
                    case Call:
                        mAgreementInterface.onCall(jointVenture);

                        break;
                }
            }
        };
    }


    @Override
    public int getItemCount() {
        return mAgreementList.size();
    }


    final class AgreementViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextView title;
        private final CustomTextView address;
        private final CustomTextView tags;
        private final CustomTextView distance;
        private final AppCompatRatingBar ratingBar;
        private final CustomTextView ratingScore;
        private final CustomTextView voteCount;
        private final ImageView image;

        public AgreementViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.customTextView_row_agrrement_jvName);
            address = itemView.findViewById(R.id.customTextView_agreement_address);
            tags = itemView.findViewById(R.id.textview_list_agreement_tags);
            distance = itemView.findViewById(R.id.textview_list_agreement_distance);
            ratingBar = itemView.findViewById(R.id.appcompatratingbar_list_agreement);
            ratingScore = itemView.findViewById(R.id.textview_list_agreement_rating_score);
            voteCount = itemView.findViewById(R.id.textview_list_agreement_rating_NumberOfVote);
            image = itemView.findViewById(R.id.imageView_row_agreement);
        }
    }

    /**
     * Records the old size before appending so the inserted range starts there: 10 rows plus 5 new
     * ones notifies positions 10 to 14.
     */
    public void addNewItems(List<JointVenture> jointVentures){
        int startIndex = mAgreementList.size();
        mAgreementList.addAll(jointVentures);
        notifyItemRangeInserted(startIndex, jointVentures.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }
}
