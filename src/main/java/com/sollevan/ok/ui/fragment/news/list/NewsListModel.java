/*
 * Keeps the news list screen's state between presenter calls: the group id, the loaded items, the
 * page index with a fixed page size of 10, the end-of-list flag, the chosen city and joint
 * venture, and a data-from-server flag. User info is not stored here; each getUserInfo call reads
 * it from UserRepository.
 */
package com.sollevan.ok.ui.fragment.news.list;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.news.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BasePresenter with a NewsListHost host, but no method here calls the host.
 */
final class NewsListModel extends BasePresenter<NewsListContract.NewsListHost> implements NewsListContract.NewsListModel {

    private final int rowNumber = 10;
    /**
     * setNewsList replaces the whole list, and getNewsList returns this same object, so callers
     * that change it change the model's state.
     */
    List<News> newsList = new ArrayList<>();
    /**
     * Empty until setNewsGroup is called; setNewsGroup stores any value it gets, null included.
     */
    private String newsGroupId = "";
    private boolean dataFromServer;

    private City chosenCity;
    private JointVenture chosenJointVenture;

    /**
     * Starts at 1, so without a setPageNumber call the index is 1; setPageNumber stores any int
     * without checks.
     */
    private int pagingIndex = 1; // paging index, 1 by default


    /**
     * Public, static and not final, so every instance shares it and any code can change it.
     */
    public static int mEntryType = 3;

    /**
     * Boxed, but it starts false and is only assigned primitives through setListReachEnd, so
     * unboxing in isListReachEnd never meets null.
     */
    private Boolean listReachEnd = false;

    public NewsListModel(NewsListContract.NewsListHost host) {
        super(host);
    }


    @Override
    public void setNewsGroup(String newsGroupId) {
        this.newsGroupId = newsGroupId;
    }

    @Override
    public String getNewsGroupId() {
        return newsGroupId;
    }


    @Override
    public List<News> getNewsList() {
        return newsList;
    }

    @Override
    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
    }

    @Override
    public void setPageNumber(int index) {
        pagingIndex = index;
    }

    @Override
    public int getPagingIndex() {
        return pagingIndex;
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
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public void setCity(City city) {
        this.chosenCity = city;
    }

    @Override
    public void setJointVenture(JointVenture jointVenture) {
        this.chosenJointVenture = jointVenture;
    }

    @Override
    public City getChosenCity() {
        return chosenCity;
    }

    @Override
    public JointVenture getChosenJointVenture() {
        return chosenJointVenture;
    }

    @Override
    public boolean isGetDataFromServer() {
        return dataFromServer;
    }

    @Override
    public void setDataFromServer(boolean dataFromServer) {
        this.dataFromServer = dataFromServer;
    }

    @Override
    public int getRowNumber() {
        return rowNumber;
    }
}
