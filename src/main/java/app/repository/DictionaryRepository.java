/*
 * Serves translated strings keyed by resource name. The dictionary list is persisted as JSON in
 * AppSettings and cached in two static fields: the parsed list and a tag-name-to-value map built
 * from it. The getString overloads find the R.string field whose value equals the id, then return
 * the dictionary entry keyed by that field's name. saveItems stores new JSON, replaces the list
 * and clears the map so the next getDictionary rebuilds it. getCountryListObservable groups
 * country entries into CountryLanguage objects on the io scheduler.
 */
package app.repository;

import android.content.res.Resources;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetLanguageDictionaryResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.filter.AppSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class DictionaryRepository {

    private static List<GetLanguageDictionaryResponse.DataBean> items;
    /**
     * The map is derived from items and must be reset whenever items change, which saveItems does.
     */
    private static Map<String, String> dictionary;

    public static Map<String, String> getDictionary() {

        if (dictionary != null)
            return dictionary;

        // toMap keeps the last value for a repeated tag name. For example, entries ("ok","A") and
        // ("ok","B") give "ok" mapped to "B".
        dictionary = Observable.fromIterable(getItems()).toMap(GetLanguageDictionaryResponse.DataBean::getTagName, GetLanguageDictionaryResponse.DataBean::getValue).blockingGet();
        return dictionary;
    }

    public static List<GetLanguageDictionaryResponse.DataBean> getItems() {
        if (items == null) {
            AppSettings settings = AppSettings.getInstance();
            String data = settings.getDictionary();
            Type type = new TypeToken<List<GetLanguageDictionaryResponse.DataBean>>() {
            }.getType();
            Gson gson = new Gson();
            items = gson.fromJson(data, type);
        }
        return items;
    }

    public static void saveItems(List<GetLanguageDictionaryResponse.DataBean> items) {

        // The map is cleared before items are replaced, so the next getDictionary builds it from
        // the new list.
        dictionary = null;
        Gson gson = new Gson();
        String json = gson.toJson(items);
        AppSettings.getInstance().saveDictionary(json);
        DictionaryRepository.items = items;
    }


    public static String getString(int key) {

        // Scans every public R.string field on each call and compares its static int with key.
        // When the matching name is absent from the dictionary, the loop continues and the method
        // ends with null; the Resources lookup is reached only inside the IllegalAccessException
        // handler.
        for (Field f : R.string.class.getFields()) {
            try {
                if (f.getInt(null) == key) {
                    if (getDictionary().containsKey(f.getName())) {
                        return getDictionary().get(f.getName());
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                try {
                    if (f.getInt(null) == key) {
                        Resources resources = MasterApplication.getInstance().getResources();
                        // getIdentifier turns the field name back into a string resource id within
                        // the R class's package.
                        return resources.getString(resources.getIdentifier(f.getName(), "string", R.class.getPackage().getName()));
                    }
                } catch (IllegalAccessException ee) {
                    ee.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String getString(int key, Object... bodyParts) {

        for (Field f : R.string.class.getFields()) {
            try {
                if (f.getInt(null) == key) {
                    String dictStr;
                    if (getDictionary().containsKey(f.getName())) {
                        // The dictionary value acts as the format pattern. For example, "Hello %s"
                        // with "Ann" gives "Hello Ann", and an IllegalFormatException from a bad
                        // pattern is not caught here.
                        dictStr = String.format(getDictionary().get(f.getName()), bodyParts);
                        return dictStr;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                try {
                    if (f.getInt(null) == key) {
                        Resources resources = MasterApplication.getInstance().getResources();
                        return resources.getString(resources.getIdentifier(f.getName(), "string", R.class.getPackage().getName()), bodyParts);
                    }
                } catch (IllegalAccessException ee) {
                    ee.printStackTrace();
                }
            }
        }
        return null;
    }

    public static Observable<List<CountryLanguage>> getCountryListObservable(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> data) {

        // groupBy keys each entry by country name, and flatMapSingle collects each group into a
        // list. The whole result is emitted once as a single list of CountryLanguage, with
        // delivery on the Android main thread.
        return Observable.fromIterable(data)
                .groupBy(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean::getCountryName)
                .flatMapSingle(Observable::toList)
                .map(countryAndLanguageBeans -> {
                    // get(0) cannot fail because groupBy creates a group only when its first
                    // element arrives, and that element supplies the shared country fields.
                    CountryLanguage bean = new CountryLanguage(countryAndLanguageBeans.get(0).getCountryCode(),
                            countryAndLanguageBeans.get(0).getCountryName(),
                            countryAndLanguageBeans.get(0).getCountryAbbreviationCode(),
                            countryAndLanguageBeans,
                            countryAndLanguageBeans.get(0).getImageUrl(),
                            countryAndLanguageBeans.get(0).getAreaCode());
                    return bean;
                })
                .toList().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
