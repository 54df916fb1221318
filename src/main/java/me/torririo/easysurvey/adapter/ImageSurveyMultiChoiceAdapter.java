/*
 * Shows the image options of a multiple-choice question in an adapter view, each tile with a
 * title, a remotely loaded image and a selected or unselected background. Selection lives in the
 * shared Hashtable passed in, keyed by option id, and taps toggle it directly. An option flagged
 * as deselect-all clears every other choice when chosen. Choosing any other option afterwards
 * clears it again. Display order comes from the index list, which maps each position to an option.
 */
package me.torririo.easysurvey.adapter;

import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.nostra13.universalimageloader.core.ImageLoader;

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

public class ImageSurveyMultiChoiceAdapter extends BaseAdapter {

    private final List<QuestionOption> mChoices;
    private final ArrayList<Integer> mNumber;
    private final SurveyMultiChoiceFragment.imageClick mListener;
    /**
     * Id of the deselect-all option while it is selected, or empty when none is.
     */
    private String mDeselectAbleItem = "";
    /**
     * Shared with the caller and read by option id; it must hold a key for every option, since a
     * missing key returns null and unboxing null throws.
     */
    private Hashtable<String, Boolean> mHashMap;

    public ImageSurveyMultiChoiceAdapter(List<QuestionOption> choices, ArrayList<Integer> number, Hashtable<String, Boolean> map, SurveyMultiChoiceFragment.imageClick listener) {
        mChoices = choices;
        mNumber = number;
        mHashMap = map;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // The count comes from the option list, so the index list needs an entry for every
        // position up to that count.
        return mChoices.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is mapped through the index list, so with indexes [2,0,1] position 0 shows
        // the third option.
        return mChoices.get(mNumber.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final QuestionOption item = (QuestionOption) getItem(position);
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
        // Loaded on every bind, so a recycled view shows the image of the option it now holds.
        loadImage2(holder.imageView, item);
        holder.textView.setText(item.getTitle());

        // The background is set from the map on every bind, so a recycled tile shows its own
        // option's state.
        if (!mHashMap.get(item.getId()))
            holder.rootView.setBackgroundResource(R.drawable.shap_background_image_unselected);
        else
            holder.rootView.setBackgroundResource(R.drawable.shap_background_image_selected);

        final ViewHolder finalHolder = holder;
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A deselect-all option goes through deselectAll and every tile redraws; any other
                // option redraws only its own tile unless a deselect-all option must be cleared.
                if (item.isDeselectAll()) {
                    deselectAll(item.getId());
                    return;
                }
                changeBackground(finalHolder.rootView, item.getId());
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
     * Tapping an already selected deselect-all option just unselects it. Otherwise every key is
     * set false, then the tapped one true, and its id is remembered so the next ordinary selection
     * can clear it.
     */
    private void deselectAll(String clickedId) {
        if (mHashMap.get(clickedId)) {
            mHashMap.put(clickedId, false);
            mDeselectAbleItem = "";
        } else {
            Enumeration<String> e = mHashMap.keys();
            while (e.hasMoreElements()) {
                mHashMap.put(e.nextElement(), false);
            }
            mHashMap.put(clickedId, true);
            mDeselectAbleItem = clickedId;
        }
        notifyDataSetChanged();
    }

    private void changeBackground(View rootView, String clickedId) {
        // Toggles one option. On select, a remembered deselect-all option is set false and the
        // whole list is redrawn so its tile turns unselected too: with X selected as deselect-all,
        // tapping A leaves A true and X false.
        if (mHashMap.get(clickedId)) {
            mHashMap.put(clickedId, false);
            rootView.setBackgroundResource(R.drawable.shap_background_image_unselected);
        } else {
            mHashMap.put(clickedId, true);
            rootView.setBackgroundResource(R.drawable.shap_background_image_selected);

            if (mDeselectAbleItem.length() > 0) {
                mHashMap.put(mDeselectAbleItem, false);
                mDeselectAbleItem = "";
                notifyDataSetChanged();

            }
        }
    }

    /**
     * The image stays hidden until the loader reports completion, so a failed or cancelled load
     * leaves it hidden; an option with no primary image is hidden at once.
     */
    private void loadImage2(final ImageView imageView, QuestionOption option) {
        if (option.getPrimaryImage() != null) {
            imageView.setVisibility(View.GONE);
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
        }else {
            imageView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
