/*
 * Full-screen image viewer. onViewCreated binds the image view, reads an "ImageUrl" argument and
 * starts a ZoomPresenter, which uses loadImage and closeFragment as callbacks. The back icon
 * routes to the presenter.
 */
package com.sollevan.ok.fragment.events.zoom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ZoomFragment extends BaseFragment implements ZoomContract.View {

    private ZoomContract.Presenter presenter;

    String imageUrl;

    @BindView(R.id.image_event)
    ImageView imageZoom;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zoom, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter = new ZoomPresenter(this);
        // A null or empty URL leaves imageUrl null, so loadImage then shows nothing.
        // getArguments() must be non-null here.
        if(getArguments().getString("ImageUrl") != null && !getArguments().getString("ImageUrl").equals(""))
            imageUrl = getArguments().getString("ImageUrl");
        presenter.start();
    }

    @Override
    public void loadImage() {
        // Does nothing without a URL; ImageLoader fills the view asynchronously.
        if(imageUrl != null)
            ImageLoader.getInstance().displayImage(imageUrl, imageZoom);
    }

    @Override
    public void closeFragment() {
        getFragmentManager().b();
    }

    /**
     * The binding class calls this method by its exact name OnClick, so renaming it means changing
     * ZoomFragment_ViewBinding too.
     */
    @OnClick({R.id.imageview_toolbar_back})
    public void OnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.imageview_toolbar_back:
                presenter.onBackClicked();
                break;
        }
    }
}
