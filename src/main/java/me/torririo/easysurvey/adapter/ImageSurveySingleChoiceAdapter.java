/*
 * Shows question options as image tiles, with at most one tile marked selected. Each position is
 * mapped through the order list to an option. getView binds that option's title and image, and a
 * selected or unselected background read from the shared ID map. A click runs select, which clears
 * every flag, marks the clicked ID, redraws the grid and then tells the listener.
 */
package me.torririo.easysurvey.adapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import me.torririo.easysurvey.R;
import me.torririo.easysurvey.fragment.SurveyMultiChoiceFragment;
import me.torririo.easysurvey.model.QuestionOption;

/**
 * Grid of image options where one option at a time is selected. Selection state lives in the
 * shared map keyed by option ID.
 */
public class ImageSurveySingleChoiceAdapter extends BaseAdapter {

    private final List<QuestionOption> mChoices;
    /**
     * Display order: position i shows choice mNumber.get(i), so [2, 0, 1] puts the third choice
     * first. The list needs one valid choice index for each position up to mChoices.size().
     */
    private final ArrayList<Integer> mNumber;
    private final SurveyMultiChoiceFragment.imageClick mListener;
    /**
     * Shared with the caller and changed in place by select; an ID missing from the map counts as
     * unselected.
     */
    private final Hashtable<String, Boolean> mHashMap;

    public ImageSurveySingleChoiceAdapter(List<QuestionOption> choices, ArrayList<Integer> number, Hashtable<String, Boolean> map, SurveyMultiChoiceFragment.imageClick listener) {
        mChoices = choices;
        mNumber = number;
        mHashMap = map;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mChoices.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is mapped through mNumber, which gives the display order.
        return mChoices.get(mNumber.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final QuestionOption item = (QuestionOption) getItem(position);
        // A new row is inflated, and its views are cached in a ViewHolder tag, only when no
        // recycled row is given; a recycled row reuses its cached views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_sample, parent, false);
            holder.textView = convertView.findViewById(R.id.textView_sample);
            holder.imageView = convertView.findViewById(R.id.iv_image_sample);
            holder.rootView = convertView.findViewById(R.id.root_image_sample);
            convertView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
        }
        loadImage(holder.imageView, item);
        holder.textView.setText(item.getTitle());

        if (Boolean.TRUE.equals(mHashMap.get(item.getId())))
            holder.rootView.setBackgroundResource(R.drawable.shap_background_image_selected);
        else
            holder.rootView.setBackgroundResource(R.drawable.shap_background_image_unselected);

        // The click listener is replaced on every bind, so a recycled row's click acts on the
        // option now shown in it.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is updated before the listener runs, so the listener already sees the
                // new selection.
                select(item.getId());
                mListener.onClickItem(item);
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView textView;
        public ImageView imageView;
        public View rootView;
    }

    /**
     * The clicked option becomes the only selected one.
     */
    private void select(String clickedId) {
        // Every known ID is set to false rather than removed, and then the clicked ID is set to
        // true. For example, {a:true, b:false} and a click on b gives {a:false, b:true}.
        Enumeration<String> e = mHashMap.keys();
        while (e.hasMoreElements()) {
            mHashMap.put(e.nextElement(), false);
        }
        mHashMap.put(clickedId, true);
        notifyDataSetChanged();
    }

    private void loadImage(final ImageView imageView, QuestionOption option) {
        // The image is hidden first so a recycled row never shows the previous option's picture.
        // It becomes visible only when loading completes, and it stays hidden when there is no
        // primary image or the load fails or is cancelled.
        imageView.setVisibility(View.GONE);
        if (option.getPrimaryImage() != null) {
            ImageLoader.getInstance().displayImage(option.getPrimaryImage().getUrl(), imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    imageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
    }
}
