/*
 * Supplies the signed-in user for the news main screen by reading the UserRepository singleton on
 * every call, and keeps a host that can show dialogs through BasePresenter.
 */
package com.sollevan.ok.ui.fragment.news.main;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;

final class NewsMainModel extends BasePresenter<NewsMainContract.NewsMainHost> implements NewsMainContract.NewsMainModelContract {

    NewsMainModel(NewsMainContract.NewsMainHost host) {
       super(host);
   }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }
}
