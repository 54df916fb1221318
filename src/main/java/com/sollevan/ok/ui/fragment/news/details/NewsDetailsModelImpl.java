/*
 * Holds the state of a news-details screen: the current news, its banner title and id, and two
 * counters for related news. The signed-in user is not stored here but read from the shared
 * UserRepository singleton on each call.
 */
package com.sollevan.ok.ui.fragment.news.details;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.news.News;

final class NewsDetailsModelImpl extends BasePresenter<NewsDetailsContract.NewsDetailsHost> implements NewsDetailsContract.NewsDetailsModel {

    private News news;
    private String bannerTitle;
    private String newsId;
    /**
     * Public and static, so the value is shared by every instance and any code can change it.
     */
    public static int mEntryType = 3;
    private int relateNumber = 0;
    private int relatePageNumber = 0;

    NewsDetailsModelImpl(NewsDetailsContract.NewsDetailsHost newsDetailsHost) {
        super(newsDetailsHost);
    }

    @Override
    public News getNews() {
        return news;
    }

    @Override
    public void setNews(News news) {
        // newsId keeps the last non-null id: news whose id is null still replaces news but leaves
        // the previous newsId in place. The news argument itself must be non-null, or getNewsId
        // throws NullPointerException.
        if (news.getNewsId()!=null)
            newsId = news.getNewsId();

        this.news = news;
    }

    @Override
    public String getBannerTitle() {
        return bannerTitle;
    }

    @Override
    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }
    
    @Override
    public User getUserInfo() {
        // Nothing is cached here; each call goes to the repository singleton.
        return UserRepository.getInstance().getUserInfo();
    }

   
    public int getRelateNumber() {
        return relateNumber;
    }

    public void setRelateNumber(int relateNumber) {
        this.relateNumber = relateNumber;
    }

    public int getRelatePageNumber() {
        return relatePageNumber;
    }

    public void setRelatePageNumber(int relatePageNumber) {
        this.relatePageNumber = relatePageNumber;
    }
}
