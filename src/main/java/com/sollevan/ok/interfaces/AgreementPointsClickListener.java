/*
 * Callbacks that pass an AgreementPoints item to info or time-exception handlers.
 */
package com.sollevan.ok.interfaces;

import com.sollevan.ok.domain.entities.agreement.AgreementPoints;

public interface AgreementPointsClickListener {
    void onClickInfo(AgreementPoints data);
     void onClickTimeException(AgreementPoints data);
}
