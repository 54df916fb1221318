/*
 * Binds the selector layout, forwards taps on back, country, language and submit to the presenter,
 * and draws what the presenter sends back, such as header text, logo, flag and the two choice
 * lists. Both lists open in the same kind of dialog, and picking a row closes it, updates the
 * shown country or language and tells the presenter. viewCreated comes last, once every view and
 * listener it may call back into is set. goToSplashActivity restarts at the splash screen in a
 * fresh task.
 */
package com.sollevan.ok.ui.activity.languageAndCountrySelector;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterActivity;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.activity.splash.SplashActivity;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.CountrySelectorAdapter;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.LanguageSelectorAdapter;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.ImageRequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Country and language choice, shown on the first run before any setup request and later from the
 * profile or entrance screens. The presenter loads the choices and saves the one submitted.
 */
public class languageAndCountrySelectorActivity extends CustomMasterActivity<LanguageCountryPresenter> implements LanguageCountryContract.LanguageCountryView {

    private View header;
    private TextView tvHeaderEn;
    private TextView tvHeaderFa;
    private ImageView ivLogo;
    private View content;
    private TextView tvEn;
    private TextView tvFa;
    private ImageView ivCountryArrow;
    private TextView tvCountry;
    private ImageView ivFlag;
    private TextView tvLanguage;

    /**
     * Null until initCountryAdapter builds it from the presenter's data, so the country dialog
     * needs that call first.
     */
    private CountrySelectorAdapter countrySelectorAdapter;
    /**
     * Built with the screen and reused; its rows are replaced by initLanguageAdapter.
     */
    private final LanguageSelectorAdapter languageSelectorAdapter = new LanguageSelectorAdapter();
    /**
     * Only the dialog shown last; dismissListDialog closes it and clears the reference.
     */
    private Dialog listDialog;

    @Override
    public LanguageCountryPresenter getPresenterInstance() {
        // Creates a presenter bound to this screen as its view.
        return new LanguageCountryPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_country_selector);

        header = findViewById(R.id.activity_language_country_selector_header);
        tvHeaderEn = findViewById(R.id.activity_language_country_selector_header_en);
        tvHeaderFa = findViewById(R.id.activity_language_country_selector_header_fa);
        ivLogo = findViewById(R.id.activity_language_country_selector_logo);
        content = findViewById(R.id.activity_language_country_selector_content);
        tvEn = findViewById(R.id.activity_language_country_selector_title_en);
        tvFa = findViewById(R.id.activity_language_country_selector_title_fa);
        ivCountryArrow = findViewById(R.id.activity_language_country_selector_country_arrow);
        tvCountry = findViewById(R.id.activity_language_country_selector_country_name);
        ivFlag = findViewById(R.id.activity_language_country_selector_country_flag);
        tvLanguage = findViewById(R.id.activity_language_country_selector_language_name);

        // Back goes straight to finishActivity without telling the presenter.
        findViewById(R.id.activity_language_country_selector_back).setOnClickListener(v -> finishActivity());
        findViewById(R.id.activity_language_country_selector_country).setOnClickListener(v -> mPresenter.onCountryClicked());
        findViewById(R.id.activity_language_country_selector_language).setOnClickListener(v -> mPresenter.onLanguageClicked());
        findViewById(R.id.activity_language_country_selector_submit).setOnClickListener(v -> mPresenter.onSubmitClicked());

        // A chosen language is kept by the presenter; it is saved only on submit.
        languageSelectorAdapter.setOnItemClickListener(language -> {
            dismissListDialog();
            mPresenter.setSelectedLanguageAndCountry(language);
            setTvLanguageText(language.getLanguageName());
        });

