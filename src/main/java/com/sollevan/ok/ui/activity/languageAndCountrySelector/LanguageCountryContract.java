/*
 * Declares the roles of the country and language picker: the view the presenter drives, the
 * actions the screen triggers, the model holding fetched and chosen data, and the owner the model
 * is built with. The presenter implements both the presenter and owner roles, so the model's owner
 * is the presenter itself. Server data goes into the model's lists, then reaches the view through
 * the adapter and dialog methods.
 */
package com.sollevan.ok.ui.activity.languageAndCountrySelector;

import app.ui.contract.DisposableLifecycle;
import app.ui.contract.ExtendedRetryCallback;
import app.ui.contract.FailedTaskUserSession;
import app.ui.contract.SimpleView;

import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;
import java.util.Map;

final class LanguageCountryContract {
	interface LanguageCountryView extends SimpleView {

		void initCountryAdapter(List<CountryLanguage> countryofCountryLangMap);

		void goToSplashActivity();

		void finishActivity();

		void setHeaderVisibility(boolean visibility);

		void showCountryDialog(List<String> countryList);

		void showLanguageDialog();

		void setHeaderEnText(String titleEn);

		void setHeaderFaText(String titleFa);

		void setVisibility(boolean visibility);

		void setEnText(String titleEn);

		void setFaText(String titleFa);

		/**
		 * Receives the bean to show as preselected, either the saved choice or the country's
		 * default language.
		 */
		void setLastSelectedCountryAndLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedBean);

		void initLogo(String ImageData);

		/**
		 * Takes an Android View visibility constant; the presenter passes View.VISIBLE.
		 */
		void setCountryArrow(int visibility);

		void setTvCountryText(String text);

		void setIvFlagImage(String flagPath);

		void setTvLanguageText(String text);

		void initLanguageAdapter(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> language, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedBean);
	}

	interface LanguageCountryPresenterContract extends DisposableLifecycle {

		void onCountryClicked();

		void onSubmitClicked();

		void onLanguageClicked();

		void onSetSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean model);

		void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean model);
	}

	interface LanguageCountryModelContract extends FailedTaskUserSession {

		List<String> getCountryList();

		void setCountryList(List<String> countryList);

		List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList();

		void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList);

		Map<String, String> getCountryAndFlagMap();

		void setCountryAndFlagMap(Map<String, String> countryAndFlagMap);

		GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry();

		void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountryAndLanguage);

		String getCountryName();

		void setCountryName(String countryName);

		/**
		 * Countries grouped with their languages, each CountryLanguage carrying a country name and
		 * its language beans. The presenter filters this list by country name.
		 */
		List<CountryLanguage> getCountryAndLanguageListMap();

		void setCountryAndLanguageListMap(List<CountryLanguage> countryAndLanguageListMap);
	}

	interface LanguageCountryModelOwner extends ExtendedRetryCallback {
	}
}
