/*
 * Holds what the presenter has loaded for the FAQ screen: the functionality list, which
 * setFunctionalityList replaces as a whole and the getter hands out as the same reference, and a
 * cache of question lists keyed by functionality id.
 */
package com.sollevan.ok.ui.fragment.faq.main;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.help.FAQ;
import com.sollevan.ok.domain.entities.help.Functionality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class FAQModelImpl extends BasePresenter<FAQContract.FAQModelPresenter> implements FAQContract.FAQModel {
    private List<Functionality> functionalityList = new ArrayList<>();
    private HashMap<Long, List<FAQ>> questionsById = new HashMap<>();

    FAQModelImpl(FAQContract.FAQModelPresenter presenter) {
        super(presenter);
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public List<Functionality> getFAQFunctionalityList() {
        return functionalityList;
    }

    @Override
    public void setFunctionalityList(List<Functionality> functionalityList) {
        this.functionalityList = functionalityList;
    }

    @Override
    public void putQuestionInHashMap(Long id, List<FAQ> FAQList) {
        // A second put for the same id replaces the earlier list.
        questionsById.put(id, FAQList);
    }

    @Override
    public List<FAQ> getQuestionFromHashMap(Long id) {
        // Missing ids get a fresh empty list that is not stored, so the caller sees size 0 and the
        // presenter treats that id as not yet loaded.
        return questionsById.containsKey(id) ? questionsById.get(id) : new ArrayList<>();
    }
}
