/*
 * Groups the interfaces between the FAQ activity and its presenter; setView lets a retained
 * presenter take the recreated activity.
 */
package com.sollevan.ok.ui.activity.faq;

import com.sollevan.ok.interfaces.BaseView;

final class FaqContract
{
    interface View2 extends BaseView
    {
        void showFragmentFAQFunctionality();
    }

    interface Holder { }

    interface Presenter
    {
        void viewCreated();

        void setView(View2 view);
    }

    interface Retainable { }
}
