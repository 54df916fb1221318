/*
 * Holds the state behind a paged transaction list: the current page, starting at 1 with a fixed 20
 * rows per page, flags for end-of-list and for a request in flight, the transactions gathered so
 * far, a joint venture search list, and the screen type. User info, the active filter and joint
 * venture lookups come from singletons, so clearing the filter here clears it for every other
 * reader of that instance. Callers set and read each flag; nothing here changes them on its own.
 */
package com.sollevan.ok.ui.fragment.transaction.main;

import app.answer.AgreementEnums;
import app.filter.TransactionFilter;
import app.repository.UserRepository;

import welritia.JointVentureRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class MyPurchasesPresenter extends BasePresenter<TransactionListContract.TransactionListPresenterContract> implements TransactionListContract.TransactionListModel {

    /**
     * Page size, reported through getRowNumber.
     */
    private final int rowsPerPage = 20;
    List<JointVentureSearch> jvList = new ArrayList<>(); // -------->   List of Agreement
    private int fragmentType;
    /**
     * Starts at 1; addPagingIndex moves to the next page and setPageNumber can reset it.
     */
    private int pageNumber = 1;
    private boolean listReachEnd;
    /**
     * Set by callers around a request so that new requests can be held back until a response
     * arrives.
     */
    private boolean waitForResponseServer;
    private List<Transaction> transactionList = new ArrayList<>();

    MyPurchasesPresenter(TransactionListContract.TransactionListPresenterContract presenter) {
        super(presenter);
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public boolean isWaitForResponseServer() {
        return waitForResponseServer;
    }

    @Override
    public void setWaitForResponseServer(boolean waitForResponseServer) {
        this.waitForResponseServer = waitForResponseServer;
    }

    @Override
    public void addToTransactionList(List<Transaction> transactionList) {
        // Appends without removing duplicates, so loading the same page twice lists its rows
        // twice.
        this.transactionList.addAll(transactionList);
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void setPageNumber(int page) {
        this.pageNumber = page;
    }

    @Override
    public void addPagingIndex() {
        pageNumber++;
    }

    @Override
    public int getPagingIndex() {
        // Reads the same counter as getPageNumber.
        return pageNumber;
    }

    @Override
    public boolean isListReachEnd() {
        return listReachEnd;
    }

    @Override
    public void setListReachEnd(boolean isEnd) {
        this.listReachEnd = isEnd;
    }

    @Override
    public JSONArray getTransactionType() {
        return AgreementEnums.PointTransactionType.toArray();
    }

    public JointVenture findJointVentureById(String jvId) {
        return JointVentureRepository.getInstance().findByJointVentureId(jvId);
    }

    @Override
    public void clearFilter() {
        TransactionFilter.getInstance().clear();
    }

    @Override
    public List<JointVentureSearch> getJvList() {
        return jvList;
    }

    @Override
    public void setJvList(List<JointVentureSearch> jvList) {
        // Replaces the reference, so later changes to the caller's list show up here.
        this.jvList = jvList;
    }

    @Override
    public TransactionFilter getTransactionPreferenceHelper() {
        return TransactionFilter.getInstance();
    }

    @Override
    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    @Override
    public int getRowNumber() {
        return rowsPerPage;
    }

    @Override
    public int getFragmentType() {
        return fragmentType;
    }


}