        // Called last, after every view field and listener above is set, since the presenter may
        // fill views or open dialogs from here.
        mPresenter.viewCreated();
    }

    @Override
    public void initCountryAdapter(List<CountryLanguage> countryofCountryLangMap) {
        countrySelectorAdapter = new CountrySelectorAdapter(countryofCountryLangMap);
        // A country is taken with its first language; the presenter then picks its default one.
        countrySelectorAdapter.setOnItemClickListener((CountryLanguage country) -> {
            dismissListDialog();
            setTvCountryText(country.getCountryName());
            setIvFlagImage(country.getCountryImageUrl());
            // A country needs at least one language; an empty list throws here.
            mPresenter.setSelectedLanguageAndCountry(country.getLanguages().get(0));
            mPresenter.onSetSelectedCountry(country.getLanguages().get(0));
        });
    }

    @Override
    public void goToSplashActivity() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        // The dictionary of the chosen language is loaded by now.
        intent.putExtra("IS_FROM_LANGUAGE_SELECTOR", true);
        // NEW_TASK with CLEAR_TASK removes every screen of the task, so back from the splash
        // screen cannot return here; finish then ends this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setHeaderVisibility(boolean visibility) {
        // GONE also frees the header's space in the layout, unlike INVISIBLE.
        header.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCountryDialog(List<String> countryList) {
        // The dialog shows the rows of the adapter built by initCountryAdapter.
        showListDialog(R.string.country, countrySelectorAdapter);
    }

    @Override
    public void showLanguageDialog() {
        showListDialog(R.string.language, languageSelectorAdapter);
    }

    private void showListDialog(int titleId, RecyclerView.Adapter<?> adapter) {
        // Each call builds a new dialog with a transparent window background, so only the layout's
        // own drawing is seen.
        listDialog = new Dialog(this);
        listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listDialog.setContentView(R.layout.dialog_country_language_list);
        TextView title = listDialog.findViewById(R.id.dialog_country_language_list_title);
        // The title comes from a string resource, the country or language label.
        title.setText(getStringFromResource(titleId));
        RecyclerView recyclerList = listDialog.findViewById(R.id.dialog_country_language_list_recycler_view);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(adapter);
        listDialog.show();
    }

    private void dismissListDialog() {
        // Does nothing when no dialog is open; clearing the field lets the next call do the same.
        if (listDialog != null) {
            listDialog.dismiss();
            listDialog = null;
        }
    }

    @Override
    public void setHeaderEnText(String titleEn) {
        tvHeaderEn.setText(titleEn);
    }

    @Override
    public void setHeaderFaText(String titleFa) {
        tvHeaderFa.setText(titleFa);
    }

    @Override
    public void setVisibility(boolean visibility) {
        // Shows or removes the whole selector content; the header is handled separately by
        // setHeaderVisibility.
        content.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnText(String titleEn) {
        tvEn.setText(titleEn);
    }

    @Override
    public void setFaText(String titleFa) {
        tvFa.setText(titleFa);
    }

    @Override
    public void setLastSelectedCountryAndLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedBean) {
        // The saved choice goes to the presenter as the current selection before the three fields
        // show its country, flag and language.
        mPresenter.setSelectedLanguageAndCountry(selectedBean);
        setTvCountryText(selectedBean.getCountryName());
        // The flag comes from this bean's getImageUrl, while a picked country supplies
        // getCountryImageUrl.
        setIvFlagImage(selectedBean.getImageUrl());
        setTvLanguageText(selectedBean.getLanguageName());
    }

    @Override
    public void initLogo(String ImageData) {
        // ImageData is passed to Glide as given, with no placeholder, unlike the flag.
        Glide.with(ivLogo).load(ImageData).into(ivLogo);
    }

    @Override
    public void setCountryArrow(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE, not a boolean.
        ivCountryArrow.setVisibility(visibility);
    }

    @Override
    public void setTvCountryText(String text) {
        tvCountry.setText(text);
    }

    @Override
    public void setIvFlagImage(String flagPath) {
        // The no-data drawable shows while the flag loads.
        Glide.with(ivFlag).load(flagPath)
                .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(this)))
                .into(ivFlag);
    }

    @Override
    public void setTvLanguageText(String text) {
        tvLanguage.setText(text);
    }

    @Override
    public void initLanguageAdapter(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> language, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedBean) {
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // the adapter.
        languageSelectorAdapter.setItems(new ArrayList<>(language));
        // With no selection the language label keeps its current text.
        if (selectedBean != null) {
            setTvLanguageText(selectedBean.getLanguageName());
        }
    }
}
