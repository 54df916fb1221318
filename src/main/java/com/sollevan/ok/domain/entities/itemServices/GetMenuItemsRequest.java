/*
 * Request carrying a single int menu type, zero unless set, with no other fields or checks.
 */
package com.sollevan.ok.domain.entities.itemServices;

public class GetMenuItemsRequest {

    private int MenuType;

    public int getMenuType() {
        return MenuType;
    }

    public void setMenuType(int menuType) {
        MenuType = menuType;
    }
}
