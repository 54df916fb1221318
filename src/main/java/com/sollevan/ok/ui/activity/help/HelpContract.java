/*
 * Groups the interfaces between the help activity and its presenter; Holder and Retainable declare
 * no methods.
 */
package com.sollevan.ok.ui.activity.help;

import com.sollevan.ok.interfaces.BaseView;

final class HelpContract
{
    interface View2 extends BaseView
    {
        void initView();

        void showFragmentHelp();
    }

    interface Holder { }

    interface Presenter
    {
        void viewCreated();

        void setView(View2 view);
    }

    interface Retainable { }
}
