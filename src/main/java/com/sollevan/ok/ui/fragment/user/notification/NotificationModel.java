/*
 * Holds the data for the notification settings screen: the activity list received from the server
 * and a fixed array of three channel kinds. It reads the signed-in user from UserRepository. The
 * presenter replaces the list once through setInitListActivity and then flips single entries by
 * position.
 */
package com.sollevan.ok.ui.fragment.user.notification;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.NotifyKind;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.notification.NotifyActiviteList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class NotificationModel extends BasePresenter<NotificationContract.ModelPresenter> implements NotificationContract.Model {
    /**
     * Starts empty, then is replaced by the list the presenter passes in. That list is the same
     * object the adapter shows.
     */
    List<NotifyActiviteList> activites = new ArrayList<>();
    NotifyKind[] notifyKinds = new NotifyKind[]{
            new NotifyKind("تلگرام", 1),
            new NotifyKind("ایمیل", 1),
            new NotifyKind("پیام متنی", 1)
    };

    NotificationModel(NotificationContract.ModelPresenter presenter) {
        super(presenter);
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public List<NotifyKind> getItems() {
        // Arrays.asList is backed by the array, so the list has a fixed size and writes to it go
        // through to the array.
        return Arrays.asList(notifyKinds);
    }

    @Override
    public void setListActivity(NotifyActiviteList notifyActiviteList, boolean isChecked, int position) {
        // Only the position is used, not the item passed in, and an out-of-range position throws.
        activites.get(position).setActivity(isChecked);
    }

    @Override
    public List<NotifyActiviteList> getNotifyActiviteList() {
        return activites;
    }

    @Override
    public void setInitListActivity(List<NotifyActiviteList> notifyActiviteList) {
        activites=notifyActiviteList;
    }

}
