/*
 * Renders one intro page from an intro item passed in as a Parcelable argument, loading its image
 * with a placeholder. In onViewCreated the views are bound, the item goes to the presenter, and
 * viewCreated makes the presenter call initView. The fragment instance is retained across
 * configuration changes, while views are bound per view lifecycle and released in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.intro.dynamic;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;
import com.sollevan.ok.utility.ImageCacheUtils;

public class IntroFragment extends CustomMasterFragment<DynamicIntroContract.IntroPresenterContract>
        implements DynamicIntroContract.IntroViewContract {
    
    private Unbinder                mUnbinder;
    /**
     * Shared by newInstance, which writes the item, and onViewCreated, which reads it.
     */
    private static final String     INTRO_ITEM = "INTRO_ITEM";
    
    @BindView (R.id.fragment_intro_title)       CustomTextView  tvTitle;
    @BindView (R.id.fragment_intro_description) CustomTextView  tvDescription;
    @BindView (R.id.fragment_intro_image)       ImageView       ivImage;
    
    /**
     * Storing the item in arguments lets the fragment recreate its content after the system
     * rebuilds it.
     */
    public static IntroFragment newInstance(GetIntroResponse.DataBean.IntroBean introBean) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(INTRO_ITEM, introBean);
        
        final IntroFragment introFragment = new IntroFragment();
        introFragment.setArguments(bundle);
        
        return introFragment;
    }
    
    @Override
    public DynamicIntroPresenter getPresenterInstance() {
        return new DynamicIntroPresenter(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        final View view = inflater.inflate(R.layout.fragment_intro, container,
                false);
        
        return view;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Must come before viewCreated, because initView writes into these fields.
        mUnbinder = ButterKnife.bind(this, view);
        
        // Without the argument nothing is stored, and the model keeps its old item or null.
        // initView needs a non-null item.
        if (getArguments() != null && getArguments().containsKey(INTRO_ITEM))
            mPresenter.setIntroItem((GetIntroResponse.DataBean.IntroBean) getArguments().getParcelable(INTRO_ITEM));
        
        mPresenter.viewCreated();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Retained, so across a rotation only onCreateView and onViewCreated run again, and the
        // item is re-read from the arguments.
        setRetainInstance(true);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        // Releases the view fields. Unbinding the same binding twice throws.
        mUnbinder.unbind();
    }
    
    @Override
    public void initView(GetIntroResponse.DataBean.IntroBean introBean) {
        tvTitle.setText(introBean.getTitle());
        tvDescription.setText(introBean.getDescription());
        
        // The placeholder shows until the image loads. Glide.with(view) scopes the request to the
        // view's host lifecycle.
        Glide.with(ivImage)
                .load(introBean.getImage())
                .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                .into(ivImage);
    }
    
}
