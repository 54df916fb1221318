/*
 * Model for the news screen that returns the logged-in user from the UserRepository singleton and
 * holds the presenter it was created with.
 */
package com.sollevan.ok.ui.fragment.news.news;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

final class NewsModel extends BasePresenter<NewsContracts.NewsPresenterBase> implements NewsContracts.NewsModelContract {


    NewsModel(NewsContracts.NewsPresenterBase presenter) {
        super(presenter);
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

}
