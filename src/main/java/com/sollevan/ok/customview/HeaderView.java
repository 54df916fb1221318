/*
 * Inflates view_header into itself, binds its child views with ButterKnife, then fills the title
 * and subtitle from XML attributes and wires up the back area. Binding has to come before setLabel
 * and setSubLabel, because both write into the bound views. A back tap walks the context's wrapper
 * chain to the hosting Activity and calls onBackPressed. If no Activity lies behind the context,
 * the tap does nothing.
 */
package com.sollevan.ok.customview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sollevan.ok.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Screen header: a back button, a title and an optional subtitle. Title and subtitle come from the
 * headerTitle and headerSubTitle attributes or from setLabel; tapping the back area goes back in
 * the activity that shows the header.
 */
public class HeaderView extends FrameLayout {

    @BindView(R.id.header_title)
    CustomTextViewBold headerTitleTv;
    @BindView(R.id.header_sub_title)
    CustomTextViewBold headerSubTitleTv;
    @BindView(R.id.header_view_root)
    CustomFrameLayout rootHeader;
    @BindView(R.id.back)
    ImageView backButton;

    public HeaderView(Context context) {
        super(context);
        init(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        ButterKnife.bind(this);

        // The TypedArray is recycled once both strings have been read, which the platform
        // requires.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);
        setLabel(a.getString(R.styleable.HeaderView_headerTitle));
        setSubLabel(a.getString(R.styleable.HeaderView_headerSubTitle));
        a.recycle();

        // The listener sits on the area around the arrow, so a screen that puts its own listener
        // on the arrow or on the area replaces this one.
        findViewById(R.id.linearLayout_headerView_back_button).setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null)
                activity.onBackPressed();
        });
    }

    public void setLabel(String label) {
        headerTitleTv.setText(label);
    }

    /**
     * The subtitle shows only while it has text.
     */
    private void setSubLabel(String subLabel) {
        headerSubTitleTv.setText(subLabel);
        // A null or empty subtitle is removed from the layout entirely rather than left as blank
        // space.
        headerSubTitleTv.setVisibility(subLabel == null || subLabel.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static Activity findActivity(Context context) {
        // Unwraps one layer at a time, such as a ContextThemeWrapper, until an Activity appears or
        // the chain ends at a context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

}
