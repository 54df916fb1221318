/*
 * Runs the country and language picker. If no language was chosen before, it first loads base
 * settings, then fetches the country list, groups it per country, fills the view and preselects
 * the stored choice or a lone country's language. Choosing a country narrows the languages and
 * preselects the saved or default one. Submitting either closes the screen when nothing changed,
 * or stores the choice, loads the dictionary and then the intro, and opens the splash screen.
 */
package com.sollevan.ok.ui.activity.languageAndCountrySelector;

import app.filter.AppSettings;
import app.repository.CountryRepository;
import app.repository.DictionaryRepository;
import app.repository.MenuRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.view.Gravity;
import android.view.View;

import com.sollevan.ok.base.BasePresenter2;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.GetBaseSettingResponse;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryRequest;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryResponse;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.Collections;
import java.util.List;

		final class LanguageCountryPresenter extends BasePresenter2<LanguageCountryContract.LanguageCountryView, LanguageCountryContract.LanguageCountryModelContract> implements LanguageCountryContract.LanguageCountryModelOwner, LanguageCountryContract.LanguageCountryPresenterContract {

		private final MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
		private GeneralApi generalApi = createRetrofit(GeneralApi.class);
		private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedBean;
		private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> languagesOfCountry;
		/**
		 * Choice stored by an earlier submit; its language code picks the preselected language.
		 */
		private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean savedBean;

		LanguageCountryPresenter(LanguageCountryContract.LanguageCountryView view) {
			super(view);

		}

		@Override
		public LanguageCountryModel getModelInstance() {
			return new LanguageCountryModel(this);
		}

		@Override
		public void viewCreated() {

			savedBean = AppSettings.get("SELECTED_LANGUAGE_COUNTRY", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true);

			// The header is shown only when a language was chosen on an earlier run.
			if(AppSettings.getInstance().isLanguageSelected())
				mView.setHeaderVisibility(true);
			else
				mView.setHeaderVisibility(false);


			// First run only: base settings are fetched with the fixed code en, and the list
			// request is chained inside that response so it runs after the settings are stored.
			if(!AppSettings.getInstance().isLanguageSelected()){

				runTask(new ObservableRequest<GetBaseSettingResponse>(this, generalApi.getBaseSetting("en"))
					.onResponse((response) -> {
						AppSettings.getInstance().setBaseSetting(response);
						AppSettings.getInstance().setLoginOTP(response.getData().isLoginOTP());
						AppSettings.getInstance().setStartMobileWithZero(response.getData().isStartMobileWithZero());

						// Cache No Data Image (result is not used)
						ImageCacheUtils.cacheNoDataImageDrawable(mView.getActivity(), (targetName, drawable) -> {   });

						// Cache Header Logo
						ImageCacheUtils.cacheLogoImageBitmap(mView.getActivity());

						requestCountryAndLanguage(new BaseServerRequest());
					}));

			} else {
				requestCountryAndLanguage(new BaseServerRequest());
			}

		}

		private void requestCountryAndLanguage(BaseServerRequest request) {
			request.setCountryAbbreviationCode(null);
			runTask(new ObservableRequest<GetCountryAndLanguageResponse>(this, generalApi.getCountryAndLanguage(request))
					.onResponse((response) -> {

							// An empty or missing list leaves the view untouched, with no header
							// text and no adapter.
							if (response.getData() != null && response.getData().getCountryAndLanguage().size() > 0) {

								getView().setHeaderEnText(response.getData().getTitle1_en());
								getView().setHeaderFaText(response.getData().getTitle1_fa());

								mModel.setCountryAndLanguageList(response.getData().getCountryAndLanguage());

								CountryRepository.saveCountryAndLanguages(response.getData().getCountryAndLanguage());

								List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> languagesBeans = response.getData().getCountryAndLanguage();
								// The reversal is in place on the same list the model now holds,
								// so the model's order changes too.
								Collections.reverse(languagesBeans);

								// Groups the beans per country. The subscription is registered on
								// the model through addDispose.
								mModel.addDispose(DictionaryRepository.getCountryListObservable(languagesBeans)
									.subscribe((countryLanguages) -> {

										mModel.setCountryAndLanguageListMap(countryLanguages);
										// Zero or one country takes the else branch and shows the
										// second-level titles instead of the arrow.
										if (countryLanguages.size() > 1) {
											mView.setCountryArrow(View.VISIBLE);
										} else {
											mView.setEnText(response.getData().getTitle2_en());
											mView.setFaText(response.getData().getTitle2_fa());
										}
										mView.initCountryAdapter(countryLanguages);

										// A stored choice wins: its bean is reloaded, selected and
										// used to narrow the languages. Otherwise a single country
										// has its first language preselected. With two languages
										// the picker is shown; with one, it submits at once.
										if(AppSettings.getInstance().isLanguageSelected()){
											savedBean = AppSettings.get("SELECTED_LANGUAGE_COUNTRY", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true);
											setSelectedLanguageAndCountry(savedBean);
											onSetSelectedCountry(savedBean);
											mView.setVisibility(true);
										}
										else if(countryLanguages.size() == 1) {

											setSelectedLanguageAndCountry(countryLanguages.get(0).getLanguages().get(0));
											onSetSelectedCountry(countryLanguages.get(0).getLanguages().get(0));

											if(countryLanguages.get(0).getLanguages().size() == 1){
												onSubmitClicked();
											} else {
												mView.setVisibility(true);
											}
										}
								}));
						}
				}));
		}

		@Override
		public void onSetSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean model) {
			// Stored first because onLanguageClicked treats a non-null name as proof that a
			// country was chosen.
			mModel.setCountryName(model.getCountryName());

			// set CountryCode setting
			AppSettings.getInstance().setCountryCode(model.getCountryAbbreviationCode());

			// Both branches filter the grouped list by country name and differ only in the
			// preselected bean: the one matching the saved language code, or the one flagged
			// default. For example, with saved code fr and languages en and fr, the fr bean is
			// picked.
			if(AppSettings.getInstance().isLanguageSelected() && savedBean != null){
				// pick the saved language among the languages of the selected country
				mModel.addDispose(Observable
					.fromIterable(mModel.getCountryAndLanguageListMap())
					.filter((language) -> {
						return language.getCountryName().equals(model.getCountryName());
					})
					.map((language) -> {
						// A side effect inside the stream: languagesOfCountry ends as the last
						// matching country's languages, read later in subscribe.
						languagesOfCountry = language.getLanguages();
						return language;
					})
					.flatMapIterable(CountryLanguage::getLanguages)
					.filter( (lang) -> {
						return lang.getLanguageCode().equals(savedBean.getLanguageCode());
					})
					.toList()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe((languageBeen) -> {
						// If several beans match, the first wins. If none match, the adapter is
						// still filled, with nothing preselected.
						if (languageBeen.size() > 0) {
							selectedBean = languageBeen.get(0);
							mView.setLastSelectedCountryAndLanguage(selectedBean);
							mView.initLanguageAdapter(languagesOfCountry, selectedBean);
						} else {
							mView.initLanguageAdapter(languagesOfCountry, null);
						}
					}));
			} else {
				mModel.addDispose(
						 Observable.fromIterable(mModel.getCountryAndLanguageListMap())
							.filter((language) -> {
								return language.getCountryName().equals(model.getCountryName());
							})
							.map((language) -> {
								languagesOfCountry = language.getLanguages();
								return language;
							})
							.flatMapIterable(CountryLanguage::getLanguages)
							.filter(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean::isDefualtLanguage)
							.toList()
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe((languageBeen) -> {
							if (languageBeen.size() > 0) {
								selectedBean = languageBeen.get(0);
								mView.setLastSelectedCountryAndLanguage(selectedBean);
								mView.initLanguageAdapter(languagesOfCountry, selectedBean);
							} else {
								mView.initLanguageAdapter(languagesOfCountry, null);
							}

						}));


			}

		}

		@Override
		public void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean model) {
			mModel.setSelectedLanguageAndCountry(model);
		}

		@Override
		public void onLanguageClicked() {
			if (mModel.getCountryName() != null) {
				mView.showLanguageDialog();
			} else {
				mView.showConfirmDialog("Attention", "Select your Country first.", "OK", null, false, true, Gravity.CENTER);
			}
		}

		@Override
		public void onCountryClicked() {

			// A null list means the fetch has not filled the model, so tapping retries it. With
			// one country, the tap does nothing.
			if (mModel.getCountryAndLanguageList() != null) {
				if (mModel.getCountryAndLanguageListMap().size() > 1) {
					mView.showCountryDialog(mModel.getCountryList());
				}
			}
			else {
				requestCountryAndLanguage(new BaseServerRequest());
			}

		}

		@Override
		public void onSubmitClicked() {

			if (mModel.getSelectedLanguageAndCountry() == null) {
				mView.showConfirmDialog("Attention", "Select your Country and Language first.", "OK", null, false, true, Gravity.CENTER);
				return;
			}

			if(AppSettings.getInstance().isLanguageSelected()){
				GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean bean = AppSettings.get("SELECTED_LANGUAGE_COUNTRY", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true);
				// Equal country and language codes mean nothing changed, so the screen closes
				// without refetching.
				if(
						bean.getCountryAbbreviationCode().equals(mModel.getSelectedLanguageAndCountry().getCountryAbbreviationCode())
								&&
								bean.getLanguageAbbreviationCode().equals(mModel.getSelectedLanguageAndCountry().getLanguageAbbreviationCode())
				)
					mView.finishActivity();
				else
					saveSelectedLanguageCountry();
			} else {
				saveSelectedLanguageCountry();
			}
		}

		private void saveSelectedLanguageCountry() {

			// Clears menu settings, then stores the lower-cased language code, the whole bean
			// under the key viewCreated reads, and both flags.
			MenuRepository.clearMenuSettings();
			AppSettings.getInstance().setLanguage(mModel.getSelectedLanguageAndCountry().getLanguageAbbreviationCode().toLowerCase());


			AppSettings.save("SELECTED_LANGUAGE_COUNTRY", mModel.getSelectedLanguageAndCountry(), true);
			AppSettings.getInstance().setLanguageSelected(true);
			AppSettings.getInstance().setFirstVisit(true);

			loadDictionaryAndIntro();
		}

		private void loadDictionaryAndIntro() {

			// Saves the dictionary and reinitializes restring. The intro is fetched only on
			// completion, so the splash screen opens after both are stored.
			runTask(new ObservableRequest<GetLanguageDictionaryResponse>(this, generalApi.getLanguageDictionary(new GetLanguageDictionaryRequest()))
				.onResponse((response) -> {
                    DictionaryRepository.saveItems(response.getData());
                    MasterApplication.getInstance().initRestring();
				})
					.onComplete(() -> {

						runTask(new ObservableRequest<GetIntroResponse>(this, generalApi.getIntro(new BaseServerRequest()))
							.onResponse((response) -> {
								AppSettings.save("INTRO", response);
								mView.goToSplashActivity();
							}));
					}));


		}

	}
