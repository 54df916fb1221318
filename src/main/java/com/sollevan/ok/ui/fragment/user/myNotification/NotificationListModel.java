/*
 * Keeps the state of the paged notification list between server requests: the notifications
 * gathered so far, the current page, a page size of 10, and two flags. One flag marks that the
 * last page was reached and the other that a request is in flight. The user comes from the shared
 * UserRepository instance.
 */
package com.sollevan.ok.ui.fragment.user.myNotification;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.notification.Notification;

import java.util.ArrayList;
import java.util.List;

final class NotificationListModel extends BasePresenter<MyNotificationContract.Router> implements MyNotificationContract.Model {


    /**
     * Pages start at 1. getPageNumber and getPagingIndex both return this counter, and
     * addPagingIndex moves it on by one, so two calls take it from page 1 to page 3.
     */
    private int pageNumber = 1;

    private boolean listReachEnd;


    private boolean waitForResponseServer;

    /**
     * getNotificationList returns this list itself, so callers see and can change the live list.
     * addToNotificationList appends without removing duplicates.
     */
    private List<Notification> notificationList = new ArrayList<>();


    NotificationListModel(MyNotificationContract.Router router) {
        super(router);
    }

    @Override
    public List<Notification> getNotificationList() {
        return notificationList;
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public void addToNotificationList(List<Notification> notifications) {
        notificationList.addAll(notifications);
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public void addPagingIndex() {
        pageNumber++;
    }

    @Override
    public int getPagingIndex() {
        return pageNumber;
    }


    @Override
    public boolean isListReachEnd() {
        return listReachEnd;
    }

    @Override
    public void setListReachEnd(boolean listReachEnd) {
        this.listReachEnd = listReachEnd;
    }

    @Override
    public boolean isWaitForResponseServer() {
        return waitForResponseServer;
    }

    @Override
    public void setWaitForResponseServer(boolean waitForResponseServer) {
        this.waitForResponseServer = waitForResponseServer;
    }

    /**
     * Rows per page; nothing in the class changes it.
     */
    private int rowNumber=10;
    @Override
    public int getRowNumber() {
        return rowNumber ;
    }




}
