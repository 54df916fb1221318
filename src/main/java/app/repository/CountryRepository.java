/*
 * Caches the country-and-language list in a static field, loading it lazily from a JSON string
 * kept in AppSettings. getLanguages builds on that list and maps each entry's language
 * abbreviation code to lower case. saveCountryAndLanguages writes the JSON back to AppSettings and
 * replaces the cache, so later reads skip parsing.
 */
package app.repository;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.filter.AppSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class CountryRepository {

    private static List<CountryAndLanguageBean> countryAndLanguages;


    public static List<String> getLanguages() {
        List<String> list = new ArrayList<>();
        List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> items = getCountryAndLanguages();
        if (items.size() == 0)
            return list;
        // blockingGet over a synchronous fromIterable finishes on the calling thread. Order and
        // duplicates are kept, so for example "EN" and "en" both become "en".
        list = Observable.fromIterable(items).map(c -> c.getLanguageAbbreviationCode().toLowerCase()).toList().blockingGet();

        return list;
    }


    public static List<CountryAndLanguageBean> getCountryAndLanguages() {


        if (countryAndLanguages == null) {

            AppSettings settings = AppSettings.getInstance();
            String dataString = settings.getCountryAndLanguages();

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CountryAndLanguageBean objects.
            Type type = new TypeToken<List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean>>() {
            }.getType();

            Gson gson = new Gson();

            // If parsing yields null, the field stays null and the next call reads and parses the
            // settings again.
            countryAndLanguages = gson.fromJson(dataString, type);
        }
        return countryAndLanguages;
    }

    public static void saveCountryAndLanguages(List<CountryAndLanguageBean> items) {

        Gson gson = new Gson();
        String json = gson.toJson(items);
        AppSettings.getInstance().saveCountryAndLanguages(json);
        // The cache holds the caller's own list reference, so later changes to that list show up
        // in reads.
        countryAndLanguages = items;
    }
}
