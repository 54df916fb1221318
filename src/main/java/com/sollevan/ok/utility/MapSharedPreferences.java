/*
 * Holds the map search filter state: search text, price range, city, category, tag, sort order and
 * result limit. It implements Parcelable so the state can travel between Android components. The
 * field defaults, reset(), and the checks in isFilterActive() agree on one baseline: empty
 * strings, zero prices, sort order 1 and limit 10. writeToParcel and the Parcel constructor must
 * handle the eight fields in the same order.
 */
package com.sollevan.ok.utility;

import android.os.Parcel;
import android.os.Parcelable;

public class MapSharedPreferences implements  Parcelable {
    /**
     * Zero is the no-bound default here, so isFilterActive treats only values above 0 as an active
     * price bound.
     */
    private int minPrice = 0;
    private String searchText = "";
    private int maxPrice = 0;
    private String cityName = "";
    /**
     * A sort order of 1 is the default; only 2 counts as an active filter in isFilterActive.
     */
    private int sortOrder = 1;
    private String categoryName = "";
    private String tagName = "";
    /**
     * A limit of 10 is the baseline; isFilterActive counts only limits from 1 to 9 as narrowing
     * the results.
     */
    private int limit = 10;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public MapSharedPreferences() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, alternating ints and strings;
     * changing one side without the other would put values in the wrong fields.
     */
    protected  MapSharedPreferences(Parcel in) {
        minPrice = in.readInt();
        searchText = in.readString();
        maxPrice = in.readInt();
        cityName = in.readString();
        sortOrder = in.readInt();
        categoryName = in.readString();
        tagName = in.readString();
        limit = in.readInt();
    }

    /**
     * The anonymous Creator hands off to readFromParcel and createArray, which return
     * MapSharedPreferences objects through the Object-typed interface methods.
     */
    public static final Creator<MapSharedPreferences> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public MapSharedPreferences readFromParcel(Parcel in) {
            return new MapSharedPreferences(in);
        }

        public MapSharedPreferences[] createArray(int size) {
            return new MapSharedPreferences[size];
        }
    };

    /**
     * Restores the same values the field initializers set, so a reset object matches a newly built
     * one and isFilterActive then returns false.
     */
    public void reset()
    {
        setCityName("");
        setSortOrder(1);
        setMaxPrice(0);
        setSearchText("");
        setMinPrice(0);
        setLimit(10);
        setCategoryName("");
        setTagName("");
    }

    /**
     * Returns true if any one criterion is off its baseline. Example: defaults with limit 5 give
     * true, because 5 lies between 1 and 9. Limit 0 or limit 20 alone gives false. Sort order 2
     * alone gives true, while any other sort order value does not count. Category name is not one
     * of the checks.
     */
    public boolean isFilterActive()
    {
        return ((getSearchText().length() > 0) || (getMinPrice() > 0) || ( (getLimit() > 0) && (getLimit() < 10) ) || (getCityName().length() > 0) || (getTagName().length() > 0) || (getMaxPrice() > 0) || (getSortOrder() == 2));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(minPrice);
        parcel.writeString(searchText);
        parcel.writeInt(maxPrice);
        parcel.writeString(cityName);
        parcel.writeInt(sortOrder);
        parcel.writeString(categoryName);
        parcel.writeString(tagName);
        parcel.writeInt(limit);

    }
}
