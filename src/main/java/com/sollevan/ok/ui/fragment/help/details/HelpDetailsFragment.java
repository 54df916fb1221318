/*
 * Shows one help entry: a description, an icon and an image that can open a video. newInstance
 * stores the Help in the arguments, and onViewCreated hands it to a HelpDetailsPresenter before
 * calling loadContent. The presenter fills the screen through setDescription and getHelpIcon.
 * Tapping the image goes to the presenter, which may call showMessage with a URL to play.
 */
package com.sollevan.ok.ui.fragment.help.details;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowToolBarHelper;
import com.sollevan.ok.domain.entities.help.Help;

import org.greenrobot.eventbus.EventBus;

public class HelpDetailsFragment extends BaseFragment implements HelpDetailsContract.View2 {

    private Unbinder unbinder;

    @BindView(R.id.imageView_fragment_help_details)
    ImageView imageView;

    @BindView(R.id.customView_fr_help_details_desc)
    CustomTextView tvDesc;

    @BindView(R.id.customTextView_row_help_list_title)
    CustomTextView tvHelpTitle;

    @BindView(R.id.imageView_help_list_icon)
    ImageView helpIcon;


    private HelpDetailsContract.Presenter presenter;

    /**
     * The Help goes in as a Parcelable under the key "help", which onViewCreated reads back.
     */
    public static HelpDetailsFragment newInstance(Help help) {
        Bundle args = new Bundle();
        args.putParcelable("help", help);
        HelpDetailsFragment fragment = new HelpDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_details, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.imageView_fragment_help_details)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imageView_fragment_help_details:
                presenter.onImageClicked();
        }
    }

    /**
     * The intent sets the data as MP4 video so the system picks a player; with no matching app,
     * startActivity throws ActivityNotFoundException, which is declared for the caller. A null url
     * does nothing.
     */
    @Override
    public void showMessage(String url) throws ActivityNotFoundException {
        if (url!=null){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/mp4");
            startActivity(intent);
        }
    }

    @Override
    public void setDescription(String description) {
        tvDesc.setText(description);
    }

    /**
     * Exposes the bound icon so the presenter can fill it; it returns null once onDestroyView has
     * unbound the views.
     */
    @Override
    public ImageView getHelpIcon() {
        return helpIcon;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new HelpDetailsPresenter(this);

        // Arguments are read unchecked, so the fragment must come from newInstance; without a
        // Help, loadContent still runs but setHelp is skipped.
        if (getArguments().getParcelable("help")!=null){
            presenter.setHelp((Help) getArguments().getParcelable("help"));
        }

        presenter.loadContent();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes; the presenter is rebuilt in each
        // onViewCreated regardless.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void onStart() {
        super.onStart();
        super.onPause();

        // Every start posts a toolbar event on the default EventBus for any subscribers.
        EventBus.getDefault().post(new EventBusShowToolBarHelper(0));
    }

}
