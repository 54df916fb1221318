/*
 * Holds menu settings parsed from JSON in AppSettings, plus several filtered views of them, each
 * cached in a static field on first use. getMenuItems is the common source: it parses once and
 * keeps the list until clearMenuSettings resets every cache. The dashboard, club, services and
 * profile getters each keep only the active items whose menu type equals one fixed code, and
 * getMenuVisibilityMap builds a tag-to-active map from the profile list. getStaticDashboardMenu
 * instead builds a fixed five-entry list from dictionary titles and fragment factories.
 */
package app.repository;

import android.app.Activity;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.DashboardItemsModel;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse.DataBean;
import com.sollevan.ok.ui.fragment.agreement.branchMain.BranchMainFragment;
import com.sollevan.ok.ui.fragment.club.ClubFragment;
import com.sollevan.ok.ui.fragment.more.MoreFragment;
import com.sollevan.ok.ui.fragment.news.main.NewsMainFragment;
import com.sollevan.ok.ui.fragment.services.main.MainServicesFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.filter.AppSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MenuRepository {


    /**
     * This is the parsed source list; the four filtered lists below are computed from it and
     * cached separately.
     */
    private static List<DataBean> menuItems;
    private static List<DataBean> dashboardMenu;
    private static List<DataBean> clubMenu;
    private static List<DataBean> servicesMenu;
    private static List<DataBean> profileMenu;
    private static Map<String, Boolean> menuVisibility;

    public static List<String> getMenuTitles() {
        List<String> list = new ArrayList<>();
        List<GetMenuSettingResponse.DataBean> items = getMenuItems();
        if (items.size() == 0)
            return list;

        // Each name is lower-cased and input order is kept. An empty source returns the empty
        // ArrayList without running the pipeline.
        list = Observable.fromIterable(items).map(menu -> menu.getMenuName().toLowerCase()).toList().blockingGet();


        return list;
    }

    public static Map<String, Boolean> getMenuVisibilityMap() {

        if (menuVisibility != null)
            return menuVisibility;
       // Because getProfileMenu keeps only active items, every value in the map built here is
       // true. A repeated tag keeps the last value.
       return Observable.fromIterable(getProfileMenu())
                .toMap(DataBean::getMenuTag, DataBean::isActive)
                .blockingGet();
    }

    public static List<GetMenuSettingResponse.DataBean> getMenuByTypeCode(int menuTypeCode) {
        // Not cached, so each call filters again and returns a new list. Passing the club code
        // gives the same items as getClubMenu but in a fresh list.
        return Observable.fromIterable(MenuRepository.getMenuItems())
                .filter(c -> c.isActive() && c.getMenuType() == menuTypeCode)
                .toList()
                .blockingGet();
    }


    public static List<DataBean> getDashboardMenu() {
        // The assignment inside the conditional caches the first filtered result. Only
        // clearMenuSettings resets it, so later calls return the same list object.
        return dashboardMenu != null ?
                dashboardMenu :
                (dashboardMenu = Observable.fromIterable(getMenuItems())
                        .filter(c -> c.isActive() && c.getMenuType() == 134260003)
                        .toList().blockingGet());
    }

    public static List<DashboardItemsModel> getStaticDashboardMenu(Activity context) {
        List<DashboardItemsModel> list = new ArrayList<>();
        // The titles come from dictionary keys "services", "Branchs", "events" and "More", which
        // must match tag names exactly; a missing key yields a null title. The first argument is
        // the entry's fixed index, 0 to 4.
        list.add(new DashboardItemsModel(0, DictionaryRepository.getDictionary().get("services"), MainServicesFragment.newInstance(), R.drawable.service_botton_nav));
        list.add(new DashboardItemsModel(1, DictionaryRepository.getDictionary().get("Branchs"), BranchMainFragment.newInstance(true), R.drawable.bottom_nav_branches));
        // The club entry takes its title from Android resources through the activity rather than
        // from the dictionary.
        list.add(new DashboardItemsModel(2, context.getString(R.string.club), ClubFragment.newInstance(""), R.drawable.ok_logo_nav));
        list.add(new DashboardItemsModel(3, DictionaryRepository.getDictionary().get("events"), NewsMainFragment.newInstance(), R.drawable.bottom_nav_events));
        list.add(new DashboardItemsModel(4, DictionaryRepository.getDictionary().get("More"), MoreFragment.Companion.newInstance(), R.drawable.bottom_nav_more));
        return list;
    }

    public static List<DataBean> getClubMenu() {
        return clubMenu != null ?
                clubMenu :
                (clubMenu = Observable.fromIterable(getMenuItems())
                        .filter(c -> c.isActive() && c.getMenuType() == 134260000)
                        .toList()
                        .blockingGet());
    }


    public static List<DataBean> getServicesMenu() {
        return servicesMenu != null ?
                servicesMenu :
                (servicesMenu = Observable.fromIterable(getMenuItems())
                        .filter(c -> c.isActive() && c.getMenuType() == 134260002)
                        .toList()
                        .blockingGet());
    }

    public static List<DataBean> getProfileMenu() {
        return profileMenu != null ?
                profileMenu :
                (profileMenu = Observable.fromIterable(getMenuItems())
                        .filter(c -> c.isActive() && c.getMenuType() == 134260001)
                        .toList()
                        .blockingGet());

    }

    public static List<DataBean> getMenuItems() {

        if (menuItems != null)
            return menuItems;

        AppSettings settings = AppSettings.getInstance();
        String dataString = settings.getMenuSetting();

        Type type = new TypeToken<List<GetMenuSettingResponse.DataBean>>() {
        }.getType();

        Gson gson = new Gson();

        menuItems = gson.fromJson(dataString, type);
        return menuItems;
    }

    public static void saveMenuSetting(List<DataBean> menuItems) {

        Gson gson = new Gson();
        String json = gson.toJson(menuItems);
        AppSettings.getInstance().saveMenuSetting(json);
        // Only the source list is replaced. The cached filtered lists keep contents computed from
        // the previous list until clearMenuSettings runs.
        MenuRepository.menuItems = menuItems;
    }

    public static void clearMenuSettings() {
        // With menuItems null, the next getMenuItems parses the JSON from AppSettings again.
        menuItems = null;
        dashboardMenu = clubMenu = servicesMenu = profileMenu = null;
    }
}
