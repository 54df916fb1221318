/*
 * Builds a vertical layout in code that shows an empty-result image above a short blue-grey
 * message. Every constructor runs init, which appends these two children.
 */
package com.sollevan.ok.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollevan.ok.R;

public class NoResultComponent extends LinearLayout {

    public NoResultComponent(Context context) {
        super(context);
        init(context);
    }

    public NoResultComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoResultComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NoResultComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Public, so calling it again appends a second image and message.
     */
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        try {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_vector_no_result);
            image.setImageDrawable(drawable);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        this.addView(image);

        CustomTextView textview_no_result = new CustomTextView(context);
        textview_no_result.setText(textview_no_result.getContext().getString(R.string.no_result));
        textview_no_result.setTextColor(context.getResources().getColor(R.color.md_blue_grey_700));
        // Without a unit, this size is taken as scaled pixels.
        textview_no_result.setTextSize(11);
        LinearLayout.LayoutParams textViewParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, so the 4 px gap above the text does not scale with screen
        // density.
        textViewParam.setMargins(0,4,0,0);
        textview_no_result.setLayoutParams(textViewParam);
        this.addView(textview_no_result);
    }

}
