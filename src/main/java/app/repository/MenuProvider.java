/*
 * Static pass-through to MenuRepository for the static dashboard menu and the menus of a given
 * type. Main-screen code depends on this name, while MenuRepository does the work.
 */
package app.repository;

import android.app.Activity;

import com.sollevan.ok.domain.entities.DashboardItemsModel;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;

import java.util.List;

/**
 * The menus as the main screen reads them; the work is MenuRepository's.
 */
public final class MenuProvider {

    public static List<DashboardItemsModel> getStaticDashboardMenu(Activity context) {
        return MenuRepository.getStaticDashboardMenu(context);
    }

    /**
     * The type code is passed on unchanged.
     */
    public static List<GetMenuSettingResponse.DataBean> getMenuByTypeCode(int menuTypeCode) {
        return MenuRepository.getMenuByTypeCode(menuTypeCode);
    }
}
