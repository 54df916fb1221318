/*
 * Callbacks that pass a JointVenture to direction or comment handlers.
 */
package com.sollevan.ok.interfaces;

import com.sollevan.ok.domain.entities.agreement.JointVenture;

public interface JointVentureClickListener {
    void onClickDirection(JointVenture jointVenture);
    void onclickComment(JointVenture jointVenture);
}
