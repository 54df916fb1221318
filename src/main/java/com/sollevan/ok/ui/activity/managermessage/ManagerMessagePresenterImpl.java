/*
 * Presenter whose viewCreated asks the view to show the CEO fragment. Its constructor also builds
 * a ManagerMessageStub that holds this presenter as its Marker2.
 */
package com.sollevan.ok.ui.activity.managermessage;

final class ManagerMessagePresenterImpl implements ManagerMessageContract.Marker2, ManagerMessageContract.Presenter {

    private ManagerMessageContract.View2 view;
    private ManagerMessageContract.Listener listener;

    ManagerMessagePresenterImpl(ManagerMessageContract.View2 view) {
        this.view = view;
        listener = new ManagerMessageStub(this);
    }

    @Override
    public final void viewCreated() {
        view.gotoCeoFragment();
    }
}
