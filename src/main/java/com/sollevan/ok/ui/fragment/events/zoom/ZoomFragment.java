/*
 * Shows a single image at full size. The URL arrives in the arguments under ImageUrl and is kept
 * in url when non-empty. It is drawn once the presenter answers viewCreated by calling setImage.
 * The toolbar back click goes through the presenter, which calls onBackClicked to pop the back
 * stack.
 */
package com.sollevan.ok.ui.fragment.events.zoom;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.utility.StateMaintainer;
import com.sollevan.ok.utility.ImageCacheUtils;

public class ZoomFragment extends CustomMasterFragment<ZoomContract.ZoomPresenter> implements ZoomContract.ZoomView {
    @BindView(R.id.image_event)
    ImageView imageZoom;
    private StateMaintainer mStateMaintainer;
    private final String FragmentName = ZoomFragment.class.getName();
    /**
     * Stays null when the URL passed in is null or empty, and setImage then draws nothing.
     */
    String url = null;


    /**
     * Stores the URL under the key onViewCreated reads; a null or empty URL leads to no image.
     */
    public static ZoomFragment NewInstance(String Url)
    {
        Bundle args = new Bundle();
        args.putString("ImageUrl",Url);
        ZoomFragment fragment = new ZoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ZoomContract.ZoomPresenter getPresenterInstance() {
        return new ZoomPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_zoom,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because setImage uses imageZoom.
        ButterKnife.bind(this,view);

        // getArguments() is dereferenced directly, so the fragment has to be created with
        // arguments, as NewInstance does.
        if (getArguments().getString("ImageUrl") != null){
            if (!getArguments().getString("ImageUrl").equals("")) {
                url = getArguments().getString("ImageUrl");
            }
        }
        getPresenter().viewCreated();
    }

    @Override
    public void setImage() {
        // The placeholder from ImageCacheUtils shows until Glide finishes the asynchronous load.
        if (url != null) {
            Glide.with(imageZoom)
                    .load(url)
                    .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                    .into(imageZoom);
        }
    }

    @Override
    public void onBackClicked()
    {
        // getFragmentManager returns null when the fragment is not attached, and the click then
        // does nothing.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.imageview_toolbar_back)
    public void OnClick(View view)
    {
        if (view.getId() == R.id.imageview_toolbar_back) {
            getPresenter().buttonToolbarBackClicked();
        }
    }
}
