/*
 * Plain holder for the three integer inputs of a path-list query. It does not extend
 * BaseServerResponse, and each field reads 0 until its setter runs, so an unset code looks the
 * same as an explicit 0.
 */
package com.sollevan.ok.domain.entities.webapiresponse.outsideServices.bus;

public class GetPathListRequest {
    private int PathType;
    private int SourceCode;
    private int LocationCode;

    public int getPathType() {
        return PathType;
    }

    public void setPathType(int pathType) {
        PathType = pathType;
    }

    public int getSourceCode() {
        return SourceCode;
    }

    public void setSourceCode(int sourceCode) {
        SourceCode = sourceCode;
    }

    public int getLocationCode() {
        return LocationCode;
    }

    public void setLocationCode(int locationCode) {
        LocationCode = locationCode;
    }
}
