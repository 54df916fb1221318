/*
 * Holds credentials and numeric keys for a route list query: a location code for one route, a path
 * type, and a source code used to list destinations. It only stores values through getters and
 * setters, and any int left unset is 0.
 */
package com.sollevan.ok.domain.entities.bus;

public class GetPathListObject {

    private String Username;

    private String Password;

    private int LocationCode;//Key for specific path (route)

    /**
     * Plain int stored as given; this class defines no allowed values for it.
     */
    private int PathType;

    private int SourceCode;//Key of the origin path, used to get the list of destinations

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public int getLocationCode() {
        return LocationCode;
    }

    public void setLocationCode(int locationCode) {
        LocationCode = locationCode;
    }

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
}
