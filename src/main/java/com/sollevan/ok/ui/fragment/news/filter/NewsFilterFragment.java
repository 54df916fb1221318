/*
 * Shows the news filter form and forwards every tap and search edit to its presenter, which calls
 * back through the view methods. The form has a subject field, a text field and a button that
 * opens a joint-venture search dialog. The dialog sends each edit of its search box to the
 * presenter. The presenter pushes results back through resetJointVentureAdapter, and a tapped
 * result closes the dialog and is reported as the user's choice. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.news.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.ui.adapter.JointVentureSearchAdapter;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class NewsFilterFragment extends CustomMasterFragment<NewsFilterContract.NewsFilterPresenter> implements NewsFilterContract.NewsFilterView
{

    @BindView(R.id.customButton_fr_news_filter_jv)
    CustomButton btnJointVenture;

    @BindView(R.id.matrialEditText_news_filter_text)
    MaterialEditText etText;

    @BindView(R.id.matrialEditText_news_filter_subject)
    MaterialEditText etSubject;

    /**
     * Stays null until showJointVentureChoosing builds the dialog; before that,
     * resetJointVentureAdapter does nothing.
     */
    private RecyclerView rvWelriTiaList;
    private MaterialProgressBar progressBarJointVentureList;

    public NewsFilterFragment() {
    }

    /**
     * Returns a fragment with an empty argument bundle.
     */
    public static NewsFilterFragment newInstance() {
        Bundle args = new Bundle();
        NewsFilterFragment fragment = new NewsFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public NewsFilterContract.NewsFilterPresenter getPresenterInstance() {
        return new NewsFilterPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_news_filter, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        mUnBinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the views, so the presenter can already write to the
        // fields.
        getPresenter().viewCreated();

        getMasterActivity().setupUI(true,view);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, while its views are still
        // rebuilt and bound again each time.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override
    public void showJointVentureChoosing(List<JointVentureSearch> searchResult) {

        // Each call builds a new dialog and replaces rvWelriTiaList and the progress bar
        // reference, so later result updates go to the newest dialog.
        View view = getLayoutInflater(null).inflate(R.layout.dialog_jointventure, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .cancelable(true)
                .show();

        EditText edittext_dialog_joint_venture = view.findViewById(R.id.edittext_dialog_joint_venture);
        progressBarJointVentureList = view.findViewById(R.id.progress_dialog_joint_venture);
        edittext_dialog_joint_venture.setTypeface(FontManager.getInstance().getIranSans());

        edittext_dialog_joint_venture.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit shows the progress bar and queries the presenter;
            // resetJointVentureAdapter hides the bar when results arrive.
            @Override
            public void afterTextChanged(Editable s) {
                progressBarJointVentureList.setVisibility(View.VISIBLE);

                getPresenter().JointVentureChoosingTextChanged(s);
            }
        });

        rvWelriTiaList = view.findViewById(R.id.recyclerview_dialog_joint_venture);
        rvWelriTiaList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWelriTiaList.setAdapter(new JointVentureSearchAdapter(searchResult, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expects the adapter to put each row's JointVentureSearch in the row view's tag.
                // The dialog is dismissed before the presenter handles the choice.
                JointVentureSearch jointVentureSearch = (JointVentureSearch) view.getTag();
                dialog.dismiss();
                getPresenter().userChooseJointVenture(jointVentureSearch);
            }
        }));
    }

    @Override
    public void resetJointVentureAdapter(List<JointVentureSearch> searchResult) {
        // Ignored until a dialog exists; otherwise hides the progress bar and swaps the adapter's
        // list in place.
        if (rvWelriTiaList != null && progressBarJointVentureList != null) {
            progressBarJointVentureList.setVisibility(View.GONE);

            ((JointVentureSearchAdapter) rvWelriTiaList.getAdapter()).renewList(searchResult);
        }
    }

    @Override
    public void setWelriTia(String text) {
        btnJointVenture.setText(text);
    }


    /**
     * The four click ids are routed here and sent on to the matching presenter action.
     */
    @OnClick({R.id.imageview_news_toolbar_back,R.id.customTextView_fr_news_filter_clear,R.id.imageview_news_toolbar_btnFilter,R.id.customButton_fr_news_filter_jv})
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.imageview_news_toolbar_back:
                getPresenter().buttonToolbarBackClicked();
                break;
            case R.id.customTextView_fr_news_filter_clear:
                getPresenter().onClickClearFilter();
                break;
            case R.id.customButton_fr_news_filter_jv:
                getPresenter().buttonWelriTiaClicked();
                break;
            case R.id.imageview_news_toolbar_btnFilter:
                getPresenter().onClickButtonFilter();
                break;
        }
    }

    @Override
    public String getTextFromTextView(NewsFilterContract.FilterField field) {
        String text = "";
        switch (field){

            case SUBJECT:
                text = etSubject.getText().toString();
                break;
            case JOINTVENTURE:
                break;
            case TEXT:
                text = etText.getText().toString();
                break;
        }
        return text;
    }

    @Override
    public void setEditText(String text, NewsFilterContract.FilterField field) {
        switch (field){

            case SUBJECT:
                etSubject.setText(text);
                break;
            case JOINTVENTURE:
                btnJointVenture.setText(text);
                break;
            case TEXT:
                etText.setText(text);
                break;
        }
    }

    @Override
    public void hideKeyboardEditText(NewsFilterContract.FilterField field) {
        switch (field){

            case SUBJECT:

                KeyboardUtils.hideKeyboardEditText(getContext(), this.etSubject);
                // SUBJECT falls through and also hides the keyboard for the text field
            case TEXT:

                KeyboardUtils.hideKeyboardEditText(getContext(), this.etText);
                break;
            default:
                break;
        }

    }
}
