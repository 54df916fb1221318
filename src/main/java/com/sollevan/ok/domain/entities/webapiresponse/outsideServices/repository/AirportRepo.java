/*
 * Holds one process-wide airport list in a static field; setData replaces it for every caller, and
 * getInstance and findById read the list stored last.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.repository;

import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetAirportResponse;

import java.util.List;

public class AirportRepo {

    public static List<GetAirportResponse.RowsFieldInGetAirport> instance;

    public static void setData(List<GetAirportResponse.RowsFieldInGetAirport> instance) {
        AirportRepo.instance = instance;
    }

    public static List<GetAirportResponse.RowsFieldInGetAirport> getInstance() {
        return instance;
    }


    /**
     * Linear scan returning the first airport with a matching id, or null; throws
     * NullPointerException if no list has been stored yet.
     */
    public static GetAirportResponse.RowsFieldInGetAirport findById(long id) {
        for (GetAirportResponse.RowsFieldInGetAirport airport : instance) {
            if (airport.getIdField() == id)
                return airport;
        }
        return null;
    }
}
