/*
 * Menu node that forms a tree through SubMenuItems, where each child is another GetMenuItemsModel,
 * and that Android can parcel to pass between components. The expanded flag is client-side state
 * that starts true; the other fields hold menu data such as id, title, parent id, destination form
 * name, order, visibility, image URL and web link. The Parcel constructor reads in the order
 * writeToParcel writes and recurses into children through CREATOR, so both methods must change
 * together.
 */
package com.sollevan.ok.domain.entities.itemServices;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetMenuItemsModel implements Parcelable {

    /**
     * Starts true, so a node created without a Parcel reports itself as expanded; parcelling
     * carries the current value across.
     */
    private boolean expanded = true;
    private String Id;
    private String Title;
    private String ParentId;
    private String DestFormName;
    private int Order;
    private boolean Visibility;
    private String ImageUrl;
    private List<GetMenuItemsModel> SubMenuItems;
    private String WebLink;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Declared to return Object although the field is a String, so callers need a cast to use the
     * value as text.
     */
    public Object getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getDestFormName() {
        return DestFormName;
    }

    public void setDestFormName(String destFormName) {
        DestFormName = destFormName;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public boolean isVisibility() {
        return Visibility;
    }

    public void setVisibility(boolean visibility) {
        Visibility = visibility;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public List<GetMenuItemsModel> getSubMenuItems() {
        return SubMenuItems;
    }

    public void setSubMenuItems(List<GetMenuItemsModel> subMenuItems) {
        SubMenuItems = subMenuItems;
    }

    public String getWebLink() {
        return WebLink;
    }

    public void setWebLink(String webLink) {
        WebLink = webLink;
    }

    /**
     * Must match writeToParcel exactly; expanded is read after SubMenuItems, not where it is
     * declared among the fields.
     */
    protected GetMenuItemsModel(Parcel in) {
        Id = in.readString();
        Title = in.readString();
        ParentId = in.readString();
        DestFormName = in.readString();
        Order = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        Visibility = in.readByte() != 0;
        ImageUrl = in.readString();
        // Rebuilds each child recursively through CREATOR; a null list written by writeTypedList
        // reads back as null.
        SubMenuItems = in.createTypedArrayList(GetMenuItemsModel.CREATOR);
        expanded = in.readByte() != 0;
        WebLink = in.readString();
    }

    public static final Creator<GetMenuItemsModel> CREATOR = new Creator<GetMenuItemsModel>() {
        @Override
        public GetMenuItemsModel createFromParcel(Parcel in) {
            return new GetMenuItemsModel(in);
        }

        @Override
        public GetMenuItemsModel[] newArray(int size) {
            return new GetMenuItemsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Title);
        dest.writeString(ParentId);
        dest.writeString(DestFormName);
        dest.writeInt(Order);
        dest.writeByte((byte) (Visibility ? 1 : 0));
        dest.writeString(ImageUrl);
        // Each child runs its own writeToParcel in turn, so the tree is written depth-first: a
        // root with two children writes its fields up to ImageUrl, the count 2, all of child one,
        // all of child two, then its expanded byte and WebLink.
        dest.writeTypedList(SubMenuItems);
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeString(WebLink);
    }
}
