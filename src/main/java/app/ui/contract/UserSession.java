/*
 * Gives access to the current user, login state, a list of failed tasks held as ObservableRequest
 * objects, a location helper, and Rx Disposable tracking that matches FragmentActivityView.
 */
package app.ui.contract;

import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.LocationHelper;

import java.util.List;

import io.reactivex.disposables.Disposable;

public interface UserSession {

    User getUserInfo();

    boolean isLogin();

    List<ObservableRequest> getFailedTaskList();

    LocationHelper getUserLocationHelper();

    void addDispose(Disposable disposable);

    void cancelDispose();

}
