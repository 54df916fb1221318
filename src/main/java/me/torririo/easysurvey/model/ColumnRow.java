/*
 * Holds the column headers of one row; the list starts empty, and setColumnsHeaders swaps in the
 * caller's list itself.
 */
package me.torririo.easysurvey.model;

import java.util.ArrayList;
import java.util.List;

public class ColumnRow  {

    List<ColumnsHeader> columnsHeaders = new ArrayList<>();

    public List<ColumnsHeader> getColumnsHeaders() {
        return columnsHeaders;
    }

    public void setColumnsHeaders(List<ColumnsHeader> columnsHeaders) {
        this.columnsHeaders = columnsHeaders;
    }

}
