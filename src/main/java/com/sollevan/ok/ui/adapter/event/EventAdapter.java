/*
 * Lists events in a RecyclerView. Each row shows a title, a description, start and end dates and
 * an optional image, and the whole row is clickable. Binding reformats the date strings into
 * xx/xx/xx after the Start and Finish labels from StringResources, and loads images through the
 * Universal Image Loader singleton. The click listener passed in receives the row view, whose tag
 * holds the bound Event. addNewItems appends a batch and reports only the inserted range, while
 * clear swaps in an empty list and redraws everything.
 */
package com.sollevan.ok.ui.adapter.event;

import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.event.Event;

import java.util.ArrayList;
import java.util.List;

import app.repository.StringResources;
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    //Fields
    private List<Event> mItems = new ArrayList<>();
    private View.OnClickListener mClickListener;

    //Methods

    public EventAdapter(List<Event> mItems, View.OnClickListener mClickListener) {
        this.mItems = mItems;
        this.mClickListener = mClickListener;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_event_row, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {

        holder.descriptionText.setText(mItems.get(position).getDescript());


        // Dates arrive as compact digits and are shown as xx/xx/xx
        String mShortFromDate = mItems.get(position).getFromDate();
        String mShortToDate = mItems.get(position).getToDate();

            holder.fromDateText.setText(StringResources.DictionaryRepository.getString(R.string.start) +
                    ": " + mShortFromDate.substring(0, 2) + "/" + mShortFromDate.substring(2, 4) +
                    "/" + mShortFromDate.substring(4, 6));
            holder.toDateText.setText(StringResources.DictionaryRepository.getString(R.string.finish) +
                    ": " + mShortToDate.substring(0, 2) + "/" + mShortToDate.substring(2, 4) +
                    "/" + mShortToDate.substring(4, 6));
        holder.titleText.setText(mItems.get(position).getTitle());

        // Only a non-null image source reaches the loader branch. An empty source hides the view,
        // and any other value shows the view and starts the load.
        if (mItems.get(position).getImageSource() != null) {

            ImageLoader imageLoader = ImageLoader.getInstance();
            // setDefaultLoadingListener sets the loader's default listener, not one tied to this
            // row. It applies to later displayImage calls that pass no listener of their own, and
            // on failure it hides whatever view was the target.
            imageLoader.setDefaultLoadingListener(new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String uri, View view) {

                }

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {
                  view.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap bitmap) {

                }

                @Override
                public void onLoadingCancelled(String uri, View view) {

                }
            });
            if (mItems.get(position).getImageSource().isEmpty())
            holder.imageView.setVisibility(View.GONE);
            else {
                holder.imageView.setVisibility(View.VISIBLE);
                imageLoader.displayImage(mItems.get(position).getImageSource(), holder.imageView);
            }
        }
        // The Event is stored as the row's tag. mClickListener is shared by all rows, so it can
        // tell which event was tapped by reading getTag.
        holder.wrapper.setTag(mItems.get(position));
        holder.wrapper.setOnClickListener(mClickListener);


    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void addNewItems(List<Event> items) {

        // The old size is the first inserted position. With 10 items and 5 new ones, rows 10 to 14
        // are reported.
        int itemCount = mItems.size();
        // Appends to the list the adapter currently holds. Until clear replaces it, that is the
        // list handed to the constructor.
        mItems.addAll(items);
        notifyItemRangeInserted(itemCount, items.size());
    }

    public void clear() {
        // A new empty list is used instead of clearing the old one, so the constructor's list
        // keeps its items. A full notify is needed because no removed range is reported.
        mItems = new ArrayList<>();
        notifyDataSetChanged();
    }


    /*
    ******************
    Inner Classes
    ******************
     */

    final class EventViewHolder extends RecyclerView.ViewHolder {

        //Fields
        private final CustomTextView titleText;
        private final CustomTextView fromDateText;
        private final CustomTextView toDateText;
        private final CustomTextView descriptionText;
        private final ImageView imageView;
        /**
         * Public so callers can reach the whole row view; it is the same object as itemView.
         */
        public View wrapper;

        //Methods
        EventViewHolder(View itemView) {
            super(itemView);
            titleText = (CustomTextView) itemView.findViewById(R.id.txt_title_adapter);
            fromDateText = (CustomTextView) itemView.findViewById(R.id.txt_from_date_adapter);
            toDateText = (CustomTextView) itemView.findViewById(R.id.txt_to_date_adapter);
            descriptionText= (CustomTextView) itemView.findViewById(R.id.txt_desc);
            imageView = (ImageView) itemView.findViewById(R.id.imageView_main);


            wrapper = itemView;
        }
    }
}
