/*
 * Shows PackageServiceDetails rows measured against the current user's score from UserRepository.
 * If the user has enough points, the row shows a buy button tagged with its details. Otherwise the
 * button is hidden, and the row shows the missing points and a proportional progress bar. Images
 * load with Glide: when the app settings give a no-image URL, that image loads first, and once it
 * is ready the item's own image is posted to load with it as placeholder. Taps on the details area
 * report the bound position through the optional OnDetailsClickListener.
 */
package com.sollevan.ok.ui.adapter;

import app.filter.AppSettings;

import app.repository.UserRepository;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.PackageServiceDetails;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PackageServiceDetailsAdapterNew extends RecyclerView.Adapter<PackageServiceDetailsAdapterNew.PackageDetailsNewViewHolder> {
    /**
     * Captured in onCreateViewHolder. Binding skips all image loading while it is still null.
     */
    private Context context;
    private List<PackageServiceDetails> mList = new ArrayList<>();
    private View.OnClickListener mListener;
    private Animation animShow, animHide;
    private boolean detailShowing = false;
    private final View.OnClickListener mListenerInfo;
    private String title;
    private int shortAnimationDuration = 200;

    public PackageServiceDetailsAdapterNew(List<PackageServiceDetails> detailsList, View.OnClickListener listener, View.OnClickListener infoListener) {
        this.mList = detailsList;
        this.mListener = listener;
        this.mListenerInfo = infoListener;
    }

    public PackageServiceDetailsAdapterNew(List<PackageServiceDetails> mDataset, String myText, View.OnClickListener listener, View.OnClickListener infoListener) {
        this.mList = mDataset;
        this.mListener = listener;
        this.title = myText;
        this.mListenerInfo = infoListener;
    }

    /**
     * Receives the adapter position that was bound when the details area is tapped.
     */
    public interface OnDetailsClickListener {
        void OnClick(int position);
    }

    /**
     * Null until setOnClickDetails is called, and taps are ignored while it is null.
     */
    private OnDetailsClickListener listener;

    public void setOnClickDetails(OnDetailsClickListener onClick) {
        this.listener = onClick;
    }

    @Override
    public PackageDetailsNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        context = parent.getContext();
        return new PackageDetailsNewViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_package_service_details_new, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(final PackageDetailsNewViewHolder holder, int i) {
        PackageServiceDetails details = mList.get(i);

        Random rnd = new Random();
        int randomIcon = rnd.nextInt(7);
        holder.slaNameView.setText(details.getDiscountCardName());

        int userScore = 0;

        // Read fresh on every bind, so each row compares against the score at bind time.
        userScore = UserRepository.getInstance().getUserInfo().getMyScore();

        // Score minus cost. For example, score 120 and cost 200 give -80, so the row is not
        // affordable and the shortfall is 80. Zero or more shows the buy button.
        int reminded = userScore - details.getPoint();

        // The lambda captures i from this bind, so the reported position is the one given when the
        // row was bound, not one re-read at click time.
        holder.detailsLayout.setOnClickListener((View b) -> {
            if (listener != null) {
                listener.OnClick(i);
            }
        });


        if(context != null) {

            String backgroundImageUrl = AppSettings.getInstance().getBaseSetting().getData().getNoImageURL();

            // The no-argument Handler uses the current thread's Looper, so posted loads run on the
            // thread that bound the row.
            Handler handler = new Handler();
            if (backgroundImageUrl != null) {

                // The no-image picture loads first and goes straight into the row's image view.
                Glide.with(context)
                        .load(backgroundImageUrl)
                        .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

                                // Only an item with a non-empty image URL starts a second load;
                                // otherwise the no-image picture stays.
                                if (details.getImageUrl() != null && !details.getImageUrl().isEmpty()) {
                                    try {
                                        // Posts the item's own load to the handler instead of
                                        // starting it inside Glide's callback, so it runs as a
                                        // separate message after this callback returns.
                                        handler.post(() -> loadImageInto(details, resource, holder));
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Returning false lets Glide deliver the resource to the target
                                // itself, so the no-image picture is still shown.
                                return false;
                            }
                        })
                        .into(holder.imageView);

            } else { // there is no background image

                // Without a no-image URL, the item's image loads with no placeholder, and nothing
                // is loaded when its URL is null or empty.
                if (details.getImageUrl() != null && !details.getImageUrl().isEmpty()) {
                    Glide.with(context).load(details.getImageUrl()).into(holder.imageView);
                }
            }
        }


        if (reminded >= 0) {
            holder.topPointView.setVisibility(View.VISIBLE);
            // The cost is shown in both branches; this branch also wires the buy button with its
            // details tag.
            holder.reqPointView.setText(details.getPoint() + "");
            holder.buyButton.setVisibility(View.VISIBLE);
            holder.buyButton.setTag(details);
            holder.buyButton.setOnClickListener(mListener);
            //click opration for bought

            holder.remainingPointView.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.GONE);


        } else {
            holder.buyButton.setVisibility(View.GONE);

            holder.topPointView.setVisibility(View.VISIBLE);
            holder.reqPointView.setText(details.getPoint() + "");
            holder.remainingPointView.setVisibility(View.VISIBLE);
            // Math.abs turns the negative difference into the shortfall shown, e.g. -80 is shown
            // as 80.
            holder.remainingPointView.setText(MessageFormat.format(" {0} امتیاز دیگر نیاز دارید  ", Math.abs(reminded)));
            // Score over cost times 100, truncated to an int. For example, 120 / 200 gives 60.
            int per = (int) (((float) userScore / (float) details.getPoint()) * 100);


            holder.progressLayout.setVisibility(View.VISIBLE);
            // The indicator has zero width and a weight of score over cost, e.g. 0.6, so its share
            // of the parent's space follows that ratio.
            holder.progressIndicator.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) userScore / (float) details.getPoint()));
            // per is already an int, so the #.## pattern prints no decimals, e.g. "60%".
            holder.progressText.setText(MessageFormat.format("{0,number,#.##}%", per));


        }


    }

    /**
     * Loads the item's own image, with the already-loaded no-image drawable as its placeholder.
     */
    private void loadImageInto(PackageServiceDetails details, Drawable resource, PackageDetailsNewViewHolder holder) {
        Glide.with(context).
                load(details.getImageUrl()).
                apply(new RequestOptions().placeholder(resource)).
                into(holder.imageView);
    }


    /**
     * Builds a left-to-right two-colour rectangle with a corner radius of 10 pixels.
     */
    private GradientDrawable setGradientColor(int StartColor, int EndColor) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{StartColor,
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
     * Caches the row's views, looked up once per inflated row.
     */
    final static class PackageDetailsNewViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView reqPointView;
        private final CustomTextView remainingPointView;
        private final CustomTextView slaNameView;
        private final View buyButton;
        private final View topPointView;
        private final LinearLayout detailsLayout;
        private final ConstraintLayout progressLayout;
        private final View progressIndicator;
        private final CustomTextView progressText;
        private final CustomImageView imageView;

        public PackageDetailsNewViewHolder(View view) {
            super(view);
            this.reqPointView = view.findViewById(R.id.req_point);
            this.topPointView = view.findViewById(R.id.top_point);
            this.remainingPointView = view.findViewById(R.id.remaining_point);
            this.detailsLayout = view.findViewById(R.id.details);
            this.slaNameView = view.findViewById(R.id.customTextView_row_package_SlaName);
            this.buyButton = view.findViewById(R.id.button_fr_package_buy_service);
            this.progressLayout = view.findViewById(R.id.prg);
            this.progressIndicator = view.findViewById(R.id.prg_indicator);
            this.progressText = view.findViewById(R.id.prg_text);
            this.imageView = view.findViewById(R.id.image);



        }
    }
}
