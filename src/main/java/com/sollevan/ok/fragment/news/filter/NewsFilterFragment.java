/*
 * Shows the news filter form, with two text fields and a joint-venture button, and passes user
 * actions to a FilterPresenterImpl made when the view is created. The presenter drives the form
 * back through the FilterView methods here: it reads and writes fields by FilterField, sets the
 * button label and hides the keyboard. Choosing a joint venture goes through a dialog built in
 * showJointVentures. Typing in the dialog's search box shows a spinner and asks the presenter to
 * search, and updateJointVentures later hides the spinner and replaces the list items. A row click
 * closes the dialog and reports the chosen item.
 */
package com.sollevan.ok.fragment.news.filter;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.JointVentureAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.fragment.news.filter.contract.FilterField;
import com.sollevan.ok.fragment.news.filter.contract.FilterPresenter;
import com.sollevan.ok.fragment.news.filter.contract.FilterView;
import com.sollevan.ok.model.agreement.JointVentureSearch;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class NewsFilterFragment extends BaseFragment implements FilterView {

    /**
     * Both resultsView and progressBar point into the most recent joint-venture dialog and stay
     * null until showJointVentures first runs, which is why updateJointVentures checks them.
     */
    private RecyclerView resultsView;
    private FilterPresenter presenter;
    private MaterialProgressBar progressBar;

    @BindView(R.id.matrialEditText_news_filter_text)
    MaterialEditText etText;

    @BindView(R.id.matrialEditText_news_filter_subject)
    MaterialEditText etSubject;

    @BindView(R.id.customButton_fr_news_filter_jv)
    CustomButton btnJointVenture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news_filter, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is made each time the view is created, so when this retained fragment
        // gets a new view it also gets a fresh presenter and does not reuse the old one.
        presenter = new FilterPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes, but the view, bindings and
        // presenter are still rebuilt through onCreateView and onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the bound fields stop pointing at the
        // destroyed view.
        unbinder.unbind();
    }

    @Override
    public void showJointVentures(List<JointVentureSearch> results) {
        View view = getLayoutInflater(null).inflate(R.layout.dialog_jointventure, null);

        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .a(true)
                .c();

        EditText etSearch = (EditText) view.findViewById(R.id.edittext_dialog_joint_venture);
        progressBar = (MaterialProgressBar) view.findViewById(R.id.progress_dialog_joint_venture);
        etSearch.setTypeface(FontManager.getInstance().getTypeface());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The spinner is shown before every search request and hidden only in
                // updateJointVentures, so it stays visible until the presenter sends results back.
                progressBar.setVisibility(View.VISIBLE);
                presenter.onSearchTextChanged(s);
            }
        });
        resultsView = (RecyclerView) view.findViewById(R.id.recyclerview_dialog_joint_venture);
        resultsView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with the list passed in; later searches replace its items through
        // setItems, so no new adapter is made.
        resultsView.setAdapter(new JointVentureAdapter(results, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's tag must hold its JointVentureSearch for this cast to work; the
                // dialog is dismissed before the presenter hears of the choice.
                JointVentureSearch jointVentureSearch = (JointVentureSearch) v.getTag();
                dialog.dismiss();
                presenter.onJointVentureSelected(jointVentureSearch);
            }
        }));
    }

    @Override
    public void updateJointVentures(List<JointVentureSearch> results) {
        // Does nothing before any dialog has been built; after that it updates whichever dialog
        // was built last.
        if (resultsView != null && progressBar != null) {
            progressBar.setVisibility(View.GONE);
            ((JointVentureAdapter) resultsView.getAdapter()).setItems(results);
        }
    }

    @Override
    public void setJointVentureText(String title) {
        btnJointVenture.setText(title);
    }

    @OnClick({R.id.customButton_fr_news_filter_jv, R.id.customTextView_fr_news_filter_clear, R.id.imageview_news_toolbar_back, R.id.imageview_news_toolbar_btnFilter})
    public void onClick(View view) {
        // Routes each bound id to its presenter call; the binding class ties these four ids to
        // this method through its click listeners.
        switch (view.getId()) {
            case R.id.customButton_fr_news_filter_jv:
                presenter.onJointVentureClicked();
                break;
            case R.id.customTextView_fr_news_filter_clear:
                presenter.onClearClicked();
                break;
            case R.id.imageview_news_toolbar_back:
                presenter.onBackClicked();
                break;
            case R.id.imageview_news_toolbar_btnFilter:
                presenter.onFilterClicked();
                break;
        }
    }

    @Override
    public String getFieldText(FilterField field) {
        // Any field without a case here, such as JOINTVENTURE, yields the empty string.
        String value = "";
        switch (field) {
            case TEXT:
                value = etText.getText().toString();
                break;
            case SUBJECT:
                value = etSubject.getText().toString();
                break;
        }
        return value;
    }

    @Override
    public void setFieldText(String value, FilterField field) {
        // Unlike getFieldText, JOINTVENTURE is handled here and sets the button label, the same as
        // setJointVentureText.
        switch (field) {
            case TEXT:
                etText.setText(value);
                break;
            case SUBJECT:
                etSubject.setText(value);
                break;
            case JOINTVENTURE:
                btnJointVenture.setText(value);
                break;
        }
    }

    @Override
    public void hideKeyboardFor(FilterField field) {
        // JOINTVENTURE and any other value match no case and do nothing.
        switch (field) {
            case SUBJECT:
                KeyboardUtils.hideKeyboard(getContext(), etSubject);
                // no break: SUBJECT also hides the keyboard for the text field
            case TEXT:
                KeyboardUtils.hideKeyboard(getContext(), etText);
                break;
        }
    }
}
