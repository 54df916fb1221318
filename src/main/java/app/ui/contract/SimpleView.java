package app.ui.contract;

/**
 * handle simple behaviours like showing dialogs , fragments and ...
 */
public interface SimpleView extends BaseView {


}
